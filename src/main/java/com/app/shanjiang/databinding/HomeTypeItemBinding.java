/*
 * Typed handle for the home_type_item layout that holds only a nullable model and exposes no views
 * as fields. inflate builds the tree from R.layout.home_type_item, bind wraps an existing one, and
 * the concrete subclass implements setModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

public abstract class HomeTypeItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    @Bindable
    public BaseBinddingViewTypeModel mModel;

    /**
     * Passes the local field count straight through; with no view fields there is nothing else to
     * keep.
     */
    public HomeTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);

    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item, null, false, bindingComponent);
    }

    /**
     * The cast requires view to be the root of an inflated home_type_item tree.
     */
    public static HomeTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTypeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeTypeItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_type_item);
    }
}
