/*
 * Declares the binding for the activity_create_retail layout: it holds eight views from that
 * layout and two bindable variables, a member type and a create view model, whose setters a
 * subclass implements. Static inflate and bind methods create or attach the binding and default to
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.viewmodel.CreateViewModel;

public abstract class ActivityCreateRetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnLookXieyi;

  @NonNull
  public final TextView btnSvip;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView tvKey;

  /**
   * These bindable fields hold the current variables; the getters return them exactly as last
   * stored, so they may be null.
   */
  @Bindable
  public Integer mMemberType;

  @Bindable
  public CreateViewModel mViewModel;

  /**
   * The concrete subclass calls this with the views already looked up; _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  public ActivityCreateRetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnCreate, TextView btnLookXieyi, TextView btnSvip,
      CheckBox cbBtn, EditText etCode, LinearLayout llXieyi, TextView tvKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnLookXieyi = btnLookXieyi;
    this.btnSvip = btnSvip;
    this.cbBtn = cbBtn;
    this.etCode = etCode;
    this.llXieyi = llXieyi;
    this.tvKey = tvKey;
  }

  /**
   * Both setters are left to the subclass, which decides how a new value reaches the views.
   */
  public abstract void setMemberType(@Nullable Integer memberType);

  @Nullable
  public Integer getMemberType() {
    return mMemberType;
  }

  public abstract void setViewModel(@Nullable CreateViewModel viewModel);

  @Nullable
  public CreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms all pass DataBindingUtil's default component to the longer overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_create_retail, because that layout id is passed to the base
   * bind and the result is cast to this type.
   */
  public static ActivityCreateRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the base class with this layout id, and the parent and attach flag
    // are passed through unchanged.
    return ViewDataBinding.<ActivityCreateRetailBinding>inflateInternal(inflater, R.layout.activity_create_retail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityCreateRetailBinding>inflateInternal(inflater, R.layout.activity_create_retail, null, false, component);
  }

  @Deprecated
  public static ActivityCreateRetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateRetailBinding)bind(component, view, R.layout.activity_create_retail);
  }
}
