/*
 * Holds a reply whose payload is a single DataBean under data, and extends BaseBean. DataBean
 * carries a discount and a price, each with its own prefix and suffix strings, plus a symbol and a
 * tipsStatus flag. All of these are plain fields with getters and setters.
 */
package com.app.shanjiang.model;

public class MemberDialogBean extends BaseBean{
    /**
     * Null until it is set, so code that calls getData() and then reads a field must check for
     * null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a MemberDialogBean instance.
     */
    public static class DataBean {
        private String discount;
        /**
         * Nothing here joins discount with its prefix and suffix, or price with its own, so any
         * code that builds display text has to combine them itself.
         */
        private String discountPrefix;
        private String discountSuffix;
        private String price;
        private String pricePrefix;
        private String priceSuffix;
        private String symbol;
        /**
         * Defaults to false when never set.
         */
        private boolean tipsStatus;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountPrefix() {
            return discountPrefix;
        }

        public void setDiscountPrefix(String discountPrefix) {
            this.discountPrefix = discountPrefix;
        }

        public String getDiscountSuffix() {
            return discountSuffix;
        }

        public void setDiscountSuffix(String discountSuffix) {
            this.discountSuffix = discountSuffix;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricePrefix() {
            return pricePrefix;
        }

        public void setPricePrefix(String pricePrefix) {
            this.pricePrefix = pricePrefix;
        }

        public String getPriceSuffix() {
            return priceSuffix;
        }

        public void setPriceSuffix(String priceSuffix) {
            this.priceSuffix = priceSuffix;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public boolean isTipsStatus() {
            return tipsStatus;
        }

        public void setTipsStatus(boolean tipsStatus) {
            this.tipsStatus = tipsStatus;
        }
    }
}
