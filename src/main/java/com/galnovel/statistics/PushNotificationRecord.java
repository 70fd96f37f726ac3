package com.galnovel.statistics;

import android.content.Context;

import com.galnovel.statistics.dao.CbdAnalysis;

/**
 * Records the opening of a push notification as a statistics event.
 */
public class PushNotificationRecord {

    private static final PushNotificationRecord INSTANCE = new PushNotificationRecord();

    public static PushNotificationRecord getInstance() {
        return INSTANCE;
    }

    /** A push without a recordable target comes as null and is not reported. */
    public void onNotificationsClicked(Context context, CbdAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        AnalysisManager.uploadEvent(analysis);
    }
}
