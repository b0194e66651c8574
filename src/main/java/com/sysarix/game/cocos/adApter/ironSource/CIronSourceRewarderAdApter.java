/*
 * Serves IronSource rewarded videos to the scripts without starting any load of its own. hasAd()
 * and show() read availability from the SDK each time they run. The RewardedVideoListener
 * callbacks pass open, close, reward, click and show failure on to listener. isHasAd is only a
 * copy of the last hasAd() answer. No error counter or retry is used here.
 */
package com.sysarix.game.cocos.adApter.ironSource;

import com.sysarix.game.cocos.adApter.base.CRewarderAdApter;
import com.sysarix.game.cocos.common.CAdApterType;
import com.sysarix.game.cocos.listener.CAdListener;
import com.sysarix.game.cocos.util.LogUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Rewarded video adapter: availability comes from IronSource on each query rather than from a load
 * started here.
 */
public class CIronSourceRewarderAdApter extends CRewarderAdApter implements RewardedVideoListener {

    public CIronSourceRewarderAdApter(String placementKey, String key, CAdListener listener) {
        super(placementKey, key, listener);

        adApterType = CAdApterType.ironSource;
        // The returned manager is discarded.
        CIronSourceManager.getInstance(placementKey);
        // The listener is set on IronSource globally, so the last adapter constructed receives all
        // rewarded video callbacks.
        IronSource.setRewardedVideoListener(this);
    }

    /**
     * Nothing is loaded here. hasAd() and show() ask IronSource for availability directly.
     */
    @Override
    public void init() {

    }

    @Override
    public boolean hasAd() {
        // isHasAd is overwritten with the SDK's current availability.
        isHasAd = IronSource.isRewardedVideoAvailable();
        return isHasAd;
    }

    @Override
    public void show(String scene, String postion) {
        super.show(scene, postion);
        // This checks the SDK rather than isHasAd, so show() does not depend on hasAd() having
        // been called first.
        if (IronSource.isRewardedVideoAvailable()) {
            // Whether the video opened, failed, or earned a reward is reported later through the
            // callbacks below.
            IronSource.showRewardedVideo();
        } else {
            listener.onAdShowFailed(adApterType, adPlaceType, this.scene, this.postion);
        }
    }

    // ================== RewardedVideoListener ==============
    /**
     * Invoked when the RewardedVideo ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        LogUtils.d("onRewardedVideoAdOpened");
        // Show success is reported on open; onRewardedVideoAdStarted only logs.
        listener.onAdShowSuccess(adApterType, adPlaceType, scene, postion);
    }

    /*
     * Invoked when the RewardedVideo ad view is closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        LogUtils.d("onRewardedVideoAdClosed");
        // A close carries no reward; the scripts learn of a reward only if
        // onRewardedVideoAdRewarded also fires.
        listener.onAdClosed(adApterType, adPlaceType, scene, postion);
    }

    /*
     * Invoked when there is a change in the ad availability status.
     *
     * @param available - true when rewarded videos are available.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Changes are only logged; isHasAd updates only when hasAd() is called.
        LogUtils.d("onRewardedVideoAvailabilityChanged " + available);
    }

    /*
     * Invoked when the video ad starts playing.
     */
    @Override
    public void onRewardedVideoAdStarted() {
        LogUtils.d("onRewardedVideoAdStarted");
    }

    /*
     * Invoked when the video ad finishes playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
        // Only logged; the end of playback is not passed to listener.
        LogUtils.d("onRewardedVideoAdEnded");

    }

    /*
     * Invoked when the user completed the video and should be rewarded.
     *
     * @param placement - placement for which the user is rewarded.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The SDK's placement is not passed on; listener gets this adapter's own type, place,
        // scene and postion.
        LogUtils.d("onRewardedVideoAdRewarded");
        // The reward is reported only here, separately from onRewardedVideoAdClosed.
        listener.onAdRewarded(adApterType, adPlaceType, scene, postion);

    }

    /*
     * Invoked when the Rewarded Video failed to show
     *
     * @param error - reason why Rewarded Video failed to show
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        LogUtils.d("onRewardedVideoAdShowFailed " + error.getErrorMessage());
        // Unlike the interstitial adapter, a show failure starts no retry.
        listener.onAdShowFailed(adApterType, adPlaceType, scene, postion);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        LogUtils.d("onRewardedVideoAdClicked");
        // As with the reward, the clicked placement is ignored.
        listener.onAdClicked(adApterType, adPlaceType, scene, postion);
    }
}
