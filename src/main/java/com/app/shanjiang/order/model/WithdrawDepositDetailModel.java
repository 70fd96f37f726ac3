/*
 * Response bean extending BaseBean with the details of a withdraw deposit: amount texts, a status
 * int, a downTime long, and a reduceArr list of MessageInfoModel. It also holds share link, icon
 * and title, an avatar, a button text and descriptions. Every member is a plain accessor, so
 * values keep whatever form they were set in.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.goods.model.MessageInfoModel;
import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class WithdrawDepositDetailModel extends BaseBean {
    private String link;
    /**
     * The list reference is stored and returned as is; it stays null, not empty, until set.
     */
    private List<MessageInfoModel> reduceArr;
    private String withdrawDepositDes;
    /**
     * An int whose values are not interpreted anywhere in this class.
     */
    private int status;
    /**
     * A long with no unit fixed here; 0 until set.
     */
    private long downTime;
    /**
     * amount, amountReduce and amountFreeze are all text, so no sum or difference between them is
     * computed or checked here.
     */
    private String amount;
    private String amountReduce;
    private String amountFreeze;
    private String description;
    private String shareIcon;
    private String shareLink;
    private String shareTitle;
    /**
     * Boolean that defaults to false; it is independent of amountFreeze.
     */
    private boolean outFreeze;
    private String avatar;
    /**
     * butText and the description fields are strings held as given.
     */
    private String butText;
    private String amountDescription;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<MessageInfoModel> getReduceArr() {
        return reduceArr;
    }

    /**
     * Keeps the caller's list, so later changes to that list show here.
     */
    public void setReduceArr(List<MessageInfoModel> reduceArr) {
        this.reduceArr = reduceArr;
    }

    public String getWithdrawDepositDes() {
        return withdrawDepositDes;
    }

    public void setWithdrawDepositDes(String withdrawDepositDes) {
        this.withdrawDepositDes = withdrawDepositDes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDownTime() {
        return downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountReduce() {
        return amountReduce;
    }

    public void setAmountReduce(String amountReduce) {
        this.amountReduce = amountReduce;
    }

    public String getAmountFreeze() {
        return amountFreeze;
    }

    public void setAmountFreeze(String amountFreeze) {
        this.amountFreeze = amountFreeze;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public boolean isOutFreeze() {
        return outFreeze;
    }

    public void setOutFreeze(boolean outFreeze) {
        this.outFreeze = outFreeze;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getButText() {
        return butText;
    }

    public void setButText(String butText) {
        this.butText = butText;
    }

    public String getAmountDescription() {
        return amountDescription;
    }

    public void setAmountDescription(String amountDescription) {
        this.amountDescription = amountDescription;
    }
}
