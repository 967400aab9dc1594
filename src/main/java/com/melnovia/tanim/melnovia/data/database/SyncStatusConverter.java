/*
 * Converts SyncStatus to and from its enum constant name. Null maps to null both ways, and a name
 * with no matching constant is logged and read as null.
 */
package com.melnovia.tanim.melnovia.data.database;

import androidx.annotation.Keep;

import app.util.Logger;

import sync.SyncStatus;

@Keep
public class SyncStatusConverter {

    public static SyncStatus to(String string) {
        try {
            return string == null ? null : SyncStatus.valueOf(string);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    public static String from(SyncStatus status) {
        return status == null ? null : status.name();
    }
}
