/*
 * Declares the binding for R.layout.item_brand_fav: three views (brand image, brand name, delete
 * icon) handed in by a subclass, and two bindable variables, a brand item model and an item click
 * listener. Each variable is set through an abstract setter and read back through a getter. The
 * static inflate methods create the views from the layout and bind attaches to an existing view.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones.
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

/**
 * Binding for R.layout.item_brand_fav.
 */
public abstract class ItemBrandFavBinding extends ViewDataBinding {
    /**
     * Image view that shows the brand; the subclass locates it and passes it to the constructor.
     */
    @NonNull
    public final android.widget.ImageView brandImageIv;
    @NonNull
    public final android.widget.TextView brandName;
    /**
     * Delete icon of the favourite brand row.
     */
    @NonNull
    public final android.widget.ImageView imgDelete;
    // variables
    @Bindable
    protected com.app.shanjiang.fashionshop.model.FashionBrandItemModel mModel;
    /**
     * Protected so a subclass setter can store it before requesting a rebind; getListener returns
     * the last stored value, possibly null.
     */
    @Bindable
    protected com.app.shanjiang.listener.OnViewItemClickListener mListener;

    public ItemBrandFavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView brandImageIv
        , android.widget.TextView brandName
        , android.widget.ImageView imgDelete
    ) {
        // The view references are final and must be supplied by the subclass in the parameter
        // order shown.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandImageIv = brandImageIv;
        this.brandName = brandName;
        this.imgDelete = imgDelete;
    }

    /**
     * Implementations store the model and schedule a rebind; views change on the next binding
     * pass.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model);
    @Nullable
    public com.app.shanjiang.fashionshop.model.FashionBrandItemModel getModel() {
        return mModel;
    }

    /**
     * Like setModel, this stores the listener and leaves the view update to the next binding pass.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.OnViewItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ItemBrandFavBinding>inflateInternal(inflater, R.layout.item_brand_fav, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBrandFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached view without parent layout params.
        return ViewDataBinding.<ItemBrandFavBinding>inflateInternal(inflater, R.layout.item_brand_fav, null, false, component);
    }
    public static ItemBrandFavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBrandFavBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_brand_fav; the cast relies on bind returning the binding
        // for that layout id.
        return (ItemBrandFavBinding)bind(component, view, R.layout.item_brand_fav);
    }
}
