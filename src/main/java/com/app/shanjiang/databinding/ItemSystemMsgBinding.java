/*
 * Declares the typed binding for one system message row. It holds a SystemMsgBean as its bindable
 * model and leaves setModel to ItemSystemMsgBindingImpl. inflate and bind resolve
 * R.layout.item_system_msg through ViewDataBinding, falling back to DataBindingUtil's default
 * binding component.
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
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.SystemMsgBean;

/**
 * Binding for R.layout.item_system_msg: tvMessage the message text.
 */
public abstract class ItemSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * The field is public, but assigning it directly marks no dirty bit and requests no rebind.
   * setModel does both.
   */
  @Bindable
  public SystemMsgBean mModel;

  public ItemSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  public abstract void setModel(@Nullable SystemMsgBean model);

  @Nullable
  public SystemMsgBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument form lets a caller supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemSystemMsgBinding>inflateInternal(inflater, R.layout.item_system_msg, root, attachToRoot, _bindingComponent);
  }

  public static ItemSystemMsgBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return (ItemSystemMsgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_system_msg);
  }
}
