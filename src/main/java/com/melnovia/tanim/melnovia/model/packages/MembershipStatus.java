package com.melnovia.tanim.melnovia.model.packages;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum MembershipStatus implements Serializable {

    ACTIVE,
    EXPIRED,
    TRIAL,
    NONE;

    /**
     * Built once from values() in declaration order, so reordering the constants also reorders
     * ENTRIES.
     */
    private static final a_2 ENTRIES = b_2.a(values());

    MembershipStatus() {
    }

    public static a_2 getEntries() {
        return ENTRIES;
    }

}
