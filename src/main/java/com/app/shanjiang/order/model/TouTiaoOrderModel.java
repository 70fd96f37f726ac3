/*
 * Bean of public content, payment and currency fields, read and written directly without
 * accessors.
 */
package com.app.shanjiang.order.model;

public class TouTiaoOrderModel {
    public String contentType;
    public String conentName;
    public String contentId;
    public int contentNum;
    public String paymentChannel;
    public String currency;
    public int currencyAmount;
}
