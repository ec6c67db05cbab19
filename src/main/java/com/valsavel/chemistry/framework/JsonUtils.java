/*
 * Thin wrappers that convert objects to and from JSON, creating a new Gson instance on each call.
 */
package com.valsavel.chemistry.framework;

import com.google.gson.Gson;

public class JsonUtils {
    private static final String TAG = "JsonUtlis";

    public static <T> String toJson(T obj) {
        return new Gson().toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

}
