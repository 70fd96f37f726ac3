/*
 * Response bean extending BaseBean with the fields of a created withdraw deposit: account and
 * amount text, an expiry value, share title, icon, link and description, and a more-content text
 * and link. Each field is only stored and returned.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;

public class CreateWithdrawDepositResult extends BaseBean {
    private String accountDesc;
    /**
     * A long with no unit fixed here; it stays 0 until set.
     */
    private long expiredTime;
    /**
     * The amount is text and is not parsed or checked as a number.
     */
    private String amount;
    private String shareDesc;
    private String moreContent;
    private String moreUrl;
    /**
     * The four share fields are independent, and nothing here requires them to be set together.
     */
    private String shareIcon;
    private String shareTitle;
    private String shareLink;

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getMoreContent() {
        return moreContent;
    }

    public void setMoreContent(String moreContent) {
        this.moreContent = moreContent;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
