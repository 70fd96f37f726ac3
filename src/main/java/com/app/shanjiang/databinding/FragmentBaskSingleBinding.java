/*
 * Declares the typed binding for the fragment_bask_single layout. Static inflate and bind helpers
 * resolve the layout through ViewDataBinding and cast the result to this type. Public final fields
 * expose the layout's views, and two @Bindable fields hold the listener and view model that a
 * subclass's setters store. The overloads without a component pass DataBindingUtil's default
 * component, while the deprecated ones take the component explicitly.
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

@SuppressWarnings("unchecked")
abstract public class FragmentBaskSingleBinding extends ViewDataBinding {

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null, and then
     * no parent is used.
     */
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a binding of another class.
        return (FragmentBaskSingleBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.fragment_bask_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBaskSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (FragmentBaskSingleBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.fragment_bask_single, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from fragment_bask_single instead of inflating a new
     * one.
     */
    public static FragmentBaskSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBaskSingleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind, which takes the component first and the layout id
        // last.
        return (FragmentBaskSingleBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_bask_single);
    }

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the value in mListener, marks it dirty and requests a rebind.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

    public abstract void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel viewModel);

    /**
     * Assigning these fields directly skips the dirty marking, so only the setters cause the views
     * to be rebound.
     */
    @Bindable
    public com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    public com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots updateRegistration can use; the view
     * arguments are assigned to the final fields one to one.
     */
    public FragmentBaskSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView baskSingleRecyler
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout baskSingleRefreshLayout
        , com.app.shanjiang.order.views.CatTagFlowLayout cartFlowlayout
        , android.widget.LinearLayout cartMainLayout
        , android.widget.TextView commonHint
        , android.widget.ImageView emptyView
        , com.app.shanjiang.ui.CustomClipLoading loading
        , android.widget.ImageView showMoreImag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baskSingleRecyler = baskSingleRecyler;
        this.baskSingleRefreshLayout = baskSingleRefreshLayout;
        this.cartFlowlayout = cartFlowlayout;
        this.cartMainLayout = cartMainLayout;
        this.commonHint = commonHint;
        this.emptyView = emptyView;
        this.loading = loading;
        this.showMoreImag = showMoreImag;
    }
    /**
     * Each view field is final and set once in the constructor from the slot the subclass passes
     * in.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView baskSingleRecyler;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout baskSingleRefreshLayout;
    @NonNull
    public final com.app.shanjiang.order.views.CatTagFlowLayout cartFlowlayout;
    @NonNull
    public final android.widget.LinearLayout cartMainLayout;
    @NonNull
    public final android.widget.TextView commonHint;
    @NonNull
    public final android.widget.ImageView emptyView;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final android.widget.ImageView showMoreImag;
}
