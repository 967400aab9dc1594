/*
 * Three-state enum of IMPORTANT, ALL_TIME_RUNNING and WITHOUT_ALL_TIME_RUNNING, marked @Keep, with
 * getEntries returning a list of the constants built once.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DorteVoState {
    IMPORTANT,
    ALL_TIME_RUNNING,
    WITHOUT_ALL_TIME_RUNNING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
