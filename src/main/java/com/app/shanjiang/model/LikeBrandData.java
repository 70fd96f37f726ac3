/*
 * Adds a next-page marker, a title and a list of BrandData entries to BaseBean.
 */
package com.app.shanjiang.model;

import java.util.List;

public class LikeBrandData extends BaseBean {
    private String nextPage;
    /**
     * Null until setBrands is called; the getter hands back the stored list itself.
     */
    private List<BrandData> brands;
    private String title;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<BrandData> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandData> brands) {
        this.brands = brands;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
