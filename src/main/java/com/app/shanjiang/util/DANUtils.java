package com.app.shanjiang.util;

import android.content.Context;
import android.os.Build;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;

import java.util.HashMap;
import java.util.Map;

/** The device's common facts, gathered once at start for the activation report. */
public class DANUtils {

    private static final Map<String, String> DEVICE = new HashMap<>();

    public static synchronized void init(Context context) {
        DEVICE.put("device_id", Util.getDeviceId(context));
        DEVICE.put("uuid", UUID.getUUID());
        DEVICE.put("channel", Util.getChannel(context));
        DEVICE.put("version", MainApp.getVersion());
        DEVICE.put("model", Build.MODEL == null ? "" : Build.MODEL);
        DEVICE.put("os", "android");
        DEVICE.put("system_version", String.valueOf(Build.VERSION.RELEASE));
    }

    /** A copy of the facts (empty before init). */
    public static synchronized Map<String, String> getDeviceParams() {
        return new HashMap<>(DEVICE);
    }
}
