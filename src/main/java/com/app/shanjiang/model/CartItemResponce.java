/*
 * Reply for a cart on top of BaseBean: goods and total prices, counts, promotions, a member card,
 * special groups and several rule links, with plain accessors and no logic. Each CartSpecilal in
 * specials nests its own events and goods, so a cart forms a tree: specials, then events and
 * goods. Primitive fields default to 0 or false when never set, and the others default to null.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.user.model.MemberInfoBean;
import java.util.List;

public class CartItemResponce extends BaseBean {
    /**
     * A String array, unlike the int array in BargainShareBean; it is stored and returned by
     * reference.
     */
    private String[] shareData;
    /**
     * goodsPrice, totalPrice, flashPrice and cutPrice are floats, while boostBalance is a double;
     * mixing them in one expression widens the result to double.
     */
    private float goodsPrice;
    private int num;
    private float totalPrice;
    private float flashPrice;
    private float cutPrice;
    /**
     * An int, not a boolean, so callers compare it with specific numbers rather than testing it as
     * a flag.
     */
    private int isSale;
    private List<DataPromotion> activitys;
    private MemberInfoBean memberCard;
    private double boostBalance;
    private String ruleText;
    /**
     * Each entry holds its own events and goods lists.
     */
    private List<CartSpecilal> specials;
    private boolean invoice;
    private String accountRuleLink;
    private String ruleUrl;
    private int nopayGoodsNum;
    /**
     * An int here, while CenterResponce.CenterData keeps its nopayCount as a String.
     */
    private int nopayCount;
    /**
     * Kept as text, as in AddResponce.AddData, so any time handling parses it first.
     */
    private String payTime;

    public String[] getShareData() {
        return shareData;
    }

    public void setShareData(String[] shareData) {
        this.shareData = shareData;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(float flashPrice) {
        this.flashPrice = flashPrice;
    }

    public float getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(float cutPrice) {
        this.cutPrice = cutPrice;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public List<DataPromotion> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<DataPromotion> activitys) {
        this.activitys = activitys;
    }

    public MemberInfoBean getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(MemberInfoBean memberCard) {
        this.memberCard = memberCard;
    }

    public double getBoostBalance() {
        return boostBalance;
    }

    public void setBoostBalance(double boostBalance) {
        this.boostBalance = boostBalance;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public List<CartSpecilal> getSpecials() {
        return specials;
    }

    public void setSpecials(List<CartSpecilal> specials) {
        this.specials = specials;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public String getAccountRuleLink() {
        return accountRuleLink;
    }

    public void setAccountRuleLink(String accountRuleLink) {
        this.accountRuleLink = accountRuleLink;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public int getNopayGoodsNum() {
        return nopayGoodsNum;
    }

    public void setNopayGoodsNum(int nopayGoodsNum) {
        this.nopayGoodsNum = nopayGoodsNum;
    }

    public int getNopayCount() {
        return nopayCount;
    }

    public void setNopayCount(int nopayCount) {
        this.nopayCount = nopayCount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
