/*
 * Holds one category's id, name and image URL; MallClassifyFragment carries only the id and name
 * through its arguments.
 */
package com.app.shanjiang.mall.model;

public class MallCatTypeBean {
    private String catName;
    private int catId;
    private String imgUrl;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
