/*
 * Response bean extending BaseBean that holds one list of GoodsModel entries, stored and returned
 * by reference without copying.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class PickGoodsListModel extends BaseBean {
    private List<GoodsModel> pickGoodsList;

    public List<GoodsModel> getPickGoodsList() {
        return pickGoodsList;
    }

    public void setPickGoodsList(List<GoodsModel> pickGoodsList) {
        this.pickGoodsList = pickGoodsList;
    }
}
