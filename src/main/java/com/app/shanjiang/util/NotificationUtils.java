package com.app.shanjiang.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/** Whether the user allows the app's notifications. */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
