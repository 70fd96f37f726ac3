/*
 * Spec data of one goods item. colors and sizes hold names, and attrs maps each specId to an index
 * into each array, plus a price and a small image. The lookups below resolve a specId through
 * attrs. They fall back to empty text or to the goods price string when the spec is absent.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.GoodsData;
import java.io.Serializable;
import java.util.List;

public class DataGoodsNorms implements Serializable {
    public String[] colors;
    public String[] sizes;
    public Attr[] attrs;
    public String img320url;
    public int buyup_num;
    public String goods_id;
    public String specId;
    public int buydown_num;
    public String goods_name;
    public int stock_num;
    public boolean collocation;
    public List<GoodsData.ActivityCoupon> activity;
    public int goodsNum;
    public String skusize;
    public String color;
    public String markupPirce;
    public String price;

    /**
     * Linear scan that returns the first Attr with this specId. It returns null when attrs is null
     * or no entry matches.
     */
    private Attr attr(int specId) {
        if (attrs != null) {
            for (Attr a : attrs) {
                if (a.specId == specId) return a;
            }
        }
        return null;
    }

    public String getPrice() {
        return price;
    }

    /** The price of one spec, or the goods price when the spec is not listed. */
    public float getPrice(int specId) {
        Attr a = attr(specId);
        if (a != null) return a.price;
        // No Attr for the spec, so the string price is parsed: "19.9" gives 19.9f. A null price or
        // text that is not a number throws inside the try and yields 0.
        try {
            return Float.parseFloat(price);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getSize(int specId) {
        Attr a = attr(specId);
        // Empty string when the spec is unknown, sizes is null or the index falls outside it. For
        // example, with sizes {"S","M"}, a.size 1 gives "M" and a.size 2 gives "".
        return a == null || sizes == null || a.size < 0 || a.size >= sizes.length ? "" : sizes[a.size];
    }

    public String getColor(int specId) {
        Attr a = attr(specId);
        // Same bounds rule as getSize, applied to colors.
        return a == null || colors == null || a.color < 0 || a.color >= colors.length ? "" : colors[a.color];
    }

    /**
     * color and size are indexes into the enclosing norms' colors and sizes arrays, not names;
     * price is this spec's own price.
     */
    public static class Attr implements Serializable {
        public int specId;
        public String smallImgUrl;
        public int color;
        public int size;
        public float price;
    }
}
