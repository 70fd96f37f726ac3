/*
 * Defines the order-list filters for the retail section, each tied to a fixed integer code from 0
 * to 5. It converts in both directions: genderOfValue maps an int code to a constant and falls
 * back to ALL_ORDER, while getOrderQueryType maps the code's text form and returns null when
 * nothing matches.
 */
package com.app.shanjiang.retail;

import java.io.Serializable;

/**
 * 零售订单查询类型的枚举
 */

public enum RetailOrderQueryType implements Serializable {
    /**
     * 全部订单
     */
    ALL_ORDER(0),
    /**
     * 待付款
     */
    WAITPAY(1),
    /**
     * 已付款待配送
     */
    WAITSEND(2),
    /**
     * 待买家确认
     */
    SEND(3),
    /**
     * 已取消
     */
    CANCEL(4),
    /**
     * 已拒绝
     */
    REJECT(5);

    /**
     * Fixed code for each constant; getValue boxes it to Integer, so lookups compare it with
     * equals rather than ==.
     */
    private int OrderQueryType;

    RetailOrderQueryType(int mOrderQueryType) {
        this.OrderQueryType = mOrderQueryType;
    }

    /**
     * 获取type的Value
     *
     * @return
     */
    public Integer getValue() {
        return OrderQueryType;
    }

    /**
     * 根据值获取类型，找不到时返回全部订单
     *
     * @param value
     * @return
     */
    public static RetailOrderQueryType genderOfValue(int value) {
        RetailOrderQueryType[] arrays = RetailOrderQueryType.values();
        for (RetailOrderQueryType type : arrays) {
            // The int argument is autoboxed before equals, so 3 matches SEND, and any code outside
            // 0 to 5, such as -1 or 9, falls through to ALL_ORDER.
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return ALL_ORDER;
    }

    /**
     * Compares the key with each code's decimal text, so "2" gives WAITSEND; an unknown, null or
     * padded key such as " 2" returns null, so callers must handle null.
     */
    public static RetailOrderQueryType getOrderQueryType(String key) {
        if (ALL_ORDER.getValue().toString().equals(key)) {
            return ALL_ORDER;
        } else if (WAITPAY.getValue().toString().equals(key)) {
            return WAITPAY;
        } else if (SEND.getValue().toString().equals(key)) {
            return SEND;
        } else if (WAITSEND.getValue().toString().equals(key)) {
            return WAITSEND;
        } else if (CANCEL.getValue().toString().equals(key)) {
            return CANCEL;
        } else if (REJECT.getValue().toString().equals(key)) {
            return REJECT;
        }
        return null;
    }
}
