/*
 * Holds nine String properties for one item, each stored and returned as given by a plain getter
 * and setter with no parsing.
 */
package com.app.shanjiang.model;

/**
 * No equals or hashCode is declared, so two items with the same field values are still distinct in
 * sets and as map keys.
 */
public class ForegroundItemBean {
    /**
     * Both ids are Strings, so comparing two items by id needs equals, not ==.
     */
    private String specialId;
    private String brandId;
    private String flashDown;
    /**
     * Named imgUrl here but imageUrl in FavoriteBrandSpecailBean.
     */
    private String imgUrl;
    /**
     * saleTime and salePoint are kept as raw Strings; the bean does no parsing, so malformed
     * values pass through unchanged.
     */
    private String saleTime;
    private String salePoint;
    private String wh;
    private String cornerIcon;
    private String title;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getFlashDown() {
        return flashDown;
    }

    public void setFlashDown(String flashDown) {
        this.flashDown = flashDown;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getCornerIcon() {
        return cornerIcon;
    }

    public void setCornerIcon(String cornerIcon) {
        this.cornerIcon = cornerIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
