/*
 * Response bean extending BaseBean that carries one list of CatTypeModel tags, stored and returned
 * by reference.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class ImpressModel extends BaseBean {
    private List<CatTypeModel> impressList;

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }
}
