package com.app.shanjiang.http;

import android.app.Application;
import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.SystemUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up the Rx HTTP client and the common parameters every ApiService call carries in its query
 * (version, user_id, uuid, os, app_type, system_model, token, channel, system_version, as the H5 pages get them).
 * The client adds them through COMMON_PARAMS_INTERCEPTOR.
 */
public class HttpHelper {

    private static final Map<String, String> COMMON_PARAMS = new LinkedHashMap<>();

    public static final Interceptor COMMON_PARAMS_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl.Builder url = request.url().newBuilder();
            Map<String, String> params = new LinkedHashMap<>();
            synchronized (COMMON_PARAMS) {
                params.putAll(COMMON_PARAMS);
            }
            MainApp app = MainApp.getAppInstance();
            if (app != null) {
                // the user and the token change on login and logout, so they are read for each call
                params.put("user_id", nonNull(app.getUser_id()));
                params.put("token", nonNull(UserInfoCache.getInstance().getToken(app)));
            }
            {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (request.url().queryParameter(entry.getKey()) == null) {
                        url.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
            return chain.proceed(request.newBuilder().url(url.build()).build());
        }
    };

    public static void initRxHttp(Application app) {
        RxHttpUtils.init(app, COMMON_PARAMS_INTERCEPTOR);
        updateMobileCommonParameter();
    }

    /**
     * Re-reads the device and app parameters (the device id is read only after the privacy consent).
     */
    public static void updateMobileCommonParameter() {
        MainApp app = MainApp.getAppInstance();
        if (app == null) {
            return;
        }
        synchronized (COMMON_PARAMS) {
            COMMON_PARAMS.clear();
            COMMON_PARAMS.put("version", nonNull(MainApp.getVersion()));
            COMMON_PARAMS.put("uuid", nonNull(Util.getUUID(app)));
            COMMON_PARAMS.put("os", "android");
            COMMON_PARAMS.put("app_type", "3");
            COMMON_PARAMS.put("system_model", nonNull(SystemUtils.getSystemModel()));
            COMMON_PARAMS.put("channel", nonNull(Util.getChannel(app)));
            COMMON_PARAMS.put("system_version", nonNull(SystemUtils.getSystemVersion()));
        }
    }

    private static String nonNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
