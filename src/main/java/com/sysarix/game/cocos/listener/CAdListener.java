/*
 * Callbacks for ad events keyed by network and format codes; the two load callbacks carry only
 * those codes, while show, click, close and reward callbacks also carry scene and position
 * strings.
 */
package com.sysarix.game.cocos.listener;

public interface CAdListener {
    public void onAdLoaded(int adApterType, int adPlaceType);
    public void onAdShowFailed(int adApterType, int adPlaceType, String scene, String postion);
    public void onAdLoadError(int adApterType, int adPlaceType);
    public void onAdClosed(int adApterType, int adPlaceType, String scene, String postion);
    public void onAdRewarded(int adApterType, int adPlaceType, String scene, String postion);
    public void onAdClicked(int adApterType, int adPlaceType, String scene, String postion);
    public void onAdShowSuccess(int adApterType, int adPlaceType, String scene, String postion);
}
