/*
 * Describes one cart event: title, label, prompt, a show flag and two lists of EventCouponBean.
 * The accessors have no logic.
 */
package com.app.shanjiang.model;

import java.util.List;

public class CartEventBean {
    private String title;
    /**
     * options and coupons share an element type but are separate lists; either may be null, and
     * neither is filled from the other.
     */
    private List<EventCouponBean> options;
    /**
     * A primitive boolean, so an unset flag reads as false.
     */
    private boolean show;
    private List<EventCouponBean> coupons;
    private String label;
    private String prompt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EventCouponBean> getOptions() {
        return options;
    }

    public void setOptions(List<EventCouponBean> options) {
        this.options = options;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<EventCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<EventCouponBean> coupons) {
        this.coupons = coupons;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
