/*
 * Stand-in for Firebase's quota exception, which no registry here serves. The app only tests for
 * it; nothing here throws it, since no service imposes a quota.
 */
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
