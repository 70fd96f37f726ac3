/*
 * Holds an order number, state text and amount, all as Strings stored as given.
 */
package com.app.shanjiang.model;

public class OrderListData {
    private String orderNo;
    private String stateText;
    /**
     * The amount is a String, so summing over orders needs an explicit parse first.
     */
    private String orderAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
