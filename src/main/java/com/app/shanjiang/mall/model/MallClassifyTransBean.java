/*
 * Carries one row of a category listing. It mixes brand fields (id, name, image, likes, sale time,
 * cut price, max), a title with an icon and a top flag, and category fields. The four cat-type
 * getters read from items by position when the list is long enough, and otherwise return the bean
 * stored by the matching setter. A row can therefore be filled either from one list or field by
 * field.
 */
package com.app.shanjiang.mall.model;

import java.util.List;

public class MallClassifyTransBean {
    private int type;
    private String brandId;
    private String brandName;
    private String imgUrl;
    private int max;
    private int likeNum;
    private long saleTime;
    private String cutPrice;
    private int position;
    /**
     * Backs the four cat-type getters: indexes 0, 1, 2 and 3 map to first, second, three and four.
     */
    private List<MallCatTypeBean> items;
    private String catName;
    private com.app.shanjiang.mall.model.MallCatTypeBean firstCatType;
    private com.app.shanjiang.mall.model.MallCatTypeBean threeCatType;
    private com.app.shanjiang.mall.model.MallCatTypeBean fourCatType;
    private com.app.shanjiang.mall.model.MallCatTypeBean secondCatType;
    private String title;
    private String icon;
    private boolean top;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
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

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<MallCatTypeBean> getItems() {
        return items;
    }

    public void setItems(List<MallCatTypeBean> items) {
        this.items = items;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * Returns items.get(0) whenever items holds at least one entry, so a value from
     * setFirstCatType is ignored in that case.
     */
    public com.app.shanjiang.mall.model.MallCatTypeBean getFirstCatType() {
        return items != null && items.size() > 0 ? items.get(0) : firstCatType;
    }

    public void setFirstCatType(com.app.shanjiang.mall.model.MallCatTypeBean firstCatType) {
        this.firstCatType = firstCatType;
    }

    /**
     * Index 2 needs at least three items. For example, with two items, first and second come from
     * the list, while three and four fall back to their fields, which stay null unless set.
     */
    public com.app.shanjiang.mall.model.MallCatTypeBean getThreeCatType() {
        return items != null && items.size() > 2 ? items.get(2) : threeCatType;
    }

    public void setThreeCatType(com.app.shanjiang.mall.model.MallCatTypeBean threeCatType) {
        this.threeCatType = threeCatType;
    }

    /**
     * Index 3 needs at least four items; with exactly three, only this getter falls back to its
     * field.
     */
    public com.app.shanjiang.mall.model.MallCatTypeBean getFourCatType() {
        return items != null && items.size() > 3 ? items.get(3) : fourCatType;
    }

    public void setFourCatType(com.app.shanjiang.mall.model.MallCatTypeBean fourCatType) {
        this.fourCatType = fourCatType;
    }

    /**
     * Index 1 needs at least two items; a null or one-entry list returns secondCatType.
     */
    public com.app.shanjiang.mall.model.MallCatTypeBean getSecondCatType() {
        return items != null && items.size() > 1 ? items.get(1) : secondCatType;
    }

    public void setSecondCatType(com.app.shanjiang.mall.model.MallCatTypeBean secondCatType) {
        this.secondCatType = secondCatType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
