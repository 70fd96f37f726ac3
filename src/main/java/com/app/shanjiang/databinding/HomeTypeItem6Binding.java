/*
 * Typed handle for the home_type_item6 layout, exposing one RecyclerView and a model whose data is
 * MallTemplateBean.MallTemplates. inflate builds the tree from R.layout.home_type_item6 and bind
 * wraps an existing one; the concrete subclass wires the RecyclerView from the model's data when
 * bindings execute.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;

public abstract class HomeTypeItem6Binding extends android.databinding.ViewDataBinding {

    /**
     * Set by the subclass's setModel; its data supplies the title and the RecyclerView's items,
     * adapter and layout settings.
     */
    @Nullable
    @Bindable
    public BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> mModel;
    @NonNull
    public final RecyclerView fashionBrandRv;

    /**
     * localFieldCount sizes the table of observed fields; the subclass passes 1 for the item list
     * it watches.
     */
    public HomeTypeItem6Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView fashionBrandRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fashionBrandRv = fashionBrandRv;
    }

    public abstract void setModel(@Nullable BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> model);

    @Nullable
    public BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> getModel() {
        return mModel;
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeTypeItem6Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item6, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeTypeItem6Binding) ViewDataBinding.inflateInternal(inflater, R.layout.home_type_item6, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated home_type_item6 tree for the cast to hold.
     */
    public static HomeTypeItem6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTypeItem6Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeTypeItem6Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_type_item6);
    }
}
