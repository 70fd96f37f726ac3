package com.app.shanjiang.mall.adapter;

import android.support.annotation.NonNull;

import com.app.shanjiang.mall.model.MallGoodsInfoBean;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/** The goods grid of the search screen ("guess you like"): one item_goods_info row a goods. */
public class MallGoodsAdapter extends BindingRecyclerViewAdapter<MallGoodsInfoBean> {

    public MallGoodsAdapter(@NonNull ItemViewArg<MallGoodsInfoBean> arg) {
        super(arg);
    }
}
