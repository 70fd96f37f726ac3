/*
 * Holds one product row for the shop product list: identifiers, name, stock, image address,
 * several price strings, a price label and an inShop flag. Every value except inShop is kept as a
 * String, so prices and stock arrive as text and nothing here parses or checks them. The class is
 * Serializable, so a row can be stored whole in a Bundle or Intent.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class ProductListDataModel implements Serializable, Cloneable {
    private String id;
    private String goodsId;
    private String goodsName;
    private String stock;
    private String shopPrice;
    private String imgUrl;
    private String svipPrice;
    private String priceLabel;
    /**
     * Primitive flag, so it reads false unless a setter call or deserialized value sets it.
     */
    private boolean inShop;
    private String plusPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getStock() {
        return stock;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public boolean isInShop() {
        return inShop;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInShop(boolean inShop) {
        this.inShop = inShop;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    /**
     * Lists every field except plusPrice, so two rows that differ only in plusPrice print the same
     * text.
     */
    @Override
    public String toString() {
        return "ProductListDataModel{" +
                "id='" + id + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", stock='" + stock + '\'' +
                ", shopPrice='" + shopPrice + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", svipPrice='" + svipPrice + '\'' +
                ", priceLabel='" + priceLabel + '\'' +
                ", inShop=" + inShop +
                '}';
    }
}
