/*
 * Puts an IronSource banner at the bottom of the game screen for the scripts. init() builds a
 * hidden banner inside a new container added to the activity, and the BannerListener callbacks set
 * isHasAd and tell listener. show() and close() reveal or replace the banner. isShowUp and
 * isHasAd, inherited from CBannerAdApter, are the shared state, and init() clears both. The
 * activity and context come from CAdManager, so they must be set before init() runs. A close after
 * show, or a load failure within the limit, destroys the banner and leads back to init().
 */
package com.sysarix.game.cocos.adApter.ironSource;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sysarix.game.cocos.CAdManager;
import com.sysarix.game.cocos.adApter.base.CBannerAdApter;
import com.sysarix.game.cocos.common.CAdApterType;
import com.sysarix.game.cocos.listener.CAdListener;
import com.sysarix.game.cocos.util.LogUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Banner adapter: one banner view at a time, added hidden at the bottom of the activity and
 * revealed by show().
 */
public class CIronSourceBannerAdApter extends CBannerAdApter implements BannerListener {
    /**
     * Replaced on every init(), so destroyBanner always acts on the most recently created banner.
     */
    private IronSourceBannerLayout banner;
    /**
     * Kept only so the next init() can take it off its parent before adding a new one.
     */
    private LinearLayout layout;

    public CIronSourceBannerAdApter(String placementKey, String key, CAdListener listener){
        super(placementKey, key, listener);

        adApterType = CAdApterType.ironSource;
        // The returned manager is discarded.
        CIronSourceManager.getInstance(placementKey);
    }

    @Override
    public void close(String scene, String postion) {
        // Acts only after show(). It destroys the banner and calls init(), so a new hidden banner
        // starts loading right after close.
        if (isShowUp) {
            isHasAd = false;
            IronSource.destroyBanner(banner);
            init();
        }
    }

    @Override
    public void show(String scene, String postion) {
        super.show(scene, postion);
        isShowUp = true;
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void init() {
        LogUtils.d("CIronSourceBannerAdApter init");
        isShowUp = false;
        isHasAd = false;

        // Each init() builds a new banner and a new container and adds them to the activity's
        // content view, in place of the container that the init() before added.
        if (layout != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        banner = IronSource.createBanner(CAdManager.getInstance().mActivity, ISBannerSize.SMART);

        layout = new LinearLayout(CAdManager.getInstance().mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT with CENTER_HORIZONTAL keeps the banner centred inside the full-width
        // container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER_HORIZONTAL;
        layout.addView(banner, params);

        // The container spans the full width, sits at the bottom, and has 10px margins on the
        // bottom, left and right.
        FrameLayout.LayoutParams _params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        _params.gravity = Gravity.BOTTOM;
        _params.bottomMargin=10;
        _params.leftMargin=10;
        _params.rightMargin=10;

        // The banner stays hidden while it loads; only show() makes it visible.
        banner.setVisibility(View.GONE);
        // The listener is set before loadBanner so that the load result reaches this adapter.
        banner.setBannerListener(this);
        // addContentView lays the container over the game view rather than replacing it.
        CAdManager.getInstance().mActivity.addContentView(layout, _params);

        // load ad into the created banner
        IronSource.loadBanner(banner);
    }

    @Override
    public void onBannerAdLoaded() {
        LogUtils.d("onBannerAdLoaded");
        // A loaded banner stays GONE; only a later show() makes it visible.
        isHasAd = true;
        listener.onAdLoaded(adApterType, adPlaceType);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        LogUtils.d("onBannerAdLoadFailed " + ironSourceError.getErrorMessage());
        isHasAd = false;
        listener.onAdLoadError(adApterType, adPlaceType);

        // Destroys the failed banner and retries init() on the main thread after errorTimeOut
        // seconds while failures stay within errotTimeLimit. For example, with a limit of 3,
        // failures 1 to 3 retry and the 4th stops.
        errorTime++;
        // Nothing in this class resets errorTime, so for the banner the limit counts every failure
        // over the adapter's life, not only consecutive ones.
        if (errorTime <= errotTimeLimit) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The failed banner is destroyed before init() reassigns the banner field; in
                    // the other order it would be left undestroyed.
                    IronSource.destroyBanner(banner);
                    init();
                }
            }, errorTimeOut * 1000L);
        }
    }

    @Override
    public void onBannerAdClicked() {
        LogUtils.d("onBannerAdClicked");
    }

    @Override
    public void onBannerAdScreenPresented() {
        LogUtils.d("onBannerAdScreenPresented");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        LogUtils.d("onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        LogUtils.d("onBannerAdLeftApplication");
    }
}
