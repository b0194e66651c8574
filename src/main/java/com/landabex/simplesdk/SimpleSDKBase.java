/*
 * Collects device and app details for the ad SDK layer and packs them into a JSON object. A
 * Cocos2d-x activity must be registered with setMainContext before init, getNetworkStatus or getJo
 * run, because each of them reads the shared static mainActive. getJo is the main entry. It calls
 * the helpers for app version, advertising ID, Android ID, maker, model, OS version and network
 * status, and stores each result under a fixed key.
 */
package com.landabex.simplesdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.anythink.core.api.ATSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class SimpleSDKBase {

    /**
     * Set by setMainContext and read by init, getNetworkStatus and getJo, so those calls need it
     * to have been set first.
     */
    public static Cocos2dxActivity mainActive;
    public static Application mainApplication;

    public static void setMainContext(Cocos2dxActivity act){
        mainActive = act;
        mainApplication = act.getApplication();
    }


    /**
     * When isCheck is true, ATSDK runs its integration check against the registered activity; when
     * it is false, the method does nothing.
     */
    public static void init(boolean isCheck){
        if (isCheck){
            // 校验基础信息是否配置完成以及是否有获取到了手机的识别ID
            ATSDK.integrationChecking(mainActive);
        }
    }


    /**
     * These are the return codes of getNetworkStatus, which getJo also writes as the numeric
     * "network" field.
     */
    public static final int NO_NET_WORK = 0;
    public static final int WIFI = 1;
    public static final int NO_WIFI = 2;

    /**
     * 获取手机的实时网络连接状态
     *
     * @return 当前网络状态
     */
    static public int getNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mainActive.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // No active network, or one reported as unavailable, gives NO_NET_WORK before the Wi-Fi
        // check runs.
        if (info == null || !info.isAvailable()) {
            return NO_NET_WORK;
        } else {
            // Any available connection that is not a connected or connecting Wi-Fi network, such
            // as mobile data, counts as NO_WIFI.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
                return WIFI;
            } else {
                return NO_WIFI;
            }
        }
    }

    /**
     * Any exception stops filling at the failing step and the partly filled object is returned, so
     * with no registered activity the result is an empty object. attrid and attr_version are
     * copied in unchanged.
     */
    static public JSONObject getJo(String attrid, String attr_version) {
        JSONObject jo = new JSONObject();
        try {
            Context context = mainActive.getApplicationContext();
            // package
            String packageName = context.getPackageName();
            jo.put("package", packageName);
            // appVersion
            String appVersion = getAppVersion(mainActive, packageName);
            jo.put("appVersion", appVersion);

            // idfa
            String gaid = getGaid(mainActive);
            // deviceId
            String androidId = getAndroidId(mainActive);
            // The Android ID is written twice, under "deviceId" and "android_id". The "idfa" field
            // holds the advertising ID, which is empty when it could not be read.
            jo.put("deviceId", androidId);
            jo.put("idfa", gaid);
            jo.put("android_id", androidId);

            // Keys with no Android value, idfv here and deviceName below, are filled with empty
            // strings.
            jo.put("idfv", "");
            jo.put("attrid", attrid);
            jo.put("attr_version", attr_version);

            // band
            String band = getBand();
            jo.put("band", band);
            // model
            String modelName = getModel();
            jo.put("model", modelName);
            // deviceName
            jo.put("deviceName", "");
            // systemVersion
            String systemVersion = getAndroidVersion();
            jo.put("systemVersion", systemVersion);

            int network = getNetworkStatus();
            jo.put("network", network);
        } catch (Exception e) {
        }

        return jo;
    }

    /**
     * Falls back to "unknow" when the package manager does not know the package name.
     */
    static String getAppVersion(Context context, String packageName) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "unknow";
    }

    /**
     * If the advertising ID lookup throws one of the three caught exceptions, adInfo stays null.
     * The getId call then throws NullPointerException, which is caught, so the method returns an
     * empty string.
     */
    static String getGaid(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely.
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String deviceId;
        try {
            deviceId = adInfo.getId();
        } catch (NullPointerException e) {
            deviceId = "";
            e.printStackTrace();
        }
        return deviceId;
    }


    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Only the first character is upper-cased and the rest is left as is, so "acme x1" becomes
     * "Acme x1"; null or empty input gives an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Avoids repeating the maker when the model already begins with it, compared
     * case-insensitively. Maker "acme" with model "Acme X1" returns the capitalized model, "Acme
     * X1". Model "X1" gives "Acme X1", built from the capitalized maker, a space and the model.
     */
    private static String getModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String getBand() {
        return capitalize(Build.MANUFACTURER);
    }

    /**
     * Joins the API level and the release name with a space, so API level 30 with release "11"
     * gives "30 11".
     */
    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " " + release;
    }
}
