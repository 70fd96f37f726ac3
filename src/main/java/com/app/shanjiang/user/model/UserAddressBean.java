package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

public class UserAddressBean extends BaseBean {
    private UserAddressDetailBean data;

    public UserAddressDetailBean getData() {
        return data;
    }

    public void setData(UserAddressDetailBean data) {
        this.data = data;
    }
}
