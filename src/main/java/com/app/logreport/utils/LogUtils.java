/*
 * Gathers the values for a log record's device, app, user and network fields, mostly by delegating
 * to the app's own helpers. It also keeps the report config text in private SharedPreferences.
 * Every getter reads its value at call time, with no caching.
 */
package com.app.logreport.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;
import com.galnovel.statistics.AnalysisManager;

/**
 * The device, app and user values a log record carries, and the stored report config (file "logreport").
 */
public class LogUtils {

    private static final String PREFS = "logreport";
    private static final String KEY_CONFIG = "report_config";

    public static String getDeviceVersion() {
        // Returns the Android release string, not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getUUID(Context context) {
        return Util.getUUID(context);
    }

    public static String getChannel(Context context) {
        return Util.getChannel(context);
    }

    public static String getVersionName(Context context) {
        return Util.getVersionName(context);
    }

    /** The statistics session id (its start time in ms). */
    public static String getSession() {
        return String.valueOf(AnalysisManager.getSessionId());
    }

    public static String getToken(Context context) {
        return UserInfoCache.getInstance().getToken(context);
    }

    public static String getTrackUserId(Context context) {
        MainApp app = MainApp.getAppInstance();
        // Returns an empty string when the application instance does not exist yet.
        return app == null ? "" : app.getUser_id();
    }

    /** "wifi", "mobile", or "none" without a connection. */
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * The IMEIs of the SIM slots joined with the separator; without the phone permission (or on Android 10
     * and later, where apps may not read them) the device id the app uses.
     */
    public static String getImei(Context context, String separator) {
        StringBuilder sb = new StringBuilder();
        // getImei(int) exists only from API 26 (O), which sets the lower bound. Checking the
        // permission first avoids the SecurityException in the usual case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // A null tm ends the loop at once. Empty slots are skipped, and the separator goes
                // only between found values, so IMEIs A and B with "," give "A,B".
                for (int slot = 0; tm != null && slot < tm.getPhoneCount(); slot++) {
                    String imei = tm.getImei(slot);
                    if (!TextUtils.isEmpty(imei)) {
                        if (sb.length() > 0) {
                            sb.append(separator);
                        }
                        sb.append(imei);
                    }
                }
            } catch (SecurityException e) {
                // Discards any partial list so that the device id below is used instead.
                sb.setLength(0);
            }
        }
        return sb.length() > 0 ? sb.toString() : Util.getDeviceId(context);
    }

    public static String getReprotConfig(Context context) {
        // Returns an empty string when no config has been saved.
        return prefs(context).getString(KEY_CONFIG, "");
    }

    public static void setReportConfig(Context context, String config) {
        // apply writes to disk asynchronously, but a read made right after it already sees the new
        // value.
        prefs(context).edit().putString(KEY_CONFIG, config).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
