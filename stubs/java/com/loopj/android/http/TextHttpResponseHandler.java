// Replacement of the unserved loopj fork's TextHttpResponseHandler: the response body as a UTF-8 string.
package com.loopj.android.http;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;

public abstract class TextHttpResponseHandler extends AsyncHttpResponseHandler {

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        onSuccess(statusCode, headers, toString(responseBody));
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, toString(responseBody), error);
    }

    static String toString(byte[] body) {
        // Always UTF-8, BOM kept; loopj uses the handler's set charset and strips a UTF-8 BOM.
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }
}
