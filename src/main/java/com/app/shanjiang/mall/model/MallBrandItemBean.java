/*
 * Serializable model of one brand entry: id, name, image, cut price, down flag, like count, sale
 * time and a max value. Only isMore holds logic, deriving its answer from the brand id instead of
 * a stored flag.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

public class MallBrandItemBean implements Serializable {
    private String brandId;
    private String brandName;
    private String imgUrl;
    private String cutPrice;
    /**
     * Two setters, setDown and setIsDown, both write this field, so either property name can fill
     * it.
     */
    private boolean isDown;
    private int likeNum;
    private long saleTime;
    private int max;
    private boolean more;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setIsDown(boolean down) {
        isDown = down;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public long getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(long saleTime) {
        this.saleTime = saleTime;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Derived from brandId alone, whatever setMore stored: a null or "" id gives true, while an id
     * of "12" gives false.
     */
    public boolean isMore() {
        return brandId == null || "".equals(brandId);
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
