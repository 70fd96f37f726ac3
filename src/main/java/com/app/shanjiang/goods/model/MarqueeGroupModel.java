/*
 * One marquee entry holding a picture URL and a message, both plain strings with getters and
 * setters.
 */
package com.app.shanjiang.goods.model;

public class MarqueeGroupModel {
    private String imgUrl;
    private String message;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
