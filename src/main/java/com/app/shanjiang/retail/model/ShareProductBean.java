/*
 * Pairs a product entry with a code string. RetailPaperAdapter reads the product for the picture,
 * name and price, and decodes the code as Base64 image data.
 */
package com.app.shanjiang.retail.model;

import java.io.Serializable;

public class ShareProductBean implements Serializable {
    private RetailProductBean.DataBean.ListBean product;
    private String code;

    public RetailProductBean.DataBean.ListBean getProduct() {
        return product;
    }

    public void setProduct(RetailProductBean.DataBean.ListBean product) {
        this.product = product;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The only constructor, so both values are given up front; the adapter copes with either being
     * null.
     */
    public ShareProductBean(RetailProductBean.DataBean.ListBean product, String code) {
        this.product = product;
        this.code = code;
    }
}
