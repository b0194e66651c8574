/*
 * Runs IronSource interstitials for the scripts. init() asks the SDK to load, and the
 * InterstitialListener callbacks record readiness in isHasAd and pass load, show, click and close
 * results to listener. show() plays the ad only after a load has reported ready. A close, or a
 * failure within the retry limit, leads back to init(), so a new load begins each time. errorTime
 * is shared by load and show failures.
 */
package com.sysarix.game.cocos.adApter.ironSource;

import android.os.Handler;
import android.os.Looper;

import com.sysarix.game.cocos.adApter.base.CInterstitialAdApter;
import com.sysarix.game.cocos.common.CAdApterType;
import com.sysarix.game.cocos.listener.CAdListener;
import com.sysarix.game.cocos.util.LogUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Interstitial adapter: loads through IronSource, shows only when an ad is ready, and reloads
 * after a close or a failure.
 */
public class CIronSourceInterstitialAdApter extends CInterstitialAdApter implements InterstitialListener {

    public CIronSourceInterstitialAdApter(String placementKey, String key, CAdListener listener) {
        super(placementKey, key, listener);
        adApterType = CAdApterType.ironSource;
        CIronSourceManager.getInstance(placementKey);
        // The listener is set on IronSource globally, so the last adapter constructed receives all
        // interstitial callbacks.
        IronSource.setInterstitialListener(this);
    }

    @Override
    public void init() {
        // No placement or key goes to the load; its outcome comes back only through the callbacks
        // below.
        IronSource.loadInterstitial();
    }

    @Override
    public void show(String scene, String postion) {
        LogUtils.d("show scene:" + scene + " postion:" + postion);
        super.show(scene, postion);
        // isHasAd becomes true only in onInterstitialAdReady. Without a ready ad, failure is
        // reported at once instead of calling the SDK.
        if (isHasAd) {
            // The result arrives later, through onInterstitialAdOpened or
            // onInterstitialAdShowFailed.
            IronSource.showInterstitial();
        } else {
            listener.onAdShowFailed(adApterType, adPlaceType, this.scene, this.postion);
        }
    }

    // ================= InterstitialListener ====================
    @Override
    public void onInterstitialAdReady() {
        LogUtils.d("onInterstitialAdReady");
        isHasAd = true;
        listener.onAdLoaded(adApterType, adPlaceType);

        // A success resets the counter, so errotTimeLimit caps consecutive failures, not the
        // total.
        errorTime = 0;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        LogUtils.d("onInterstitialAdLoadFailed " + ironSourceError.getErrorMessage());
        isHasAd = false;
        listener.onAdLoadError(adApterType, adPlaceType);

        // Retries init() on the main thread after errorTimeOut seconds while errorTime is within
        // errotTimeLimit.
        errorTime++;
        // Example: with errotTimeLimit 3 and errorTime already 3, this failure makes it 4, so no
        // retry is posted and loading stops until something else calls init().
        if (errorTime <= errotTimeLimit) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, errorTimeOut * 1000L);
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        LogUtils.d("onInterstitialAdOpened");
        listener.onAdShowSuccess(adApterType, adPlaceType, scene, postion);
    }

    @Override
    public void onInterstitialAdClosed() {
        LogUtils.d("onInterstitialAdClosed");
        // The listener hears of the close before the flag is cleared and the reload begins.
        listener.onAdClosed(adApterType, adPlaceType, scene, postion);

        // The shown ad is used up, so the flag is cleared and the next load starts right after
        // close.
        isHasAd = false;
        init();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // Only logged; success is reported to listener from onInterstitialAdOpened.
        LogUtils.d("onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        LogUtils.d("onInterstitialAdShowFailed " + ironSourceError.getErrorMessage());
        listener.onAdShowFailed(adApterType, adPlaceType, scene, postion);

        // A show failure counts toward the same retry limit as a load failure.
        isHasAd = false;
        errorTime++;
        if (errorTime <= errotTimeLimit) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, errorTimeOut * 1000L);
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        LogUtils.d("onInterstitialAdClicked");
        // Clicks are forwarded with the adapter's own type and place, along with its scene and
        // postion fields.
        listener.onAdClicked(adApterType, adPlaceType, scene, postion);
    }

}
