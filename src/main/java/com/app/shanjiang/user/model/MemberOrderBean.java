package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

public class MemberOrderBean extends BaseBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
