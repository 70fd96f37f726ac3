/*
 * History response built on BaseBean that holds the HistoryInfo goods list; getGoods returns the
 * stored list and is null until it is set.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class HistoryData extends BaseBean {
    private List<HistoryInfo> goods;

    public List<HistoryInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<HistoryInfo> goods) {
        this.goods = goods;
    }
}
