package com.cynemex.ai38_1.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads JSON text into a class; text that is not JSON of that shape (or null) gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
