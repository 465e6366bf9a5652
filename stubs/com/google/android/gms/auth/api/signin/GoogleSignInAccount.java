package com.google.android.gms.auth.api.signin;

/** Stand-in for a Google account that has signed in: its name only. */
public class GoogleSignInAccount {
    public final String name;

    public GoogleSignInAccount(String name) {
        this.name = name;
    }
}
