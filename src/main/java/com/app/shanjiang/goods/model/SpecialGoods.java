/*
 * The outer class has no fields of its own; ListBean holds one goods entry with its picture URL,
 * name, discount, VIP, shop and flash prices, id and stock.
 */
package com.app.shanjiang.goods.model;

public class SpecialGoods {

    /**
     * Static nested, so entries can be made without an outer instance; every field is a string
     * with a plain getter and setter.
     */
    public static class ListBean {
        private String imgUrl;
        private String goodsName;
        private String discount;
        private String vipPrice;
        private String shopPrice;
        private String flashPrice;
        private String goodsId;
        /**
         * Stock is text as well, so a caller must parse it before comparing it with a number.
         */
        private String stock;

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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
