/*
 * Handles push broadcasts from the JPush SDK. It stores the registration id, turns custom messages
 * and bracket-coded alerts into RemoteViews notifications with inline emoji images, and opens a
 * screen when a notification is tapped. Every broadcast first queues a tag update built from the
 * app version and channel through a Handler. printBundle then parses the extras' JSON into the
 * static json_msg, which the opened branch, returnIntent and returnToIntent read afterwards.
 * receivingNotification and reNotification share one loop that splits text on bracket tokens, and
 * both use notifyId, set just before, as notification id and PendingIntent request code.
 */
package com.app.shanjiang.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.JpushDataBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@SuppressLint("HandlerLeak") public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    public NotificationManager mNotificationManager;
    public NotificationCompat.Builder mBuilder;
    public String regId;
    /**
     * Notification id and PendingIntent request code for the notification being built; onReceive
     * overwrites it before either notification method runs.
     */
    public int notifyId = 101;
    /**
     * Set at the start of each onReceive; the Handler, setTag, getVersionName and the routing
     * fallbacks all read it, so it must be assigned before them.
     */
    public Context ctx;

    private static final int MSG_SET_TAGS = 1002;
    /**
     * Static, so every receiver instance shares it; printBundle resets it to null on each
     * broadcast and fills it only from a parseable EXTRA_EXTRA string.
     */
    public static JSONObject json_msg;

    /**
     * Bound to the looper of the thread that creates the receiver; setTag posts here, so the SDK
     * tag call runs on a later pass of that looper rather than inside setTag.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_TAGS:
                    // Passes a null alias with the tag set built by setTag; the outcome arrives in
                    // mTagsCallback.
                    JPushInterface.setAliasAndTags(ctx.getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Only logs the result: 0 is success, 6002 is logged as a timeout, any other code as an error,
     * and nothing here retries.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;
        setTag(context);
        mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Above API 10 the file is opened with MODE_MULTI_PROCESS so a value written in one
        // process is reread by others.
        SharedPreferences sp = ctx.getSharedPreferences("com.xuanshi.app.youpin", (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        Bundle bundle = intent.getExtras();
        // printBundle has a side effect: it sets json_msg from EXTRA_EXTRA, and every branch below
        // that routes a tap depends on it, so this call must stay ahead of them.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The id is saved twice: under "registrationId" in these preferences with a
            // synchronous commit, and through Util.putRegistrationId.
            regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("registrationId", regId);
            editor.commit();
            Util.putRegistrationId(ctx, regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // String.valueOf turns a missing id into the text "null", so hashCode cannot throw;
            // each distinct message id yields its own notification id and request code.
            notifyId = String.valueOf(bundle.getString(JPushInterface.EXTRA_MSG_ID)).hashCode();
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            // Reuses the id the SDK assigned; Bundle.getInt gives 0 when the key is absent.
            notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            reNotification(context, bundle);


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

            try {
                // jb stays null when no extra JSON arrived, and then no extra is attached below.
                JpushDataBean jb = json_msg == null ? null : JSON.parseObject(json_msg.toString(), JpushDataBean.class);
                Intent i = new Intent(ctx, HomeActivity.class);
                //打开自定义的Activity
                if (json_msg != null && !TextUtils.isEmpty(json_msg.toString()) && !json_msg.toString().equals("{}")) {
                    i.putExtra("jpush_data", jb);
                }
                // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
                // brings an existing HomeActivity to the front, dropping activities above it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ctx.startActivity(i);
            } catch (Exception e) {
                Logger.e("", e);
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }


    //设置渠道版本号标签
    private void setTag(Context context) {
        // Example: versionName "2.3.1" and channel "abc" give "231,abc", which splits into tags
        // "231" and "abc"; a channel holding commas adds several tags, and parts with spaces or
        // dots are dropped.
        String s = getVersionName(context);
        String tagStr = s + "," + Util.getChannel(ctx);
        String[] sArray = tagStr.split(",");
        // LinkedHashSet keeps the version tag first and removes a duplicate if channel and version
        // coincide.
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            if (isValidTagAndAlias(sTagItme)) {
                tagSet.add(sTagItme);
            }
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    private String getVersionName(Context context) {
        String versionName = null;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Dots are removed so the version passes isValidTagAndAlias, e.g. "2.3.1" becomes "231".
        return versionName.replace(".", "");
    }

    // 解析推送附带的 extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        json_msg = null;
        // Only the EXTRA_EXTRA key is used; if its text is not valid JSON, json_msg stays null.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                try {
                    json_msg = new JSONObject(bundle.getString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    //处理推送过来的新版自定义通知0
    private void reNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        boolean isok = true;

        // Alerts with no '[' return here without posting a custom notification.
        if (message.indexOf("[") < 0) {
            return;
        }
        Notification n = new Notification();
        n.icon = R.drawable.sdjj_icon;
        n.tickerText = title;
        n.when = System.currentTimeMillis();
        n.flags = Notification.FLAG_AUTO_CANCEL;
        RemoteViews viewRes = new RemoteViews(context.getPackageName(),
                R.layout.view_custom);

        // The custom layout shows the post time as HH:mm.
        String cntTime = getTimeStr(n.when, "HH:mm");
        viewRes.setTextViewText(R.id.tv_custom_time, cntTime);
        // Splits the alert into text and emoji pieces in order. Example "Hi[smile]ok": start 2
        // adds "Hi" and leaves "[smile]ok"; start 0 with end 7 adds the image for "[smile]" and
        // leaves "ok"; no ']' remains, so "ok" is added as text and the loop stops.
        while (isok) {

            String text = "";
            String emoji = "";
            // start is forced to -1 whenever no ']' remains, so a lone '[' is shown as plain text
            // and ends the loop.
            int start = message.indexOf("]") < 0 ? -1 : message.indexOf("[");
            int end = message.indexOf("]") + 1;
            if (start < 0) {
                text = message;
                addTextView(context, viewRes, text);
                isok = false;
            }

            // Runs only while a token remains; once start is -1 neither branch runs and isok ends
            // the loop.
            if (start > 0) {
                text = message.substring(0, start);
                addTextView(context, viewRes, text);
                message = message.substring(text.length(), message.length());
            } else if (start == 0) {
                emoji = message.substring(start, end);
                RemoteViews viewImgRes = new RemoteViews(context.getPackageName(), R.layout.remote_image);
                // The bracketed token, brackets included, is looked up in the face table.
                viewImgRes.setImageViewResource(R.id.iv_enj, findResourceByCode(emoji));
                viewRes.addView(R.id.layout_content, viewImgRes);
                message = message.substring(end, message.length());
            }

        }
        n.contentView = viewRes;

        Intent intent = returnToIntent(context);
        if (intent != null) {
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
            // request code instead of keeping the old ones.
            PendingIntent pi = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.contentIntent = pi;

        }
        // The notification is posted even when no target intent was found; it then has no content
        // intent.
        mNotificationManager.notify(notifyId, n);
    }

    //处理推送过来的自定义通知0
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        boolean isok = true;
        Notification n = new Notification();
        n.icon = R.drawable.sdjj_icon;
        n.tickerText = title;
        n.when = System.currentTimeMillis();
        n.flags = Notification.FLAG_AUTO_CANCEL;
        RemoteViews viewRes = new RemoteViews(context.getPackageName(),
                R.layout.view_custom);

        String cntTime = getTimeStr(n.when, "HH:mm");
        viewRes.setTextViewText(R.id.tv_custom_time, cntTime);
        // Same splitting loop as in reNotification, applied to the custom message text.
        while (isok) {

            String text = "";
            String emoji = "";
            int start = message.indexOf("]") < 0 ? -1 : message.indexOf("[");
            int end = message.indexOf("]") + 1;
            if (start < 0) {
                text = message;
                addTextView(context, viewRes, text);
                isok = false;
            }

            if (start > 0) {
                text = message.substring(0, start);
                addTextView(context, viewRes, text);
                message = message.substring(text.length(), message.length());
            } else if (start == 0) {
                emoji = message.substring(start, end);
                RemoteViews viewImgRes = new RemoteViews(context.getPackageName(), R.layout.remote_image);
                viewImgRes.setImageViewResource(R.id.iv_enj, findResourceByCode(emoji));
                viewRes.addView(R.id.layout_content, viewImgRes);
                message = message.substring(end, message.length());
            }
        }
        n.contentView = viewRes;
        // Custom messages route through returnIntent, which covers types 0 to 3 only.
        Intent intent = returnIntent(context);
        if (intent != null) {
            PendingIntent pi = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.contentIntent = pi;
        }

        mNotificationManager.notify(notifyId, n);
    }

    /**
     * Returns null when json_msg is null, when "result" is 0, or for a type outside 0 to 3; a
     * missing "result" or "type" key throws JSONException and falls back to MainActivity.
     */
    private Intent returnIntent(Context context) {
        Intent intent = null;
        if (json_msg != null) {
            try {
                if (json_msg.getInt("result") == 0) {//如果没有参数不进行任何操作
                    return intent;
                }
                if (json_msg.getInt("type") == 0) {//订单界面
                    intent = new Intent(context, UserOrderDetailActivity.class);
                    intent.putExtra("order_no", json_msg.getString("order_no"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (json_msg.getInt("type") == 1) {//h5
                    intent = new Intent(context, PromotionDetailActivity.class);
                    intent.putExtra("PromotionDetailActivity_activeUrl", json_msg.getString("activity_url"));
                } else if (json_msg.getInt("type") == 2) {//活动界面
                    if (json_msg.getString("activity_url") == null) {
                        return null;
                    }
                    try {
                        Uri uri = Uri.parse(json_msg.getString("activity_url"));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                    } catch (Exception e) {
                        // Reached only if building the view intent throws; intent is still null at
                        // this point.
                        return intent;
                    }
                } else if (json_msg.getInt("type") == 3) {//商品界面(特殊活动)
                    intent = new Intent(context, SpecialGoodsActivity.class);
                    intent.putExtra("SpecialGoodsActivity_gsId", json_msg.getString("special_id"));
                    intent.putExtra("fromType", "推送");
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            } catch (JSONException e) {
                intent = new Intent(ctx, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        return intent;

    }

    /*通知查看更多跳转的腿*/
    private Intent returnToIntent(Context context) {
        // Routes a notification tap from json_msg's "type" to one of several screens. With no
        // extras at all it opens MainActivity, and a missing key falls back to MainActivity too.
        Intent intent = null;
        if (json_msg == null) {
            intent = new Intent(ctx, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
        try {
            // A "result" of 0 yields null, so the notification is posted without a tap target.
            if (json_msg.getInt("result") == 0) {//如果没有参数不进行任何操作
                return intent;
            }
            if (json_msg.getInt("type") == 0) {//订单详情

                intent = new Intent(context, UserOrderDetailActivity.class);
                intent.putExtra("order_no", json_msg.getString("order_no"));

            } else if (json_msg.getInt("type") == 1) {//h5

                intent = new Intent(context, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_activeUrl", json_msg.getString("activity_url"));
            } else if (json_msg.getInt("type") == 2) {//活动界面

                if (json_msg.getString("activity_url") == null) {
                    return null;
                }
                try {
                    Uri uri = Uri.parse(json_msg.getString("activity_url"));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        Log.i("activity_url ", json_msg.getString("activity_url"));
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                    return intent;
                }
            } else if (json_msg.getInt("type") == 3) {//商品界面(特殊活动)

                intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("SpecialGoodsActivity_gsId", json_msg.getString("special_id"));
                intent.putExtra("fromType", "推送");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            } else if (json_msg.getInt("type") == 4) {//商品详情

                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", json_msg.getString("goods_id"));
                intent.putExtra("fromPage", "推送");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            } else if (json_msg.getInt("type") == 5) {//赔付消息

                intent = new Intent(context, TradeMessageActivity.class);
                // Opens the trade messages screen on its compensation tab.
                intent.putExtra("trade_type", TradeMessageViewModel.TradeTypeTab.COMPENSATE);
            } else if (json_msg.getInt("type") == 6) {
                //单个返点详情界面
                Util.loadReturnDetailData(ctx, json_msg.getString("return_no"));
            }

        } catch (JSONException e) {
            // Thrown when "result", "type" or a per-type key such as "order_no" is absent.
            intent = new Intent(ctx, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // 类型 6 及未知类型没有可跳转的界面
        if (intent != null) {
            // setFlags replaces all earlier flags, so the SINGLE_TOP added for types 3 and 4 is
            // dropped and every returned intent carries exactly NEW_TASK and CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;

    }

    /**
     * Each call appends a text child to layout_content, so calling order is what keeps text and
     * emoji in message order.
     */
    private void addTextView(Context context, RemoteViews parent, String msg) {

        RemoteViews textViewRes = new RemoteViews(context
                .getPackageName(), R.layout.remote_text);
        textViewRes.setTextViewText(R.id.tv_enj, msg);

        parent.addView(R.id.layout_content, textViewRes);
    }

    /**
     * Linear scan where the last matching name wins; returns 0 when no name matches. faceImgNames
     * must have at least as many entries as faceImgs.
     */
    private int findResourceByCode(String code) {
        int resour = 0;
        int size = MsgFaceUtils.faceImgs.length;
        for (int i = 0; i < size; i++) {
            if (code.equals(MsgFaceUtils.faceImgNames[i])) {
                resour = MsgFaceUtils.faceImgs[i];
            }
        }
        return resour;
    }

    //格式化时间
    public String getTimeStr(long time, String type) {
        // A new formatter per call, using the default locale and time zone; the long is taken as
        // epoch milliseconds.
        return new SimpleDateFormat(type).format(time);
    }


    //判断标签的正则表达式
    public boolean isValidTagAndAlias(String s) {
        // Accepts CJK ideographs, digits, Latin letters, '_' and '-'; {0,} lets the empty string
        // match, so "abc_1" passes while "2.3" fails on the dot.
        Pattern p = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
}
