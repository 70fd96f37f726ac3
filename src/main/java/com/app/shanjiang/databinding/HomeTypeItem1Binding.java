/*
 * Declares the view fields and the model slot for the home_type_item1 layout, plus the static
 * factories that inflate it or attach it to an existing view. Each inflate or bind overload
 * without a component fills in DataBindingUtil's default component. It then delegates to the
 * deprecated overload, which passes layout home_type_item1 to the library and casts the result.
 * The concrete subclass supplies setModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

public abstract class HomeTypeItem1Binding extends ViewDataBinding {
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg1;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg2;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg3;
    /**
     * Model shared with the subclass. getModel returns whatever setModel last stored, or null
     * before that.
     */
    @Bindable
    public BaseBinddingViewTypeModel mModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public HomeTypeItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.droidsonroids.gif.GifImageView typeImg1
        , pl.droidsonroids.gif.GifImageView typeImg2
        , pl.droidsonroids.gif.GifImageView typeImg3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeImg1 = typeImg1;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
    }
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel Model);
    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }
    @NonNull
    public static HomeTypeItem1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTypeItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the new view tree is returned unattached.
        return (HomeTypeItem1Binding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.home_type_item1, null, false, bindingComponent);
    }
    /**
     * Unlike the one-argument inflate, this lets the caller pick a parent for layout parameters
     * and decide whether to attach.
     */
    @NonNull
    public static HomeTypeItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTypeItem1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeTypeItem1Binding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.home_type_item1, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view rather than inflating a new one.
     */
    public static HomeTypeItem1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTypeItem1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (HomeTypeItem1Binding)bind(bindingComponent, view, com.app.shanjiang.R.layout.home_type_item1);
    }
}
