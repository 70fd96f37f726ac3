/*
 * Gathers brand fields (brandId, brandName, down), nearly the same sale fields that
 * ForegroundItemBean carries, and extra viewType, lastPosition and favTitle values into one flat
 * object. Each property is a private field behind a plain getter and setter that stores the value
 * as given, with no checks or copies. The image field is named imageUrl here, while
 * ForegroundItemBean uses imgUrl, so copying between the two must map that field by hand.
 */
package com.app.shanjiang.model;

public class FavoriteBrandSpecailBean {
    private String specialType;
    /**
     * False until setLastPosition(true) is called.
     */
    private boolean lastPosition;
    /**
     * An int that defaults to 0 when never set, so 0 is what a fresh instance reports.
     */
    private int viewType;
    private String brandId;
    private boolean down;
    private String brandName;
    private String specialId;
    /**
     * A String, unlike the boolean down, so its contents are kept exactly as supplied.
     */
    private String flashDown;
    private String imageUrl;
    private String saleTime;
    private String salePoint;
    /**
     * The wh value is a single String; any split into parts is left to the reader.
     */
    private String wh;
    private String cornerIcon;
    private String title;
    private String titleIcon;
    private String favTitle;

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getFlashDown() {
        return flashDown;
    }

    public void setFlashDown(String flashDown) {
        this.flashDown = flashDown;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getFavTitle() {
        return favTitle;
    }

    public void setFavTitle(String favTitle) {
        this.favTitle = favTitle;
    }
}
