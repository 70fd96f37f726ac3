package com.app.shanjiang.user.model;

public class CompensateMessageBean {
    private boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
