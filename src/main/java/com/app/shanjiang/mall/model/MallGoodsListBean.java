/*
 * Serializable response model for one page of a goods list, extending BaseBean with a total count,
 * title, header image, the goods items, the next page number and a follow flag, all set and read
 * through plain accessors.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 */
public class MallGoodsListBean extends BaseBean implements Serializable{
    private int totals;
    private String title;
    /**
     * Returned by reference and null until set, so callers should check it before iterating.
     */
    private List<MallGoodsInfoBean> goodsList;
    private String heardImageUrl;
    private int nextPage;// 下一页

    public List<MallGoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MallGoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getHeardImageUrl() {
        return heardImageUrl;
    }

    public void setHeardImageUrl(String heardImageUrl) {
        this.heardImageUrl = heardImageUrl;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * Declared after its accessors; it stays false until setFollow is called.
     */
    private boolean follow;
}
