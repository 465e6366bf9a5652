package com.google.android.gms.auth.api.signin;

/** Stand-in for a Google account that has signed in. */
public class GoogleSignInAccount {
}
