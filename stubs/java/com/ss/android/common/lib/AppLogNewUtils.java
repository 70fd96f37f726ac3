// Stand-in for TeaAgent's AppLogNewUtils (app-log tracking; nothing is sent from here): accepts the event.
package com.ss.android.common.lib;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
    }
}
