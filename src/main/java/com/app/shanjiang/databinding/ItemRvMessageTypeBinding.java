/*
 * Holds the typed views and the bound MessageTypeResponce for one message-type row, and inflates
 * or attaches R.layout.item_rv_message_type using the default binding component unless one is
 * given. setModel is abstract so the concrete binding can observe the model and schedule redraws.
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
import com.app.shanjiang.user.model.MessageTypeResponce;

/**
 * Binding for R.layout.item_rv_message_type: tvName the kind of message, tvNumber its unread count (shown when above 0).
 */
public abstract class ItemRvMessageTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Written by the subclass's setModel, which also registers for the model's change events.
   * Assigning the field directly skips both and updates no view.
   */
  @Bindable
  public MessageTypeResponce mModel;

  /**
   * tvName and tvNumber arrive already located from the inflated layout.
   */
  public ItemRvMessageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  public abstract void setModel(@Nullable MessageTypeResponce model);

  @Nullable
  public MessageTypeResponce getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemRvMessageTypeBinding>inflateInternal(inflater, R.layout.item_rv_message_type, root, attachToRoot, _bindingComponent);
  }

  /**
   * Attaches to a view already inflated from item_rv_message_type, and the cast expects that
   * layout.
   */
  public static ItemRvMessageTypeBinding bind(@NonNull View view) {
    return (ItemRvMessageTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_message_type);
  }
}
