/*
 * A BaseBean that holds only a list of AttributeTypeBean entries, read and replaced through its
 * getter and setter.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class BrandFilterModel extends BaseBean {
    private List<AttributeTypeBean> attributes;

    public List<AttributeTypeBean> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributeTypeBean> attributes) {
        this.attributes = attributes;
    }
}
