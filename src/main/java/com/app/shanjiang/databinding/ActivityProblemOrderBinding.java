/*
 * Gives typed access to the views of R.layout.activity_problem_order, among them two included
 * bindings (title bar and empty view), a RecyclerView, a refresh layout and a submit button. It
 * also holds three bindable variables: a view model, a click listener and a title bar listener.
 * Static inflate and bind methods pass the layout id to ViewDataBinding and cast the result. The
 * setters are abstract, so the subclass decides how a change is turned into rebinding, while the
 * getters return the stored fields.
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
 * Binding for R.layout.activity_problem_order.
 */
public abstract class ActivityProblemOrderBinding extends ViewDataBinding {
    /**
     * Binding of the included empty view layout rather than a plain view; its variables are set
     * through this object.
     */
    @NonNull
    public final com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding emptyLayout;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.support.v7.widget.RecyclerView orderRecyler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout;
    @NonNull
    public final android.widget.Button submitBtn;
    /**
     * Binding of the included title bar layout, through which callers reach the title bar's views.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleLayout;
    // variables
    @Bindable
    protected com.app.shanjiang.user.viewmodel.ProblemOrderViewModel mViewModel;
    /**
     * Written only by the subclass setters; it is null until setListener runs.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

    /**
     * The subclass passes views it has already resolved from the inflated layout; the local field
     * count sets how many observed objects it may register.
     */
    public ActivityProblemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.shanjiang.databinding.OrderEmptyViewFeedbackBinding emptyLayout
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.support.v7.widget.RecyclerView orderRecyler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout orderRefreshLayout
        , android.widget.Button submitBtn
        , com.app.shanjiang.databinding.TitleBarBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.loading = loading;
        this.orderRecyler = orderRecyler;
        this.orderRefreshLayout = orderRefreshLayout;
        this.submitBtn = submitBtn;
        this.titleLayout = titleLayout;
    }

    /**
     * Abstract so that the subclass can mark what must be rebound; getViewModel only returns the
     * field.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.ProblemOrderViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.user.viewmodel.ProblemOrderViewModel getViewModel() {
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
     * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemOrderBinding>inflateInternal(inflater, R.layout.activity_problem_order, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, the same as passing null and false to the root-taking overload.
     */
    @NonNull
    public static ActivityProblemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProblemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProblemOrderBinding>inflateInternal(inflater, R.layout.activity_problem_order, null, false, component);
    }
    /**
     * Expects a view that was inflated from activity_problem_order, using the default component.
     */
    public static ActivityProblemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProblemOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProblemOrderBinding)bind(component, view, R.layout.activity_problem_order);
    }
}
