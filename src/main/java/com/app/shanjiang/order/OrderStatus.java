/*
 * Maps order status codes, carried as strings, to constants that also hold a display name; a
 * lookup by code never yields null because it falls back to NONE.
 */
package com.app.shanjiang.order;

/**
 *      订单状态
 */
public enum OrderStatus {

    NONE("-1","无"),

    WAIT_PAY("0", "待支付"),                            //未支付

    WAIT_SEND("1", "待发货"),                           //已支付    待发货

    SALE_CLOSE("2", "交易关闭"),

    SENDED("5", "已发货"),

    BUSINESS_WAIT_RECEIVED("6","商家待收货"),

    BARTET_RECEIVEDED("7","换货已收货"),

    BUSINESS_RECEIVEDED("8","商家已收货"),

    BARTET_SENDED("9","换货已发货"),

    COMPLETE("10","交易完成"),                            //已完成

    TIMEOUT_CLOSE("20","超时关闭"),

    USER_CANCEL("21","用户手动取消")
    ;

    private String orderName;
    private String statusCode;

    OrderStatus(String code,String orderName){
        this.orderName = orderName;
        this.statusCode = code;
    }


    /**
     * Linear search that calls equals on each constant's own code, so a null argument does not
     * throw and returns NONE, as does an unlisted code such as "3".
     */
    public static OrderStatus genderOfValue(String value) {
        OrderStatus[] genders = values();
        OrderStatus gender = NONE;
        for (OrderStatus g: genders) {
            if (g.getStatusCode().equals(value)) {
                gender = g;
                break;
            }
        }
        return gender;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
