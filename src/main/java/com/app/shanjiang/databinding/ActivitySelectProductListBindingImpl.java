/*
 * Maps the inflated views of the product-selection screen into the base class fields and keeps the
 * included title bar in step with this binding. Only the title bar listener flows into the views;
 * setListener and setViewModel store their values without marking anything dirty or requesting a
 * rebind. Changes are tracked in mDirtyFlags and applied by executeBindings, which hands the
 * listener to the child binding and then runs that child's bindings.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivitySelectProductListBindingImpl extends ActivitySelectProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 4 views looked up
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.query_tab_layout, 2);
    sViewsWithIds.put(R.id.product_view_pager, 3);
    sViewsWithIds.put(R.id.btn_add_product, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits: 0x1 is a title layout change, 0x8 the title bar listener and 0x10 a full rebind; -1
   * lasts only until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySelectProductListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySelectProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 covers the title layout, which is watched as local field 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (ViewPager) bindings[3]
        , (SlidingTabLayout) bindings[2]
        , (TitleBarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it to fill slot 0.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Sets 0x10, so the first pass hands the title bar listener to the child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 marks a full rebind
        mDirtyFlags = 0x10L;
    }
    // Invalidates the child too, so both rebuild in the same pass.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending means a bit set here or work still waiting in the title bar binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 21, 47 and 44 each route to their setter; any other id returns false.
    if (21 == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (47 == variableId) {
      setViewModel((SelectProductViewModel) variable);
    }
    else if (44 == variableId) {
      setTitleBar((TitleBarListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ViewOnClickListener Listener) {
    // Only stores the field, since no view reads it in executeBindings.
    this.mListener = Listener;
  }

  @Override
  public void setTitleBar(@Nullable TitleBarListener TitleBar) {
    this.mTitleBar = TitleBar;
    synchronized(this) {
        // 0x8 lies under the 0x18 mask in executeBindings.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SelectProductViewModel ViewModel) {
    // Like setListener, it keeps the value for getViewModel only.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child binding gets the same lifecycle owner.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
    // Field id 0 on the title layout sets 0x1 and reports the change; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and resets the flags under the lock, so bits set during the pass survive to the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TitleBarListener titleBar = mTitleBar;
    // Example: after setTitleBar the flags are 0x8, and 0x8 & 0x18 is nonzero, so the listener is
    // passed on; a lone 0x1 fails this test, and only the child's own pending work runs below.
    if ((dirtyFlags & 0x18L) != 0) {
        this.titleLayout.setTitleBar(titleBar);
    }
    executeBindingsOn(titleLayout);
  }
}
