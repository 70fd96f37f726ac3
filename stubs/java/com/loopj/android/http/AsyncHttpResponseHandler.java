// Replacement of the unserved loopj fork's AsyncHttpResponseHandler: receives an OkHttp response and calls back on the main looper.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

public abstract class AsyncHttpResponseHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    void sendResult(final int statusCode, final Header[] headers, final byte[] body, final Throwable error) {
        // Always posts to the main looper; loopj posts to the creating thread's looper.
        MAIN.post(() -> {
            if (error == null && statusCode >= 200 && statusCode < 300) {
                onSuccess(statusCode, headers, body);
            } else {
                onFailure(statusCode, headers, body, error != null ? error
                        : new java.io.IOException("HTTP " + statusCode));
            }
        });
    }
}
