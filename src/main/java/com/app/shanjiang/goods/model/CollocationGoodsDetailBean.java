/*
 * Serializable data of one cell in the matched-goods row: its prices kept as text, the picture
 * URL, and buy telling whether the buy button is offered.
 */
package com.app.shanjiang.goods.model;

import java.io.Serializable;

public class CollocationGoodsDetailBean implements Serializable {
    private String crazyPrice;
    private String markupPrice;
    private String imgUrl;
    /**
     * GoodsDetailViewModel sets it true only while the goods' stock is above zero.
     */
    private boolean buy;

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getMarkupPrice() {
        return markupPrice;
    }

    public void setMarkupPrice(String markupPrice) {
        this.markupPrice = markupPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
