/*
 * Holds one order line: goods and spec ids, two price strings (salesPrice and price), a quantity
 * string, a detail number and return fields. The quantities differ in type: num is a String while
 * returnNum is an int, so comparing them needs a parse. It has plain getters and setters, and
 * strings stay null and ints 0 until set.
 */
package com.app.shanjiang.retail.model;

public class RetailOrderProductBean {
    private String goodsId;
    private String specId;
    private String salesPrice;
    private String price;
    private String num;
    private String detailNo;
    /**
     * Primitive int, so 0 also stands for a status that was never set.
     */
    private int returnStatus;
    private String returnNo;
    private int returnNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(String detailNo) {
        this.detailNo = detailNo;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }
}
