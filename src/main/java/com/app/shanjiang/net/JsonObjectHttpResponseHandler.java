/*
 * Adapts the library's JSON callbacks so subclasses can override simpler versions without headers:
 * each of the four header-bearing overrides drops the headers and forwards to the matching
 * overload, which does nothing unless a subclass overrides it. For failures, the forwarding also
 * reorders the arguments so the error body comes before the Throwable.
 */
package com.app.shanjiang.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonObjectHttpResponseHandler extends JsonHttpResponseHandler
{
    private static final String LOG_TAG = "JsonObjectHttpResponseHandler";

    /**
     * Empty by default, so an object response that a subclass does not handle is silently ignored.
     */
    public void onSuccess(int statusCode, JSONObject response)
    {

    }

    public void onSuccess(int statusCode, JSONArray response)
    {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        onSuccess(statusCode, response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response)
    {
        onSuccess(statusCode, response);
    }

    public void onFailure(int statusCode, JSONObject errorResponse, Throwable e)
    {

    }

    public void onFailure(int statusCode, JSONArray errorResponse, Throwable e)
    {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse)
    {
        onFailure(statusCode, errorResponse, e);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse)
    {
        onFailure(statusCode, errorResponse, e);
    }
}
