package com.app.shanjiang.util;

import android.content.Context;
import android.os.Bundle;

import com.app.shanjiang.tool.Util;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/** Toutiao (TeaAgent) conversion reporting, used only for builds of the Toutiao channel. */
public class TeaAgentUtil {

    /** True when the app's channel is a Toutiao channel. */
    public static boolean isTouTiaoChannel(Context context) {
        String channel = Util.getChannel(context);
        return channel != null && channel.toLowerCase().contains("toutiao");
    }

    /** Sends an event with the bundle's values to TeaAgent. */
    public static void onEventUpLoad(Context context, String event, Bundle bundle) {
        JSONObject params = new JSONObject();
        try {
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    params.put(key, String.valueOf(bundle.get(key)));
                }
            }
        } catch (org.json.JSONException e) {
            // a value that JSON cannot hold is left out
        }
        AppLogNewUtils.onEventV3(event, params);
    }
}
