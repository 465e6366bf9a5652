package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Google Sign-In (a sign-in service, not served here): keeps the last signed-in account in memory, none at first. */
public final class GoogleSignIn {
    public static GoogleSignInAccount account;

    /**
     * Options are ignored here, unlike the real client.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }
}
