/*
 * Declares the binding for the item_more_brand layout. Static factories either inflate the layout
 * or wrap an existing view, and return this typed binding. The bindable mModel holds a
 * BaseBinddingViewTypeModel wrapping a FashionBrandItemModel. Setting it is abstract, so the
 * concrete binding decides how the change marks views for refresh.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;

public abstract class ItemMoreBrandBinding extends ViewDataBinding {

    @NonNull
    public static ItemMoreBrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent and
        // delegate to the deprecated forms, which take the component as an Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoreBrandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMoreBrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMoreBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_more_brand, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemMoreBrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable  Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemMoreBrandBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.item_more_brand, null, false, bindingComponent);
    }
    public static ItemMoreBrandBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreBrandBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view, looked up against item_more_brand, instead of creating
        // new views.
        return (ItemMoreBrandBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.item_more_brand);
    }

    @Nullable
    public com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel> Model);
    public ItemMoreBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Public so the subclass can assign it. Writing the field directly bypasses setModel, so no
     * dirty bit is set and no rebind is requested.
     */
    @Bindable
    public com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<FashionBrandItemModel> mModel;
}
