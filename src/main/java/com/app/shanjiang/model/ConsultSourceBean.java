/*
 * Holds a shop id, staff id, group id and level string, each stored as given by its setter with no
 * checks.
 */
package com.app.shanjiang.model;

public class ConsultSourceBean {
    private String shopId;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, unlike the String fields.
     */
    private long staffId;
    private long groupId;
    private String vipLevel;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
