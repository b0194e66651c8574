/*
 * Covers sign-in and leaderboards through JS2J. An account added to the shadowed AccountManager
 * before launch makes the player signed in, so scores are submitted and the leaderboard opens.
 * With no account, nothing is submitted or opened, and whether start() shows the sign-in screen
 * depends on the SignInIsBank preference.
 */
package com.sysarix.game;

import static com.sysarix.game.GameHarness.events;
import static com.sysarix.game.GameHarness.idle;
import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.sysarix.game.cocos.JS2J;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    @Test
    public void signedInPlayerSubmitsScoresAndOpensTheLeaderboard() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
        AppActivity activity = launch();
        // A score of 0 must not be submitted; only the 120 appears in the expected log.
        JS2J.setScore(0, 2);
        JS2J.setScore(120, 2);
        JS2J.showLeaderboard(2);
        idle();

        assertEquals(List.of("submitScore 2 120 for player@example.com"), logs("LeaderboardsClient"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("2", started.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        assertEquals(5001, started.requestCode);
        // A sign-in also shows up as a login analytics event.
        assertTrue(events().contains("login"));
    }

    @Test
    public void failedSilentSignInStopsTheSignInScreen() {
        AppActivity activity = launch();
        // getBoolean defaults to false, so the flag reading true right after a launch with no
        // account means start-up has already set it.
        assertTrue(PreferencesUtils.getBoolean(activity, AppManager.SignInIsBank));
        JS2J.start();
        idle();
        // While the flag is true, start() opens no sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the flag is cleared, the next start() launches the sign-in intent for a result.
        PreferencesUtils.putBoolean(activity, AppManager.SignInIsBank, false);
        JS2J.start();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());
        assertEquals(9001, started.requestCode);
    }

    @Test
    public void scoresAndLeaderboardDoNothingWhileSignedOut() {
        AppActivity activity = launch();
        JS2J.setScore(120, 2);
        JS2J.showLeaderboard(2);
        idle();

        assertTrue(logs("LeaderboardsClient").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
