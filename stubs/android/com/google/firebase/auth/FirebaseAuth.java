/*
 * Stand-in for Firebase Auth, which no registry here serves: the members the app calls. There is
 * no sign-in service, so every sign-in fails with a FirebaseException and no user is ever current.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Always null: no sign-in succeeds here. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A failed task: no authentication service exists to accept the credential. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String provider = credential == null ? "no" : credential.provider();
        return Tasks.forException(new FirebaseException(
                "Firebase sign-in is unavailable: this build has no authentication service ("
                        + provider + " credential)"));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
