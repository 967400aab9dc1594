/*
 * Stand-in for Firebase Auth's user, which no registry here serves. The app only compares the
 * current user with null, and no sign-in succeeds here, so none is ever made.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
