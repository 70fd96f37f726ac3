/*
 * Describes one bargain offer with its goods, price, timings and a nested BargainShareBean, all
 * through plain accessors with no logic. Int fields default to 0 and the others to null until set,
 * so a missing share or price shows up as null, not as an empty value. BargainListBean wraps a
 * list of these objects.
 */
package com.app.shanjiang.model;

public class BargainBean {
    /**
     * bargainTime and bargainPayTime are ints, while price is a String; the two timings can be
     * used in arithmetic directly, but the price must be parsed first.
     */
    private int bargainTime;
    private String status;
    private String bargainInfo;
    private int bargainPayTime;
    /**
     * The nested share object is returned as stored, so changes a caller makes to it are seen by
     * every holder of this bean.
     */
    private BargainShareBean share;
    private String goodsId;
    private String imageUrl;
    /**
     * specId is an int, while goodsId is a String, so the two ids are compared in different ways.
     */
    private int specId;
    private int num;
    private String goodsName;
    private String price;
    private String bargainUrl;

    public int getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(int bargainTime) {
        this.bargainTime = bargainTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBargainInfo() {
        return bargainInfo;
    }

    public void setBargainInfo(String bargainInfo) {
        this.bargainInfo = bargainInfo;
    }

    public int getBargainPayTime() {
        return bargainPayTime;
    }

    public void setBargainPayTime(int bargainPayTime) {
        this.bargainPayTime = bargainPayTime;
    }

    public BargainShareBean getShare() {
        return share;
    }

    public void setShare(BargainShareBean share) {
        this.share = share;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBargainUrl() {
        return bargainUrl;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }
}
