// Replacement of the unserved loopj fork's JsonHttpResponseHandler: parses the body as a JSON object or array.
package com.loopj.android.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonHttpResponseHandler extends TextHttpResponseHandler {

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Object json;
        try {
            // Parsing here runs on the main thread inside the posted callback; loopj parses on a
            // background thread and posts only the result.
            json = responseString == null ? null : new JSONTokener(responseString.trim()).nextValue();
        } catch (JSONException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        if (json instanceof JSONObject) onSuccess(statusCode, headers, (JSONObject) json);
        else if (json instanceof JSONArray) onSuccess(statusCode, headers, (JSONArray) json);
        else onFailure(statusCode, headers, responseString, new JSONException("Unexpected response: " + responseString));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Object json = null;
        try {
            if (responseString != null) json = new JSONTokener(responseString.trim()).nextValue();
        } catch (JSONException ignored) {
        }
        if (json instanceof JSONArray) onFailure(statusCode, headers, throwable, (JSONArray) json);
        else onFailure(statusCode, headers, throwable, json instanceof JSONObject ? (JSONObject) json : null);
    }
}
