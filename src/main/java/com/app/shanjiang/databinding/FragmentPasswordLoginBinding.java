/*
 * Declares the binding for the password login screen, built from R.layout.fragment_password_login.
 * It holds twelve public references to its views, two bindable variables (a ViewOnClickListener
 * and a LoginPasswordViewModel), and static factories. The constructor only stores the views it is
 * given. The subclass that implements setListener and setViewModel decides how those values reach
 * the views.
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
 * Binding for R.layout.fragment_password_login.
 */
public abstract class FragmentPasswordLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView codeLoginTv;
    @NonNull
    public final android.widget.TextView findByPasswordTv;
    @NonNull
    public final android.widget.ImageView imgHide;
    @NonNull
    public final android.widget.RelativeLayout layoutHide;
    @NonNull
    public final android.widget.RelativeLayout layoutPass;
    /**
     * These three are typed only as View, so nothing beyond the View methods is available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    /**
     * passwordEv, phoneEv and requestCodeTv are all SearchTextView instances rather than plain
     * text widgets.
     */
    @NonNull
    public final com.app.shanjiang.ui.SearchTextView passwordEv;
    @NonNull
    public final android.widget.Button passwordLoginBtn;
    @NonNull
    public final com.app.shanjiang.ui.SearchTextView phoneEv;
    @NonNull
    public final com.app.shanjiang.ui.SearchTextView requestCodeTv;
    // variables
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    /**
     * Both variables stay null until their setters run, and the getters return them unchanged.
     */
    @Bindable
    protected com.app.shanjiang.user.viewmodel.LoginPasswordViewModel mViewModel;

    /**
     * The view parameters arrive in alphabetical order of field name and are stored one to one;
     * _localFieldCount goes straight to the base class.
     */
    public FragmentPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView codeLoginTv
        , android.widget.TextView findByPasswordTv
        , android.widget.ImageView imgHide
        , android.widget.RelativeLayout layoutHide
        , android.widget.RelativeLayout layoutPass
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , com.app.shanjiang.ui.SearchTextView passwordEv
        , android.widget.Button passwordLoginBtn
        , com.app.shanjiang.ui.SearchTextView phoneEv
        , com.app.shanjiang.ui.SearchTextView requestCodeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLoginTv = codeLoginTv;
        this.findByPasswordTv = findByPasswordTv;
        this.imgHide = imgHide;
        this.layoutHide = layoutHide;
        this.layoutPass = layoutPass;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.passwordEv = passwordEv;
        this.passwordLoginBtn = passwordLoginBtn;
        this.phoneEv = phoneEv;
        this.requestCodeTv = requestCodeTv;
    }

    /**
     * Abstract, so storing into mListener and refreshing the views is left to the implementing
     * subclass.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Same arrangement as setListener: the subclass writes mViewModel and triggers any view
     * updates.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.LoginPasswordViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.LoginPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root and the returned binding
        // still refers to it.
        return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, null, false, component);
    }
    public static FragmentPasswordLoginBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_password_login view instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPasswordLoginBinding)bind(component, view, R.layout.fragment_password_login);
    }
}
