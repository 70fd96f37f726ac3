/*
 * Maps the app's active network to a small integer for the web pages, using the same checks as
 * DeviceHelper but with numeric codes.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.shanjiang.main.MainApp;

/** The current network type for the web pages: 0 none, 1 wifi, 2 mobile, 3 other. */
public class NetworkUtils {

    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) MainApp.getAppInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing network, or one still connecting, counts as 0.
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        // Every type other than wifi and mobile becomes 3.
        return 3;
    }
}
