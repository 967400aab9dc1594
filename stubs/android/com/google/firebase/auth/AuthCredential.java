/*
 * Stand-in for Firebase Auth's credential, which no registry here serves. It records only the
 * provider it came from, for the failure message of FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    String provider() {
        return provider;
    }
}
