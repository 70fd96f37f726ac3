/*
 * Serializable model of one goods item, with prices, labels, sale type, sale count, stock and
 * image. Most accessors pass values straight through. The SVIP price getter adds a currency
 * prefix, and the stock and sale-type checks derive display states from the stored fields.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

/**
 * 商品信息
 */
public class MallGoodsInfoBean implements Serializable {

    private String shopPrice;
    private String label;
    private String saleType;
    /**
     * Stored without a prefix; getSvipPrice adds one on each read.
     */
    private String svipPrice;
    private String saleNum;
    private String flashPrice;// 秒杀价格
    private String imgUrl;
    private String crazyPrice;// 砍价价格
    private String discount;
    private String goodsName;// 商品名称
    private String subtractPrice;// 省了多少钱
    private String goodsId;// 商品ID
    /**
     * Stock count behind isSaleOver and isLowStock.
     */
    private int stocknum;
    private String iconLabel;//标签文字

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public void setSubtractPrice(String subtractPrice) {
        this.subtractPrice = subtractPrice;
    }

    public String getSvipPrice() {
        // Prefixes "¥ " on every call, so a stored "59" reads as "¥ 59", and an unset price reads
        // as "¥ null" through Java string concatenation.
        return "¥ " + svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getIconLabel() {
        return iconLabel;
    }

    public void setIconLabel(String iconLabel) {
        this.iconLabel = iconLabel;
    }

    public boolean isSaleOver(){
        // Zero or negative stock counts as sold out.
        return getStocknum() <= 0;
    }
    public  boolean isLowStock(){
        // True for stock of 1 to 9: 9 gives true, 10 gives false, and 0 gives false because it is
        // sold out instead, so this and isSaleOver are never both true.
        return (getStocknum() > 0) && (getStocknum() < 10);
    }
    public boolean isFlash(){
        // True only when saleType is exactly "3"; a null or any other value gives false.
        if ("3".equals(saleType))
            return true;
        else
            return false;
    }

}
