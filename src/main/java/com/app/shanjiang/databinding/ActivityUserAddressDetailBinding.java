/*
 * Declares the typed binding for the user address detail layout: eleven view references, among
 * them three edit fields and a loading view, and four bindable variables for the address model, a
 * click listener, the title bar listener and the view model. A subclass provides the views through
 * the constructor and implements the four abstract setters, which store into the protected fields
 * that the getters return. The static inflate and bind factories all resolve through
 * ViewDataBinding with R.layout.activity_user_address_detail, using the default component when the
 * caller gives none.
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
 * Binding for R.layout.activity_user_address_detail.
 */
public abstract class ActivityUserAddressDetailBinding extends ViewDataBinding {
    /**
     * View references are final and assigned once in the constructor; text the user types is read
     * through the three EditText fields.
     */
    @NonNull
    public final android.widget.EditText addressEditText;
    @NonNull
    public final android.widget.TextView deliveryTimeTv;
    @NonNull
    public final android.widget.TextView deliveryTimeViewTv;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.widget.EditText mobileEditText;
    @NonNull
    public final android.widget.TextView mobileTv;
    @NonNull
    public final android.widget.EditText nameEditText;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView regionChooseTv;
    @NonNull
    public final android.widget.TextView regionTv;
    /**
     * The included title bar is exposed as its own binding, so the title bar listener is delivered
     * through that binding rather than a View.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.user.model.UserAddressDetailBean mModel;
    /**
     * The four variable fields are protected so the subclass setters can store into them; each
     * stays null until its setter is called.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel mViewModel;

    /**
     * The view arguments come in the same alphabetical order as the fields are declared and are
     * stored unchanged, so a subclass has to pass them in exactly this order.
     */
    public ActivityUserAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText addressEditText
        , android.widget.TextView deliveryTimeTv
        , android.widget.TextView deliveryTimeViewTv
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.widget.EditText mobileEditText
        , android.widget.TextView mobileTv
        , android.widget.EditText nameEditText
        , android.widget.TextView nameTv
        , android.widget.TextView regionChooseTv
        , android.widget.TextView regionTv
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.deliveryTimeTv = deliveryTimeTv;
        this.deliveryTimeViewTv = deliveryTimeViewTv;
        this.loading = loading;
        this.mobileEditText = mobileEditText;
        this.mobileTv = mobileTv;
        this.nameEditText = nameEditText;
        this.nameTv = nameTv;
        this.regionChooseTv = regionChooseTv;
        this.regionTv = regionTv;
        this.titleLayout = titleLayout;
    }

    /**
     * Implemented by the subclass; getModel only reads mModel, so it reflects whatever value was
     * last stored there.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.user.model.UserAddressDetailBean Model);
    @Nullable
    public com.app.shanjiang.user.model.UserAddressDetailBean getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * As with the other setters, only the subclass decides how a new view model reaches the views;
     * the getter returns the stored field.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the overload below, which inflates
        // R.layout.activity_user_address_detail under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserAddressDetailBinding>inflateInternal(inflater, R.layout.activity_user_address_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller has to attach the returned root
        // view itself.
        return ViewDataBinding.<ActivityUserAddressDetailBinding>inflateInternal(inflater, R.layout.activity_user_address_detail, null, false, component);
    }
    public static ActivityUserAddressDetailBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout with the default component instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserAddressDetailBinding)bind(component, view, R.layout.activity_user_address_detail);
    }
}
