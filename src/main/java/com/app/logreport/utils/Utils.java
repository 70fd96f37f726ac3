package com.app.logreport.utils;

import android.text.TextUtils;

import com.app.logreport.LogReportAPI;

/**
 * Small helpers of the log report module.
 */
public class Utils {

    /** The number in the text, or 0 when it is empty or not a number. */
    public static int getIntegerSafety(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the uuid is one the report config lists for immediate reporting. */
    public static boolean checkWhiteUUID(String uuid) {
        return !TextUtils.isEmpty(uuid) && LogReportAPI.REPORT_CONFIG != null
                && LogReportAPI.REPORT_CONFIG.getLogWhiteUuidList().contains(uuid);
    }
}
