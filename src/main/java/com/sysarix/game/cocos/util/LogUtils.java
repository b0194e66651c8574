/*
 * Debug-only logging to Android Log. Each public level method checks DEBUG and formats its message
 * with String.format, then log builds the tag from the caller's simple class name and prefixes the
 * text with the caller's file, line and method. When DEBUG is false, every message is dropped
 * before formatting.
 */
package com.sysarix.game.cocos.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    /**
     * Copied once from Config.isDebug when this class loads, so a later change to Config.isDebug
     * does not reach it.
     */
    public static boolean DEBUG = Config.isDebug;
    private static final String tagHead = Config.TAG + "_";

    public static void initLog() {
        if (DEBUG) {
        }
    }

    public static void d(String s, Object... args) {
        if (DEBUG) {
            log(Log.DEBUG, formatMessage(s, args));
        }
    }

    private static void log(int logLevel, String logInfo) {
        // Index 4 passes the stack-capture frames, log itself and the public level method to land
        // on their caller, so log must be called directly from one of those methods or the wrong
        // frame is named.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callerClazzName = caller.getClassName();
        // The tag uses the simple class name, for example "Sysarix_CIronSourceBannerAdApter".
        String tag = tagHead + callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);

        StringBuilder callingMethod = new StringBuilder();

        callingMethod.append("(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(")");
        callingMethod.append("#").append(caller.getMethodName()).append(":[").append(logInfo).append("]");

        switch (logLevel) {
            case Log.VERBOSE:
                Log.v(tag, callingMethod.toString());
                break;
            case Log.DEBUG:
                Log.d(tag, callingMethod.toString());
                break;
            case Log.INFO:
                Log.i(tag, callingMethod.toString());
                break;
            case Log.WARN:
                Log.w(tag, callingMethod.toString());
                break;
            case Log.ERROR:
                Log.e(tag, callingMethod.toString());
                break;
        }

    }

    private static String formatMessage(String log, Object... args) {
        // A null or empty message logs as empty text, and args are not used.
        if (TextUtils.isEmpty(log)) {
            return "";
        }

        if (args != null && args.length > 0) {
            // If the format and args don't match, for example "%d" with a String, the exception is
            // printed and the unformatted message is logged.
            try {
                log = String.format(log, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return log;
    }

    public static void i(String s, Object... args) {
        if (DEBUG) {
            log(Log.INFO, formatMessage(s, args));
        }
    }

    public static void w(String s, Object... args) {
        if (DEBUG) {
            log(Log.WARN, formatMessage(s, args));
        }
    }

    public static void e(String s, Object... args) {
        if (DEBUG) {
            log(Log.ERROR, formatMessage(s, args));
        }
    }

    public static void v(String s, Object... args) {
        if (DEBUG) {
            log(Log.VERBOSE, formatMessage(s, args));
        }
    }

    public static void e(Throwable t) {
        if (DEBUG) {
            t.printStackTrace();
        }
    }
}
