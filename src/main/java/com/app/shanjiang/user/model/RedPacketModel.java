package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

public class RedPacketModel extends BaseBean {
    private int type;
    private String actionUrl;
    private int amount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
