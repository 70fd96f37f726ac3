/*
 * Holds a title, description, coupon id and received flag, and implements Serializable; every
 * field is a String or a boolean, so standard Java serialization can write an instance.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class EventCouponBean implements Serializable {
    private String title;
    private String desc;
    private boolean received;
    private String couponId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
