package com.app.shanjiang.http;

import android.text.TextUtils;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.LogLevel;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Response;

/**
 * OkHttp event listener of the app's client: times each call (DNS, connect, whole request) and sends failed
 * requests to the log report as API request logs.
 */
public class HttpEventListener extends EventListener {

    public static final EventListener.Factory FACTORY = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return new HttpEventListener();
        }
    };

    private long callStart;
    private long dnsStart;
    private long dnsTime;
    private long connectStart;
    private long connectTime;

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

    @Override
    public void callStart(Call call) {
        callStart = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.currentTimeMillis();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        dnsTime = System.currentTimeMillis() - dnsStart;
    }

    @Override
    public void connectStart(Call call, java.net.InetSocketAddress inetSocketAddress, java.net.Proxy proxy) {
        connectStart = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, java.net.InetSocketAddress inetSocketAddress, java.net.Proxy proxy, okhttp3.Protocol protocol) {
        connectTime = System.currentTimeMillis() - connectStart;
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        if (!response.isSuccessful()) {
            saveApiRequestLog(call.request().url().toString(), "http " + response.code() + timing());
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        String msg = ioe.getMessage();
        saveApiRequestLog(call.request().url().toString(), (TextUtils.isEmpty(msg) ? ioe.toString() : msg) + timing());
    }

    private String timing() {
        return " dns=" + dnsTime + "ms connect=" + connectTime + "ms total=" + (System.currentTimeMillis() - callStart) + "ms";
    }
}
