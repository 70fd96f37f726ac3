// Stand-in for TalkingData's TalkingDataAppCpa (ad tracking; nothing is sent from here): accepts the calls.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    public static void init(Context context, String appId, String channel) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onPlaceOrder(String accountId, Order order) {
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currency, String payType) {
    }
}
