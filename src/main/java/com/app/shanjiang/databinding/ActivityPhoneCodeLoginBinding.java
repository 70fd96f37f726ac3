/*
 * Gives typed access to the views of R.layout.activity_phone_code_login and holds the screen's
 * three bindable variables: a view model, a click listener and a title bar listener. Callers get
 * an instance from the static inflate or bind methods, which pass the layout id to ViewDataBinding
 * and cast the result. The views come in through the constructor and stay fixed afterwards.
 * Setting a variable goes through an abstract setter, so the subclass decides how a new value
 * marks views for rebinding, while the getters just return the stored field.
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
 * Binding for R.layout.activity_phone_code_login.
 */
public abstract class ActivityPhoneCodeLoginBinding extends ViewDataBinding {
    /**
     * Container view of the layout; it is final and assigned once in the constructor, so it stays
     * the same object for the life of the binding.
     */
    @NonNull
    public final android.widget.FrameLayout loginContent;
    @NonNull
    public final android.widget.TextView protocolNameTv;
    @NonNull
    public final android.widget.ImageView qqLogin;
    @NonNull
    public final android.widget.CheckBox serviceProtocolCb;
    /**
     * Not a view but the binding of the included title bar layout, so callers reach its views and
     * variables through it.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    @NonNull
    public final android.widget.ImageView weiboLogin;
    @NonNull
    public final android.widget.ImageView weixinLogin;
    // variables
    @Bindable
    protected com.app.shanjiang.user.viewmodel.PhoneLoginViewModel mViewModel;
    /**
     * Variable fields are written only through the subclass setters; the getters return them as
     * stored, which is null until a setter has run.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * The subclass calls this with views it has already pulled out of the inflated layout; the
     * local field count tells ViewDataBinding how many observed objects the subclass may register.
     */
    public ActivityPhoneCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout loginContent
        , android.widget.TextView protocolNameTv
        , android.widget.ImageView qqLogin
        , android.widget.CheckBox serviceProtocolCb
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
        , android.widget.ImageView weiboLogin
        , android.widget.ImageView weixinLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContent = loginContent;
        this.protocolNameTv = protocolNameTv;
        this.qqLogin = qqLogin;
        this.serviceProtocolCb = serviceProtocolCb;
        this.titleLayout = titleLayout;
        this.weiboLogin = weiboLogin;
        this.weixinLogin = weixinLogin;
    }

    /**
     * Abstract so that the subclass can record the change and schedule a rebind; getViewModel only
     * reads the field and triggers no binding work.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.PhoneLoginViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.PhoneLoginViewModel getViewModel() {
        return mViewModel;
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
     * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneCodeLoginBinding>inflateInternal(inflater, R.layout.activity_phone_code_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, which is the same as the root-taking overload called with null and
     * false.
     */
    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneCodeLoginBinding>inflateInternal(inflater, R.layout.activity_phone_code_login, null, false, component);
    }
    /**
     * Expects a view that was inflated from activity_phone_code_login, using the default
     * component.
     */
    public static ActivityPhoneCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhoneCodeLoginBinding)bind(component, view, R.layout.activity_phone_code_login);
    }
}
