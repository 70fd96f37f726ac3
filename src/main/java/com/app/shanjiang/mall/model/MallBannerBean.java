/*
 * Holds one banner: its id, image URL, link, event code and an integer type, all plain values with
 * no checks.
 */
package com.app.shanjiang.mall.model;

public class MallBannerBean {
    private String bannerId;
    private String link;
    /**
     * Plain int that is 0 when unset; nothing here limits its range.
     */
    private int type;
    private String eventCode;
    private String imgUrl;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
