/*
 * Serializable bean for one goods line of an order: ids, spec, count, price, image, colour, size,
 * return status and flags. Its one piece of logic, baskVisible, combines the line's own isBask
 * flag with the button rules that the OrderActionButtonManager singleton keeps per order state.
 * OrderListDataModel asks that same singleton for its buttons. The bean also holds a back
 * reference to its OrderListDataModel, which in turn lists goods beans.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderButton;
import java.io.Serializable;

public class OrderGoodsModel implements Serializable {
    /**
     * Back reference to the owning order, set from outside; because OrderListDataModel lists these
     * beans, serializing either one with this set also writes the other.
     */
    private OrderListDataModel orderList;
    private boolean choose;
    private int stocknum;
    /**
     * isSale, isBask and stocknum are ints whose range is not checked here.
     */
    private int isSale;
    private String goodsId;
    /**
     * The count and the price are text and are never parsed here.
     */
    private String num;
    private String specId;
    private String imgUrl;
    private String orderNo;
    private String returnStatus;
    private String color;
    private String price;
    private String goodsName;
    private String skuSize;
    private String returnStatusName;
    private int isBask;

    public OrderListDataModel getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListDataModel orderList) {
        this.orderList = orderList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuSize() {
        return skuSize;
    }

    public void setSkuSize(String skuSize) {
        this.skuSize = skuSize;
    }

    public String getReturnStatusName() {
        return returnStatusName;
    }

    public void setReturnStatusName(String returnStatusName) {
        this.returnStatusName = returnStatusName;
    }

    public int getIsBask() {
        return isBask;
    }

    public void setIsBask(int isBask) {
        this.isBask = isBask;
    }

    /**
     * True only when isBask is exactly 0 and the manager shows BASK for the state that
     * OrderStatus.genderOfValue maps orderState to. For example, isBask 1 gives false without
     * asking the manager, since && stops early. The state comes from the argument, not from
     * orderList.
     */
    public boolean baskVisible(String orderState) {
        return isBask == 0 && OrderActionButtonManager.getInstance().buttonVisible(OrderButton.BASK, OrderStatus.genderOfValue(orderState));
    }
}
