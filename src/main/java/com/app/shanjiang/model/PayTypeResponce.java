/*
 * Extends BaseBean with a list of PayData entries, each pairing an int payId with a payName
 * string.
 */
package com.app.shanjiang.model;

import java.util.List;

public class PayTypeResponce extends BaseBean {
    private List<PayTypeResponce.PayData> data;

    public List<PayTypeResponce.PayData> getData() {
        return data;
    }

    public void setData(List<PayTypeResponce.PayData> data) {
        this.data = data;
    }

    public static class PayData {
        /**
         * An int, so an entry whose id was never set reports 0.
         */
        private int payId;
        private String payName;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }
    }
}
