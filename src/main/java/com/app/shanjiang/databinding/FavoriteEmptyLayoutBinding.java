/*
 * Exposes the image, the container and the look-goods text of favorite_empty_layout, plus one
 * bindable click listener. inflate builds the view tree from that layout and bind wraps an
 * existing one. Both go through ViewDataBinding, which supplies the concrete subclass. That
 * subclass implements setListener, and getListener returns the stored mListener, which is null
 * until a listener is set.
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

public abstract class FavoriteEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyImage;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.TextView lookGoodsTv;

  /**
   * Protected so the subclass implementing setListener can store into it; getListener reads it
   * back.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Protected, so instances come only from subclasses created through inflate or bind.
   */
  protected FavoriteEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyImage, android.widget.LinearLayout emptyLayout, android.widget.TextView lookGoodsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.lookGoodsTv = lookGoodsTv;
  }

  /**
   * Abstract; the concrete binding decides how the listener reaches the views.
   */
  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload; when attachToRoot is true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteEmptyLayoutBinding>inflateInternal(inflater, R.layout.favorite_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and returns a detached tree.
    return ViewDataBinding.<FavoriteEmptyLayoutBinding>inflateInternal(inflater, R.layout.favorite_empty_layout, null, false, component);
  }

  public static FavoriteEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is cast, so view must be the root of favorite_empty_layout.
    return (FavoriteEmptyLayoutBinding)bind(component, view, R.layout.favorite_empty_layout);
  }
}
