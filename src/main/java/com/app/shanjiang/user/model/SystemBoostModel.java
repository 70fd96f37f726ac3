package com.app.shanjiang.user.model;

import java.io.Serializable;

public class SystemBoostModel implements Serializable {
    private String link;
    private int isShow;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
