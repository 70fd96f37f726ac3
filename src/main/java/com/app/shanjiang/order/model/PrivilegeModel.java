/*
 * Plain bean with an avatar string and a name string, both stored and returned as set.
 */
package com.app.shanjiang.order.model;

public class PrivilegeModel {
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
