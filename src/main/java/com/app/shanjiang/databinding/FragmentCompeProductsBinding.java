/*
 * Declares the typed binding for the fragment_compe_products layout. The static inflate and bind
 * helpers resolve that layout through ViewDataBinding and cast the result to this type. Three
 * @Bindable variables hold a click listener, a title-bar listener and a CompeProductsViewModel,
 * and each has a getter and an abstract setter. Final fields expose the product RecyclerView, the
 * loading view, the refresh layout and floatingActionIc, a nested FloatingActionBinding whose
 * views are reached through that binding and not through fields here.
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
abstract public class FragmentCompeProductsBinding extends ViewDataBinding {

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null.
     */
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a binding of another class.
        return (FragmentCompeProductsBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.fragment_compe_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCompeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return (FragmentCompeProductsBinding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.fragment_compe_products, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from fragment_compe_products instead of inflating a
     * new one.
     */
    public static FragmentCompeProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCompeProductsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind, which takes the component first and the layout id
        // last.
        return (FragmentCompeProductsBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.fragment_compe_products);
    }

    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    @Nullable
    public com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The setters are the way to change these variables; each implementation must store the value
     * and request a rebind for the views to change.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener titleBar);

    public abstract void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel viewModel);

    /**
     * Assigning these public fields directly skips any dirty marking, so the views are not
     * updated.
     */
    @Bindable
    public com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    public com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    public com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass may register; each view
     * argument is stored in the matching final field.
     */
    public FragmentCompeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView compeProductsRv
        , com.app.shanjiang.databinding.FloatingActionBinding floatingActionIc
        , com.app.shanjiang.ui.CustomClipLoading loading
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compeProductsRv = compeProductsRv;
        this.floatingActionIc = floatingActionIc;
        this.loading = loading;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView compeProductsRv;
    /**
     * A separate binding object, so its listener and pending bindings are managed through it and
     * not by this class.
     */
    @NonNull
    public final com.app.shanjiang.databinding.FloatingActionBinding floatingActionIc;
    @NonNull
    public final com.app.shanjiang.ui.CustomClipLoading loading;
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout swipeRefreshLayout;
}
