/*
 * Builds the app's activity through its full start under Robolectric, then replays script calls
 * against it and prints what each one caused. Each call is found by reflection, its words become
 * int or String arguments, and it is invoked as a static method. The main looper is drained after
 * start and after every call. That way, work a call posted runs and logs before the next call is
 * echoed.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import com.sysarix.game.cocos.JS2J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The app's start: launches AppActivity as Android does, then plays the game scripts' side.
 * Each ';'-separated call of -Dcalls is a static method of JS2J (or of another class when written
 * with its full name) followed by its arguments, as in "js2JSysarixBannerAdShow home bottom".
 * -Daccount=NAME first puts a Google account of that name on the device.
 *
 *   mvn -B test -Dtest=Launch -Dcalls="js2JSysarixAdInit;js2JSysarixBannerAdShow home bottom"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Sends Log output to standard output, including the stubs' Log.d lines, so each echoed
        // call is followed by what it logged.
        ShadowLog.stream = System.out;
        String account = System.getProperty("account");
        // Added before the activity exists, so anything reading accounts during start sees it; the
        // type is the one GoogleSignInClient looks up.
        if (account != null && !account.isEmpty()) {
            shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(account, "com.google"));
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        settle(shadowActivity);

        // An unset property gives one empty entry, and empty entries such as the middle of "a;;b"
        // are skipped below.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            System.out.println("> " + call.trim());
            Method method = find(words[0], args.length);
            if (method == null) {
                System.out.println("unknown call: " + words[0] + " with " + args.length + " arguments");
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only int parameters are parsed, so "js2JSysarixBannerAdShow home bottom" passes
                // two Strings. A word that is not a number, given for an int parameter, throws
                // NumberFormatException and ends the run.
                values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
            }
            // The null receiver means only static methods can run; an exception from the call
            // comes wrapped in InvocationTargetException and ends the run, so later calls are
            // skipped.
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("returned: " + result);
            }
            settle(shadowActivity);
        }
    }

    /**
     * A dotted name splits at its last dot, so "a.b.C.m" looks up m in a.b.C; without a dot, dot
     * is -1 and the whole name is looked up in JS2J. The first public method with that name and
     * argument count wins, and an unknown class gives null like an unknown method.
     */
    private static Method find(String name, int argumentCount) {
        int dot = name.lastIndexOf('.');
        try {
            Class<?> type = dot < 0 ? JS2J.class : Class.forName(name.substring(0, dot));
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name.substring(dot + 1)) && method.getParameterCount() == argumentCount) {
                    return method;
                }
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        return null;
    }

    /** Runs what was posted and prints each activity the app started. */
    private static void settle(ShadowActivity shadowActivity) {
        // Runs the tasks now due, such as callbacks the last call posted, before the started
        // activities are read; each recorded start is taken once, so none prints twice.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started;
        while ((started = shadowActivity.getNextStartedActivityForResult()) != null) {
            System.out.println("started activity: " + started.intent + " " + started.intent.getExtras()
                    + " requestCode=" + started.requestCode);
        }
    }
}
