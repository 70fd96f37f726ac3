/*
 * Exposes the single TextView of the empty_list_view layout and offers static factories that
 * either inflate that layout or bind an existing view of it. The short overloads use the default
 * binding component and forward to the deprecated overloads, which call ViewDataBinding and cast
 * the result to this type. The concrete subclass supplies the view.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;

public abstract class EmptyListViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;

    public EmptyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        // In the subclass this is the layout's first root view itself, taken from slot 0.
        this.emptyView = emptyView;
    }

    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmptyListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static EmptyListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns the root unattached, with its XML
        // layout parameters unresolved.
        return (EmptyListViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_list_view, null, false, bindingComponent);
    }
    @Deprecated
    public static EmptyListViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view has to come from empty_list_view.
        return (EmptyListViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.empty_list_view);
    }
}
