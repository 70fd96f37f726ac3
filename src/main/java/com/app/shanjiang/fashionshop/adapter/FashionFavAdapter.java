package com.app.shanjiang.fashionshop.adapter;

import android.databinding.ViewDataBinding;

import com.app.shanjiang.BR;
import com.app.shanjiang.listener.OnViewItemClickListener;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * The followed brands of the fashion tab (named by FragmentFashionFavBindingImpl): each item_brand_fav row
 * gets the listener of its delete mark.
 */
public class FashionFavAdapter<T> extends BindingRecyclerViewAdapter<T> {
    private OnViewItemClickListener<T> listener;

    public FashionFavAdapter(ItemViewArg<T> arg) {
        super(arg);
    }

    public void setOnViewItemClickListener(OnViewItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutId, int position, T item) {
        binding.setVariable(BR.listener, listener);
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
    }
}
