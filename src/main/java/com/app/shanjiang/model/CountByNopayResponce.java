/*
 * Wraps a nested object holding one boxed payTime value behind getData.
 */
package com.app.shanjiang.model;

public class CountByNopayResponce extends BaseBean {
    private PayTimeData data;

    public PayTimeData getData() {
        return data;
    }

    public void setData(PayTimeData data) {
        this.data = data;
    }

    public static class PayTimeData {
        /**
         * Boxed Integer, so it can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer payTime;

        public Integer getPayTime() {
            return payTime;
        }

        public void setPayTime(Integer payTime) {
            this.payTime = payTime;
        }
    }
}
