/*
 * Holds a string result and an OrderData whose own field, also named data, is the list of
 * RetailOrderDataModel entries. The list is reached through getData().getData(), and each level
 * can be null.
 */
package com.app.shanjiang.retail.model;

import java.util.List;

public class RetailOrderModel {
    private String result;
    private OrderData data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    public static class OrderData {
        private List<RetailOrderDataModel> data;

        public List<RetailOrderDataModel> getData() {
            return data;
        }

        public void setData(List<RetailOrderDataModel> data) {
            this.data = data;
        }
    }
}
