/*
 * Wraps a LoginResponce under data on top of BaseBean, null until set.
 */
package com.app.shanjiang.model;

public class OtherLoginResponce extends BaseBean {
    private LoginResponce data;

    public LoginResponce getData() {
        return data;
    }

    public void setData(LoginResponce data) {
        this.data = data;
    }
}
