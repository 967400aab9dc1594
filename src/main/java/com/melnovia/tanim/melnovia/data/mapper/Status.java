/*
 * Three-state enum of SUCCESS, ERROR and LOADING. It is Serializable and marked @Keep so shrinking
 * leaves it intact.
 */
package com.melnovia.tanim.melnovia.data.mapper;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Status implements Serializable {
    SUCCESS,
    ERROR,
    LOADING;

    /**
     * Built once from values(), so getEntries returns the same list on every call without copying
     * the array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
