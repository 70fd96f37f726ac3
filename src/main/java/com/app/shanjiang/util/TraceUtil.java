package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.galnovel.statistics.PageAction;
import com.galnovel.statistics.dao.CbdAnalysis;

/** Statistics records pre-filled with the facts every record carries. */
public class TraceUtil {

    /** A record with the device, user, platform, app version, channel and (for a page) the page code. */
    public static CbdAnalysis getBaseCbdAnalysis(Context context) {
        Context c = context != null ? context : MainApp.getAppInstance();
        CbdAnalysis analysis = new CbdAnalysis();
        analysis.setUuid(UUID.getUUID());
        analysis.setUserId(MainApp.getAppInstance().getUser_id());
        analysis.setOs("android");
        analysis.setAppVersion(MainApp.getVersion());
        analysis.setChannel(Util.getChannel(c));
        if (context instanceof PageAction) {
            analysis.setPageCode(((PageAction) context).getCurrentPageCode());
        }
        return analysis;
    }
}
