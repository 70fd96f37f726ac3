/*
 * Holds three trade-message counts on top of BaseBean's fields. Each count is a primitive int, so
 * it reads 0 when never set, and the getters return the counts unchanged.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;

public class TradeMessageBean extends BaseBean implements Serializable {
    /**
     * 售后消息
     */
    private int compensateNumber;
    /**
     * 订单消息
     */

    private int orderNumber;
    /**
     * 退货消息
     */
    private int returnNumber;

    public int getCompensateNumber() {
        return this.compensateNumber;
    }

    public int getOrderNumber() {
        return this.orderNumber;
    }

    public int getReturnNumber() {
        return this.returnNumber;
    }

    public void setCompensateNumber(int compensateNumber) {
        this.compensateNumber = compensateNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReturnNumber(int returnNumber) {
        this.returnNumber = returnNumber;
    }
}
