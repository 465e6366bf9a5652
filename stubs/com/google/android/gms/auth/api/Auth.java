package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * Stand-in for Google Sign-In's Auth (a sign-in service, not served here): the sign-in screen's
 * answer names the chosen account in the extra "account"; no data or no account is a failure.
 */
public final class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra("account") == null) return new GoogleSignInResult(null);
            GoogleSignIn.account = new GoogleSignInAccount();
            return new GoogleSignInResult(GoogleSignIn.account);
        }
    }
}
