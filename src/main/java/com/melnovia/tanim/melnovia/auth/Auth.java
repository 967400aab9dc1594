package com.melnovia.tanim.melnovia.auth;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum Auth {
    Login,
    SocialLogin,
    Register,
    ForgotPassword;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.a(values());
}
