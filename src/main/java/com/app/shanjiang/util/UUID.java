package com.app.shanjiang.util;

import android.provider.Settings;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.MD5;

import android.os.Build;

/** A device id made from the Android id and the build's hardware fields (the same on each run). */
public class UUID {

    private static String uuid;

    public static synchronized String getUUID() {
        if (uuid == null) {
            String androidId = Settings.Secure.getString(MainApp.getAppInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = MD5.Md5(androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT);
        }
        return uuid;
    }
}
