/*
 * Reports page-exposure steps of a purchase funnel to Umeng's MobclickAgent. Each reporting method
 * clears one shared static parameter map, fills it with a source and/or payment type and sends it
 * with a fixed numeric value chosen per event. cartPageShow and orderPageShow have empty bodies,
 * so those funnel points are never sent.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟漏斗分析
 */

public class UMLouDou {

    /**
     * point : 1
     *  商品页面曝光量 goods_page_show
     */
    private static String GOODS_PAGE_SHOW = "goods_page_show";

    /**
     * point : 2
     *  专题页面曝光量 special_page_show
     */
    private static String SPECIAL_PAGE_SHOW = "special_page_show";

    /**
     * point : 3
     *  购物车页面曝光量 cart_page_show
     */
    private static String CART_PAGE_SHOW = "cart_page_show";

    /**
     * point : 4
     *  订单页面曝光量 order_page_show
     */
    private static String ORDER_PAGE_SHOW = "order_page_show";

    /**
     * point : 5
     *  支付金额页面曝光量 pay_order_show
     */
    private static String PAY_ORDER_SHOW = "pay_order_show";

    /**
     * point : 6
     *  支付成功页面曝光量 pay_success_show
     */
    private static String PAY_SUCCESS_SHOW = "pay_success_show";

    /**
     * Shared by every method and cleared at the start of each call, so each event carries only the
     * parameters set during that call.
     */
    private static Map<String, String> eventParams = new HashMap<>();

    public static void goodsPageShow(Context context, String source) {
        eventParams.clear();
        // A null or empty source falls back to a default label, which differs between goods pages
        // and special pages.
        if (!TextUtils.isEmpty(source)) {
            eventParams.put("source", source);
        } else {
            eventParams.put("source", "专题列表");
        }
        
        // Sends the goods event with the fixed value 20; special, pay-order and pay-success events
        // use 10, 50 and 60.
        MobclickAgent.onEventValue(context, GOODS_PAGE_SHOW, eventParams, 20);
    }

    public static void specialPageShow(Context context, String source) {
        eventParams.clear();
        if (!TextUtils.isEmpty(source)) {
            eventParams.put("source", source);
        } else {
            eventParams.put("source", "首页");
        }

        MobclickAgent.onEventValue(context, SPECIAL_PAGE_SHOW, eventParams, 10);

    }

    /**
     * Empty body: nothing is reported for the cart page.
     */
    public static void cartPageShow(Context context) {

    }

    /**
     * Empty body: nothing is reported for the order page.
     */
    public static void orderPageShow(Context context) {

    }
    
    public static void payOrderShow(Context context, String source, String payType) {
        eventParams.clear();
        // Unlike the page methods, source and payType are put as given with no default, so a null
        // is stored in the map unchanged.
        eventParams.put("source", source);
        eventParams.put("payType", payType);
        MobclickAgent.onEventValue(context, PAY_ORDER_SHOW, eventParams, 50);

    }

    public static void paySuccessShow(Context context, String payType) {
        eventParams.clear();
        eventParams.put("payType", payType);
        MobclickAgent.onEventValue(context, PAY_SUCCESS_SHOW, eventParams, 60);
    }

}
