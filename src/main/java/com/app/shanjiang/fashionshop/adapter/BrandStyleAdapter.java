package com.app.shanjiang.fashionshop.adapter;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * The brands of one style in the fashion tab's rows; named by ItemBrandStyleBindingImpl.
 */
public class BrandStyleAdapter<T> extends BindingRecyclerViewAdapter<T> {

    public BrandStyleAdapter(ItemViewArg<T> arg) {
        super(arg);
    }
}
