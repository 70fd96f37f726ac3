/*
 * Mutable bean for one bask entry: user, goods, prices, tags, counters, pictures and times. Each
 * setter stores its value as given and each getter returns it unchanged. No field is validated or
 * derived from another, so object fields stay null and int fields stay 0 until they are set.
 * ShowOrderModel carries a list of these beans.
 */
package com.app.shanjiang.order.model;

import java.util.List;

public class BaskModel {
    private String boId;
    private String userName;
    private String headIcon;
    private String state;
    private String goodsName;
    private String crazyPrice;
    private String cutPrice;
    /**
     * Tags of this entry, of the same CatTypeModel type that ShowOrderModel and ImpressModel use
     * for their lists.
     */
    private List<CatTypeModel> impressList;
    private String skusize;
    private String color;
    private String baskTime;
    private String comment;
    /**
     * Both counters are plain ints with no bound checked, so they read 0 when never set.
     */
    private int like;
    private int praise;
    /**
     * photo, thumbs and pics each keep their own form (a list, an array and a single string), and
     * setting one does not update the others.
     */
    private List<String> photo;
    private String[] thumbs;
    private String pics;
    private String goodsId;
    private String specId;
    private String flashPrice;
    private int position;
    private String pic;
    /**
     * price is the only numeric price field; crazyPrice, cutPrice, flashPrice and shopPrice are
     * kept as text and are never parsed or compared with it here.
     */
    private int price;
    private String shopPrice;
    private String orderTime;

    public String getBoId() {
        return boId;
    }

    public void setBoId(String boId) {
        this.boId = boId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this bean's tags.
     */
    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }

    public String getSkusize() {
        return skusize;
    }

    public void setSkusize(String skusize) {
        this.skusize = skusize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBaskTime() {
        return baskTime;
    }

    public void setBaskTime(String baskTime) {
        this.baskTime = baskTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this bean too.
     */
    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    /**
     * The caller gets the stored array, not a copy.
     */
    public String[] getThumbs() {
        return thumbs;
    }

    /**
     * Stores the array reference as passed; a null argument clears it.
     */
    public void setThumbs(String[] thumbs) {
        this.thumbs = thumbs;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
