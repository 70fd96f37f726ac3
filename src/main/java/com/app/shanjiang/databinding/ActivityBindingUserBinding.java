/*
 * Declares the typed view handle for the bind-phone layout. Its public final fields expose the
 * layout's inputs, buttons, icons and the included title bar, and three bindable slots hold a view
 * model, a click listener and a title-bar listener. Setters are abstract so the concrete binding
 * can mark its own dirty state and schedule a rebind, while the getters only return the stored
 * fields. The static inflate and bind factories pass this layout's id to the data binding library,
 * which builds the concrete binding.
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
 * Binding for R.layout.activity_binding_user.
 */
public abstract class ActivityBindingUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button bindingBtn;
    @NonNull
    public final android.widget.ImageView deleteIv;
    @NonNull
    public final android.widget.EditText editCode;
    @NonNull
    public final android.widget.EditText editPhone;
    @NonNull
    public final android.widget.EditText editRecommendPhone;
    @NonNull
    public final android.widget.TextView getCodeTv;
    @NonNull
    public final android.widget.ImageView hideIv;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.TextView protocolNameTv;
    /**
     * The included title bar has its own binding object, so its views and variables are reached
     * through this field rather than through the root view.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.user.viewmodel.BindingUserViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * Stores views and included bindings that the subclass has already located; _localFieldCount
     * tells the base class how many observed objects it must track.
     */
    public ActivityBindingUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button bindingBtn
        , android.widget.ImageView deleteIv
        , android.widget.EditText editCode
        , android.widget.EditText editPhone
        , android.widget.EditText editRecommendPhone
        , android.widget.TextView getCodeTv
        , android.widget.ImageView hideIv
        , android.widget.EditText password
        , android.widget.TextView protocolNameTv
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindingBtn = bindingBtn;
        this.deleteIv = deleteIv;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.editRecommendPhone = editRecommendPhone;
        this.getCodeTv = getCodeTv;
        this.hideIv = hideIv;
        this.password = password;
        this.protocolNameTv = protocolNameTv;
        this.titleLayout = titleLayout;
    }

    /**
     * The subclass setter flags the change and requests a rebind, so going through it is what
     * makes the screen pick up a new view model.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.BindingUserViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.BindingUserViewModel getViewModel() {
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
     * Uses the default binding component; as with LayoutInflater, when attachToRoot is false the
     * parent only supplies layout params.
     */
    @NonNull
    public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindingUserBinding>inflateInternal(inflater, R.layout.activity_binding_user, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindingUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindingUserBinding>inflateInternal(inflater, R.layout.activity_binding_user, null, false, component);
    }
    /**
     * Expects a view that was inflated from this layout and attaches a binding to it instead of
     * inflating a new tree.
     */
    public static ActivityBindingUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindingUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindingUserBinding)bind(component, view, R.layout.activity_binding_user);
    }
}
