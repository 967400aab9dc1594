/*
 * Four authentication modes; getEntries returns $ENTRIES, an EnumEntries list built once from
 * values() when the enum class loads.
 */
package com.melnovia.tanim.melnovia.auth;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Auth {
    Login,
    SocialLogin,
    Register,
    ForgotPassword;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
