/*
 * Holds tag, shop id, url, name and icon strings plus two flags, have and isNew, each behind a
 * getter and setter.
 */
package com.app.shanjiang.model;

public class PersonalLinkBean {
    private String tag;
    private String shopId;
    private String url;
    private String name;
    /**
     * Both flags default to false.
     */
    private boolean have;
    private String icon;
    /**
     * The boolean field isNew pairs with isNew() and setNew(), so under JavaBeans naming the
     * property is called new, not isNew.
     */
    private boolean isNew;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
