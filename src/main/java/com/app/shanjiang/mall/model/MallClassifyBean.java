/*
 * Response model for the mall category list, extending BaseBean with a hot brand list object and a
 * list of hot category type groups, exposed through plain getters and setters.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城分类列表
 */
public class MallClassifyBean extends BaseBean implements Serializable {
    private MallHotBrandListBean hotBrands;
    private List<MallHotCatTypeListBean> hotCatTypes;

    public MallHotBrandListBean getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(MallHotBrandListBean hotBrands) {
        this.hotBrands = hotBrands;
    }

    public List<MallHotCatTypeListBean> getHotCatTypes() {
        return hotCatTypes;
    }

    public void setHotCatTypes(List<MallHotCatTypeListBean> hotCatTypes) {
        this.hotCatTypes = hotCatTypes;
    }

}
