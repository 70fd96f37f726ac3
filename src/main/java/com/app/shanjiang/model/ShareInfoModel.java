/*
 * Holds share settings as eight String properties and one int shareStyleType, each behind a plain
 * getter and setter with no checks.
 */
package com.app.shanjiang.model;

public class ShareInfoModel {
    /**
     * The field and its accessors spell Titile, so any name-based mapping must use getShareTitile
     * and setShareTitile as written.
     */
    private String shareTitile;
    private String wxMiniPath;
    private String imgUrl;
    private String linkUrl;
    private String showTitle;
    /**
     * amount, shareAmountMin and shareAmountMax are Strings; nothing here checks that the min is
     * below the max, and comparing them as Strings orders them by characters, so "10" sorts before
     * "9".
     */
    private String amount;
    private String shareAmountMin;
    private String shareAmountMax;
    /**
     * Defaults to 0 when never set.
     */
    private int shareStyleType;

    public String getShareTitile() {
        return shareTitile;
    }

    public void setShareTitile(String shareTitile) {
        this.shareTitile = shareTitile;
    }

    public String getWxMiniPath() {
        return wxMiniPath;
    }

    public void setWxMiniPath(String wxMiniPath) {
        this.wxMiniPath = wxMiniPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShareAmountMin() {
        return shareAmountMin;
    }

    public void setShareAmountMin(String shareAmountMin) {
        this.shareAmountMin = shareAmountMin;
    }

    public String getShareAmountMax() {
        return shareAmountMax;
    }

    public void setShareAmountMax(String shareAmountMax) {
        this.shareAmountMax = shareAmountMax;
    }

    public int getShareStyleType() {
        return shareStyleType;
    }

    public void setShareStyleType(int shareStyleType) {
        this.shareStyleType = shareStyleType;
    }
}
