/*
 * Runs when a user taps a push notification delivered through a vendor channel. It reads a JSON
 * string from the intent's data URI, reports the open to JPush and forwards the notification's
 * extras to HomeActivity. The extras are parsed with fastjson into a JpushDataBean and attached
 * only when they hold more than an empty object. HomeActivity starts with NEW_TASK and CLEAR_TOP,
 * and this activity finishes only after that start succeeds.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.model.JpushDataBean;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";
    /**
     * Keys of the JSON payload carried in the data URI.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    private TextView mTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        // Without a data URI, or with empty text, nothing is parsed, reported or started.
        if(getIntent().getData() == null){
            return;
        }
        String data = getIntent().getData().toString();
        Log.w(TAG, "msg content is " + data);

        if(TextUtils.isEmpty(data)){
            return;
        }
        //获取厂商推送SDK附带的jpush信息
        else {
            try {
                JSONObject jsonObject = new JSONObject(data);

                String msgId = jsonObject.optString(KEY_MSGID);
                // optInt yields 0 when rom_type is absent; the value is cast to byte for both the
                // JPush report and the name lookup.
                byte romType = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String title = jsonObject.optString(KEY_TITLE);
                String content = jsonObject.optString(KEY_CONTENT);
                String extras = jsonObject.optString(KEY_EXTRAS);

                Logger.e("","msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + content + "\nextras:" + extras + "\nplatform:" + getPushSDKName(romType));
                // 上报点击
                JPushInterface.reportNotificationOpened(this, msgId, romType);
                try {
                    // Parsed before the emptiness check; an exception here or in startActivity is
                    // logged and the activity stays open.
                    JpushDataBean jpushDataBean = JSON.parseObject(extras.toString(), JpushDataBean.class);
                    Intent intent = new Intent(this, HomeActivity.class);
                    // An empty string or "{}" means there are no extras, so HomeActivity gets no
                    // jpush_data.
                    if (!TextUtils.isEmpty(extras.toString()) && !extras.equals("{}")) {
                        intent.putExtra("jpush_data", jpushDataBean);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Logger.e("", e);
                }
            } catch (JSONException e) {
                Log.w(TAG, "parse notification error");
            }
        }
    }

    /**
     * Maps the rom_type byte to a channel label used only in the log line; 0 and any unlisted
     * value give "jpush", and 8 gives "fcm".
     */
    private String getPushSDKName(byte pushSDK) {

        String name;
        switch (pushSDK) {

            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 8:
                name = "fcm";
                break;
            case 0:
            default:
                name = "jpush";
                break;
        }
        return name;
    }
}
