/*
 * Exposes the eleven views of the remark_view layout (edit texts, image views, linear layouts,
 * text views and a button) and three bindable variables: a click listener, a title-bar listener
 * and a RemarkViewModel. The static factories inflate or bind remark_view through ViewDataBinding
 * and return the concrete subclass. Each setter is abstract, so that subclass decides which views
 * each variable reaches and when the layout is rebound; each getter only returns the stored field.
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

public abstract class RemarkViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView companyTv;

  @NonNull
  public final android.widget.EditText invoiceCodeEt;

  @NonNull
  public final android.widget.LinearLayout invoiceLayout;

  @NonNull
  public final android.widget.EditText invoiceTitleEt;

  @NonNull
  public final android.widget.ImageView needIv;

  @NonNull
  public final android.widget.LinearLayout needLayout;

  @NonNull
  public final android.widget.ImageView noNeedIv;

  @NonNull
  public final android.widget.LinearLayout noNeedLayout;

  @NonNull
  public final android.widget.TextView personalTv;

  @NonNull
  public final android.widget.EditText remarkEt;

  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * Click handler for the layout's views; null until setListener stores one.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Title-bar callbacks; null until setTitleBar stores a value.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.TitleBarListener mTitleBar;

  /**
   * The screen's view model; getViewModel returns whatever setViewModel last stored, or null.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.goods.viewmodel.RemarkViewModel mViewModel;

  /**
   * Protected so only subclasses call it, passing views already looked up from the inflated tree;
   * _localFieldCount sizes the base class's observed-field table.
   */
  protected RemarkViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView companyTv, android.widget.EditText invoiceCodeEt, android.widget.LinearLayout invoiceLayout, android.widget.EditText invoiceTitleEt, android.widget.ImageView needIv, android.widget.LinearLayout needLayout, android.widget.ImageView noNeedIv, android.widget.LinearLayout noNeedLayout, android.widget.TextView personalTv, android.widget.EditText remarkEt, android.widget.Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyTv = companyTv;
    this.invoiceCodeEt = invoiceCodeEt;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitleEt = invoiceTitleEt;
    this.needIv = needIv;
    this.needLayout = needLayout;
    this.noNeedIv = noNeedIv;
    this.noNeedLayout = noNeedLayout;
    this.personalTv = personalTv;
    this.remarkEt = remarkEt;
    this.submitBtn = submitBtn;
  }

  /**
   * Abstract like the other two setters; the concrete subclass records the value, marks its dirty
   * bits and schedules a rebind.
   */
  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener titleBar);

  @Nullable
  public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
    return mTitleBar;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel);

  @Nullable
  public com.app.shanjiang.goods.viewmodel.RemarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload that delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.remark_view under root and returns its binding, attaching
    // the tree only when attachToRoot is true.
    return ViewDataBinding.<RemarkViewBinding>inflateInternal(inflater, R.layout.remark_view, root, attachToRoot, component);
  }

  @NonNull
  public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemarkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemarkViewBinding>inflateInternal(inflater, R.layout.remark_view, null, false, component);
  }

  public static RemarkViewBinding bind(@NonNull View view) {
    // Wraps an already inflated remark_view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemarkViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemarkViewBinding)bind(component, view, R.layout.remark_view);
  }
}
