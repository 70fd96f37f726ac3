// Stand-in for Qiyu customer service (no chat server here): the service is never available, init answers
// false, user info is not taken, and no service screen opens (callers check isServiceAvailable first).
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static boolean notificationEnabled = true;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        throw new IllegalStateException("Qiyu customer service is not available");
    }
}
