/*
 * Holds one category listing result: a string payload, a total count, a next-page marker and three
 * optional nested blocks, each reached through a plain getter and setter pair with no checks.
 */
package com.app.shanjiang.model;

public class ClassifyByCateResponce extends BaseBean {
    private String data;
    /**
     * Defaults to 0 until set, and nothing here ties it to the contents of data.
     */
    private int totals;
    /**
     * Stored as a String with no parsing, so an absent value stays null.
     */
    private String nextPage;
    private ClassifyByCateResponce.BrandData brand;
    private ClassifyByCateResponce.HotData hot;
    private ClassifyByCateResponce.CrazyBuyData crazyBuy;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public ClassifyByCateResponce.BrandData getBrand() {
        return brand;
    }

    public void setBrand(ClassifyByCateResponce.BrandData brand) {
        this.brand = brand;
    }

    public ClassifyByCateResponce.HotData getHot() {
        return hot;
    }

    public void setHot(ClassifyByCateResponce.HotData hot) {
        this.hot = hot;
    }

    public ClassifyByCateResponce.CrazyBuyData getCrazyBuy() {
        return crazyBuy;
    }

    public void setCrazyBuy(ClassifyByCateResponce.CrazyBuyData crazyBuy) {
        this.crazyBuy = crazyBuy;
    }

    /**
     * CrazyBuyData and HotData declare the same five public fields but are separate types, so a
     * value of one can't be assigned to a field of the other.
     */
    public static class CrazyBuyData {
        public String imgUrl;
        public int iconW;
        public int iconH;
        public String linkId;
        public int type;
    }

    public static class HotData {
        public String imgUrl;
        public int iconW;
        public int iconH;
        public String linkId;
        public int type;
    }

    public static class BrandData {
        public String brandUrl;
    }
}
