/*
 * Flattens mall template data into one bean per list row. It carries template fields (type,
 * templateItem, templateTitle, titleIcon, tType, eventCode, hideSeparate), brand fields (id, name,
 * image, cut price, sale time, likes, max and several flags), and goods fields that mirror
 * MallGoodsBean. All members are plain getters and setters with no checks, so a row leaves unused
 * fields at their defaults: null for objects, 0 for numbers and false for flags.
 */
package com.app.shanjiang.mall.model;

import java.util.List;

public class MallTemplateDataBean {
    /**
     * Same name and type as the flag on MallGoodsItemBean.
     */
    private boolean hideSeparate;
    /**
     * Plain int with default 0; nothing here limits it or ties it to which other fields are set.
     */
    private int type;
    /**
     * Uses the same MallTemplateItemBean list type as MallTemplates.getItem, so a template's items
     * can be stored here unchanged.
     */
    private List<MallTemplateItemBean> templateItem;
    private String brandId;
    private String brandName;
    /**
     * Named imageUrl here, whereas MallClassifyTransBean and MallGoodsBean name this field imgUrl.
     */
    private String imageUrl;
    private boolean down;
    /**
     * cutPrice, saleTime, likeNum and max also appear in MallClassifyTransBean with the same
     * types.
     */
    private String cutPrice;
    /**
     * A long, unlike the int fields around it, so it can hold values beyond the int range.
     */
    private long saleTime;
    private int likeNum;
    private int max;
    private boolean more;
    private boolean zanBrand;
    private boolean likeBrand;
    private int position;
    private int goodsTotal;
    /**
     * An int here, while MallGoodsBean keeps goodsId as a String, so copying between the two needs
     * a conversion.
     */
    private int goodsId;
    private String titleIcon;
    private String templateTitle;
    private String eventCode;
    /**
     * From goodsName to svipPrice the fields match MallGoodsBean by name and by String type, so a
     * goods entry can be copied over field by field.
     */
    private String goodsName;
    private String stocknum;
    private String label;
    private String discount;
    private String saleType;
    private String crazyPrice;
    private String flashPrice;
    private String shopPrice;
    private String saleNum;
    private String svipPrice;

    public boolean isHideSeparate() {
        return hideSeparate;
    }

    public void setHideSeparate(boolean hideSeparate) {
        this.hideSeparate = hideSeparate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MallTemplateItemBean> getTemplateItem() {
        return templateItem;
    }

    public void setTemplateItem(List<MallTemplateItemBean> templateItem) {
        this.templateItem = templateItem;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public long getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(long saleTime) {
        this.saleTime = saleTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isZanBrand() {
        return zanBrand;
    }

    public void setZanBrand(boolean zanBrand) {
        this.zanBrand = zanBrand;
    }

    public boolean isLikeBrand() {
        return likeBrand;
    }

    public void setLikeBrand(boolean likeBrand) {
        this.likeBrand = likeBrand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    /**
     * Declared apart from the other fields; its accessors are gettType and settType.
     */
    private String tType;

    public String gettType() {
        return tType;
    }

    public void settType(String tType) {
        this.tType = tType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStocknum() {
        return stocknum;
    }

    public void setStocknum(String stocknum) {
        this.stocknum = stocknum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getCrazyPrice() {
        return crazyPrice;
    }

    public void setCrazyPrice(String crazyPrice) {
        this.crazyPrice = crazyPrice;
    }

    public String getFlashPrice() {
        return flashPrice;
    }

    public void setFlashPrice(String flashPrice) {
        this.flashPrice = flashPrice;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }
}
