/*
 * Response bean extending BaseBean with two separate lists of marquee entries, items and data,
 * each with its own getter and setter.
 */
package com.app.shanjiang.goods.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class GroupListSuccessBean extends BaseBean {
    private List<MarqueeGroupModel> items;
    private List<MarqueeGroupModel> data;

    public List<MarqueeGroupModel> getItems() {
        return items;
    }

    public void setItems(List<MarqueeGroupModel> items) {
        this.items = items;
    }

    public List<MarqueeGroupModel> getData() {
        return data;
    }

    public void setData(List<MarqueeGroupModel> data) {
        this.data = data;
    }
}
