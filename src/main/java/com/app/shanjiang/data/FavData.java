/*
 * Bean for one favourite entry, kept in FavInfo.data. It has the public dsg goods object plus
 * private properties behind plain getters and setters that do no checks or conversion. Ids, names
 * and prices are strings; only saleType is an int.
 */
package com.app.shanjiang.data;

public class FavData {
    /**
     * Public and without accessors, unlike every other field here, so callers read and set it
     * directly.
     */
    public DataGoods dsg;
    private String collect_id;
    private String goods_id;
    private String user_id;
    private String good_name;
    private String good_thumb;
    private String price;
    private String status_text;
    /**
     * attr_color and attr_skuSize are separate properties from color and skuSize further down, so
     * setting one pair leaves the other unchanged.
     */
    private String attr_color;
    private String attr_skuSize;
    /**
     * price, shopPrice and cutPrice are independent strings, and nothing in this class parses or
     * compares them.
     */
    private String shopPrice;
    private int saleType;
    private String cutPrice;
    private String skuSize;
    private String color;

    /**
     * Every accessor below passes the value straight through, so null stays null and no copy is
     * made.
     */
    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_thumb() {
        return good_thumb;
    }

    public void setGood_thumb(String good_thumb) {
        this.good_thumb = good_thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getAttr_color() {
        return attr_color;
    }

    public void setAttr_color(String attr_color) {
        this.attr_color = attr_color;
    }

    public String getAttr_skuSize() {
        return attr_skuSize;
    }

    public void setAttr_skuSize(String attr_skuSize) {
        this.attr_skuSize = attr_skuSize;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    /**
     * Returns 0 when never set, as an int field defaults to 0.
     */
    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public String getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(String skuSize) {
        this.skuSize = skuSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
