/*
 * Refreshes the server time that MainApp keeps. When a broadcast with action "Action.TimeAlarm"
 * arrives, loadTimeStamp sends an asynchronous GET to APIManager.TIMEURL and passes the "result"
 * long from the JSON reply to setSTime.
 */
package com.app.shanjiang.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeReceiver extends BroadcastReceiver {
    public Context ctx;
    /**
     * One client per receiver instance, created when the receiver is constructed.
     */
    public AsyncHttpClient client = new AsyncHttpClient();


    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;

        if ("Action.TimeAlarm".equals(intent.getAction())) {
            loadTimeStamp();
        }
    }


    private void loadTimeStamp() {
        client.get(ctx, APIManager.TIMEURL, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Only a 200 reply with a numeric "result" updates the time; parse errors and
                // network failures leave the stored value unchanged.
                if (statusCode == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        long temp = jsonObject.getLong("result");
                        MainApp app = MainApp.getAppInstance();
                        app.setSTime(temp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
