/*
 * Lists the order action buttons, each with a numeric type code and a display label;
 * OrderActionButtonManager keys its visibility table on these constants.
 */
package com.app.shanjiang.order.holder;

public enum OrderButton {
    CANCEL(100, "取消订单"),
    DELETE(101, "删除订单"),
    /**
     * FINISH and CONFIRMATION_RECEIPT share a label but have different codes; only
     * CONFIRMATION_RECEIPT has visibility rules.
     */
    FINISH(102, "确认收货"),
    AGAIN_CREATE_ORDER(103, "再次下单"),
    COMPLAIN(104, "投诉"),
    PAY(105, "付款"),
    WAIT_PAY(106, "待支付"),
    BASK(107, "晒单"),
    CONTACT_KEFU(108, "联系客服"),
    CONFIRMATION_RECEIPT(109, "确认收货"),
    AGAIN_PROXY_PAY(110,"再次代付"),
    PROXY_PAY(111, "对方已付款"),
    BUY_AGAIN(112,"重新购买");
    private String buttonName;

    private Integer buttonType;//订单按钮对应的类型

    public String getButtonName() {
        return buttonName;
    }

    public Integer getButtonType() {
        return buttonType;
    }

    private OrderButton(int buttonType, String buttonName) {
        this.buttonType = buttonType;
        this.buttonName = buttonName;
    }


}
