/*
 * Holds three string fields for one brand (image, name, id) with plain accessors and no checks;
 * each field is null until set.
 */
package com.app.shanjiang.model;

public class BrandData {
    private String imgUrl;
    private String brandName;
    private String brandId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
