package com.app.shanjiang.tool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.RejectDetailActivity;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.SharedSetting;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The app's general helpers: sizes, login state, device and channel ids, formatting, phone calls. */
public class Util {

    private static final String USER_FILE = "com.app.shanjiang.main.user";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WX_PACKAGE = "com.tencent.mm";

    private static Context ctx(Context context) {
        return context != null ? context : MainApp.getAppInstance();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = ctx(context).getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** True when a user is logged in (a stored login flag and user id). */
    public static boolean getLoginStatus(Context context) {
        Context c = ctx(context);
        return SharedSetting.isLogin(c, false) && !isEmpty(SharedSetting.getUser_id(c, ""));
    }

    public static void loginout(Context context) {
        loginout(context, true);
    }

    /** Forgets the logged-in user; clearCart also drops the in-memory cart. */
    public static void loginout(Context context, boolean clearCart) {
        Context c = ctx(context);
        SharedSetting.setLogin(c, false);
        SharedSetting.setUser_id(c, "");
        SharedSetting.setShop_id(c, "");
        SharedSetting.setUser_name(c, "");
        SharedSetting.setNick_name(c, "");
        SharedSetting.setUserChatIcon(c, "");
        UserInfoCache.getInstance().clearCache(c);
        MainApp app = MainApp.getAppInstance();
        MainApp.isLogin = false;
        app.setToken("");
        app.headIcon = "";
        if (clearCart) {
            app.logout();
        } else {
            app.setUser_id("");
        }
    }

    public static void hidekeyboard(Context context, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) ctx(context).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The device id: ANDROID_ID, else the app's own stored UUID. */
    public static String getDeviceId(Context context) {
        Context c = ctx(context);
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return isEmpty(id) ? getUUID(c) : id;
    }

    /** A UUID made once per installation and kept in the user preferences. */
    public static String getUUID(Context context) {
        SharedPreferences sp = ctx(context).getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
        String uuid = sp.getString("app_uuid", "");
        if (isEmpty(uuid)) {
            uuid = java.util.UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("app_uuid", uuid).commit();
        }
        return uuid;
    }

    /** The channel from the manifest meta-data UMENG_CHANNEL, else the build flavor. */
    public static String getChannel(Context context) {
        Context c = ctx(context);
        try {
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null && !isEmpty(channel.toString())) return channel.toString();
            }
        } catch (Exception e) {
            // no meta-data
        }
        return com.app.shanjiang.BuildConfig.FLAVOR;
    }

    public static String getVersionName(Context context) {
        Context c = ctx(context);
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            if (info.versionName != null) return info.versionName;
        } catch (Exception e) {
            // fall through
        }
        return com.app.shanjiang.BuildConfig.VERSION_NAME;
    }

    /** True when version a is newer than version b (dotted numbers; missing parts count 0). */
    public static boolean compare_version(String a, String b) {
        if (isEmpty(a)) return false;
        if (isEmpty(b)) return true;
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseLong(x[i]) : 0;
            long q = i < y.length ? parseLong(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A price without needless decimals: 12.50 gives "12.5", 3.0 gives "3". */
    public static String floatTrans(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String floatTrans(String value) {
        if (isEmpty(value)) return "0";
        try {
            return floatTrans(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** A price text with needless decimals dropped. */
    public static String getPirce(String price) {
        return isEmpty(price) ? "" : floatTrans(price);
    }

    public static int getXScale(float designWidth, float realWidth, int value) {
        return designWidth == 0 ? value : Math.round(value * realWidth / designWidth);
    }

    public static int getYScale(float designHeight, float realHeight, int value) {
        return designHeight == 0 ? value : Math.round(value * realHeight / designHeight);
    }

    /** A phone-like user name with its middle digits hidden: 13812345678 gives 138****5678. */
    public static String getFormatUserName(String userName) {
        if (isEmpty(userName)) return "";
        if (userName.length() >= 11) {
            return userName.substring(0, 3) + "****" + userName.substring(userName.length() - 4);
        }
        return userName;
    }

    /** Today as yyyy-MM-dd. */
    public static String getFormatDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** A server time (seconds or milliseconds, or a date text) as yyyy-MM-dd. */
    public static String getDataTime(String time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    /** A server time (seconds or milliseconds, or a date text) as yyyy-MM-dd HH:mm:ss. */
    public static String getFullDataTime(String time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    private static String formatTime(String time, String pattern) {
        if (isEmpty(time)) return "";
        try {
            long t = Long.parseLong(time.trim());
            if (t < 100000000000L) t *= 1000;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** True when a network is connected. */
    public static boolean isUnableNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ctx(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Runtime permissions exist from Android 6. */
    public static boolean canRequestPermission() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Context context, String phone) {
        if (isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx(context).startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(ctx(context), "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the detail of a return. */
    public static void loadReturnDetailData(Context context, String returnNo) {
        if (isEmpty(returnNo)) return;
        Intent intent = new Intent(ctx(context), RejectDetailActivity.class);
        intent.putExtra("RejectDetailActivity_returnNo", returnNo);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx(context).startActivity(intent);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            ctx(context).getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the QQ app is installed. */
    public static boolean checkApkExist(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    /** Tells the user the app for the chosen channel is missing: 1 or 101 WeChat, 2 or 102 QQ. */
    public static void isExistWxOrQQ(Context context, int type) {
        String msg = (type == 1 || type == 101) ? "您还没有安装微信，请先安装微信客户端" : "您还没有安装QQ，请先安装QQ客户端";
        Toast.makeText(ctx(context), msg, Toast.LENGTH_SHORT).show();
    }

    /** True when WeChat is installed; otherwise tells the user. */
    public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        boolean installed = api != null ? api.isWXAppInstalled() : isInstalled(context, WX_PACKAGE);
        if (!installed) isExistWxOrQQ(context, 1);
        return installed;
    }

    /** Keeps the JPush registration id for the requests that send it. */
    public static void putRegistrationId(Context context, String registrationId) {
        ctx(context).getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).edit().putString("registration_id", registrationId).commit();
    }

    /** Remembers the pay type last used, when the server offers it. */
    public static void putLastPayType(Context context, int payType, List<PayTypeResponce.PayData> payList) {
        if (payList == null) return;
        for (PayTypeResponce.PayData data : payList) {
            if (data != null && data.getPayId() == payType) {
                SpUtil.setParam(ctx(context), "payType", payType, USER_FILE);
                return;
            }
        }
    }

    /** The query of a URL with its parameters sorted by name, joined as name=value&... for signing. */
    public static String getSignData(String url) {
        if (url == null) return "";
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        List<String> parts = new ArrayList<>();
        for (String p : query.split("&")) {
            if (!TextUtils.isEmpty(p)) parts.add(p);
        }
        Collections.sort(parts);
        return TextUtils.join("&", parts);
    }
}
