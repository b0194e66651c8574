/*
 * Checks that the JS2J bridge entry points reach the platform for analytics events, level results,
 * vibration, and sharing or opening the store page. Events are read back from the
 * FirebaseAnalytics log tag through GameHarness, and vibrations and started intents from
 * Robolectric shadows. Each test launches the activity first so that AppManager has its activity.
 */
package com.sysarix.game;

import static com.sysarix.game.GameHarness.events;
import static com.sysarix.game.GameHarness.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.sysarix.game.cocos.JS2J;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.gee.bigbangstar";

    @Test
    public void eventsAreLoggedWithTheirParameters() {
        launch();
        JS2J.js2SysarixAdEvent("C_Shop_Open", "shop", "top");
        JS2J.js2SysarixEvent("C_Tap");
        // In the expected lines, parameters follow the event name in key order, and an event
        // without parameters logs its name alone.
        assertEquals(List.of("C_Shop_Open adPostion=top scene=shop", "C_Tap"), events());
    }

    @Test
    public void levelEventsCarryTheLevelAndTheResult() {
        launch();
        JS2J.js2SysarixGameStartLevel("3");
        JS2J.js2SysarixGameFailLevel("3");
        JS2J.js2SysarixGameFinishLevel("4");
        // Fail and finish share one event name and differ by result, 0 for fail and 1 for finish,
        // while levleID is passed through as given.
        assertEquals(List.of("C_Game_Level_Start levleID=3", "C_Game_Level_End levleID=3 result=0",
                "C_Game_Level_End levleID=4 result=1"), events());
    }

    @Test
    public void vibrateShortAndLong() {
        AppActivity activity = launch();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        JS2J.vibrateShort();
        // getMilliseconds holds only the latest duration, so the second check sees vibrateLong's
        // 200 ms.
        assertEquals(80, vibrator.getMilliseconds());
        JS2J.vibrateLong();
        assertEquals(200, vibrator.getMilliseconds());
    }

    @Test
    public void shareAndStoreLinkOpenTheStorePage() {
        AppActivity activity = launch();
        JS2J.shareApp();
        // shareApp wraps a plain-text send intent in a chooser, and the shared text is the store
        // page link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        JS2J.navigateToMarket();
        // navigateToMarket opens the same link directly with a view intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_LINK, view.getDataString());
    }
}
