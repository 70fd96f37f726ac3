/*
 * Device helpers grouped in one class. changeServer toggles a stored server selector, then on a
 * background thread logs out, schedules StartupActivity through AlarmManager and kills the process
 * so the app restarts. The two pay-check methods read a stored flag that marks a successful WeChat
 * payment on OPPO devices and clear it. When the flag is set, one opens the withdraw screen and
 * posts an event, and the other opens a stored H5 success page. The remaining methods read Build
 * fields to report the brand, model and OS version and to detect OPPO devices.
 */
package com.app.shanjiang.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;

public class SystemUtils {

    /**
     * Offset from the current time at which the alarm relaunches the app, one second after the
     * process is killed.
     */
    private static final long DELAYED_TIME = 1000l;
    /**
     * Pause before logout and the kill, so the toast stays visible for about three seconds.
     */
    private static final long SLEEP_TIME = 3000l;
    private static final String OPPO = "OPPO";
    /**
     * Compared against the model string after StringUtils.replaceSpecialStr has processed it, not
     * against the raw Build.MODEL.
     */
    private static final String OPPO_R9 = "OPPOR9s";

    /**
     * 切换服务器并重启
     *
     * @param context
     */
    public static void changeServer(final Context context) {
        SharedPreferences prefs = context
                .getSharedPreferences("mainappmkf",
                        Context.MODE_PRIVATE);
        // Toggles the selector: a stored 1 (or no stored value, which defaults to 1) writes 2, and
        // any other stored value writes 1.
        int i = 1;
        int InnerOrOuter = prefs.getInt("InnerOrOuter", i);

        if (InnerOrOuter == 1) {
            i = 2;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("InnerOrOuter", i);
        // apply writes asynchronously, and the three-second sleep before the kill comes after it.
        editor.apply();

        com.allen.library.utils.ToastUtils.showToast("服务器切换成功，请等待App自动重启！");
        // Runs off the calling thread so the sleep does not block the UI.
        ThreadUtil.runInThread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(SLEEP_TIME);
                Util.loginout(context.getApplicationContext());
                Intent intent = new Intent(context.getApplicationContext(), StartupActivity.class);
                PendingIntent restartIntent = PendingIntent
                        .getActivity(context.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (mgr != null) {
                    // The relaunch is only scheduled when AlarmManager is available; if it is null
                    // the process is still killed and the app does not come back on its own.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + DELAYED_TIME, restartIntent);
                }
                // Kills the process and then calls System.exit; the pending alarm then starts
                // StartupActivity in a fresh process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    public static void checkOPPOWxPaySuccess(Context context) {
        //OPPO微信支付后检测支付结果
        try {
            // The flag is cleared before navigation so the next check does not open the screen
            // again; any exception, including a failed cast, is only logged.
            boolean oppoWxPaySuccess = (Boolean) SPUtils.get(context, "oppo_wx_pay_success", Boolean.FALSE);
            if (oppoWxPaySuccess) {
                String order_no = MainApp.getAppInstance().getOrder_no();
                SPUtils.put("oppo_wx_pay_success", false);
                WithdrawDepositActivity.star(context, false, order_no);
                // Posts an event with this numeric code to EventPublish subscribers after starting
                // the withdraw screen.
                EventPublish.sendEvent(new Event<>(65560));
            }
        } catch (Exception e) {
            Log.d("jump", e.getMessage());
        }
    }

    public static void checkH5OPPOWxPaySuccess(Context context) {
        //OPPO微信支付后检测支付结果，跳转H5支付成功页
        try {
            // Same key as checkOPPOWxPaySuccess, read through the SPUtils overload that takes no
            // context; whichever check runs first consumes the flag.
            boolean oppoWxPaySuccess = (boolean) SPUtils.get("oppo_wx_pay_success", false);
            if (oppoWxPaySuccess) {
                String linkUrl = MainApp.getAppInstance().getH5PaySuccesslinkUrl();
                SPUtils.put("oppo_wx_pay_success", false);
                // The flag is cleared even when no URL is stored, in which case nothing opens; a
                // stored URL is cleared after use so it opens once.
                if (EmptyUtil.isNotEmpty(linkUrl)) {
                    PromotionDetailActivity.start(context, linkUrl, null);
                    MainApp.getAppInstance().setH5PaySuccesslinkUrl(null);
                }
            }
        } catch (Exception e) {
            Log.d("jump", e.getMessage());
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isOPPO() {
        // Case-insensitive, so both "oppo" and "OPPO" as the brand return true.
        return getDeviceBrand().equalsIgnoreCase(OPPO);
    }

    public static boolean isOppoR9() {
        // A null or empty model returns false before replaceSpecialStr is reached.
        return EmptyUtil.isNotEmpty(getSystemModel()) && StringUtils.replaceSpecialStr(getSystemModel()).equals(OPPO_R9);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

}
