/*
 * Fixed set of membership states, with a cached Kotlin EnumEntries view of them.
 */
package com.melnovia.tanim.melnovia.model.packages;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MembershipStatus implements Serializable {

    ACTIVE,
    EXPIRED,
    TRIAL,
    NONE;

    /**
     * Built once from values() when the class loads, so it lists the constants in declaration
     * order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    MembershipStatus() {
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
