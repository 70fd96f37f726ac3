package com.app.shanjiang.http;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;

/**
 * API request logs of the app's HTTP calls, sent on through the log report.
 */
public class HttpEventListener {

    /**
     * Stores one API request log (url may be null for logs that are not tied to a request).
     */
    public static void saveApiRequestLog(String url, String msg) {
        LogInfo info = LogReportAPI.getBaseLogInfo(LogLevel.ERROR);
        if (info == null) {
            return;
        }
        info.setUrl(url);
        info.setMsg(msg);
        info.setLogType("1");
        LogReportAPI.saveLogInfo(info);
    }
}
