/*
 * Wraps one shared Gson instance for converting objects to and from JSON; SP stores objects
 * through it.
 */
package com.welrovio.utilslib;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonParser {
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
