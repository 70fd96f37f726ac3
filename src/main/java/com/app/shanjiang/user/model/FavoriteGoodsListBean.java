/*
 * Wraps one page of favorite goods together with its paging fields, which are kept as strings and
 * converted only when read.
 */
package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;

import java.util.List;

public class FavoriteGoodsListBean extends BaseBean {
    private List<FavoriteGoodsBean> data;
    private String nextPage;
    private String totals;

    public List<FavoriteGoodsBean> getData() {
        return this.data;
    }

    /**
     * A null or empty nextPage reads as 0. Any other text goes through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException.
     */
    public int getNextPage() {
        if (this.nextPage == null || "".equals(this.nextPage)) {
            return 0;
        }
        return Integer.parseInt(this.nextPage);
    }

    public String getTotals() {
        return this.totals;
    }

    public void setData(List<FavoriteGoodsBean> data) {
        this.data = data;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }
}
