/*
 * Holds one page of search results: a goods list of SearchGoodData, a specials list of
 * SearchSpecailData, the nextPage marker and a totals count. Values are stored and returned as
 * set, except getSvipPrice, which adds a currency prefix. Both nested types implement
 * Serializable, but SearchSpecailData is a non-static inner class, so each instance is created
 * through an enclosing SearchSpecialGoodsBean.
 */
package com.app.shanjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 *非标准模型
 */

/**
 * {
 *      "data" : {
 *          "goods" : [
 *
 *          ],
 *          "nextPage" : "11",
 *          "specials" : [
 *
 *          ],
 *          "totals" : 527
 *      },
 *      "errno" : 0,
 *      "errmsg" : "成功"
 * }
 */
public class SearchSpecialGoodsBean extends BaseBean{
    /**
     * goods : [
     *  {
     *      "crazyPrice" : "",  //疯抢价
     *      "flashPrice" : "",  //秒杀价
     *      "iconLabel" : "",   //商品属性  自营嗨购自营
     *      "discount" : "7.5",
     *      "goodsId" : "341334",
     *      "saleNum" : "50+",
     *      "goodsName" : "优质草莓",
     *      "shopPrice" : "38",
     *      "stocknum" : 0, //库存
     *      "saleType" : "0",
     *      }
     * ]
     * nextPage : 11
     * specials : []
     * totals : 527
     */
    private List<SearchGoodData> goods;
    /**
     * Kept as a String, for example "11" in the sample, so callers parse it if they need a page
     * number.
     */
    private String nextPage;
    // 特殊专题数据
    private List<SearchSpecailData> specials;

    public List<SearchGoodData> getGoods() {
        return goods;
    }

    public String getNextPage() {
        return nextPage;
    }

    public List<SearchSpecailData> getSpecials() {
        return specials;
    }

    /**
     * totals is declared just below; it is 527 in the sample and 0 when never set.
     */
    public int getTotals() {
        return totals;
    }

    private int totals;
    public void setGoods(List<SearchGoodData> goods) {
        this.goods = goods;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setSpecials(List<SearchSpecailData> specials) {
        this.specials = specials;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    /**
     * Static nested, so it can be created without an outer instance. Prices and counts such as
     * saleNum "50+" stay strings, and stocknum is an int that is 0 when unset.
     */
    public static class SearchGoodData  implements Serializable {
        private String crazyPrice;
        private String flashPrice;

        private String iconLabel;
        private String discount;
        private String goodsId;
        private String goodsName;
        private String imgUrl;
        private String saleNum;
        private String shopPrice;
        private String subtractPrice;
        private String svipPrice;
        private String saleType;
        private int stocknum;

        public String getCrazyPrice() {
            return crazyPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFlashPrice() {
            return flashPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getIconLabel() {
            return iconLabel;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSaleNum() {
            return saleNum;
        }

        /**
         * Kept as a string, "0" in the sample, and never parsed here.
         */
        public String getSaleType() {
            return saleType;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public int getStocknum() {
            return stocknum;
        }

        public String getSubtractPrice() {
            return subtractPrice;
        }

        public String getSvipPrice() {
            // Always puts "¥ " in front of the stored value, so "38" returns "¥ 38" and an unset
            // value returns "¥ null".
            return "¥ " + svipPrice;
        }

        public void setCrazyPrice(String crazyPrice) {
            this.crazyPrice = crazyPrice;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFlashPrice(String flashPrice) {
            this.flashPrice = flashPrice;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIconLabel(String iconLabel) {
            this.iconLabel = iconLabel;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public void setStocknum(int stocknum) {
            this.stocknum = stocknum;
        }

        public void setSubtractPrice(String subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public void setSvipPrice(String svipPrice) {
            this.svipPrice = svipPrice;
        }
    }

    /**
     * A non-static inner class: each instance holds a reference to the enclosing bean and must be
     * created through one, as in bean.new SearchSpecailData().
     */
    public class SearchSpecailData  implements Serializable {
        private String imgUrl;
        private String title;
        private String salePoint;
        private String wh;
        private int viewType;
        private String flashDown;
        private String saleTime;
        private String cornerIcon;

        public String getCornerIcon() {
            return cornerIcon;
        }

        public String getFlashDown() {
            return flashDown;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * linkId and saleType are declared at the end of the class; both are plain strings
         * returned as set.
         */
        public String getLinkId() {
            return linkId;
        }

        public String getSalePoint() {
            return salePoint;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public String getSaleType() {
            return saleType;
        }

        public String getTitle() {
            return title;
        }

        /**
         * An int that is 0 while unset; this class gives no meaning to its values.
         */
        public int getViewType() {
            return viewType;
        }

        public String getWh() {
            return wh;
        }

        public void setCornerIcon(String cornerIcon) {
            this.cornerIcon = cornerIcon;
        }

        public void setFlashDown(String flashDown) {
            this.flashDown = flashDown;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setSalePoint(String salePoint) {
            this.salePoint = salePoint;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setWh(String wh) {
            this.wh = wh;
        }

        /**
         * Declared after the accessors that use it, which has no effect in Java.
         */
        private  String linkId;
        private  String saleType;

    }
}
