/*
 * Declares the binding for the history search screen: eleven final references, among them two
 * included layouts held as their own bindings (dataLayout and headKeywordLayout). It also holds
 * four bindable variables: a data view model, a keyword view model, a click listener and a history
 * search view model. Each variable has a plain getter here and an abstract setter, so a subclass
 * decides how storing a new value marks the layout for rebinding. Every static bind and inflate
 * factory uses R.layout.activity_history_search. The forms without a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms, which call the parent's
 * bind or inflateInternal and cast the result.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.KeywordViewModel;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;
import com.app.shanjiang.ui.SearchTextView;

public abstract class ActivityHistorySearchBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordLayout;
    @NonNull
    public final RelativeLayout coordinatorLayout;
    /**
     * An included layout is exposed as its own binding; its views are reached through this object.
     */
    @NonNull
    public final KeywordGoodsSpecialBinding dataLayout;
    @NonNull
    public final RecyclerView guessGoodsRecycler;
    @NonNull
    public final RecyclerView guessKeyRecycler;
    @NonNull
    public final HeadHistorySearchBinding headKeywordLayout;
    @NonNull
    public final RelativeLayout seachBarLayout;
    @NonNull
    public final TextView searchCancelTv;
    @NonNull
    public final SearchTextView searchCompleteTv;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @Bindable
    public SearchDataViewModel mDataViewModel;
    @Bindable
    public KeywordViewModel mKeyViewModel;
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public MallHistorySearchViewModel mViewModel;
    /**
     * Argument order has to match the subclass's casts from its bindings array; coordLayout (a
     * CoordinatorLayout) and coordinatorLayout (a RelativeLayout) are different types despite
     * their similar names.
     */
    public ActivityHistorySearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordLayout,
        RelativeLayout coordinatorLayout, KeywordGoodsSpecialBinding dataLayout,
        RecyclerView guessGoodsRecycler, RecyclerView guessKeyRecycler,
        HeadHistorySearchBinding headKeywordLayout, RelativeLayout seachBarLayout,
        TextView searchCancelTv, SearchTextView searchCompleteTv,
        CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordLayout = coordLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.dataLayout = dataLayout;
        this.guessGoodsRecycler = guessGoodsRecycler;
        this.guessKeyRecycler = guessKeyRecycler;
        this.headKeywordLayout = headKeywordLayout;
        this.seachBarLayout = seachBarLayout;
        this.searchCancelTv = searchCancelTv;
        this.searchCompleteTv = searchCompleteTv;
        this.toolbarLayout = toolbarLayout;
    }

  /**
   * Reads the field directly and may return null, since nothing in this class assigns it.
   */
  @Nullable
  public SearchDataViewModel getDataViewModel() {
    return mDataViewModel;
  }

  /**
   * Implemented by the subclass; the getter above sees whatever value that setter stores in the
   * field.
   */
  public abstract void setDataViewModel(@Nullable SearchDataViewModel dataViewModel);

  @Nullable
  public KeywordViewModel getKeyViewModel() {
    return mKeyViewModel;
  }

  public abstract void setKeyViewModel(@Nullable KeywordViewModel keyViewModel);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public MallHistorySearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MallHistorySearchViewModel viewModel);

  @NonNull
  public static ActivityHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistorySearchBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only for views inflated from activity_history_search.
    return (ActivityHistorySearchBinding)bind(_bindingComponent, view, R.layout.activity_history_search);
  }

  @Deprecated
  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // attachToRoot behaves as in LayoutInflater: when it is true, the inflated tree is added to
    // root.
    return (ActivityHistorySearchBinding)inflateInternal(inflater, R.layout.activity_history_search, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned view.
    return (ActivityHistorySearchBinding)inflateInternal(inflater, R.layout.activity_history_search, null, false, _bindingComponent);
  }
}
