/*
 * Test helpers shared by the suites. launch() takes the activity through its full start-up and
 * drains the main looper. The log readers drain it again before collecting messages under a tag,
 * so posted work such as SDK callbacks has run before assertions read the logs.
 */
package com.sysarix.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the app as Android does, and reads what reached the scripts and the analytics.
 */
public final class GameHarness {

    public static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only the tasks already due; delayed posts such as ad retries need
        // ShadowLooper.idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag, once what was posted has run. */
    public static List<String> logs(String tag) {
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    public static List<String> events() {
        return logs("FirebaseAnalytics");
    }
}
