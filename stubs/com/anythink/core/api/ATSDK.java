package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AnyThink's SDK, which no registry here serves: there are no network adapters to
 * check, so the integration check logs that it ran for the app's package.
 */
public class ATSDK {

    public static void integrationChecking(Context context) {
        Log.d("ATSDK", "integrationChecking " + context.getPackageName());
    }
}
