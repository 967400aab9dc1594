/*
 * Stand-in for Firebase's base exception, which no registry here serves. The stand-ins report
 * their failures with it.
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
