package com.app.shanjiang.util;

import java.util.Locale;

/** Count-down texts. */
public class TimeUtils {

    /** Milliseconds as HH:mm:ss, or mm:ss when withHours is false and under an hour. */
    public static String formatTime(long millis, boolean withHours) {
        long s = Math.max(0, millis / 1000);
        long h = s / 3600;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        if (withHours || h > 0) return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        return String.format(Locale.CHINA, "%02d:%02d", m, sec);
    }
}
