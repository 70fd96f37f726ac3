/*
 * Holds the views and the MessageInfoModel variable for one entry in a friend assistance team
 * list, inflated from item_good_friend_assistance_team. The subclass implements setModel to store
 * the model and schedule a rebind, and it binds only the nickname and avatar. The money text,
 * source text and crown image are exposed as fields for other code to set. The static inflate and
 * bind overloads all reach ViewDataBinding with this layout id, using the default component unless
 * one is supplied.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MessageInfoModel;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public abstract class ItemGoodFriendAssistanceTeamBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodFriendAssistanceMoneyTv;

  @NonNull
  public final TextView goodFriendAssistanceNameTv;

  @NonNull
  public final TextView goodFriendAssistanceSource;

  /**
   * A RadiusImageView, the app's own image view. The binding loads the model's avatar into it.
   */
  @NonNull
  public final RadiusImageView goodFriendAssistanceTeamIv;

  @NonNull
  public final ImageView ivImperialCrown;

  /**
   * The entry's data. Set it through setModel so the nickname and avatar refresh.
   */
  @Bindable
  public MessageInfoModel mModel;

  /**
   * Three of the five views are TextViews, so the argument order must match the field order, or
   * the texts would land in the wrong views without any compile error.
   */
  public ItemGoodFriendAssistanceTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodFriendAssistanceMoneyTv,
      TextView goodFriendAssistanceNameTv, TextView goodFriendAssistanceSource,
      RadiusImageView goodFriendAssistanceTeamIv, ImageView ivImperialCrown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodFriendAssistanceMoneyTv = goodFriendAssistanceMoneyTv;
    this.goodFriendAssistanceNameTv = goodFriendAssistanceNameTv;
    this.goodFriendAssistanceSource = goodFriendAssistanceSource;
    this.goodFriendAssistanceTeamIv = goodFriendAssistanceTeamIv;
    this.ivImperialCrown = ivImperialCrown;
  }

  /**
   * Implementations must store the model and request a rebind.
   */
  public abstract void setModel(@Nullable MessageInfoModel model);

  @Nullable
  public MessageInfoModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default component. With attachToRoot true, the view is added to root at
   * once.
   */
  @NonNull
  public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach, then returns the binding created for this
    // layout.
    return ViewDataBinding.<ItemGoodFriendAssistanceTeamBinding>inflateInternal(inflater, R.layout.item_good_friend_assistance_team, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemGoodFriendAssistanceTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemGoodFriendAssistanceTeamBinding>inflateInternal(inflater, R.layout.item_good_friend_assistance_team, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view that is already inflated and came from item_good_friend_assistance_team.
   */
  public static ItemGoodFriendAssistanceTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodFriendAssistanceTeamBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The base bind is keyed on this layout id, and its result is cast to this type.
    return (ItemGoodFriendAssistanceTeamBinding)bind(_bindingComponent, view, R.layout.item_good_friend_assistance_team);
  }
}
