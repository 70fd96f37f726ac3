/*
 * Wraps one nested data holder, GoodData, that stores a goods entry's name, id, image URL,
 * discount text, several price strings and a flash-discount flag. The outer class adds no members
 * of its own, and each GoodData getter returns what its setter last stored, with no parsing or
 * checks.
 */
package com.app.shanjiang.model;

public class SpecialGoodsResponce {

    /**
     * Static, so a GoodData can be created without any SpecialGoodsResponce instance.
     */
    public static class GoodData {
        private String discount;
        /**
         * Bean property names follow the accessors as spelled, e.g. shopPriceFromat and
         * marketPriceFromat, so renaming a field or accessor changes the property name.
         */
        private String shopPriceFromat;
        private String imgUrl;
        private String flashPrice;
        private String marketPriceFromat;
        private String name;
        /**
         * Primitive boolean, so it reads false until setFlashDiscount is called, while every
         * String field reads null.
         */
        private boolean flashDiscount;
        private String discountPriceFormat;
        private String goodsId;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getShopPriceFromat() {
            return shopPriceFromat;
        }

        public void setShopPriceFromat(String shopPriceFromat) {
            this.shopPriceFromat = shopPriceFromat;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getFlashPrice() {
            return flashPrice;
        }

        public void setFlashPrice(String flashPrice) {
            this.flashPrice = flashPrice;
        }

        public String getMarketPriceFromat() {
            return marketPriceFromat;
        }

        public void setMarketPriceFromat(String marketPriceFromat) {
            this.marketPriceFromat = marketPriceFromat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isFlashDiscount() {
            return flashDiscount;
        }

        public void setFlashDiscount(boolean flashDiscount) {
            this.flashDiscount = flashDiscount;
        }

        public String getDiscountPriceFormat() {
            return discountPriceFormat;
        }

        public void setDiscountPriceFormat(String discountPriceFormat) {
            this.discountPriceFormat = discountPriceFormat;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
