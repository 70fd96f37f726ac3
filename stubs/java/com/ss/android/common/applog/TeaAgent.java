// Stand-in for TeaAgent (app-log tracking; nothing is sent from here): accepts the calls.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaAgent {
    public static void init(TeaConfigBuilder config) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
