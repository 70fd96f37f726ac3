/*
 * A titled block with an icon and a list of MallBrandItemBean entries; it has the same shape as
 * MallBrandBean but is a separate type.
 */
package com.app.shanjiang.mall.model;

import java.util.List;

public class MallHotBrandListBean {
    private String title;
    private String icon;
    private List<MallBrandItemBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<MallBrandItemBean> getItems() {
        return items;
    }

    public void setItems(List<MallBrandItemBean> items) {
        this.items = items;
    }
}
