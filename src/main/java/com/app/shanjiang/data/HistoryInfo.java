/*
 * One history goods entry with a numeric id, an image URL, a name and price text, behind plain
 * accessors. goodsId is an int, unlike the string goods ids in FavData and DataGoodsNorms, so it
 * reads 0 when unset.
 */
package com.app.shanjiang.data;

public class HistoryInfo {
    private int goodsId;
    private String imgUrl;
    private String goodsName;
    private String price;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
