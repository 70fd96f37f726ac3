/*
 * Every value sits in one private preferences file, and the Java type of the value picks the typed
 * SharedPreferences call used to store or read it. A key must be read with a default of the same
 * type it was written with; otherwise SharedPreferences throws a ClassCastException. For example,
 * AnalysisManager stores System.currentTimeMillis(), a boxed Long, through putLong and reads it
 * back with 0L through getLong.
 */
package com.galnovel.statistics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the statistics module (file "statistics_data"): session times, uuids, user tags.
 */
public class SPUtils {

    private static final String FILE_NAME = "statistics_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value, Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text, so null is
            // written as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after a put already sees the new value.
        editor.apply();
    }

    /** The type of the default value decides how the value is read. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue, Context context) {
        SharedPreferences sp = prefs(context);
        Object value;
        if (defaultValue instanceof String) {
            value = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            // A null default or a default of any other type reads the key as a string.
            value = sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }
}
