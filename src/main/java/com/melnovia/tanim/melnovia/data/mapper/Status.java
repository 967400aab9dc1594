package com.melnovia.tanim.melnovia.data.mapper;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Load state. $ENTRIES is built once from values() when the class loads.
 */
@Keep
public enum Status implements Serializable {
    SUCCESS,
    ERROR,
    LOADING;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
