/*
 * One order-show entry with goods, size, color, text, time, favNum and thumbnails. ParseJsonData
 * fills lists of these from "items", "all" or "goods".
 */
package com.app.shanjiang.data;

public class DataShowOrderItem {
    public String shId;
    public String status_text;
    public String goodsName;
    public String skusize;
    public String color;
    public String time;
    public String comment;
    public DataGoods gs;
    public int favNum;
    public String[] thumbs;
    public String pics;
}
