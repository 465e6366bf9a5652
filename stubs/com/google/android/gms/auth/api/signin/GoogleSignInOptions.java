package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Sign-In's options: the stand-in client reads none of them. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        /**
         * Drops every requested option, unlike the real builder.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
