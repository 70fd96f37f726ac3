/*
 * A BaseBean that holds a list of FashionBrandItemModel entries and a nextPage number, both plain
 * fields with getters and setters and no change notification.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class BrandFavModel extends BaseBean {
    private List<FashionBrandItemModel> items;
    private int nextPage;

    public List<FashionBrandItemModel> getItems() {
        return items;
    }

    public void setItems(List<FashionBrandItemModel> items) {
        this.items = items;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
