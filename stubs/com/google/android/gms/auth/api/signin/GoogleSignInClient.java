package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Stand-in for Google Sign-In's client: silent sign-in succeeds only while an account is kept. */
public class GoogleSignInClient {
    public Task<GoogleSignInAccount> silentSignIn() {
        return new Task<>(GoogleSignIn.account != null, GoogleSignIn.account);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.account = null;
        return new Task<>(true, null);
    }
}
