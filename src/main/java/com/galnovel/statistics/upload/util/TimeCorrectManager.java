package com.galnovel.statistics.upload.util;

import com.app.shanjiang.main.MainApp;

/**
 * Server-corrected time: the server time the app fetched (MainApp.getSTime, seconds, kept running by the app's
 * time service), or the device time before the server answered.
 */
public class TimeCorrectManager {

    private static final TimeCorrectManager INSTANCE = new TimeCorrectManager();

    public static TimeCorrectManager getInstance() {
        return INSTANCE;
    }

    /** The time in ms. */
    public long getServiceTimeStamp() {
        MainApp app = MainApp.getAppInstance();
        long serverSeconds = app == null ? 0 : app.getSTime();
        return serverSeconds > 0 ? serverSeconds * 1000 : System.currentTimeMillis();
    }
}
