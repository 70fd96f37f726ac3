/*
 * Holds the typed view reference and the bound ReturnOrderMessageBean for one return-goods message
 * row, and creates or attaches that row for R.layout.item_return_goods_message. Every factory
 * falls back to the default binding component. setModel stays abstract so the concrete binding can
 * record the change and schedule the text update.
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
import com.app.shanjiang.user.model.ReturnOrderMessageBean;

/**
 * Binding for R.layout.item_return_goods_message: tvReturnNo the return's number.
 */
public abstract class ItemReturnGoodsMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReturnNo;

  /**
   * Set by the subclass's setModel before it requests a rebind, and getModel only reads it back,
   * so assigning the field directly updates no view.
   */
  @Bindable
  public ReturnOrderMessageBean mModel;

  public ItemReturnGoodsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReturnNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReturnNo = tvReturnNo;
  }

  public abstract void setModel(@Nullable ReturnOrderMessageBean model);

  @Nullable
  public ReturnOrderMessageBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReturnGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemReturnGoodsMessageBinding>inflateInternal(inflater, R.layout.item_return_goods_message, root, attachToRoot, _bindingComponent);
  }

  public static ItemReturnGoodsMessageBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated elsewhere, and the cast expects that view to
    // come from item_return_goods_message.
    return (ItemReturnGoodsMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_return_goods_message);
  }
}
