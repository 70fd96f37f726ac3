/*
 * Extends BaseBean with a page of OrderListDataModel entries and a next-page marker string.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.order.model.OrderListDataModel;
import java.util.List;

public class ReturnGoodsResponce extends BaseBean {
    /**
     * The setter keeps the caller's list, so later changes to it show through getOrders.
     */
    private List<OrderListDataModel> orders;
    private String nextPage;

    public List<OrderListDataModel> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderListDataModel> orders) {
        this.orders = orders;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
