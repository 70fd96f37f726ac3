/*
 * Binds the layout_share_withdraw_deposit layout through a single bindable ShareInfoModel. The
 * layout declares no public view fields, so callers work only through setModel. The inflate and
 * bind entry points create or wrap that layout's view tree.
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

/**
 * There are no view fields here because none of the layout's views are exposed by id; the subclass
 * keeps them privately.
 */
public abstract class LayoutShareWithdrawDepositBinding extends ViewDataBinding {
  @android.databinding.Bindable
  protected com.app.shanjiang.model.ShareInfoModel mModel;

  /**
   * There are no view arguments, only the component, the root and the observable slot count.
   */
  protected LayoutShareWithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class must implement this so that storing the model also marks it dirty and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.model.ShareInfoModel model);

  @Nullable
  public com.app.shanjiang.model.ShareInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutShareWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default DataBindingComponent and delegates to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareWithdrawDepositBinding>inflateInternal(inflater, R.layout.layout_share_withdraw_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareWithdrawDepositBinding>inflateInternal(inflater, R.layout.layout_share_withdraw_deposit, null, false, component);
  }

  public static LayoutShareWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareWithdrawDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_share_withdraw_deposit tree, since the result is cast
    // to this type.
    return (LayoutShareWithdrawDepositBinding)bind(component, view, R.layout.layout_share_withdraw_deposit);
  }
}
