/*
 * Abstract binding for item_keyword exposing its one bound TextView and the current KeywordBean in
 * mModel. Every inflate overload ends in inflateInternal with this layout id, using the default
 * binding component when none is given, and bind wraps an existing view. The subclass constructor
 * supplies keywordTv and implements setModel.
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
import com.app.shanjiang.mall.model.KeywordBean;

/**
 * Binding for R.layout.item_keyword: keywordTv shows the suggestion's name, read as HTML.
 */
public abstract class ItemKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView keywordTv;

  /**
   * Set by the subclass's setModel and read by its binding pass; null until a model is set.
   */
  @Bindable
  public KeywordBean mModel;

  public ItemKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keywordTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordTv = keywordTv;
  }

  public abstract void setModel(@Nullable KeywordBean model);

  @Nullable
  public KeywordBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated detached (null parent, attachToRoot false), so root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ItemKeywordBinding>inflateInternal(inflater, R.layout.item_keyword, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemKeywordBinding>inflateInternal(inflater, R.layout.item_keyword, root, attachToRoot, _bindingComponent);
  }

  public static ItemKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeywordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view must be the root of an item_keyword layout, since the lookup goes by that id before the
    // cast.
    return (ItemKeywordBinding)bind(_bindingComponent, view, R.layout.item_keyword);
  }
}
