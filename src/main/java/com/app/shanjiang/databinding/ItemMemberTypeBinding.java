/*
 * Holds the views of the item_member_type layout: four TextViews and the RelativeLayout
 * itemYearLayout. It also holds two bindable variables, a MemberYearTypeBean model and an
 * OnViewItemClickListener. Their setters are abstract, so a subclass decides how each value
 * reaches the views. The static inflate and bind overloads create a holder or attach one to an
 * existing view. The short forms pass DataBindingUtil.getDefaultComponent() to the long forms.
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
 * Binding for R.layout.item_member_type.
 */
public abstract class ItemMemberTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView discountExplainTv;
    @NonNull
    public final android.widget.RelativeLayout itemYearLayout;
    @NonNull
    public final android.widget.TextView originalPriceTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView yearNameTv;
    // variables
    @Bindable
    protected com.app.shanjiang.user.model.MemberYearTypeBean mModel;
    /**
     * A second bindable variable beside the model. It is written by the subclass's setListener and
     * read back by getListener.
     */
    @Bindable
    protected com.app.shanjiang.listener.OnViewItemClickListener mListener;

    /**
     * Stores each view it is given in the matching final field. Callers must pass the views in
     * exactly this parameter order, because the fields are assigned by position.
     */
    public ItemMemberTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView discountExplainTv
        , android.widget.RelativeLayout itemYearLayout
        , android.widget.TextView originalPriceTv
        , android.widget.TextView priceTv
        , android.widget.TextView yearNameTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountExplainTv = discountExplainTv;
        this.itemYearLayout = itemYearLayout;
        this.originalPriceTv = originalPriceTv;
        this.priceTv = priceTv;
        this.yearNameTv = yearNameTv;
    }

    /**
     * An implementation stores the model and arranges a rebind. getModel is null until the first
     * call.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.user.model.MemberYearTypeBean Model);
    @Nullable
    public com.app.shanjiang.user.model.MemberYearTypeBean getModel() {
        return mModel;
    }

    /**
     * An implementation stores the listener. getListener returns the last value stored, which is
     * null before any call.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.OnViewItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_member_type under root. It is attached only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemMemberTypeBinding>inflateInternal(inflater, R.layout.item_member_type, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemberTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the result is a detached view.
        return ViewDataBinding.<ItemMemberTypeBinding>inflateInternal(inflater, R.layout.item_member_type, null, false, component);
    }
    public static ItemMemberTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMemberTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_member_type.
        return (ItemMemberTypeBinding)bind(component, view, R.layout.item_member_type);
    }
}
