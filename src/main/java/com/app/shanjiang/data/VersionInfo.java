/*
 * Version-check bean with an int type and the now, title, remark and address strings, behind plain
 * getters and setters. Nothing here compares versions or checks the address; the fields only hold
 * what is set, and type reads 0 until set.
 */
package com.app.shanjiang.data;

public class VersionInfo {
    private int type;
    private String now;
    private String title;
    private String remark;
    private String address;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
