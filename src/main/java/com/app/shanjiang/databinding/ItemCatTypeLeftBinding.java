/*
 * Declares the typed binding for the item_cat_type_left layout. It exposes that layout's image
 * view and inner LinearLayout, keeps the bound MallClassifyTransBean in mModel, and provides
 * static inflate and bind helpers. Helpers without a component argument forward to their overloads
 * with DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or
 * bind with R.layout.item_cat_type_left. Concrete binding logic comes from a subclass's setModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public abstract class ItemCatTypeLeftBinding extends android.databinding.ViewDataBinding {

    /**
     * Set through the subclass's setModel, which also raises a dirty bit and requests a rebind.
     * Writing the field directly does neither.
     */
    @Bindable
    public MallClassifyTransBean mModel;
    @NonNull
    public final android.widget.ImageView catTypeIv;
    @NonNull
    public final android.widget.LinearLayout catTypeLayout;

    /**
     * ItemCatTypeLeftBindingImpl passes 0 for localFieldCount, as it observes no fields.
     */
    public ItemCatTypeLeftBinding(Object bindingComponent, View root, int localFieldCount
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
    public static ItemCatTypeLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCatTypeLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemCatTypeLeftBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_left, null, false, component);
    }
    public static ItemCatTypeLeftBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCatTypeLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCatTypeLeftBinding)inflateInternal(inflater, com.app.shanjiang.R.layout.item_cat_type_left, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemCatTypeLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCatTypeLeftBinding)bind(component, view, com.app.shanjiang.R.layout.item_cat_type_left);
    }
}
