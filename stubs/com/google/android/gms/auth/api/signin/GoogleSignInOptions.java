package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's options (see GoogleSignInClient); there are no scopes to ask for
 * here.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Always new empty options; the ones passed to the Builder are not kept.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
