/*
 * Stand-in for Firebase Auth's sign-in result, which no registry here serves. The app only names
 * the type; no sign-in succeeds here, so none is ever made.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
