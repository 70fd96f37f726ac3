/*
 * Adds to BaseBean a data object that wraps one list of ProductListDataModel entries; it has
 * getters and setters only, so data and its list are null until set.
 */
package com.app.shanjiang.retail.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class ProductListModel extends BaseBean {
    private ProductListData data;

    public ProductListData getData() {
        return data;
    }

    public void setData(ProductListData data) {
        this.data = data;
    }

    public static class ProductListData {
        private List<ProductListDataModel> list;

        public List<ProductListDataModel> getList() {
            return list;
        }

        public void setList(List<ProductListDataModel> list) {
            this.list = list;
        }
    }
}
