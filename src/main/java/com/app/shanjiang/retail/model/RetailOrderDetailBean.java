/*
 * Holds a string result, a message and a DataBean describing one order. The order carries time
 * strings, a count text, a state as both an int and a message, and a price string. It also has the
 * order numbers orderNo, orderSn and detailNo, a nested AddressBean and a goods list of
 * RetailOrderProductBean. The class only stores values; no field is derived from another, so
 * orderState and orderStateMessage are set independently. Strings stay null and ints 0 until set.
 */
package com.app.shanjiang.retail.model;

import java.util.List;

public class RetailOrderDetailBean {
    /**
     * A String here, so a numeric code such as 1 is held as the text "1" and is compared with
     * equals.
     */
    private String result;
    private String message;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * showTime and orderTime are plain strings; no date parsing happens in this class.
         */
        private String showTime;
        private String countDes;
        private AddressBean address;
        private String orderStateMessage;
        private String price;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int orderState;
        /**
         * Each item carries its own detailNo and return fields; the list is null until set.
         */
        private List<RetailOrderProductBean> goods;
        private String orderNo;
        private String orderTime;
        private String orderSn;
        /**
         * An order-level detail number, separate from the detailNo of each item in goods.
         */
        private String detailNo;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getCountDes() {
            return countDes;
        }

        public void setCountDes(String countDes) {
            this.countDes = countDes;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getOrderStateMessage() {
            return orderStateMessage;
        }

        public void setOrderStateMessage(String orderStateMessage) {
            this.orderStateMessage = orderStateMessage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public List<RetailOrderProductBean> getGoods() {
            return goods;
        }

        public void setGoods(List<RetailOrderProductBean> goods) {
            this.goods = goods;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(String detailNo) {
            this.detailNo = detailNo;
        }

        /**
         * Three strings for the receiver block, with no structure or checks beyond them.
         */
        public static class AddressBean {
            private String acceptNameDes;
            private String bestTime;
            private String acceptAddress;

            public String getAcceptNameDes() {
                return acceptNameDes;
            }

            public void setAcceptNameDes(String acceptNameDes) {
                this.acceptNameDes = acceptNameDes;
            }

            public String getBestTime() {
                return bestTime;
            }

            public void setBestTime(String bestTime) {
                this.bestTime = bestTime;
            }

            public String getAcceptAddress() {
                return acceptAddress;
            }

            public void setAcceptAddress(String acceptAddress) {
                this.acceptAddress = acceptAddress;
            }
        }
    }
}
