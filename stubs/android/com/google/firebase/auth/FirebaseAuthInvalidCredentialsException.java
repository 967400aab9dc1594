/*
 * Stand-in for Firebase Auth's invalid-credentials exception, which no registry here serves. The
 * app only tests for it; nothing here throws it.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
