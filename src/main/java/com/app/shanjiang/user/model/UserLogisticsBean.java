package com.app.shanjiang.user.model;

public class UserLogisticsBean {
    private String orderStatus;
    private String logisticsTime;
    private String logisticsStepLog;
    private String imageUrl;
    private String orderCode;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    public void setLogisticsTime(String logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

    public String getLogisticsStepLog() {
        return logisticsStepLog;
    }

    public void setLogisticsStepLog(String logisticsStepLog) {
        this.logisticsStepLog = logisticsStepLog;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
