/*
 * Extends BaseBean with a list of OrderListData entries, a next-page marker, a list of share
 * strings and a payTime string.
 */
package com.app.shanjiang.model;

import java.util.List;

public class OrderListResponce extends BaseBean {
    private List<String> shareData;
    private String nextPage;
    private List<OrderListData> orders;
    /**
     * A String here, while CountByNopayResponce keeps its payTime as a nullable Integer, so moving
     * a value between them needs a conversion.
     */
    private String payTime;

    public List<String> getShareData() {
        return shareData;
    }

    public void setShareData(List<String> shareData) {
        this.shareData = shareData;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<OrderListData> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderListData> orders) {
        this.orders = orders;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
