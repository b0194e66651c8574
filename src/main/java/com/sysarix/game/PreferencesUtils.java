/*
 * Reads and writes boolean flags in one private SharedPreferences file named by PREFERENCE_NAME.
 * Every call opens the file again by that field's current value, so changing the field moves both
 * later reads and writes.
 */
package com.sysarix.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences.
 */
public class PreferencesUtils {

    public static String PREFERENCE_NAME = "Sysarix";

    /**
     * False when the key was never put.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // commit() writes at once and returns whether the write succeeded, and putBoolean hands
        // that result back.
        return settings.edit().putBoolean(key, value).commit();
    }
}
