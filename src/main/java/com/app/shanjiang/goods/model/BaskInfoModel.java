/*
 * Serializable holder of one entry: an avatar, a nick name, a date, a text, a list of picture URLs
 * and a total, with plain getters and setters and no checks.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;
import java.util.List;

public class BaskInfoModel implements Serializable {
    /**
     * Kept as a string like the other text fields; no count or sum is worked out here.
     */
    private String total;
    private String avatar;
    private String nickName;
    private String date;
    private String content;
    private List<String> images;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
