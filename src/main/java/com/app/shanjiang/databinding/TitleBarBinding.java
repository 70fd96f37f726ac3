/*
 * Holds typed references to the six views of the title_bar layout and a TitleBarListener variable,
 * plus static factories that inflate that layout or attach to a view already inflated from it.
 * Each inflate overload ends in inflateInternal with R.layout.title_bar, filling in the default
 * DataBindingUtil component, a null parent or attachToRoot false where the caller gave none. The
 * bind overloads reach ViewDataBinding.bind the same way. A subclass supplies setTitleBar and the
 * rebinding, while the constructor here only stores the views it is handed.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

public abstract class TitleBarBinding extends ViewDataBinding {
  /**
   * Last listener passed to setTitleBar; getTitleBar returns it as is, and it may be null.
   */
  @android.databinding.Bindable
  public com.app.shanjiang.listener.TitleBarListener mTitleBar;

  /**
   * The subclass stores the listener and schedules a rebind that copies its title name into
   * titleTv.
   */
  public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener titleBar);

  @NonNull
  public final android.widget.ImageView btnAction;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView textAction;

  @NonNull
  public final android.widget.TextView textBack;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleTv;

  @Nullable
  public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  /**
   * Only stores the views; it neither reads the layout nor sets any variable, so the caller must
   * pass views from title_bar.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnAction, android.widget.ImageView btnBack, android.widget.TextView textAction, android.widget.TextView textBack, android.widget.RelativeLayout titleBarLayout, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.textAction = textAction;
    this.textBack = textBack;
    this.titleBarLayout = titleBarLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot) {
    // Supplies the default component so callers need not; the layout joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(
      inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached, and no container applies
    // its layout parameters.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(
      inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the view is bound against R.layout.title_bar, whose binding is this
    // type.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
