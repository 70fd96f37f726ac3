/*
 * Lists the order-list filters, each tied to a numeric code used as the value passed between
 * screens and requests. Two lookups turn a code back into a constant: one takes an int and falls
 * back to ALL_ORDER, the other takes a string and returns null when nothing matches.
 */
package com.app.shanjiang.order;

import java.io.Serializable;

public enum  OrderQueryType implements Serializable{
    /**
     * 全部订单
     */
    ALL_ORDER(1),
    /**
     * - 待付款
     */
    WAITPAY(2),
    /**
     * - 待发货
     */
    WAITSEND(3),
    /**
     *- 待收货
     */
    WAITRECEIVE(4),
    /**
     * - 已拒绝/已取消
     */
    REJECT(5),


    /**
     * 帮忙购买
     */
    WAIT_HELP(8);
    /**
     * Holds the code given to the constructor; getValue returns it boxed as an Integer.
     */
    private int OrderQueryType ;

    OrderQueryType(int value) {
        this.OrderQueryType= value ;
    }

    /**
     * Scans all constants in declaration order, so an unknown code such as 6 or 7 gives ALL_ORDER
     * rather than null.
     */
    public static OrderQueryType genderOfValue(int value) {
        OrderQueryType[] genders = values();
        OrderQueryType gender = ALL_ORDER;
        for (OrderQueryType g: genders) {
            if (g.getValue().equals(value)) {
                gender = g;
                break;
            }
        }
        return gender;
    }
    /**
     * Compares the decimal text of each code, so "8" gives WAIT_HELP, while null, "" or "08" give
     * null and the caller must handle that.
     */
    public static OrderQueryType getOrderQueryType(String type){
        if (ALL_ORDER.getValue().toString().equals(type)){
            return ALL_ORDER;
        }
        if (WAITPAY.getValue().toString().equals(type)){
            return WAITPAY;
        }
        if (WAIT_HELP.getValue().toString().equals(type)){
            return WAIT_HELP;
        }
        if (WAITSEND.getValue().toString().equals(type)){
            return WAITSEND;
        }
        if (WAITRECEIVE.getValue().toString().equals(type)){
            return WAITRECEIVE;
        }
        if (REJECT.getValue().toString().equals(type)){
            return REJECT;
        }
        return null;
    }

    public Integer getValue() {
        return OrderQueryType;
    }
}
