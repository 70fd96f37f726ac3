/*
 * Declares the bind-card screen's views, its three bindable variables, and the static inflate and
 * bind factories that return the concrete binding for R.layout.activity_retail_bind_card. The
 * setters are abstract: the subclass stores each value, marks it dirty and schedules a rebind,
 * while the getters here return the last stored value, which is null before any set.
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
 * Binding for R.layout.activity_retail_bind_card.
 */
public abstract class ActivityRetailBindCardBinding extends ViewDataBinding {
    /**
     * The view references are final and assigned once in the constructor from the views the
     * subclass extracted.
     */
    @NonNull
    public final android.widget.TextView btnBind;
    @NonNull
    public final android.widget.TextView btnGetVerCode;
    @NonNull
    public final android.widget.EditText etIdcard;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etVerCode;
    @NonNull
    public final android.widget.EditText etZfb;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean mBean;
    /**
     * Together with mBean above, these hold the values last given to the setters; the subclass
     * writes them and the getters read them.
     */
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.BindCardViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * Receives views the subclass has already cast, in the order listed here; _localFieldCount is
     * the number of observed objects the base class tracks.
     */
    public ActivityRetailBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnBind
        , android.widget.TextView btnGetVerCode
        , android.widget.EditText etIdcard
        , android.widget.EditText etName
        , android.widget.EditText etPhone
        , android.widget.EditText etVerCode
        , android.widget.EditText etZfb
        , com.app.shanjiang.ui.CustomClipLoading loading
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.btnGetVerCode = btnGetVerCode;
        this.etIdcard = etIdcard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.etZfb = etZfb;
        this.loading = loading;
        this.titleLayout = titleLayout;
    }

    /**
     * The subclass stores the bean and refreshes the payee name, id, account and mobile inputs
     * from it.
     */
    public abstract void setBean(@Nullable com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean Bean);
    @Nullable
    public com.app.shanjiang.retail.model.RetailCardInfoBean.DataBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.BindCardViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.BindCardViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * Inflates with the default DataBindingComponent; root and attachToRoot have the same meaning
     * as in LayoutInflater.
     */
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to activity_retail_bind_card; inflateInternal inflates
        // that layout and returns the binding created for it.
        return ViewDataBinding.<ActivityRetailBindCardBinding>inflateInternal(inflater, R.layout.activity_retail_bind_card, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, but with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<ActivityRetailBindCardBinding>inflateInternal(inflater, R.layout.activity_retail_bind_card, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityRetailBindCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailBindCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding by layout id; the cast holds only for a view inflated
        // from activity_retail_bind_card.
        return (ActivityRetailBindCardBinding)bind(component, view, R.layout.activity_retail_bind_card);
    }
}
