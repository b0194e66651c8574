/*
 * Connects the game's script side to IronSource ads and reports every ad event back to it. Script
 * calls arrive through JS2J on the UI thread. initGame starts the SDK and builds one banner, one
 * interstitial and one rewarded adapter, each with this object as its listener. The adapters
 * report load, show, click, reward and close events through the CAdListener methods below. Each
 * event is logged through AppManager, except clicks and closes, and then sent to a matching script
 * function on the GL thread by callOnGLThreadFun. The order is: set mActivity and mContext, call
 * jsSetUUID, call initGame, and only then use the show and hide methods.
 */
package com.sysarix.game.cocos;

import android.app.Activity;
import android.content.Context;

import com.sysarix.game.AppManager;
import com.sysarix.game.cocos.adApter.base.CBannerAdApter;
import com.sysarix.game.cocos.adApter.base.CInterstitialAdApter;
import com.sysarix.game.cocos.adApter.base.CRewarderAdApter;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceBannerAdApter;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceInterstitialAdApter;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceRewarderAdApter;
import com.sysarix.game.cocos.common.CAdPlaceType;
import com.sysarix.game.cocos.listener.CAdListener;
import com.sysarix.game.cocos.util.LogUtils;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 *  广告中心
 *
 */
public class CAdManager implements CAdListener {

    /**
     * Used twice: as the key for IronSource.init, and as the first two constructor arguments of
     * all three adapters.
     */
    private String IronSourceAPPKEY = "YOUR_IRONSOURCE_APP_KEY";


    /**
     * Created on the first getInstance call; JS2J and the adapter callbacks reach the manager only
     * through this instance.
     */
    private static CAdManager mInstace;

    /**
     * mActivity must be set before any JS2J forwarder runs, and to an AppActivity before
     * callOnGLThreadFun, which casts it to AppActivity.
     */
    public Context mContext = null;//游戏上下文
    public Activity mActivity = null;
    /**
     * Read only inside initGame, so a value set after initGame never reaches IronSource.setUserId;
     * it stays null if jsSetUUID was never called.
     */
    public String mUserId = null;//jsSetUUID 给的用户ID

    /**
     * All three adapter fields stay null until initGame runs, and the show and hide methods use
     * them without a check, so calling them earlier throws NullPointerException.
     */
    private CBannerAdApter mBannerAdApter;
    private CInterstitialAdApter mInterstitialAdApter;
    private CRewarderAdApter mRewarderAdApter;


    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Creates the instance lazily, with no locking; repeat calls return the same object.
     */
    public static CAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new CAdManager();
        }
        return mInstace;
    }

    /**
     * The SDK is initialised before any adapter exists, and each adapter's init runs only after
     * all three are built. Passing this as the listener routes the adapters' events into the onAd*
     * methods of this class.
     */
    public void initGame() {
        initIronSource(IronSourceAPPKEY, mUserId);
        mBannerAdApter = new CIronSourceBannerAdApter(IronSourceAPPKEY, IronSourceAPPKEY, this);
        mInterstitialAdApter = new CIronSourceInterstitialAdApter(IronSourceAPPKEY, IronSourceAPPKEY, this);
        mRewarderAdApter = new CIronSourceRewarderAdApter(IronSourceAPPKEY, IronSourceAPPKEY, this);
        mBannerAdApter.init();
        mInterstitialAdApter.init();
        mRewarderAdApter.init();
    }

    public void startGame() {
        // Sends three remote-config longs to the script in one call. For example, values 3, 30 and
        // 60 produce "CAd.instance.Ad.JSBRemoteConfig(3,30,60)". FirebaseRemoteConfig.getLong
        // returns 0 for a key with no value, so missing keys arrive as 0.
        callOnGLThreadFun("CAd.instance.Ad.JSBRemoteConfig(" + AppManager.getInstance().mFirebaseRemoteConfig.getLong("Sysarix_level_number") + "," + AppManager.getInstance().mFirebaseRemoteConfig.getLong("Sysarix_timeout_between_ads") + "," + AppManager.getInstance().mFirebaseRemoteConfig.getLong("Sysarix_timeout_after_reward_video_before_next_interstitial") + ")");
    }

    /// 初始化IronSource
    private void initIronSource(String appKey, String thisUserId) {
        // Needs mActivity to be set; the integration check runs before the SDK is initialised.
        IntegrationHelper.validateIntegration(getInstance().mActivity);
        // Turns on client-side reward callbacks, so rewards reach this app through the listener
        // path rather than a server callback.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // The user ID is set before IronSource.init so the SDK session starts with it; it may be
        // null.
        IronSource.setUserId(thisUserId);
        IronSource.init(getInstance().mActivity, appKey);
        // Uses mContext, which is a separate field from mActivity, so both must be set before
        // initGame.
        IronSource.shouldTrackNetworkState(getInstance().mContext, true);
    }


    public void showRewardedVideo(String scene, String postion) {
        // Scene and position pass straight through; the adapter's show stores them.
        mRewarderAdApter.show(scene, postion);
    }


    public void showInterstitial(String scene, String postion) {
        LogUtils.d("showInterstitial");
        mInterstitialAdApter.show(scene, postion);
    }

    public void showBanner(String scene, String postion) {
        LogUtils.d("showBanner");
        mBannerAdApter.show(scene, postion);
    }

    public void hidBanner(String scene, String postion) {
        // Hiding goes through the banner adapter's close; there is no separate hide method.
        mBannerAdApter.close(scene, postion);
    }


    /**
     * Cocos2dxJavascriptJavaBridge.evalString must run on the Cocos GL thread, while SDK callbacks
     * and UI-thread forwarders run elsewhere, so evaluation is queued there. The string is
     * evaluated as script source exactly as given. The cast throws if mActivity is not an
     * AppActivity.
     */
    public void callOnGLThreadFun(String funpath) {
        ((AppActivity) mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(funpath);
            }
        });
    }


    // adPlaceType: 1 = banner, 2 = interstitial, 3 = rewarded
    @Override
    public void onAdLoaded(int adApterType, int adPlaceType) {
        // For each known place type, logs a load-success event with the adapter type and then
        // notifies the script. Any other place type is only written to the debug log.
        LogUtils.d("onAdLoaded adApterType:" + adApterType + " adPlaceType:" + adPlaceType);

        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                AppManager.getInstance().adLogSent("C_Ad_Banner_Load_Succed", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdLoadSuccess()");
                break;
            case CAdPlaceType.INSERT:
                AppManager.getInstance().adLogSent("C_Ad_Interstitial_Load_Succed", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdLoadSuccess()");
                break;
            case CAdPlaceType.REWORD:
                AppManager.getInstance().adLogSent("C_Ad_Rewarded_Load_Succed", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdLoadSuccess()");
                break;
            default:
                break;
        }
    }
    @Override
    public void onAdLoadError(int adApterType, int adPlaceType) {
        // Same pattern as onAdLoaded, with error event names and the script's load-error hooks.
        LogUtils.d("onAdLoadError adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                AppManager.getInstance().adLogSent("C_Ad_Banner_Load_Error", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdLoadError()");
                break;
            case CAdPlaceType.INSERT:
                AppManager.getInstance().adLogSent("C_Ad_Interstitial_Load_Error", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdLoadError()");

                break;
            case CAdPlaceType.REWORD:
                AppManager.getInstance().adLogSent("C_Ad_Rewarded_Load_Error", adApterType);
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdLoadError()");

                break;
            default:
                break;
        }
    }

    @Override
    public void onAdShowSuccess(int adApterType, int adPlaceType, String adId, String adName) {
        // Unlike load events, show events pass adId and adName to adLogSent as well.
        LogUtils.d("onAdShowSuccess adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                AppManager.getInstance().adLogSent("C_Ad_Banner_Show_Succed", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdShowSuccess()");
                break;
            case CAdPlaceType.INSERT:
                AppManager.getInstance().adLogSent("C_Ad_Interstitial_Show_Succed", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdShowSuccess()");

                break;
            case CAdPlaceType.REWORD:
                AppManager.getInstance().adLogSent("C_Ad_Rewarded_Show_Succed", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdShowSuccess()");

                break;
            default:
                break;
        }
    }

    @Override
    public void onAdShowFailed(int adApterType, int adPlaceType, String adId, String adName) {
        LogUtils.d("onAdShowFailed adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                AppManager.getInstance().adLogSent("C_Ad_Banner_Show_Error", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdShowError()");
                break;
            case CAdPlaceType.INSERT:
                AppManager.getInstance().adLogSent("C_Ad_Interstitial_Show_Error", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdShowError()");

                break;
            case CAdPlaceType.REWORD:
                AppManager.getInstance().adLogSent("C_Ad_Rewarded_Show_Error", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdShowError()");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClicked(int adApterType, int adPlaceType, String adId, String adName) {
        // Clicks only notify the script; no analytics event is logged.
        LogUtils.d("onAdClicked adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdClick()");
                break;
            case CAdPlaceType.INSERT:
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdClick()");
                break;
            case CAdPlaceType.REWORD:
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdClick()");
                break;
            default:
                break;
        }

    }

    @Override
    public void onAdRewarded(int adApterType, int adPlaceType, String adId, String adName) {
        // Only the rewarded place type logs and notifies the script; reward callbacks for banner
        // and interstitial are ignored.
        LogUtils.d("onAdRewarded adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                break;
            case CAdPlaceType.INSERT:
                break;
            case CAdPlaceType.REWORD:
                AppManager.getInstance().adLogSent("C_Ad_Rewarded_Reward", adApterType, adId, adName);
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdRewarded()");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClosed(int adApterType, int adPlaceType, String adId, String adName) {
        // Closes only notify the script; no analytics event is logged.
        LogUtils.d("onAdClosed adApterType:" + adApterType + " adPlaceType:" + adPlaceType);
        switch (adPlaceType) {
            case CAdPlaceType.BANNER:
                callOnGLThreadFun("CAd.instance.Ad.JSBBannerAdClose()");
                break;
            case CAdPlaceType.INSERT:
                callOnGLThreadFun("CAd.instance.Ad.JSBInterstitialAdClose()");

                break;
            case CAdPlaceType.REWORD:
                callOnGLThreadFun("CAd.instance.Ad.JSBRewardAdClose()");
                break;
            default:
                break;
        }
    }
}
