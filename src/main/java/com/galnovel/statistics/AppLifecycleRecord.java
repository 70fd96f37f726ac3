package com.galnovel.statistics;

import android.content.Context;

import com.galnovel.statistics.dao.CbdAnalysis;

/**
 * Records the app coming to the foreground and going to the background as statistics events.
 */
public class AppLifecycleRecord {

    private static final AppLifecycleRecord INSTANCE = new AppLifecycleRecord();
    private long mStartTime;

    public static AppLifecycleRecord getInstance() {
        return INSTANCE;
    }

    public void appStart(CbdAnalysis analysis, Context context) {
        mStartTime = System.currentTimeMillis();
        if (analysis == null) {
            return;
        }
        analysis.setFunName("启动");
        analysis.setFunType("APP_START");
        AnalysisManager.uploadEvent(analysis);
    }

    /** param1 carries the foreground time in seconds. */
    public void appStop(CbdAnalysis analysis, Context context) {
        if (analysis == null) {
            return;
        }
        analysis.setFunName("退出");
        analysis.setFunType("APP_STOP");
        if (mStartTime > 0) {
            analysis.setParam1(String.valueOf((System.currentTimeMillis() - mStartTime) / 1000));
        }
        AnalysisManager.uploadEvent(analysis);
    }
}
