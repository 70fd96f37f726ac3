/*
 * Wraps a reply whose payload is an AddData object, taking result, message, pageCode and the
 * success() check from BaseBean. data is null until set, so a caller reads it only after checking
 * success() and null. AddData holds five string fields with plain accessors.
 */
package com.app.shanjiang.model;

public class AddResponce extends BaseBean {
    private AddResponce.AddData data;

    public AddResponce.AddData getData() {
        return data;
    }

    public void setData(AddResponce.AddData data) {
        this.data = data;
    }

    public static class AddData {
        private String orderNo;
        private String orderName;
        /**
         * orderAmount and payTime are kept as text, so any arithmetic or time handling needs
         * parsing by the caller, and a malformed value fails there, not here.
         */
        private String orderAmount;
        private String proxyPayUrl;
        private String payTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getProxyPayUrl() {
            return proxyPayUrl;
        }

        public void setProxyPayUrl(String proxyPayUrl) {
            this.proxyPayUrl = proxyPayUrl;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
