package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource mediation SDK, which no registry here serves. There is no ad
 * network behind it: an ad is ready once init has had a non-empty app key, and the listeners
 * hear of loads and shows on the main looper, as from the SDK.
 */
public class IronSource {
    private static final String TAG = "IronSource";

    private static boolean initialized;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    /**
     * An empty app key leaves the SDK without ads, as a rejected key does.
     */
    public static void init(Activity activity, String appKey) {
        // Unlike the real SDK, init takes effect at once and contacts no network; any non-empty
        // key counts as accepted.
        initialized = appKey != null && !appKey.isEmpty();
        interstitialReady = false;
        Log.d(TAG, "init " + appKey + (initialized ? "" : ": no app key"));
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.d(TAG, "shouldTrackNetworkState " + track);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener listener = interstitialListener;
        post(() -> {
            if (initialized) {
                // A load succeeds on the next looper turn whenever init had a key; no ad is
                // fetched, so none fails for lack of fill.
                interstitialReady = true;
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(notInitialized());
            }
        });
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ready to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    /**
     * Availability follows init alone, and onRewardedVideoAvailabilityChanged is never called,
     * while the real SDK reports availability through that callback as videos load.
     */
    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        boolean available = initialized;
        post(() -> {
            if (!available) {
                listener.onRewardedVideoAdShowFailed(notInitialized());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        boolean ready = initialized;
        post(() -> {
            if (ready) {
                banner.getBannerListener().onBannerAdLoaded();
            } else {
                banner.getBannerListener().onBannerAdLoadFailed(notInitialized());
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }

    private static IronSourceError notInitialized() {
        return new IronSourceError(508, "IronSource is not initialized");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
