/*
 * A titled block with an icon, a top flag and a list of MallCatTypeBean entries; the same four
 * fields, with the same types, appear on MallClassifyTransBean.
 */
package com.app.shanjiang.mall.model;

import java.util.List;

public class MallHotCatTypeListBean {
    private String title;
    private String icon;
    private boolean top;
    private List<MallCatTypeBean> items;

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

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<MallCatTypeBean> getItems() {
        return items;
    }

    public void setItems(List<MallCatTypeBean> items) {
        this.items = items;
    }
}
