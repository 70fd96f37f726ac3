/*
 * Reads or writes one preference per call in a private SharedPreferences file named by fileName.
 * setParam picks the editor method from the value's runtime type, and getParam picks the getter
 * from the default's type, so a reader must pass a default of the type that was stored. Types
 * other than Integer, Boolean, Float and Long are stored as their toString text.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed get/set of one value in a named SharedPreferences file; the default's type picks the getter. */
public class SpUtil {

    public static void setParam(Context context, String key, Object object, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes synchronously and blocks until the value is stored.
        editor.commit();
    }

    public static Object getParam(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Strings and every other default type land here; a null default returns null when the key
        // is missing.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
