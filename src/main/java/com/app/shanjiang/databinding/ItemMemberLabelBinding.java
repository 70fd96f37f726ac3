/*
 * Declares the holder for the item_member_label layout. It keeps a reference to the yearTypeLayout
 * view and a bindable MemberTypeBean, and leaves setModel to a subclass that turns the model into
 * view updates. The static inflate and bind methods create a holder or attach one to an existing
 * view. The shorter overloads delegate to the longer ones and pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMemberLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout yearTypeLayout;

  @android.databinding.Bindable
  protected com.app.shanjiang.user.model.MemberTypeBean mModel;

  protected ItemMemberLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout yearTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearTypeLayout = yearTypeLayout;
  }

  /**
   * An implementation stores the model and schedules a rebind. getModel returns whatever was last
   * stored, which is null until the first call.
   */
  public abstract void setModel(@Nullable com.app.shanjiang.user.model.MemberTypeBean model);

  @Nullable
  public com.app.shanjiang.user.model.MemberTypeBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_member_label with root as the parent and returns the
    // binding for it. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMemberLabelBinding>inflateInternal(inflater, R.layout.item_member_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false inflates a detached view, with no parent to supply layout
    // params.
    return ViewDataBinding.<ItemMemberLabelBinding>inflateInternal(inflater, R.layout.item_member_label, null, false, component);
  }

  public static ItemMemberLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from item_member_label. The cast
    // assumes the view really comes from that layout.
    return (ItemMemberLabelBinding)bind(component, view, R.layout.item_member_label);
  }
}
