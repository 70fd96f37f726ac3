/*
 * Groups cart goods under one special: its id and name, its CartEventBean list, its GoodsData list
 * and an action flag, with plain accessors. CartItemResponce holds a list of these groups.
 */
package com.app.shanjiang.model;

import java.util.List;

public class CartSpecilal {
    private String specialId;
    private List<CartEventBean> events;
    private List<GoodsData> goods;
    private String specialName;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean action;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public List<CartEventBean> getEvents() {
        return events;
    }

    public void setEvents(List<CartEventBean> events) {
        this.events = events;
    }

    public List<GoodsData> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsData> goods) {
        this.goods = goods;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }
}
