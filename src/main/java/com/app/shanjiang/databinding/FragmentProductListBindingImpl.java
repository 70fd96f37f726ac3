/*
 * Connects the product-list layout to a ProductFragmentViewModel and a click listener, including a
 * nested empty-view binding. The setters and onFieldChange set dirty bits and request a rebind.
 * executeBindings takes the bits, reads only the view-model values those bits need, passes the
 * listener to the nested binding, configures the RecyclerView through BindingConfig, and then runs
 * the nested binding's own pass. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the nested binding so that both update together.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout included at the root (index 0) is bound into array slot 2, which becomes
        // emptyLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"retail_select_product_empty_view"},
            new int[] {2},
            new int[] {R.layout.retail_select_product_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are views that have ids but no bound expressions.
        sViewsWithIds.put(R.id.order_refresh_Layout, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field slot 0 tracks emptyLayout and slot 1 tracks viewModel.items, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RetailSelectProductEmptyViewBinding) bindings[2]
            , (CustomClipLoading) bindings[4]
            , (RecyclerView) bindings[1]
            , (BGARefreshLayout) bindings[3]
            );
        // Links the nested empty-view binding to this binding as its container.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderRecyler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it is part of the 0x14, 0x18 and 0x1a masks, so
                // every section of executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so its views are redrawn in the same pass.
        emptyLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the nested binding still has work, even when this binding's
        // flags are zero.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((ProductFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProductFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Sets the same lifecycle owner on the nested binding so that both observe the same owner.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((RetailSelectProductEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<ProductListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(RetailSelectProductEmptyViewBinding EmptyLayout, int fieldId) {
        // Only fieldId 0 (the whole object changed) marks the binding dirty; other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ProductListDataModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        ViewOnClickListener listener = mListener;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        ItemViewSelector viewModelItemViews = null;
        ObservableList<ProductListDataModel> viewModelItems = null;
        ProductFragmentViewModel viewModel = mViewModel;

        // 0x1a joins items (0x2), viewModel (0x8) and full rebind (0x10); for example,
        // setViewModel sets 0x8, and 0x8 & 0x1a is nonzero.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the slot 1 observation to the current list (a null list clears it), so
                // later changes to the list set bit 0x2.
                updateRegistration(1, viewModelItems);

                // A change to the list alone (flags 0x2) fails 0x2 & 0x18, so the click listener
                // and item decoration are neither read nor reapplied.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                }
        }

        // 0x14 covers the listener bit 0x4 and the full-rebind bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            this.emptyLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                BindingConfig.addOnItemClick(this.orderRecyler, viewModelOnItemClickListener);
                BindingConfig.addItemDecoration(this.orderRecyler, viewModelItemDecoration);
        }
        // The adapter is rebuilt whenever the items list, the view model or a full rebind is
        // flagged, with the item views and list read above.
        if ((dirtyFlags & 0x1aL) != 0) {
                BindingConfig.setAdapter(this.orderRecyler, BindingConfig.toItemViewArg(viewModelItemViews), 
                                viewModelItems, 
                                null, 
                                null, 
                                null);
        }

        // Runs last so the nested binding applies the listener passed to it above in this same
        // pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
