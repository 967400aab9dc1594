package com.melnovia.tanim.melnovia.data.database;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Converter for List<String>
 */

@Keep
public final class StringListConverter {
    public static final StringListConverter INSTANCE = new StringListConverter();
    /**
     * Stored items must not contain "#", or each one splits into several items on reading.
     */
    private final static String SEPARATOR = "#";

    private StringListConverter() {
    }

    /**
     * Converter from String to List<String>
     *
     * @param data String
     * @return A List<String> converted from the String
     */
    public final List<String> fromStringToList(String data) {
        if (data != null) {
            var strings = (String[]) ((Collection<?>) StringsKt.split(data, new String[]{SEPARATOR}, false, 0)).toArray(new String[0]);
            return CollectionsKt.listOf(Arrays.copyOf(strings, strings.length));
        }
        return null;
    }

    /**
     * Converter from List<String> to String
     *
     * @param list List<String> for conversion
     * @return A String converted from the List<String>
     */
    public final String listToString(List<String> list) {
        // An empty list is stored as null and so reads back as null, not as an empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        var builder = new StringBuilder();
        var first = true;
        // Example: [a, b, c] becomes "a#b#c".
        for (var string : list) {
            if (first) {
                first = false;
                builder = new StringBuilder(string);
            } else {
                builder.append(SEPARATOR).append(string);
            }
        }
        return builder.toString();
    }
}
