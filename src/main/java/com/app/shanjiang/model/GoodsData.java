/*
 * Holds one goods entry: ids, name, image, stock and price fields, a list of ActivityCoupon
 * labels, and size, color and attribute arrays. It implements Serializable, as does its nested
 * ActivityCoupon, so the whole object can go through Java serialization as long as the
 * DataGoodsNorms.Attr elements can too.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.data.DataGoodsNorms;
import java.io.Serializable;
import java.util.List;

public class GoodsData implements Serializable {
    private String goodsId;
    private String img640url;
    private String goodsName;
    /**
     * A primitive int, so a missing value reads as 0 and can't be told apart from a real zero.
     */
    private int stocknum;
    private String specId;
    private List<ActivityCoupon> activity;
    private int buydownNum;
    private int buyupNum;
    /**
     * Price is held as a String, so arithmetic on it needs an explicit parse that may throw
     * NumberFormatException.
     */
    private String price;
    private String[] sizes;
    private String[] colors;
    private DataGoodsNorms.Attr[] attrs;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public List<ActivityCoupon> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityCoupon> activity) {
        this.activity = activity;
    }

    public int getBuydownNum() {
        return buydownNum;
    }

    public void setBuydownNum(int buydownNum) {
        this.buydownNum = buydownNum;
    }

    public int getBuyupNum() {
        return buyupNum;
    }

    public void setBuyupNum(int buyupNum) {
        this.buyupNum = buyupNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object; the
     * setter likewise keeps the caller's array.
     */
    public String[] getSizes() {
        return sizes;
    }

    public void setSizes(String[] sizes) {
        this.sizes = sizes;
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public DataGoodsNorms.Attr[] getAttrs() {
        return attrs;
    }

    public void setAttrs(DataGoodsNorms.Attr[] attrs) {
        this.attrs = attrs;
    }

    /**
     * Must stay Serializable: writing a GoodsData whose activity list holds ActivityCoupon
     * elements would otherwise fail with NotSerializableException.
     */
    public static class ActivityCoupon implements Serializable {
        private String label;
        private String title;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
