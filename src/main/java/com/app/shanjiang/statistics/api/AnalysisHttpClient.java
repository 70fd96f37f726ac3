package com.app.shanjiang.statistics.api;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.main.MainApp;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.bean.EventUploadBean;

import okhttp3.FormBody;

/**
 * Sends recorded events (HOST + "stat/upload", field "data": the EventUploadBean as JSON), the heartbeat
 * ("stat/beat") and device events ("stat/device": event_type 3 login, 5 exit, 6 logout, with the user tags).
 */
public class AnalysisHttpClient {

    public static void uploadEvent(EventUploadBean bean) {
        FormBody.Builder form = AsyncHttpClient.baseForm();
        form.add("data", JSON.toJSONString(bean));
        AsyncHttpClient.post("stat/upload", form);
    }

    public static void sendHealthBeat() {
        AsyncHttpClient.post("stat/beat", AsyncHttpClient.baseForm());
    }

    public static void sendDeviceEvent(String type) {
        FormBody.Builder form = AsyncHttpClient.baseForm();
        form.add("event_type", type);
        MainApp app = MainApp.getAppInstance();
        if (app != null) {
            form.add("user_gender", AsyncHttpClient.nonNull(SPUtils.get("user_gender", "", app)));
            form.add("user_is_new", AsyncHttpClient.nonNull(SPUtils.get("user_is_new", "", app)));
            form.add("user_is_pay", AsyncHttpClient.nonNull(SPUtils.get("user_is_pay", "", app)));
        }
        AsyncHttpClient.post("stat/device", form);
    }
}
