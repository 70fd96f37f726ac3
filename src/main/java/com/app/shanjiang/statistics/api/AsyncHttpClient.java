/*
 * Builds statistics form posts and sends them asynchronously through one lazily created
 * OkHttpClient. Each public sender starts from baseForm, which fills the common device, user and
 * session fields, then adds its own fields and hands the builder to post. post calls init first,
 * so the client exists before any request is enqueued. AnalysisHttpClient reuses baseForm, post
 * and nonNull, which is why those three are package-private.
 */
package com.app.shanjiang.statistics.api;

import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SystemUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.http.RequestParams;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the page, event and session statistics to HOST + "stat/page", "stat/event" and "stat/session" as form
 * posts; each carries the common fields (uuid, user_id, os, app_type, version, channel, system_model,
 * system_version, session_id, time).
 */
public class AsyncHttpClient {

    /**
     * Created once by init and reused for every post, so all requests share its 10-second connect
     * and read timeouts.
     */
    private static OkHttpClient sClient;

    /**
     * The synchronized null check keeps two threads posting at once from each building a client;
     * after the first call it returns at once.
     */
    public static synchronized void init() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        }
    }

    /** The time spent on the page (ms) and the page parameters (c_page_code, last_page_code ...). */
    public static void actionPage(long pageTimes, RequestParams requestParams) {
        // Request parameters are added after the common fields; FormBody.Builder.add appends, so a
        // key that repeats a common field is sent twice rather than replacing it.
        FormBody.Builder form = baseForm();
        add(form, requestParams);
        // The page time goes as decimal text, e.g. 1500 ms becomes "1500".
        form.add("page_times", String.valueOf(pageTimes));
        post("stat/page", form);
    }

    public static void eventAction(RequestParams param) {
        FormBody.Builder form = baseForm();
        add(form, param);
        post("stat/event", form);
    }

    public static void caseSessionId(long oldSessionId, long newSessionId) {
        FormBody.Builder form = baseForm();
        // The session_id from baseForm is also sent, holding whatever AnalysisManager reports when
        // this form is built.
        form.add("old_session_id", String.valueOf(oldSessionId));
        form.add("new_session_id", String.valueOf(newSessionId));
        post("stat/session", form);
    }

    static FormBody.Builder baseForm() {
        FormBody.Builder form = new FormBody.Builder();
        MainApp app = MainApp.getAppInstance();
        // Without an app instance, uuid, user_id and channel are left out of the form entirely
        // rather than sent empty.
        if (app != null) {
            form.add("uuid", nonNull(Util.getUUID(app)));
            form.add("user_id", nonNull(app.getUser_id()));
            form.add("channel", nonNull(Util.getChannel(app)));
        }
        form.add("os", "android");
        form.add("app_type", "3");
        form.add("version", nonNull(MainApp.getVersion()));
        form.add("system_model", nonNull(SystemUtils.getSystemModel()));
        form.add("system_version", nonNull(SystemUtils.getSystemVersion()));
        form.add("session_id", String.valueOf(AnalysisManager.getSessionId()));
        // The client clock in milliseconds when the form is built, not when the request actually
        // leaves.
        form.add("time", String.valueOf(System.currentTimeMillis()));
        return form;
    }

    static void post(final String path, FormBody.Builder form) {
        init();
        // path is relative, e.g. "stat/page" becomes HOST + "stat/page"; enqueue returns at once
        // and the callbacks run on OkHttp's threads.
        Request request = new Request.Builder().url(APIManager.HOST + path).post(form.build()).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed send is only logged; it is not retried or queued.
                Logger.e("statistics " + path + " failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, but the response must be closed to release its
                // connection.
                response.close();
            }
        });
    }

    private static void add(FormBody.Builder form, RequestParams params) {
        // Null parameters add nothing, leaving only the common fields.
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            form.add(entry.getKey(), nonNull(entry.getValue()));
        }
    }

    /**
     * Null and "" both become ""; any other string comes back unchanged.
     */
    static String nonNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
