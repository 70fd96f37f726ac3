/*
 * Pairs an order id with a detail number, both strings, through plain getters and setters; both
 * are null until set.
 */
package com.app.shanjiang.retail.model;

public class RetailOrderDataModel {
    private String orderId;
    private String detailNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(String detailNo) {
        this.detailNo = detailNo;
    }
}
