/*
 * Adds a plain string data payload to BaseBean, and a msg field that is separate from the
 * inherited message.
 */
package com.app.shanjiang.model;

public class BaseResponce extends BaseBean {
    private String data;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
