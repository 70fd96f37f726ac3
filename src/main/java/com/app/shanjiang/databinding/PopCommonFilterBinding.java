/*
 * Abstract binding for the pop_common_filter layout. It exposes the layout's ListView and a
 * transparent view, and holds a bindable click listener that the generated subclass applies to the
 * views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.pop_common_filter. Overloads that take no component supply
 * DataBindingUtil's default component.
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
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;

public abstract class PopCommonFilterBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setListener and read back by getListener. Assigning it directly
     * skips the dirty flag, so no rebind follows.
     */
    @Bindable
    public ViewOnClickListener mListener;

  @NonNull
  public final ListView filterLv;
  @NonNull
  public final View transparentView;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The subclass passes
     * 0.
     */
    public PopCommonFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView filterLv, View transparentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLv = filterLv;
        this.transparentView = transparentView;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

  @NonNull
  public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PopCommonFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_common_filter, null, false, component);
  }
  /**
   * Wraps a view that has already been inflated from pop_common_filter, instead of inflating a new
   * one.
   */
  public static PopCommonFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopCommonFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonFilterBinding) ViewDataBinding.bind(component, view, R.layout.pop_common_filter);
  }
  @Deprecated
  @NonNull
  public static PopCommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopCommonFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_common_filter, root, attachToRoot, component);
  }

}
