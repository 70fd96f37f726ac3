/*
 * Declares the binding for head_history_search, a header holding two LinearLayout containers, two
 * TagFlowLayout views and an image view. It also has bindable slots for a click listener and a
 * MallHistorySearchViewModel. Every static factory resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.head_history_search. The concrete subclass implements both setters.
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

public abstract class HeadHistorySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout historyLayout;

  @NonNull
  public final android.widget.LinearLayout hotHistoryLayout;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout hotKeywordFlowlayout;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout keywordFlowlayout;

  @NonNull
  public final android.widget.ImageView showHideIv;

  /**
   * Set only through the subclass's setListener; getListener returns null until then.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.listener.ViewOnClickListener mListener;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @android.databinding.Bindable
  protected com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel mViewModel;

  /**
   * Stores the five views one to one, and passes the count of observed fields on to the base
   * class.
   */
  protected HeadHistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout historyLayout, android.widget.LinearLayout hotHistoryLayout, com.zhy.view.flowlayout.TagFlowLayout hotKeywordFlowlayout, com.zhy.view.flowlayout.TagFlowLayout keywordFlowlayout, android.widget.ImageView showHideIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.hotHistoryLayout = hotHistoryLayout;
    this.hotKeywordFlowlayout = hotKeywordFlowlayout;
    this.keywordFlowlayout = keywordFlowlayout;
    this.showHideIv = showHideIv;
  }

  public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener listener);

  @Nullable
  public com.app.shanjiang.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel viewModel);

  @Nullable
  public com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root null or attachToRoot false, the header is inflated but not added to root.
    return ViewDataBinding.<HeadHistorySearchBinding>inflateInternal(inflater, R.layout.head_history_search, root, attachToRoot, component);
  }

  @NonNull
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadHistorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller receives a detached header view.
    return ViewDataBinding.<HeadHistorySearchBinding>inflateInternal(inflater, R.layout.head_history_search, null, false, component);
  }

  public static HeadHistorySearchBinding bind(@NonNull View view) {
    // Wraps a header view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadHistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from head_history_search.
    return (HeadHistorySearchBinding)bind(component, view, R.layout.head_history_search);
  }
}
