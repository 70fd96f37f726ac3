/*
 * Declares the typed handle for the home_type_item4 layout: four GIF image views held as final
 * fields, plus a nullable model slot. Callers get an instance through inflate, which builds the
 * view tree from R.layout.home_type_item4, or through bind, which wraps a tree that is already
 * inflated; the concrete subclass fills the fields and supplies setModel.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class HomeTypeItem4Binding extends android.databinding.ViewDataBinding {

    /**
     * Read back by getModel; only the subclass's setModel writes it.
     */
    @Nullable
    @Bindable
    public BaseBinddingViewTypeModel mModel;
    @NonNull
    public final GifImageView typeImg1;
    @NonNull
    public final GifImageView typeImg2;
    @NonNull
    public final GifImageView typeImg3;
    @NonNull
    public final GifImageView typeImg4;

    /**
     * Receives the four image views already located by the subclass, in typeImg1 to typeImg4
     * order, and keeps them for direct access by callers.
     */
    public HomeTypeItem4Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                   GifImageView typeImg1, GifImageView typeImg2, GifImageView typeImg3,
                                   GifImageView typeImg4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeImg1 = typeImg1;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
        this.typeImg4 = typeImg4;
    }

    public abstract void setModel(@Nullable BaseBinddingViewTypeModel model);

    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeTypeItem4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTypeItem4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item4, null, false, bindingComponent);
    }

    /**
     * The result is cast, so view must be the root of an inflated home_type_item4 tree.
     */
    public static HomeTypeItem4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTypeItem4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeTypeItem4Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_type_item4);
    }
}
