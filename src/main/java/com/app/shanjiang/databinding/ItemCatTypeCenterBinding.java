/*
 * Declares the typed binding for the item_cat_type_center layout. It exposes the layout's image
 * view and inner LinearLayout, holds the bound MallClassifyTransBean in mModel, and offers static
 * inflate and bind helpers. Each helper without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with R.layout.item_cat_type_center. setModel is left to subclasses.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemCatTypeCenterBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by a subclass's setModel, which also schedules a rebind. Assigning this field
     * directly sets no dirty bit, so the views keep their old values.
     */
    @Bindable
    public MallClassifyTransBean mModel;
    @NonNull
    public final android.widget.ImageView catTypeIv;
    @NonNull
    public final android.widget.LinearLayout catTypeLayout;

    /**
     * localFieldCount is passed on to the base class. ItemCatTypeCenterBindingImpl passes 0, since
     * it observes no fields.
     */
    public ItemCatTypeCenterBinding(Object bindingComponent, View root, int localFieldCount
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
    public static ItemCatTypeCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCatTypeCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemCatTypeCenterBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_center, null, false, component);
    }
    public static ItemCatTypeCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCatTypeCenterBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_center, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemCatTypeCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCatTypeCenterBinding)bind(component, view, com.app.shanjiang.R.layout.item_cat_type_center);
    }
}
