/*
 * Stores strings, numbers, booleans and JSON-serialised objects in one private SharedPreferences
 * file through static methods. init must run first with a Context that is held in a static field.
 * Every accessor reopens the file from that context, and only putObj checks that init was called.
 * Writes use apply, so reads see new values at once while the disk write happens in the
 * background.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Type;

/**
 * 描述：sp存取工具类，可与Java Bean转化
 */
public class SP {
    /**
     * Held statically, so whatever context init receives stays referenced for as long as the class
     * is loaded.
     */
    private static Context context;

    public static void init(Context context) {
        SP.context = context;
    }
    private static boolean validate(){
        return context!=null;
    }

    public static final String FILE_NAME = "youyou";
    /**
     * Only a cache of the last opened instance: each method reassigns it before use, so it carries
     * no state between calls.
     */
    private static SharedPreferences sharedPreferencesCompat;

    public static void put(String key, String value){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        sharedPreferencesCompat.edit().putString(key,value).apply();
    }

    public static String getString(String key){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key reads as an empty string here, 0 for getInt and getLong, and false for
        // getboolean, so a stored default cannot be told apart from an absent key.
        return sharedPreferencesCompat.getString(key, "");
    }

    public static void put(String key, int value){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        sharedPreferencesCompat.edit().putInt(key,value).apply();
    }

    public static int  getInt(String key){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return sharedPreferencesCompat.getInt(key, 0);
    }

    public static void put(String key, long value){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        sharedPreferencesCompat.edit().putLong(key,value).apply();
    }

    public static long  getLong(String key){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return sharedPreferencesCompat.getLong(key, 0);
    }

    public static void put(String key, boolean value){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        sharedPreferencesCompat.edit().putBoolean(key,value).apply();
    }

    public static boolean  getboolean(String key){
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        return sharedPreferencesCompat.getBoolean(key, false);
    }


    /**
     * Serialises value with the shared Gson and stores the JSON as a string under key, replacing
     * any earlier value.
     */
    public static void putObj(String key, Object value) {
        if(!validate()){
            throw new IllegalArgumentException("请首先在Application中调用SP.init()方法，再使用putObj()");
        }

        String json = JsonParser.toJson(value);
        put(key,json);
    }

    /**
     * 获取保存的Object对象
     * @param key
     * @param clazz
     * @return
     */
    public static <T> T getObj(String key, Class clazz) {
        // An absent or empty stored string gives null without calling Gson. clazz is a raw Class,
        // so the result is cast to whatever T the caller expects.
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JsonParser.fromJson(json,clazz);
    }

    /**
     * 获取保存的Object对象
     * @param key
     * @param type
     * @return
     */
    public static <T> T getObj(String key, Type type){
        // Use this overload with a generic Type, such as one from a Gson TypeToken, for lists and
        // other parameterised types that a Class cannot express.
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JsonParser.fromJson(json, type);
    }

    /**
     * remove the value
     *
     * @param key
     */
    public static void remove(String key) {
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesCompat.edit().remove(key);
        editor.apply();
    }

    /**
     * remove the values
     *
     * @param keys
     */
    public static void removeAll(String[] keys) {
        sharedPreferencesCompat = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesCompat.edit();
        // apply is called after each single removal; an empty array removes nothing and writes
        // nothing.
        for (String key : keys) {
            editor.remove(key).apply();
        }
    }
}
