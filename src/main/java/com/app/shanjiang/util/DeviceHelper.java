/*
 * Keeps one process-wide instance tied to the application context and reports the active network
 * as a short string for logs.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Device facts for logs: the network state ("-1" none, "wifi", "mobile", or the type name). */
public class DeviceHelper {

    private static DeviceHelper instance;
    private final Context context;

    private DeviceHelper(Context context) {
        // The application context is held rather than an activity, so the static instance does not
        // keep a screen alive; the given context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceHelper getInstance(Context context) {
        // Only the context of the first call counts; contexts passed later are ignored.
        if (instance == null) instance = new DeviceHelper(context);
        return instance;
    }

    public String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or one that is not yet connected all give
        // "-1".
        if (info == null || !info.isConnected()) return "-1";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        // Any other type, such as ethernet, returns the platform's type name unchanged.
        return info.getTypeName();
    }
}
