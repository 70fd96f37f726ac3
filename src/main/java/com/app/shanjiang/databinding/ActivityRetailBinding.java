/*
 * Declares the retail home screen's views, its three bindable variables, and the static inflate
 * and bind factories for R.layout.activity_retail. The setters are abstract so the concrete
 * binding can record each value and schedule a rebind. The getters return whatever was last set,
 * which is null before any set.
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
 * Binding for R.layout.activity_retail.
 */
public abstract class ActivityRetailBinding extends ViewDataBinding {
    /**
     * The view references are final and assigned once in the constructor. Views such as recycler
     * and refreshLayout have no binding expression and are only exposed here as references.
     */
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnBulkDist;
    @NonNull
    public final android.widget.Button btnGoSelectProduct;
    @NonNull
    public final android.widget.TextView btnShareShop;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final com.app.shanjiang.view.NoticeView noticeview;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout titleBarLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout viewEmpty;
    // variables
    @Bindable
    protected com.app.shanjiang.retail.viewmodel.RetailViewModel mViewModel;
    /**
     * Like mViewModel above, these are written by the subclass setters and read by the getters
     * below.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * Receives views the subclass has already cast, in the order listed; _localFieldCount goes to
     * the base class, which tracks that many observed objects.
     */
    public ActivityRetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.TextView btnBulkDist
        , android.widget.Button btnGoSelectProduct
        , android.widget.TextView btnShareShop
        , com.app.shanjiang.ui.CustomClipLoading loading
        , com.app.shanjiang.view.NoticeView noticeview
        , android.support.v7.widget.RecyclerView recycler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout
        , android.widget.RelativeLayout titleBarLayout
        , android.widget.TextView tvTitle
        , android.widget.LinearLayout viewEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBulkDist = btnBulkDist;
        this.btnGoSelectProduct = btnGoSelectProduct;
        this.btnShareShop = btnShareShop;
        this.loading = loading;
        this.noticeview = noticeview;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.titleBarLayout = titleBarLayout;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
    }

    /**
     * The subclass puts the view model's bohuo and shareShop actions on the bulk-distribute and
     * share buttons.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.retail.viewmodel.RetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass puts this listener on btnBack.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * The subclass stores the value for getTitleBar and requests a rebind.
     */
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
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to activity_retail; inflateInternal inflates that layout
        // and returns the binding created for it.
        return ViewDataBinding.<ActivityRetailBinding>inflateInternal(inflater, R.layout.activity_retail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, but with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<ActivityRetailBinding>inflateInternal(inflater, R.layout.activity_retail, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityRetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_retail.
        return (ActivityRetailBinding)bind(component, view, R.layout.activity_retail);
    }
}
