/*
 * Holds list state for a data-bound RecyclerView: a single observable items list with header
 * objects at the front and footer objects at the end, plus per-position layout overrides. The
 * ItemViewSelector asks onItemViewSelector for each position's layout, which picks a header,
 * footer, special or default layout. The click and long-click listeners look items up by position
 * and forward them to onItemClick and onItemLongClick for subclasses. A null binding is passed to
 * the base, so the base binding, context and inflater stay unset here.
 */
package com.app.shanjiang.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.app.shanjiang.model.HeaderFooterBean;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public abstract class BaseRecyclerViewModel<T, E extends ViewDataBinding>
    extends BaseViewModel<E> {

  /**
   * Paging counters kept for subclasses; no code in this class reads or changes them.
   */
  public int pageIndex = 1;
  public int pageTotal;

  private RecyclerView.ItemDecoration itemDecoration;
  private int itemLayout;

  /**
   * The base constructor runs bindViews and initData before this body and before this class's
   * field initializers. Overrides of those hooks therefore see itemLayout as 0 and the lists below
   * as null.
   */
  public BaseRecyclerViewModel(int itemLayout) {
    super(null);
    this.itemLayout = itemLayout;
  }

  private LayoutManagers.LayoutManagerFactory layoutManager = LayoutManagers.linear();
  public final ObservableList<T> items = new ObservableArrayList<>();
  /**
   * Maps an adapter position to a layout that replaces whatever onItemViewSelector would otherwise
   * pick for that position.
   */
  private final SparseArray<Integer> specialViews = new SparseArray<>();
  private final ArrayList<HeaderFooterBean> headers = new ArrayList<>();
  private final ArrayList<HeaderFooterBean> footers = new ArrayList<>();

  //set Recycleview如何展示
  private ItemViewSelector<T> itemViews = new ItemViewSelector<T>() {
    @Override public void select(ItemView itemView, int position, T item) {
      onItemViewSelector(itemView, position, item);
    }

    @Override public int viewTypeCount() {
      // One view type for the default layout, plus one for each special-view entry.
      return specialViews.size() + 1;
    }
  };

  public RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener =
      new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView parent, int position, View v) {

          try {
            // The position indexes straight into items, which also holds the header and footer
            // objects.
            onItemClick(parent, position, v, items.get(position));

            Log.e("es", "view的id为：" + v.getId());
          } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
          }
        }
      };

  public RecyclerViewItemClickSupport.OnItemLongClickListener onItemLongClickListener =
      new RecyclerViewItemClickSupport.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClicked(RecyclerView parent, int position, View v) {
          return onItemLongClick(position, v, items.get(position));
        }
      };

  /**
   * Headers and footers use their own layouts; a special view set for the position overrides both.
   */
  public void onItemViewSelector(ItemView itemView, int position, T item) {
    // Footer indexes count back from the end of items. With 10 items and 2 footers, position 8
    // gives footerPos 2 - (10 - 8) = 0 and position 9 gives 1. Footers must therefore stay the
    // last entries in items, in the order they were added.
    int layoutRes = itemLayout;
    if (position < headers.size()) {
      layoutRes = headers.get(position).getLayout();
    }else if (position >= items.size() - footers.size() && footers.size() > 0){
      int footerPos = footers.size() - (items.size() - position);
      layoutRes = footers.get(footerPos).getLayout();
    }
    Integer specialRes = specialViews.get(position);
    // Binding variable id 25 receives the item. A special layout set for this position wins over
    // the header, footer and default layouts.
    itemView.setBindingVariable(25).setLayoutRes(specialRes == null ? layoutRes : specialRes);
  }

  public void addHeader(int layout, T object) {
    // Inserting at headers.size() - 1 after the add keeps headers at the front in the order they
    // were added, so the second header lands at index 1.
    headers.add(new HeaderFooterBean(layout, object));
    items.add(headers.size()-1, object);
  }
  public void addFooter(int layout, T object) {
    footers.add(new HeaderFooterBean(layout, object));
    // Appends to the end of items, so an item added after a footer falls inside the footer
    // position range.
    items.add(object);
  }
  public void setSpecialView(int position, int layout) {
    // SparseArray.append behaves like put when the key is not above the existing keys, so setting
    // the same position again replaces its layout.
    specialViews.append(position, layout);
  }
  /**
   * clear the special view mapping.
   */
  public void clearSpecialViews() {
    specialViews.clear();
  }
  /**
   * remove the special view by position.
   */
  public void removeSpecialView(int position) {
    specialViews.remove(position);
  }
  public void removeHeader(int position, T object){
    // The header is removed by index but the item by equality, so callers must pass a matching
    // pair or the two lists fall out of step.
    headers.remove(position);
    items.remove(object);
  }
  public void removeFooter(int position, T object){
    footers.remove(position);
    items.remove(object);
  }
  public void removeHeaders(){
    for(HeaderFooterBean headerFooterBean : headers){
      // Removes the first element equal to each header object from items.
      items.remove(headerFooterBean.getObject());
    }
    headers.clear();
  }
  public void removeFooters(){
    for(HeaderFooterBean headerFooterBean : footers){
      items.remove(headerFooterBean.getObject());
    }
    footers.clear();
  }

  /**
   * 目的为回调出条目的点击事件
   *
   */
  public abstract void onItemClick(View parent, int position, View v, T data);

  /**
   * Ignores long clicks by returning false; override this to consume them.
   */
  public boolean onItemLongClick(int position, View v, T data){
    return false;
  }

  public int getHeaderSize(){
    return headers.size();
  }

  public int getFooterSize(){
    return footers.size();
  }

  public void setLayoutManager(LayoutManagers.LayoutManagerFactory layoutManager) {
    this.layoutManager = layoutManager;
  }

  public ItemViewSelector<T> getItemViews() {
    return itemViews;
  }

  public ObservableList<T> getItems() {
    return items;
  }

  public LayoutManagers.LayoutManagerFactory getLayoutManager() {
    return layoutManager;
  }

  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  public int getItemLayout() {
    return itemLayout;
  }

  public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    this.itemDecoration = itemDecoration;
  }

  public void setItemLayout(int itemLayout) {
    this.itemLayout = itemLayout;
  }
}
