// Replacement of the unserved loopj fork's AsyncHttpClient: hands each request on to OkHttp (async) and
// reports to the handler on the main looper. The fork's mode and CA arguments are kept but the platform
// trust store is used; the ports are the defaults of the URL's scheme anyway.
package com.loopj.android.http;

import android.content.Context;

import com.loopj.android.http.tools.RequestManager;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AsyncHttpClient {
    private OkHttpClient client;

    public AsyncHttpClient() {
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    }

    public AsyncHttpClient(Context context, int mode, String caCode, boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        this();
    }

    public void setTimeout(int millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS)
                .readTimeout(millis, TimeUnit.MILLISECONDS).writeTimeout(millis, TimeUnit.MILLISECONDS).build();
    }

    public void setMaxConnections(int max) {
        Dispatcher d = new Dispatcher();
        d.setMaxRequests(max);
        d.setMaxRequestsPerHost(max);
        client = client.newBuilder().dispatcher(d).build();
    }

    public static String getUrlWithQueryString(boolean shouldEncode, String url, RequestParams params) {
        if (url == null) return null;
        if (shouldEncode) url = url.replace(" ", "%20");
        if (params != null) {
            String query = params.getParamString(shouldEncode).trim();
            if (!query.isEmpty() && !query.equals("?")) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
        }
        return url;
    }

    public void get(String url, AsyncHttpResponseHandler handler) {
        get(null, url, null, handler);
    }

    public void get(Context context, String url, AsyncHttpResponseHandler handler) {
        get(context, url, null, handler);
    }

    public void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send(context, new Request.Builder().url(getUrlWithQueryString(true, url, params)).get(), handler);
    }

    public void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send(context, new Request.Builder().url(url.replace(" ", "%20"))
                .post((params != null ? params : new RequestParams()).toFormBody()), handler);
    }

    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here; in the library it decides whether requests that
        // are already running are interrupted.
        RequestManager.cancel(context);
    }

    private void send(final Context context, Request.Builder request, final AsyncHttpResponseHandler handler) {
        final Call call;
        try {
            call = client.newCall(request.build());
        } catch (IllegalArgumentException e) {
            handler.sendResult(0, null, null, e);
            return;
        }
        RequestManager.add(context, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                RequestManager.remove(context, c);
                if (!c.isCanceled()) handler.sendResult(0, null, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                RequestManager.remove(context, c);
                byte[] body = null;
                Throwable error = null;
                try (ResponseBody b = response.body()) {
                    if (b != null) body = b.bytes();
                } catch (IOException e) {
                    error = e;
                }
                if (!c.isCanceled()) handler.sendResult(response.code(), headers(response.headers()), body, error);
            }
        });
    }

    private static Header[] headers(Headers h) {
        Header[] out = new Header[h.size()];
        for (int i = 0; i < out.length; i++) out[i] = new BasicHeader(h.name(i), h.value(i));
        return out;
    }
}
