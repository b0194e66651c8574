package com.sysarix.game.cocos.adApter.base;

import static com.sysarix.game.GameHarness.events;
import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.sysarix.game.cocos.CAdManager;
import com.sysarix.game.cocos.adApter.ironSource.CIronSourceInterstitialAdApter;
import com.sysarix.game.cocos.common.CAdApterType;
import com.sysarix.game.cocos.common.CAdPlaceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void loadFailuresRetryWithinTheLimitAndASuccessResetsTheCount() throws Exception {
        launch();
        AtomicInteger retries = new AtomicInteger();
        CIronSourceInterstitialAdApter adApter = new CIronSourceInterstitialAdApter("key", "key", CAdManager.getInstance()) {
            @Override
            public void init() {
                retries.incrementAndGet();
            }
        };
        adApter.errorTimeOut = 0;
        adApter.errotTimeLimit = 2;
        adApter.errorTime = 1;

        adApter.onInterstitialAdLoadFailed(new IronSourceError(1, "no fill"));
        for (int i = 0; i < 100 && retries.get() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, retries.get());

        adApter.onInterstitialAdLoadFailed(new IronSourceError(1, "no fill"));
        Thread.sleep(300);
        assertEquals(1, retries.get());
        assertEquals(List.of("CAd.instance.Ad.JSBInterstitialAdLoadError()", "CAd.instance.Ad.JSBInterstitialAdLoadError()"), scripts());

        adApter.onInterstitialAdReady();
        assertEquals(0, adApter.errorTime);
    }

    @Test
    public void bannerAndInterstitialPlacementsSendNoReward() {
        launch();
        CAdManager.getInstance().onAdRewarded(CAdApterType.ironSource, CAdPlaceType.BANNER, "shop", "coin");
        CAdManager.getInstance().onAdRewarded(CAdApterType.ironSource, CAdPlaceType.INSERT, "shop", "coin");
        assertTrue(scripts().isEmpty());
        assertTrue(events().isEmpty());
    }
}
