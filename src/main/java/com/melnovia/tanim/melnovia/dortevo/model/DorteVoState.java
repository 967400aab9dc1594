package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Filter state for live exams. $ENTRIES is built once from values() at class load.
 */
@Keep
public enum DorteVoState {
    IMPORTANT,
    ALL_TIME_RUNNING,
    WITHOUT_ALL_TIME_RUNNING;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
