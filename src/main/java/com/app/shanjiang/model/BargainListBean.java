/*
 * Reply that adds a list of BargainBean under goods to BaseBean's result fields; goods may be
 * null.
 */
package com.app.shanjiang.model;

import java.util.List;

public class BargainListBean extends BaseBean {
    private List<BargainBean> goods;

    public List<BargainBean> getGoods() {
        return goods;
    }

    public void setGoods(List<BargainBean> goods) {
        this.goods = goods;
    }
}
