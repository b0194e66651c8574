/*
 * Tests the adapters' retry and reward rules directly. An interstitial subclass counts init()
 * calls, so retries can be seen without loading. A banner load fails first and succeeds on its
 * timed retry, and CAdManager is fed rewards for placements that give none. Delayed retries run by
 * advancing the paused main looper 15 seconds.
 */
package com.sysarix.game.cocos.adApter.base;

import static com.sysarix.game.GameHarness.events;
import static com.sysarix.game.GameHarness.idle;
import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.sysarix.game.cocos.CAdManager;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceBannerAdApter;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceInterstitialAdApter;
import com.sysarix.game.cocos.common.CAdApterType;
import com.sysarix.game.cocos.common.CAdPlaceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void failuresRetryOnTheMainThreadWithinTheLimitAndASuccessResetsTheCount() {
        launch();
        AtomicInteger retries = new AtomicInteger();
        CIronSourceInterstitialAdApter adApter = new CIronSourceInterstitialAdApter("key", "key", CAdManager.getInstance()) {
            @Override
            public void init() {
                retries.incrementAndGet();
            }
        };
        // Starting from errorTime 1 with a limit of 2 puts the adapter one failure away from the
        // limit.
        adApter.errotTimeLimit = 2;
        adApter.errorTime = 1;

        // This failure makes errorTime 2, still within the limit, so one retry is posted.
        adApter.onInterstitialAdLoadFailed(new IronSourceError(1, "no fill"));
        // The wait must be at least errorTimeOut seconds for the posted retry to run.
        idleFor(Duration.ofSeconds(15));
        assertEquals(1, retries.get());

        // A show failure makes errorTime 3, past the limit of 2, so nothing is posted and the
        // count stays at 1.
        adApter.onInterstitialAdShowFailed(new IronSourceError(1, "no fill"));
        idleFor(Duration.ofSeconds(15));
        assertEquals(1, retries.get());
        assertEquals(List.of("CAd.instance.Ad.JSBInterstitialAdLoadError()", "CAd.instance.Ad.JSBInterstitialAdShowError()"), scripts());

        // Ready resets errorTime to 0, so the next show failure makes it 1 and is retried again.
        adApter.onInterstitialAdReady();
        adApter.onInterstitialAdShowFailed(new IronSourceError(1, "no fill"));
        idleFor(Duration.ofSeconds(15));
        assertEquals(2, retries.get());
    }

    @Test
    public void aFailedBannerLoadIsRetriedOnTheMainThread() {
        Activity activity = launch();
        // With this first init the load reports an error, as the expected scripts show; the second
        // init comes before the retry fires, so the retried init() loads successfully.
        IronSource.init(activity, "");
        new CIronSourceBannerAdApter("key", "key", CAdManager.getInstance()).init();
        idle();
        IronSource.init(activity, "key");
        idleFor(Duration.ofSeconds(15));
        assertEquals(List.of("CAd.instance.Ad.JSBBannerAdLoadError()", "CAd.instance.Ad.JSBBannerAdLoadSuccess()"), scripts());
    }

    @Test
    public void bannerAndInterstitialPlacementsSendNoReward() {
        launch();
        // Rewards on BANNER and INSERT placements must reach neither the scripts nor analytics.
        CAdManager.getInstance().onAdRewarded(CAdApterType.ironSource, CAdPlaceType.BANNER, "shop", "coin");
        CAdManager.getInstance().onAdRewarded(CAdApterType.ironSource, CAdPlaceType.INSERT, "shop", "coin");
        assertTrue(scripts().isEmpty());
        assertTrue(events().isEmpty());
    }

    private static void idleFor(Duration duration) {
        // Advances the main looper's clock by duration and runs the delayed posts that fall due,
        // which idle() alone would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
