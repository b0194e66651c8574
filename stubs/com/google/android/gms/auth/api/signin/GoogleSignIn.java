package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Google sign-in's entry point (see GoogleSignInClient).
 */
public final class GoogleSignIn {

    /**
     * The options are ignored here; every call gives a new client over the same device accounts.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
