// Replacement of the unserved loopj fork's RequestParams: string parameters for a query string or a form body.
package com.loopj.android.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

public class RequestParams {
    /**
     * Keeps insertion order, where loopj's ConcurrentHashMap gives no set order.
     */
    final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) params.put(key, value);
    }

    public String getParamString(boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(encode ? enc(e.getKey()) : e.getKey()).append('=').append(encode ? enc(e.getValue()) : e.getValue());
        }
        return sb.toString();
    }

    FormBody toFormBody() {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
        return b.build();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getParamString(false);
    }
}
