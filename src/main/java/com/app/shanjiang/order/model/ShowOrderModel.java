/*
 * Response bean extending BaseBean for a page of bask entries: two CatTypeModel tag lists, a total
 * count, the BaskModel list and the next page value.
 */
package com.app.shanjiang.order.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class ShowOrderModel extends BaseBean {
    private List<CatTypeModel> impressList;
    private List<CatTypeModel> catTypeList;
    /**
     * totals is an int set from outside, not derived from the size of baskList.
     */
    private int totals;
    private List<BaskModel> baskList;
    /**
     * nextPage is text here, unlike the int nextPage of OrderListModel, so the two page types are
     * not read the same way.
     */
    private String nextPage;

    public List<CatTypeModel> getImpressList() {
        return impressList;
    }

    public void setImpressList(List<CatTypeModel> impressList) {
        this.impressList = impressList;
    }

    public List<CatTypeModel> getCatTypeList() {
        return catTypeList;
    }

    public void setCatTypeList(List<CatTypeModel> catTypeList) {
        this.catTypeList = catTypeList;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public List<BaskModel> getBaskList() {
        return baskList;
    }

    public void setBaskList(List<BaskModel> baskList) {
        this.baskList = baskList;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
