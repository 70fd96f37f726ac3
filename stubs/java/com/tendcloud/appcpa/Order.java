// Stand-in for TalkingData's Order (ad tracking; nothing is sent from here): an order as the tracker takes it.
package com.tendcloud.appcpa;

public class Order extends org.json.JSONObject {

    private Order(String orderId, int amount, String currency) {
        try {
            put("keyOrderId", orderId);
            put("keyTotalPrice", amount);
            put("keyCurrencyType", currency);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Order createOrder(String orderId, int amount, String currency) {
        return new Order(orderId, amount, currency);
    }
}
