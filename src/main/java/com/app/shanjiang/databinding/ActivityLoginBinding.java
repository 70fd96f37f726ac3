/*
 * Abstract binding for the login layout. It keeps final references to twelve views and three
 * bindable variables; subclasses implement the setters, and the getters return the stored fields.
 * The static inflate and bind factories all pass R.layout.activity_login to ViewDataBinding. When
 * no binding component is given, they use DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;

/**
 * Subclasses supply the setter logic, such as dirty bits and rebinding; this class only holds
 * views and variable fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layout3rd;
    @NonNull
    public final View line4;
    @NonNull
    public final TextView loginMobileTv;
    @NonNull
    public final Button mobileLoginBtn;
    @NonNull
    public final Button onkeyLoginBtn;
    @NonNull
    public final TextView protocolNamePrefixTv;
    @NonNull
    public final TextView protocolNameTv;
    @NonNull
    public final ImageView qqLogin;
    @NonNull
    public final CheckBox serviceProtocolCb;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ImageView weiboLogin;
    @NonNull
    public final ImageView weixinLogin;

    @Bindable
    public TitleBarListener mTitleBar;

    @Bindable
    public UserLoginViewModel mViewModel;

    @Bindable
    public ViewOnClickListener mListener;

    /**
     * The views come from the subclass's mapped binding array. _localFieldCount sizes the
     * observable registration slots in the superclass.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layout3rd, View line4, TextView loginMobileTv, Button mobileLoginBtn, Button onkeyLoginBtn, TextView protocolNamePrefixTv, TextView protocolNameTv, ImageView qqLogin, CheckBox serviceProtocolCb, TextView textView3, ImageView weiboLogin, ImageView weixinLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout3rd = layout3rd;
        this.line4 = line4;
        this.loginMobileTv = loginMobileTv;
        this.mobileLoginBtn = mobileLoginBtn;
        this.onkeyLoginBtn = onkeyLoginBtn;
        this.protocolNamePrefixTv = protocolNamePrefixTv;
        this.protocolNameTv = protocolNameTv;
        this.qqLogin = qqLogin;
        this.serviceProtocolCb = serviceProtocolCb;
        this.textView3 = textView3;
        this.weiboLogin = weiboLogin;
        this.weixinLogin = weixinLogin;
    }

    /**
     * Implemented by the subclass, which stores the value in mTitleBar and schedules a rebind.
     */
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setViewModel(@Nullable UserLoginViewModel viewModel);

    @Nullable
    public UserLoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, again using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root view is detached.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, rather than inflating the layout again.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for this view against the activity_login layout id, using the
        // component passed in.
        return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
}
