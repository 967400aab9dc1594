package com.melnovia.tanim.melnovia.data.database;

import androidx.annotation.Keep;

import app.util.Logger;

import java.time.LocalDateTime;

@Keep
public class LocaleDateTimeConverter {

    /**
     * Converts a String to a LocalDateTime, or null if it is null or can't be parsed
     */
    public static LocalDateTime toLocaleTime(String timestampString) {
        // Accepts the ISO form that dateToTime writes, so values round-trip. Unparseable text is
        // logged and read as null, the same as a null column.
        try {
            return timestampString == null ? null : LocalDateTime.parse(timestampString);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * Converts a LocalDateTime to a String, or null if it is null
     */
    public static String dateToTime(LocalDateTime timestamp) {
        return timestamp == null ? null : timestamp.toString();
    }
}
