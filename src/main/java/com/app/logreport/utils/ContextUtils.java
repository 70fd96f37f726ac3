package com.app.logreport.utils;

import android.content.Context;

/**
 * The application context of the log report module (set by LogReportAPI.init).
 */
public class ContextUtils {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }
}
