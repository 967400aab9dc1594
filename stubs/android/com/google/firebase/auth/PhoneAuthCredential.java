/*
 * Stand-in for Firebase Auth's phone credential, which no registry here serves: holds the
 * verification id and the code the user typed (FirebaseAuth then cannot sign in with it).
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone");
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
