/*
 * Serializable holder for one product attribute group in a filter: its name, type and id string,
 * flags for multi-select, linkage and expanded state, a selected price range, the list of
 * attribute values, and current and previous selection positions with previous ids. It holds no
 * logic, and all state changes go through its setters.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性
 */
public class AttributeTypeBean implements Serializable {
    private boolean priceSeleted;// 是否选中了价格选项
    private String minimumPrice;// 最低价格
    private String highestPrice;// 最高价格
    private String name;// 属性名
    private boolean isLinkage;
    private String attriTypeIds;// 属性ID
    private boolean spread;// 是否展开
    private boolean isMultiple;// 是否多选
    private String type;// 类型
    /**
     * Both position arrays are stored and returned by reference, so changing a returned array
     * changes this bean's state.
     */
    private int[] positions;
    private int[] previousPositions;
    /**
     * Stored next to attriTypeIds; nothing in this class keeps the two in step, so callers must
     * set each one.
     */
    private String previousAttriTypeIds;

    public String getPreviousAttriTypeIds() {
        return previousAttriTypeIds;
    }

    public void setPreviousAttriTypeIds(String previousAttriTypeIds) {
        this.previousAttriTypeIds = previousAttriTypeIds;
    }

    public int[] getPreviousPositions() {
        return previousPositions;
    }

    public void setPreviousPositions(int[] previousPositions) {
        this.previousPositions = previousPositions;
    }

    public int[] getPositions() {
        return positions;
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public boolean isPriceSeleted() {
        return priceSeleted;
    }

    public void setPriceSeleted(boolean priceSeleted) {
        this.priceSeleted = priceSeleted;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    /**
     * The setter is named setIsMultiple while the getter is isMultiple; code that looks up setters
     * by property name must use this exact name.
     */
    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public List<AttributeName> getAttr() {
        return attr;
    }

    public void setAttr(List<AttributeName> attr) {
        this.attr = attr;
    }
    /**
     * List of attribute values for this group, declared after its accessors; it is null until set
     * and is returned by reference.
     */
    private List<AttributeName> attr;

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }

    public String getAttriTypeIds() {
        return attriTypeIds;
    }

    public void setAttriTypeIds(String attriTypeIds) {
        this.attriTypeIds = attriTypeIds;
    }

    public boolean isLinkage() {
        return isLinkage;
    }

    public void setIsLinkage(boolean isLinkage) {
        this.isLinkage = isLinkage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
