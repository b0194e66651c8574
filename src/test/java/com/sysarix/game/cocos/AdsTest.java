/*
 * End-to-end ad tests through the JS2J entry points. After js2JSysarixAdInit, the IronSource
 * adapters report to the scripts, read from the bridge log, and to analytics, read from the event
 * log. The banner test finds banner views by walking the containers in the content view. The
 * interstitial test shows once before and once after a load, and the rewarded test follows one
 * full video.
 */
package com.sysarix.game.cocos;

import static com.sysarix.game.GameHarness.events;
import static com.sysarix.game.GameHarness.idle;
import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.logs;
import static com.sysarix.game.GameHarness.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void initLoadsBannerAndInterstitialForTheGivenUser() {
        launch();
        JS2J.jsSetUUID("player-7");
        JS2J.js2JSysarixAdInit();

        // The user id is set before the SDK is initialized, as the order of the first two
        // IronSource log lines shows.
        assertEquals(List.of("setUserId player-7", "init YOUR_IRONSOURCE_APP_KEY"), logs("IronSource").subList(0, 2));
        assertEquals(List.of("CAd.instance.Ad.JSBBannerAdLoadSuccess()", "CAd.instance.Ad.JSBInterstitialAdLoadSuccess()"), scripts());
        assertEquals(List.of("C_Ad_Banner_Load_Succed adapterType=2", "C_Ad_Interstitial_Load_Succed adapterType=2"), events());
    }

    @Test
    public void bannerShowsAndHidesOnlyAfterAShow() {
        Activity activity = launch();
        JS2J.js2JSysarixAdInit();
        idle();
        // After init and an idle, the banner is added but still hidden.
        View banner = banners(activity).get(0);
        JS2J.js2JSysarixBannerAdHide("home", "bottom");
        // A hide before any show must not rebuild anything; the list still holds only the first
        // banner.
        assertEquals(List.of(banner), banners(activity));
        assertEquals(View.GONE, banner.getVisibility());

        JS2J.js2JSysarixBannerAdShow("home", "bottom");
        assertEquals(View.VISIBLE, banner.getVisibility());

        JS2J.js2JSysarixBannerAdHide("home", "bottom");
        // A hide after a show takes the old container off the content view; a new hidden banner
        // takes its place and loads again, which gives the second load success.
        assertNull(banner.getParent());
        View next = banners(activity).get(0);
        assertNotSame(banner, next);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(2, scripts().stream().filter("CAd.instance.Ad.JSBBannerAdLoadSuccess()"::equals).count());
    }

    @Test
    public void interstitialShowsOnlyWhenReadyAndReloads() {
        launch();
        JS2J.js2JSysarixAdInit();
        JS2J.js2JSysarixInterstitialAdShow("level", "end");
        // No idle comes between init and this show, so the interstitial has not yet reported ready
        // and the show fails at once; scripts() then drains the looper.
        assertTrue(scripts().contains("CAd.instance.Ad.JSBInterstitialAdShowError()"));

        ShadowLog.clear();
        JS2J.js2JSysarixInterstitialAdShow("level", "end");
        // Show success, then close, then the load success of the reload that close starts, in that
        // order.
        assertEquals(List.of("CAd.instance.Ad.JSBInterstitialAdShowSuccess()", "CAd.instance.Ad.JSBInterstitialAdClose()",
                "CAd.instance.Ad.JSBInterstitialAdLoadSuccess()"), scripts());
    }

    @Test
    public void rewardedVideoRewardsThePlayer() {
        launch();
        JS2J.js2JSysarixAdInit();
        idle();
        ShadowLog.clear();
        JS2J.js2JSysarixRewardedVideoAdShow("shop", "coin");

        // Reward and close are both reported after the show success, and the reward event carries
        // the scene and position given to show.
        assertEquals(List.of("CAd.instance.Ad.JSBRewardAdShowSuccess()", "CAd.instance.Ad.JSBRewardAdRewarded()",
                "CAd.instance.Ad.JSBRewardAdClose()"), scripts());
        assertTrue(events().contains("C_Ad_Rewarded_Reward adPostion=coin adapterType=2 scene=shop"));
    }

    /**
     * Collects every IronSourceBannerLayout that is a child of a child of the content view; every
     * content child is cast to ViewGroup, so a child that is not a group would throw
     * ClassCastException.
     */
    private static List<View> banners(Activity activity) {
        List<View> banners = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup box = (ViewGroup) content.getChildAt(i);
            for (int j = 0; j < box.getChildCount(); j++) {
                if (box.getChildAt(j) instanceof IronSourceBannerLayout) {
                    banners.add(box.getChildAt(j));
                }
            }
        }
        return banners;
    }
}
