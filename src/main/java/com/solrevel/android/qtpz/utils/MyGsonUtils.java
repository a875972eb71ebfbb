/*
 * Converts between JSON strings and objects through one shared Gson, created lazily. The reading
 * methods take Object but cast it to String, so any other type throws ClassCastException. Only
 * getBeanListData catches failures and returns null; the others let Gson's parse exceptions reach
 * the caller.
 */
package com.solrevel.android.qtpz.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MyGsonUtils {
    private static Gson gson;

    public static  <T> T getBeanByJson(Object json, Class<T> t) {
        if (gson == null) gson = new Gson();
        // A null json string makes Gson return null.
        return gson.fromJson((String) json,  t);
    }

    public static <T> T getJsonData(Object json, Type t) {
        if (gson == null) gson = new Gson();
        return gson.fromJson((String) json, t);
    }

    public static <T> List<T> getBeanListData(Object json, TypeToken<List<T>> typeToken) {
        try {
            if (gson == null)
                gson = new Gson();
            // Any failure, including a bad cast or malformed JSON, is printed and turned into
            // null.
            return gson.fromJson((String) json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Map<String, String> params) {
        if (gson == null)
            gson = new Gson();
        return gson.toJson(params);
    }

    public static String toJson(Object obj) {
        if (gson == null)
            gson = new Gson();
        return gson.toJson(obj);
    }

}
