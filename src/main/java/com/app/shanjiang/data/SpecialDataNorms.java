/*
 * One cart special for the order page: id, name, action flag, events and its goods as
 * DataGoodsNorms.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.CartEventBean;
import java.util.List;

public class SpecialDataNorms {
    public String specialId;
    public String specialName;
    public boolean action;
    public List<CartEventBean> events;
    public DataGoodsNorms[] goodsNorms;
}
