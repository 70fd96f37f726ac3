/*
 * Data for a shared card: the current and old price, the image URL and the discount, all strings
 * set and read as they are.
 */
package com.app.shanjiang.goods.model;

public class ShareWxMiniModel {
    private String currentPrice;
    private String oldPrice;
    private String imageUrl;
    /**
     * The discount is stored as given; it is not worked out from the two prices here.
     */
    private String discount;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
