/*
 * Response page bean extending BaseBean: a list of orders plus an int nextPage, stored as set and
 * returned unchanged; nextPage reads 0 until set.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class OrderListModel extends BaseBean {
    private int nextPage;
    private List<OrderListDataModel> orders;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<OrderListDataModel> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderListDataModel> orders) {
        this.orders = orders;
    }
}
