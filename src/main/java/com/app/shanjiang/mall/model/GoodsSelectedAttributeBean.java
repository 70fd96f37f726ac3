/*
 * Serializable record of one chosen filter attribute, holding the attribute type, the chosen
 * value, and a minimum and maximum price, all as strings set and read through plain accessors.
 */
package com.app.shanjiang.mall.model;

import java.io.Serializable;

/**
 * 保存选中的属性对象
 */
public class GoodsSelectedAttributeBean implements Serializable{
    /**
     * Prices are kept as strings, so parsing and comparing them is left to the callers.
     */
    private String minimumPrice;
    private String highestPrice;
    private String attributeType;
    private String attributeNameValue;

    public String getAttributeNameValue() {
        return attributeNameValue;
    }

    public void setAttributeNameValue(String attributeNameValue) {
        this.attributeNameValue = attributeNameValue;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }
}
