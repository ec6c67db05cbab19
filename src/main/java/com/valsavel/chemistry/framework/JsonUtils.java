package com.valsavel.chemistry.framework;

import com.google.gson.Gson;

public class JsonUtils {
    private static final String TAG = "JsonUtlis";

    public static <T> String toJson2(T obj) {
        String json = new Gson().toJson(obj).toString();
        return json;
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        T obj = new Gson().fromJson(json, clazz);
        return obj;
    }

}
