/*
 * Holds the data for sharing a bargain: image, content, title, activity link and an int array, all
 * behind plain accessors with no checks.
 */
package com.app.shanjiang.model;

public class BargainShareBean {
    private String imgUrl;
    private String shareContent;
    private String shareTitle;
    private String activityUrl;
    /**
     * The array is stored and returned by reference, so changes a caller makes after setShareData,
     * or to the array returned by getShareData, show up in this bean.
     */
    private int[] shareData;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int[] getShareData() {
        return shareData;
    }

    public void setShareData(int[] shareData) {
        this.shareData = shareData;
    }
}
