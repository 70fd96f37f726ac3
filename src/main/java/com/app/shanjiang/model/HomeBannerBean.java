/*
 * Holds a link, image URL and int type, each behind a plain getter and setter.
 */
package com.app.shanjiang.model;

public class HomeBannerBean {
    private String link;
    /**
     * Defaults to 0 until setType is called.
     */
    private int type;
    private String imgUrl;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
