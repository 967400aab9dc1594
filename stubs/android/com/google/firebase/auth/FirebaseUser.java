/*
 * Stand-in for Firebase Auth's user, which no registry here serves. The app compares the current
 * user with null and reads its profile for the social-login request; no sign-in succeeds here, so
 * none is ever made.
 */
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();
}
