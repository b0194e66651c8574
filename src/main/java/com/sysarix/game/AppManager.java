/*
 * Wraps Google sign-in, Play Games leaderboards, Firebase Analytics and Remote Config, vibration
 * and sharing behind one lazily created shared instance. Callers set the activity with
 * setActivity, then call init with a context to create the clients, then call start to fetch
 * remote config. Methods that post to the UI thread or launch screens read mActivity. onResume
 * starts a silent sign-in whose outcome sets or clears the static leaderboards client and stores a
 * preference flag. startSignInIntent skips the interactive sign-in while that flag is true, and
 * the leaderboard methods do nothing while the client is null.
 */
package com.sysarix.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sysarix.game.cocos.util.LogUtils;
import com.gee.bigbangstar.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AppManager {

    // Request code used to invoke sign in user interactions.
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for the leaderboard screen started by showLeaderboard.
     */
    private static final int RC_UNUSED = 5001;

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Static and shared across callers. It is non-null only after a successful silent sign-in and
     * is reset to null when one fails.
     */
    private static LeaderboardsClient mLeaderboardsClient;
    private static AppManager mInstace;
    public String TAG = "Google";
    public FirebaseRemoteConfig mFirebaseRemoteConfig ;
    private Context mContext = null;
    private Activity mActivity = null;
    private Vibrator mVibrator;

    private FirebaseAnalytics mFirebaseAnalytics;
    public String rewardedVideoBadgeView_scene;
    public String rewardedVideoBadgeView_subPortal;

    /**
     * Preference key for the flag saved after each silent sign-in attempt: true after a failure,
     * false after a success.
     */
    public static String SignInIsBank = "GoogleGameSignInIsBank";


    public Activity getActivity(){
        return mActivity;
    }

    public void setActivity(Activity activity ){
        mActivity = activity;
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static AppManager getInstance() {
        if (mInstace == null) {
            mInstace = new AppManager();
        }
        return mInstace;
    }

    /**
     * Must run before start, the analytics methods, the vibrate methods and sign-in, because it
     * creates the clients they use. The sign-in client requests the default games sign-in options.
     */
    @SuppressLint("MissingPermission")
    public void init(Context context) {
        mContext = context;


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        mGoogleSignInClient = GoogleSignIn.getClient(mContext, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }
    /**
     * Needs init for the config instance and setActivity for the completion listener, which is
     * bound to mActivity. The 3600-second minimum fetch interval means a fetch within an hour of
     * the last one is served from the cache. Defaults come from the bundled XML resource, and the
     * logged result is true only when newly fetched values were activated.
     */
    public void start () {
        // Load and activate the default configuration values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(mActivity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            LogUtils.d("Config params updated: " + updated);
                        } else {
                            LogUtils.d("Fetch failed");
                        }
                    }
                });
    }

    public void sendConfig(){
    }



    public void startSignInIntent() {
        // Returns without showing the sign-in screen while the flag saved by onDisconnected is
        // true.
        if (PreferencesUtils.getBoolean(mContext,SignInIsBank)) return;
        // The launch is posted to the UI thread of the stored activity, and RC_SIGN_IN tags the
        // result returned to that activity.
        AppManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().mActivity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    /**
     * Each overload logs the event name with only the parameters it takes: adapterType as an int,
     * and scene and adPostion as strings.
     */
    public void adLogSent(String event , int typeId)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("adapterType",typeId);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    public void adLogSent(String event , int typeId , String scene ,String adPostion)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("adapterType",typeId);
        bundle.putString("scene",scene);
        bundle.putString("adPostion",adPostion);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    public void adLogSent(String event , String scene ,String adPostion)
    {
        Bundle bundle = new Bundle();
        bundle.putString("scene",scene);
        bundle.putString("adPostion",adPostion);
        mFirebaseAnalytics.logEvent(event, bundle);
    }


    /**
     * Logs the event with an empty parameter bundle.
     */
    public void logSent(String event)
    {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    public void gameLevelStart(String leveid )
    {
        Bundle bundle = new Bundle();
        // The level id goes under the key "levleID", spelled as shown, which both level events
        // share.
        bundle.putString("levleID",leveid);
        mFirebaseAnalytics.logEvent("C_Game_Level_Start",bundle);
    }

    public void gameLevelEnd(String leveid , int result)
    {
        Bundle bundle = new Bundle();
        bundle.putString("levleID",leveid);
        // The int result is widened and stored as a long parameter.
        bundle.putLong("result",result);
        mFirebaseAnalytics.logEvent("C_Game_Level_End",bundle);
    }

    /**
     * Does nothing without an activity. The listener is bound to mActivity, and the outcome goes
     * to onConnected or onDisconnected.
     */
    private void signInSilently() {
        Log.d(TAG, "signInSilently()");
        if (mActivity != null) {
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(mActivity,
                new OnCompleteListener<GoogleSignInAccount>() {

                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInSilently(): success");
                            onConnected(task.getResult());

                        } else {
                            Log.d(TAG, "signInSilently(): failure", task.getException());
                            onDisconnected();
                        }
                    }
            });
        }
    }

    /**
     * Logs a "login" event, clears the sign-in flag so startSignInIntent can run again, and builds
     * the leaderboards client for the signed-in account.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");

        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("login", bundle);

        PreferencesUtils.putBoolean(getInstance().mContext,SignInIsBank,false);

        mLeaderboardsClient = Games.getLeaderboardsClient(mActivity, googleSignInAccount);
    }

    /**
     * Dropping the client makes setScore and showLeaderboard return early until a later sign-in
     * succeeds.
     */
    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");

        mLeaderboardsClient = null;

        PreferencesUtils.putBoolean(getInstance().mContext,SignInIsBank,true);
    }



    public void setScore(int leaderboardid , int score ) {

        // Zero and negative scores are never submitted.
        if (score <= 0 ) return;

        AppManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLeaderboardsClient == null) return;
                // The numeric leaderboard id is passed as its decimal string, so 7 becomes "7".
                mLeaderboardsClient.submitScore(String.valueOf(leaderboardid), score);
            }
        });
    }

    public void showLeaderboard(int leaderboardid) {
        AppManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLeaderboardsClient == null) return;
                // The leaderboard screen opens only when the intent lookup succeeds; a failed
                // lookup has no handler here.
                mLeaderboardsClient.getLeaderboardIntent(String.valueOf(leaderboardid))
                        .addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                AppManager.getInstance().mActivity.startActivityForResult(intent, RC_UNUSED);
                            }
                        });
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void vibrateShort() {
        // On API 26 and above it uses an 80 ms one-shot effect at amplitude 30 on the 1 to 255
        // scale. Older devices get a plain 80 ms vibration at the device's default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator.vibrate(VibrationEffect.createOneShot(80, 30));
        } else {
            mVibrator.vibrate(80);
        }
    }

    @SuppressLint("MissingPermission")
    public void vibrateLong() {
        // Uses the plain 200 ms duration call on every API level.
        mVibrator.vibrate(200);
    }

    public void onPause(){
    }

    /**
     * Each resume retries the silent sign-in, which refreshes the leaderboards client and the
     * stored flag.
     */
    public void onResume(){
        signInSilently();
    }

    /**
     * Opens a system chooser with the app's store page link as plain text. The chooser has no
     * title, and a missing target activity is ignored.
     */
    public void shareApp() {
        try {
            Intent shareIntent = new  Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.gee.bigbangstar");
            shareIntent.setType("text/plain");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent = Intent.createChooser(shareIntent, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getInstance().mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }


    /**
     * Opens the app's store page with a VIEW intent; if no app can handle it, the call does
     * nothing.
     */
    public void navigateToMarket() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gee.bigbangstar"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getInstance().mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
