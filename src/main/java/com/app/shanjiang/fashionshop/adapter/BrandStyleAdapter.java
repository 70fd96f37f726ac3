package com.app.shanjiang.fashionshop.adapter;

import android.databinding.ViewDataBinding;

import com.app.shanjiang.databinding.ItemMoreBrandBinding;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * The brands of one style in the fashion tab's rows (named by ItemBrandStyleBindingImpl): a brand cell
 * binds the brand its row model holds; the "more" tile binds the row model itself.
 */
public class BrandStyleAdapter<T> extends BindingRecyclerViewAdapter<T> {

    public BrandStyleAdapter(ItemViewArg<T> arg) {
        super(arg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutId, int position, T item) {
        Object model = item instanceof BaseBinddingViewTypeModel && !(binding instanceof ItemMoreBrandBinding)
                ? ((BaseBinddingViewTypeModel<?>) item).getData() : item;
        super.onBindBinding(binding, bindingVariable, layoutId, position, (T) model);
    }
}
