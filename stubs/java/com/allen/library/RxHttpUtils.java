// Replacement of the unserved com.allen.library RxHttpUtils (only the members the app calls):
// Retrofit 2.9 on OkHttp 3.14.9 with the RxJava 2 call adapter, Scalars (String) then fastjson (beans),
// base URL = com.app.shanjiang.net.APIManager.HOST.
package com.allen.library;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.app.shanjiang.net.APIManager;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxHttpUtils {
    private static Context context;
    private static Retrofit retrofit;
    private static Interceptor[] interceptors = {};

    /** interceptors: added to every call's OkHttp client, in order. */
    public static synchronized void init(Application app, Interceptor... interceptors) {
        context = app.getApplicationContext();
        RxHttpUtils.interceptors = interceptors.clone();
        retrofit = null;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("RxHttpUtils.init(Application) was not called");
        return context;
    }

    public static synchronized <T> T createApi(Class<T> cls) {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS);
            for (Interceptor i : interceptors) client.addInterceptor(i);
            retrofit = new Retrofit.Builder().baseUrl(APIManager.HOST).client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build();
        }
        return retrofit.create(cls);
    }
}
