/*
 * Holds the two amounts the collocation page shows, the total and the saving, as text already
 * rounded to two decimals by CollocationViewModel.
 */
package com.app.shanjiang.goods.model;

public class CollocationPriceBean {
    private String totalPrice;
    private String couponPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }
}
