/*
 * Extends BaseBean with the list of category types, which is null until set.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class MallCatTypeListBean extends BaseBean {
    private List<MallCatTypeBean> catTypes;

    public List<MallCatTypeBean> getCatTypes() {
        return catTypes;
    }

    public void setCatTypes(List<MallCatTypeBean> catTypes) {
        this.catTypes = catTypes;
    }
}
