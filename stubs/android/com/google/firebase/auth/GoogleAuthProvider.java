/*
 * Stand-in for Firebase Auth's Google provider, which no registry here serves: wraps the Google
 * sign-in tokens into a credential (FirebaseAuth then cannot sign in with it).
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleCredential(idToken, accessToken);
    }

    private static final class GoogleCredential extends AuthCredential {
        private final String idToken;
        private final String accessToken;

        GoogleCredential(String idToken, String accessToken) {
            super("google.com");
            this.idToken = idToken;
            this.accessToken = accessToken;
        }
    }
}
