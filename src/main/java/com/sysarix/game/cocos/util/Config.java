/*
 * Shared logging settings; isDebug is false unless set, and LogUtils copies it.
 */
package com.sysarix.game.cocos.util;

public class Config {
    public static String TAG = "Sysarix";
    public static boolean isDebug;
}
