package com.app.shanjiang.net;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonObjectHttpResponseHandler extends JsonHttpResponseHandler
{
    private static final String LOG_TAG = "JsonObjectHttpResponseHandler";

    public void onSuccess(int statusCode, JSONObject response)
    {

    }

    public void onSuccess(int statusCode, JSONArray response)
    {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        Log.w("JsonObjectHttpResponseHandler", "onSuccess(int, Header[], JSONObject) was not overriden, but callback was received");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response)
    {
        Log.w("JsonObjectHttpResponseHandler", "onSuccess(int, Header[], JSONArray) was not overriden, but callback was received");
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
        Log.w("JsonObjectHttpResponseHandler", "onFailure(int, Header[], Throwable, JSONObject) was not overriden, but callback was received", e);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse)
    {
        Log.w("JsonObjectHttpResponseHandler", "onFailure(int, Header[], Throwable, JSONArray) was not overriden, but callback was received", e);
    }
}
