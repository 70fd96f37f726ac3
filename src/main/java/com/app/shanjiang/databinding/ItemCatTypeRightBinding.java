/*
 * Declares the typed binding for the item_cat_type_right layout. It exposes that layout's image
 * view and inner LinearLayout, holds the bound MallClassifyTransBean in mModel, and offers static
 * inflate and bind helpers. Each helper without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with R.layout.item_cat_type_right. setModel is abstract here, so a subclass does the binding.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemCatTypeRightBinding extends android.databinding.ViewDataBinding {

    /**
     * Meant to be set through setModel, whose implementation schedules the rebind. Assigning this
     * field directly leaves the views unchanged.
     */
    @Bindable
    public MallClassifyTransBean mModel;
    @NonNull
    public final android.widget.ImageView catTypeIv;
    @NonNull
    public final android.widget.LinearLayout catTypeLayout;

    /**
     * localFieldCount goes straight to the base class and gives the number of fields the subclass
     * observes.
     */
    public ItemCatTypeRightBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView catTypeIv
        , android.widget.LinearLayout catTypeLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.catTypeIv = catTypeIv;
        this.catTypeLayout = catTypeLayout;
    }
    public abstract void setModel(@Nullable MallClassifyTransBean Model);

    @Nullable
    public MallClassifyTransBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemCatTypeRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCatTypeRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemCatTypeRightBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_right, null, false, component);
    }
    public static ItemCatTypeRightBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCatTypeRightBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_right, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemCatTypeRightBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCatTypeRightBinding)bind(component, view, com.app.shanjiang.R.layout.item_cat_type_right);
    }
}
