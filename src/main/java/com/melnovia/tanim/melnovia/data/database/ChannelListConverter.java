package com.melnovia.tanim.melnovia.data.database;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.packages.Channel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Converter for List<Channel>
 */
@Keep
public final class ChannelListConverter {
    /**
     * Shared instance; the private constructor keeps callers on this one.
     */
    public static final ChannelListConverter INSTANCE = new ChannelListConverter();

    private ChannelListConverter() {
    }

    /**
     * Converter from String to List<Channel>
     *
     * @param data String
     * @return A List<Channel> converted from the String
     */
    public final List<Channel> fromStringToList(String data) {
        // Null input and malformed JSON both give null, so callers cannot tell them apart.
        if (data != null) {
            try {
                // The anonymous TypeToken subclass keeps the Channel element type, so Gson builds
                // Channel objects rather than generic maps.
                var listType = new TypeToken<List<Channel>>() {
                }.getType();
                return new Gson().fromJson(data, listType);
            } catch (Exception e) {
                // Malformed data: fall through and return null.
            }
        }
        return null;
    }

    /**
     * Converter from List<Channel> to String
     *
     * @param list List<Channel> for conversion
     * @return A String converted from the List<Channel>
     */
    public final String listToString(List<Channel> list) {
        // Null stays null instead of becoming "[]", so it reads back as null.
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }
}
