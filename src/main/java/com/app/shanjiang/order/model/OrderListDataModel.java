/*
 * Serializable bean for one order in a list: number, time, amount, state and its text, payment and
 * proxy-pay data, boost button, delivery and its goods lines. Besides plain accessors, it answers
 * which action buttons to show. Each answer goes through buttonVisible, which maps orderState with
 * OrderStatus.genderOfValue and asks the OrderActionButtonManager singleton. isProxyPay chooses
 * among the payment buttons, so the order's state and that flag together decide the result.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderButton;
import java.io.Serializable;
import java.util.List;

public class OrderListDataModel implements Serializable {
    /**
     * Two separate goods lists; nothing here keeps seleGoods a subset of goods or updates one from
     * the other.
     */
    private List<OrderGoodsModel> seleGoods;
    private boolean choose;
    private String orderNo;
    private String orderTime;
    private List<OrderGoodsModel> goods;
    private String orderAmount;
    private String proxyPayUrl;
    private String paymentId;
    private String orderName;
    /**
     * These fields start with a capital R, so their accessors are getRGroupId and setRGroupId, and
     * likewise for RStaffId.
     */
    private long RGroupId;
    private long RStaffId;
    /**
     * Raw state text. Every visibility method reads it anew on each call, so changing it through
     * setOrderState changes which buttons show.
     */
    private String orderState;
    private StateText stateText;
    private String afterSalePhone;
    private String orderId;
    private String num;
    private boolean showBoostButton;
    private String boostButtonText;
    /**
     * Delivery stays null until set; viewDelivery is a separate flag and is not derived from it.
     */
    private com.app.shanjiang.order.model.OrderDeliveryModel delivery;
    private boolean viewDelivery;
    /**
     * Compared only with 1 below: exactly 1 enables the proxy-pay buttons, and any other value, 0
     * included, enables the normal pay button instead.
     */
    private int isProxyPay;

    public List<OrderGoodsModel> getSeleGoods() {
        return seleGoods;
    }

    public void setSeleGoods(List<OrderGoodsModel> seleGoods) {
        this.seleGoods = seleGoods;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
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

    public List<OrderGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsModel> goods) {
        this.goods = goods;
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

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public long getRGroupId() {
        return RGroupId;
    }

    public void setRGroupId(long RGroupId) {
        this.RGroupId = RGroupId;
    }

    public long getRStaffId() {
        return RStaffId;
    }

    public void setRStaffId(long RStaffId) {
        this.RStaffId = RStaffId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public StateText getStateText() {
        return stateText;
    }

    public void setStateText(StateText stateText) {
        this.stateText = stateText;
    }

    public String getAfterSalePhone() {
        return afterSalePhone;
    }

    public void setAfterSalePhone(String afterSalePhone) {
        this.afterSalePhone = afterSalePhone;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isShowBoostButton() {
        return showBoostButton;
    }

    public void setShowBoostButton(boolean showBoostButton) {
        this.showBoostButton = showBoostButton;
    }

    public String getBoostButtonText() {
        return boostButtonText;
    }

    public void setBoostButtonText(String boostButtonText) {
        this.boostButtonText = boostButtonText;
    }

    public com.app.shanjiang.order.model.OrderDeliveryModel getDelivery() {
        return delivery;
    }

    public void setDelivery(com.app.shanjiang.order.model.OrderDeliveryModel delivery) {
        this.delivery = delivery;
    }

    public boolean isViewDelivery() {
        return viewDelivery;
    }

    public void setViewDelivery(boolean viewDelivery) {
        this.viewDelivery = viewDelivery;
    }

    public int getIsProxyPay() {
        return isProxyPay;
    }

    public void setIsProxyPay(int isProxyPay) {
        this.isProxyPay = isProxyPay;
    }

    /**
     * Shared check: maps orderState through OrderStatus.genderOfValue and asks the manager
     * singleton whether the button shows for that state.
     */
    private boolean buttonVisible(OrderButton button) {
        return OrderActionButtonManager.getInstance().buttonVisible(button, OrderStatus.genderOfValue(orderState));
    }

    /**
     * Pay shows only when isProxyPay is not 1 and the manager allows PAY; with isProxyPay 2, for
     * example, the check still reaches the manager.
     */
    public boolean paymentVisible() {
        return isProxyPay != 1 && buttonVisible(OrderButton.PAY);
    }

    /**
     * Each proxy-pay button needs isProxyPay to be exactly 1 first; with 0 the result is false and
     * the manager is not asked.
     */
    public boolean againProxyPayVisible() {
        return isProxyPay == 1 && buttonVisible(OrderButton.AGAIN_PROXY_PAY);
    }

    /**
     * Same flag test as above but for PROXY_PAY, so this and paymentVisible are never both true.
     */
    public boolean proxyPayVisible() {
        return isProxyPay == 1 && buttonVisible(OrderButton.PROXY_PAY);
    }

    /**
     * The remaining buttons depend on the state alone, not on isProxyPay.
     */
    public boolean cancelVisible() {
        return buttonVisible(OrderButton.CANCEL);
    }

    public boolean deleteVisible() {
        return buttonVisible(OrderButton.DELETE);
    }

    public boolean againBuyVisible() {
        return buttonVisible(OrderButton.BUY_AGAIN);
    }

    public boolean contactKefuVisible() {
        return buttonVisible(OrderButton.CONTACT_KEFU);
    }

    public boolean receiptVisible() {
        return buttonVisible(OrderButton.CONFIRMATION_RECEIPT);
    }

    /**
     * Nested serializable holder for the state's text, so the outer bean can serialize with
     * stateText set.
     */
    public static class StateText implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
