/*
 * A titled block with an icon and a list of MallBrandItemBean entries; MallTemplateBean uses it
 * for both brands and downBrands.
 */
package com.app.shanjiang.mall.model;

import java.util.List;

public class MallBrandBean {
    private String icon;
    private String title;
    private List<MallBrandItemBean> items;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MallBrandItemBean> getItems() {
        return items;
    }

    public void setItems(List<MallBrandItemBean> items) {
        this.items = items;
    }
}
