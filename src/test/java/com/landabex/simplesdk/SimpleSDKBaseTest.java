/*
 * Robolectric tests of SimpleSDKBase on the launched game activity. They cover the network status
 * derived from shadowed connectivity, the device JSON built by getJo, and whether init logs an
 * integration check. Each test launches the activity first, because onCreate gives SimpleSDKBase
 * its main context, so the static calls read that activity's shadowed services.
 */
package com.landabex.simplesdk;

import static com.sysarix.game.GameHarness.launch;
import static com.sysarix.game.GameHarness.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleSDKBaseTest {

    @Test
    public void networkStatusTellsOfflineWifiAndOtherNetworks() {
        AppActivity activity = launch();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, true);

        // No active network and an active but disconnected network both count as offline.
        connectivity.setActiveNetworkInfo(null);
        assertEquals(SimpleSDKBase.NO_NET_WORK, SimpleSDKBase.getNetworkStatus());
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, false));
        assertEquals(SimpleSDKBase.NO_NET_WORK, SimpleSDKBase.getNetworkStatus());

        // Both the active network and the WIFI entry are set to the connected WIFI network before
        // WIFI is expected.
        connectivity.setActiveNetworkInfo(wifi);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        assertEquals(SimpleSDKBase.WIFI, SimpleSDKBase.getNetworkStatus());

        connectivity.setActiveNetworkInfo(mobile);
        // A connected mobile network with the WIFI entry disconnected gives NO_WIFI.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertEquals(SimpleSDKBase.NO_WIFI, SimpleSDKBase.getNetworkStatus());
    }

    @Test
    public void deviceJsonHoldsTheAppAndDeviceFacts() throws Exception {
        AppActivity activity = launch();
        // Fixed device id, manufacturer and model let the JSON fields be compared exactly.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a0b1");
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("X1");

        JSONObject jo = SimpleSDKBase.getJo("a1", "2");
        assertEquals("com.gee.bigbangstar", jo.getString("package"));
        assertEquals("1.0", jo.getString("appVersion"));
        assertEquals("a0b1", jo.getString("deviceId"));
        assertEquals("", jo.getString("idfa"));
        assertEquals("a1", jo.getString("attrid"));
        assertEquals("2", jo.getString("attr_version"));
        // The expected values show the manufacturer capitalized, and the model prefixed with that
        // manufacturer.
        assertEquals("Acme", jo.getString("band"));
        assertEquals("Acme X1", jo.getString("model"));
        assertEquals("35 15", jo.getString("systemVersion"));
        // The network field matches whatever getNetworkStatus returns at the time of the call.
        assertEquals(SimpleSDKBase.getNetworkStatus(), jo.getInt("network"));

        // When the model already starts with the manufacturer in lowercase, no second prefix is
        // added, but the capital still appears.
        ShadowBuild.setModel("acme X1");
        assertEquals("Acme X1", SimpleSDKBase.getJo("a1", "2").getString("model"));
    }

    @Test
    public void initChecksTheIntegrationOnlyWhenAsked() {
        launch();
        SimpleSDKBase.init(false);
        // init(false) logs nothing under ATSDK; init(true) logs exactly one integration check
        // naming the app's package.
        assertTrue(logs("ATSDK").isEmpty());
        SimpleSDKBase.init(true);
        assertEquals(List.of("integrationChecking com.gee.bigbangstar"), logs("ATSDK"));
    }

    /**
     * Builds a NetworkInfo whose detailed state, availability and connected flag all follow
     * connected, with subtype 0.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected);
    }
}
