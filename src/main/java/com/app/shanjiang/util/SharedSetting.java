/*
 * Stores and reads app settings and user fields as key-value pairs in Android SharedPreferences,
 * with a static getter and setter per key. Apart from getGoodsWH, which ignores its context, each
 * method first swaps a null context for MainApp.getAppInstance(), so callers without a context
 * still reach the stores. Most keys live in the "com.app.shanjiang.main.user" file, and a few in
 * "com.app.shanjiang.main.config" or "com.xuanshi.app.youpin". Some methods call
 * getSharedPreferences and commit() directly. Others go through SpUtil.getParam and setParam with
 * a default and a file name, then cast the result. A getter and its setter must therefore agree on
 * key, file and value type.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;

public class SharedSetting {
    /**
     * Has the same text as the "isFirstOpen" key that isFirstOpen and setFirstOpen spell out as
     * literals.
     */
    private static final String IS_FIRST_OPEN = "isFirstOpen";

    /**
     * Instances carry no state, since every member is static; the methods are meant to be called
     * on the class.
     */
    public SharedSetting() {
    }

    // Stored as "width:height"; falls back to the default size when unset.
    public static final float[] getSpecialWH(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Reads from the config file, not the user file, with "" as the default, so an unset key
        // takes the default branch below.
        String param = (String)SpUtil.getParam(context, "special_wh", "", "com.app.shanjiang.main.config");
        // Splits on ':' and parses the first two parts as floats: "1080:720" gives {1080.0,
        // 720.0}, and "1:2:3" gives {1.0, 2.0}. A null or empty value gives {844, 514}. A value
        // with no ':' throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        return param != null && !"".equals(param) ? new float[]{Float.parseFloat(param.split(":")[0]), Float.parseFloat(param.split(":")[1])} : new float[]{844.0F, 514.0F};
    }

    public static final void setSpecialWH(Context context, Object obj) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // obj goes to SpUtil unchanged, in the config file that getSpecialWH reads. That getter
        // casts the value to String and splits it on ':', so the value should be a String such as
        // "844:514".
        SpUtil.setParam(context, "special_wh", obj, "com.app.shanjiang.main.config");
    }

    public static final float[] getGoodsWH(Context context) {
        // Returns a fixed size and never reads storage or the context. A new array is built on
        // each call, so a caller may change its copy without affecting later results.
        return new float[]{434.0F, 302.0F};
    }

    public static final String getNowDayAndUserid(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Joins the day string from Util.getFormatDay() and the user id with '/'. The id is read
        // straight from the user file under "mkf_user_id", the key setUser_id hands to SpUtil.
        // With no id saved, the result ends in the slash.
        return Util.getFormatDay() + "/" + context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("mkf_user_id", "");
    }

    /**
     * value is stored under "day_" + suffix. A null suffix gives the key "day_null".
     */
    public static final void setNowDay(Context context, String value, String suffix) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // commit() writes synchronously on the calling thread. Its boolean result is dropped here
        // and at every other commit call in this class.
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("day_" + suffix, value).commit();
    }

    public static final String getNowDay(Context context, String suffix) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Reads the key that setNowDay writes, so the same suffix must be passed to both; an unset
        // key gives "".
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_APPEND).getString("day_" + suffix, "");
    }

    public static final boolean isFirstOpen(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to true, so before any setFirstOpen(context, false) this reports a first open.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getBoolean("isFirstOpen", true);
    }

    public static final void setFirstOpen(Context context, boolean isFirst) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putBoolean("isFirstOpen", isFirst).commit();
    }

    public static final boolean spered(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Only a stored 1 counts as true; the default 0 and any other int, such as 2, give false.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("spered", 0) == 1;
    }

    public static final void setSpered(Context context, int spered) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Stores the int as given, so callers pass 1 to make spered return true.
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("spered", spered).commit();
    }

    /**
     * Key is "level_" + suffix. String.concat throws NullPointerException for a null suffix,
     * unlike the "day_" keys, which are built with +.
     */
    public static final void setLevel(Context context, String suffix, String level) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("level_".concat(suffix), level).commit();
    }

    public static final String getLevel(Context context, String suffix) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Builds the same concat key as setLevel, so a null suffix throws here as well; an unset
        // level reads as "".
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("level_".concat(suffix), "");
    }

    public static final String getInvoice(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Within this class, the only writer of "str_invoice" is clearRemark; the same holds for
        // "str_remark" read below.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("str_invoice", "");
    }

    public static final String getRemark(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("str_remark", "");
    }

    public static final void clearRemark(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Resets five invoice fields in one commit, each to the default its getter uses: invoice
        // 0, str_invoice "", invoice_type 1, str_remark "" and invoice_code "". After this call,
        // isInvoice is false and the other getters read as if nothing had been stored.
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("invoice", 0).putString("str_invoice", "").putInt("invoice_type", 1).putString("str_remark", "").putString("invoice_code", "").commit();
    }

    public static final String getInvoiceCode(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("invoice_code", "");
    }

    public static final int getInvoiceType(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to 1, the value clearRemark writes back.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("invoice_type", 1);
    }

    public static final boolean isInvoice(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // As with spered, only a stored 1 gives true; setIsInvoice stores its int unchanged.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("invoice", 0) == 1;
    }

    public static final void setIsInvoice(Context context, int invoice) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("invoice", invoice).commit();
    }

    public static final boolean isShowGuessGoods(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to true until setShowGuessGoods stores false; the result is cast to Boolean and
        // unboxed.
        return (Boolean)SpUtil.getParam(context, "guess", true, "com.app.shanjiang.main.user");
    }

    public static final void setShowGuessGoods(Context context, boolean isShow) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "guess", isShow, "com.app.shanjiang.main.user");
    }

    public static String getNoticeCode(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("noticeCode", "");
    }

    public static void setNoticeCode(Context context, String noticeCode) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("noticeCode", noticeCode).commit();
    }

    public static String getTopNoticeCode(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Kept under its own key, so setNoticeCode leaves this value unchanged, and the reverse.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("topNoticeCode", "");
    }

    public static void setTopNoticeCode(Context context, String topNoticeCode) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("topNoticeCode", topNoticeCode).commit();
    }

    public static String getShowAnim(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Stored as a String rather than a boolean; an unset value reads as "".
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("showAnim", "");
    }

    public static void setShowAnim(Context context, String showAnim) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("showAnim", showAnim).commit();
    }

    public static String getSexCode(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("sexCode", "");
    }

    public static void setSexCode(Context context, String sexCode) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("sexCode", sexCode).commit();
    }

    public static void setLocationCityName(Context context, Object cityName) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Unlike setLocationCity, this passes a null name to SpUtil unchanged.
        SpUtil.setParam(context, "cityName", cityName, "com.app.shanjiang.main.user");
    }

    public static String getLocationCityName(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // The String cast expects SpUtil to return a String or null; the default is "".
        return (String)SpUtil.getParam(context, "cityName", "", "com.app.shanjiang.main.user");
    }

    public static void setLocationCity(Context context, Object cityId) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // A null id becomes "", the value getLocationCity returns when nothing is stored, so
        // clearing the id and never setting it read alike.
        if (cityId == null) {
            cityId = "";
        }

        SpUtil.setParam(context, "cityId", cityId, "com.app.shanjiang.main.user");
    }

    public static String getLocationCity(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "cityId", "", "com.app.shanjiang.main.user");
    }

    public static String getT(Context context, Object defaultT) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Reads "timestamp" from the youpin file, not the user file, and returns "" until setT has
        // stored one.
        return context.getSharedPreferences("com.xuanshi.app.youpin", Context.MODE_PRIVATE).getString("timestamp", "");
    }

    public static void setT(Context context, String t) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.xuanshi.app.youpin", Context.MODE_PRIVATE).edit().putString("timestamp", t).commit();
    }

    public static String getUserPhone(Context context, Object defaultPhone) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Returns defaultPhone when no phone is stored, cast to String, so the default should be a
        // String or null.
        return (String)SpUtil.getParam(context, "u_phone", defaultPhone, "com.app.shanjiang.main.user");
    }

    public static void setUserPhone(Context context, Object u_phone) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "u_phone", u_phone, "com.app.shanjiang.main.user");
    }

    public static String getUser_name(Context context, Object defaultName) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "user_name", defaultName, "com.app.shanjiang.main.user");
    }

    public static void setUser_name(Context context, Object user_name) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "user_name", user_name, "com.app.shanjiang.main.user");
    }

    public static boolean isLogin(Context context, Object defaultLogin) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Key is "isLoginUpdate". The result is cast to Boolean and unboxed, so defaultLogin
        // should be a non-null Boolean.
        return (Boolean)SpUtil.getParam(context, "isLoginUpdate", defaultLogin, "com.app.shanjiang.main.user");
    }

    public static void setLogin(Context context, Object isLogin) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "isLoginUpdate", isLogin, "com.app.shanjiang.main.user");
    }

    public static String getUser_id(Context context, Object defaultUserId) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Same key "mkf_user_id" and file name that getNowDayAndUserid reads directly with
        // getString.
        return (String)SpUtil.getParam(context, "mkf_user_id", defaultUserId, "com.app.shanjiang.main.user");
    }

    public static void setUser_id(Context context, Object u_id) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "mkf_user_id", u_id, "com.app.shanjiang.main.user");
    }

    public static String getShop_id(Context context, Object defaultShopId) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "mkf_shop_id", defaultShopId, "com.app.shanjiang.main.user");
    }

    public static void setShop_id(Context context, Object shop_id) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "mkf_shop_id", shop_id, "com.app.shanjiang.main.user");
    }

    public static boolean isShowBrand(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to false until setShowBrand stores true.
        return (Boolean)SpUtil.getParam(context, "like_brand", false, "com.app.shanjiang.main.user");
    }

    public static void setShowBrand(Context context, boolean showBrand) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "like_brand", showBrand, "com.app.shanjiang.main.user");
    }

    public static boolean isUserCenterShowGuide(Context context, Object defaultGuide) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Lives in the youpin file, with the notice and start/end time keys below, rather than in
        // the user file.
        return (Boolean)SpUtil.getParam(context, "isUserCenterGuide", defaultGuide, "com.xuanshi.app.youpin");
    }

    public static void setUserCenterGuide(Context context, Object isShowGuide) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "isUserCenterGuide", isShowGuide, "com.xuanshi.app.youpin");
    }

    public static boolean isNoticeShow(Context context, Object defaultShow) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (Boolean)SpUtil.getParam(context, "isNoticeShow", defaultShow, "com.xuanshi.app.youpin");
    }

    public static void setNoticeShow(Context context, Object isNoticeShow) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "isNoticeShow", isNoticeShow, "com.xuanshi.app.youpin");
    }

    public static long getStartTime(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to 1L when never set; the cast expects SpUtil to return a Long.
        return ((Long)SpUtil.getParam(context, "startTime", 1L, "com.xuanshi.app.youpin")).longValue();
    }

    public static void setStartTime(Context context, long startTime) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // startTime is boxed to Long, matching the Long cast in getStartTime; setEndTime takes a
        // Long directly.
        SpUtil.setParam(context, "startTime", startTime, "com.xuanshi.app.youpin");
    }

    public static long getEndTime(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to 1L, like getStartTime.
        return ((Long)SpUtil.getParam(context, "endTime", 1L, "com.xuanshi.app.youpin")).longValue();
    }

    public static void setEndTime(Context context, Long endTime) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "endTime", endTime, "com.xuanshi.app.youpin");
    }

    public static Integer getShowNotice(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to 1 and returns a boxed Integer rather than an int.
        return (Integer)SpUtil.getParam(context, "notice", 1, "com.app.shanjiang.main.user");
    }

    public static void setShowNotice(Context context, int showNotice) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "notice", showNotice, "com.app.shanjiang.main.user");
    }

    public static void setFirstOrder(Context context, boolean firstOrder) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "firstOrder", firstOrder, "com.app.shanjiang.main.user");
    }

    public static boolean isFirstOrder(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to true until setFirstOrder stores false.
        return (Boolean)SpUtil.getParam(context, "firstOrder", true, "com.app.shanjiang.main.user");
    }

    public static void setFirstQiuyuIM(Context context, boolean firstQiuyuIm) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "firstQiuyuIm", firstQiuyuIm, "com.app.shanjiang.main.user");
    }

    public static boolean isFirstQiuyuIM(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to true until setFirstQiuyuIM stores false.
        return (Boolean)SpUtil.getParam(context, "firstQiuyuIm", true, "com.app.shanjiang.main.user");
    }

    public static boolean isShowAlertStock(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to false, so the alert stays off until setShowAlertStock stores true.
        return (Boolean)SpUtil.getParam(context, "alert_stock", false, "com.app.shanjiang.main.user");
    }

    public static void setShowAlertStock(Context context, boolean alertStock) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "alert_stock", alertStock, "com.app.shanjiang.main.user");
    }

    public static String getSharePrice(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // setSharePrice accepts any Object, but this read casts to String; the default is "".
        return (String)SpUtil.getParam(context, "sharePrice", "", "com.app.shanjiang.main.user");
    }

    public static void setSharePrice(Context context, Object sharePrice) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "sharePrice", sharePrice, "com.app.shanjiang.main.user");
    }

    public static String getMyStock(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "myStock", "", "com.app.shanjiang.main.user");
    }

    public static void setMyStock(Context context, Object myStock) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "myStock", myStock, "com.app.shanjiang.main.user");
    }

    public static String getNewStock(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "newStock", "", "com.app.shanjiang.main.user");
    }

    public static void setNewStock(Context context, Object newStock) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "newStock", newStock, "com.app.shanjiang.main.user");
    }

    public static String getMyWealth(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "myWealth", "", "com.app.shanjiang.main.user");
    }

    public static void setMyWealth(Context context, Object myWealth) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "myWealth", myWealth, "com.app.shanjiang.main.user");
    }

    public static String getCoinNum(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Stored as a String, not a number, and "" when unset.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getString("coinNum", "");
    }

    public static void setCoinNum(Context context, String coinNum) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putString("coinNum", coinNum).commit();
    }

    public static int getCoinStatus(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Key is "isGetCoin", and the value is 0 when never set.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getInt("isGetCoin", 0);
    }

    public static void setCoinStatus(Context context, int coinStatus) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putInt("isGetCoin", coinStatus).commit();
    }

    public static String getUserChatIcon(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        return (String)SpUtil.getParam(context, "mkf_user_icon", "", "com.app.shanjiang.main.user");
    }

    public static void setUserChatIcon(Context context, Object userChatIcon) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "mkf_user_icon", userChatIcon, "com.app.shanjiang.main.user");
    }

    public static long getLastTimeRefusePermissionsTime(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Returns the epoch-millisecond time last saved by updateRefusePermissionsTime, or 0 if it
        // was never saved. For example, a stored 1000 with the clock at 61000 means 60000 ms have
        // passed.
        return context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).getLong("refuseTime", 0L);
    }

    public static void updateRefusePermissionsTime(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Overwrites the stored time with the current wall-clock time in milliseconds.
        context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE).edit().putLong("refuseTime", System.currentTimeMillis()).commit();
    }

    public static boolean isInfoSubmit(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Defaults to false until setUserInfoSubmit stores true.
        return (Boolean)SpUtil.getParam(context, "u_info", false, "com.app.shanjiang.main.user");
    }

    public static void setUserInfoSubmit(Context context, boolean isSumbit) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "u_info", isSumbit, "com.app.shanjiang.main.user");
    }

    public static String getNick_name(Context context, Object defaultNick) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Returns defaultNick when unset, cast to String, so the default should be a String or
        // null.
        return (String)SpUtil.getParam(context, "nick_name", defaultNick, "com.app.shanjiang.main.user");
    }

    public static void setNick_name(Context context, Object obj) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "nick_name", obj, "com.app.shanjiang.main.user");
    }

    public static void setVersionName(Context context, String versionName) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        SpUtil.setParam(context, "versionName", versionName, "com.app.shanjiang.main.user");
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            context = MainApp.getAppInstance();
        }

        // Reads back what setVersionName stored, or "" if nothing was stored.
        return (String)SpUtil.getParam(context, "versionName", "", "com.app.shanjiang.main.user");
    }
}
