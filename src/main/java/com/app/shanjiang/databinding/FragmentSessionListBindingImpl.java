/*
 * Binds the session list layout, a LinearLayout holding one RecyclerView, to a
 * SessionListViewModel. setViewModel and changes to the model's observable item list set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then applies the
 * item decoration, the click and long-click listeners, the layout manager and the adapter to the
 * RecyclerView through BindingConfig. A single local field slot is used, and it tracks the item
 * list.
 */
package com.app.shanjiang.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.user.model.SessionListResponce;
import com.app.shanjiang.user.viewmodel.SessionListViewModel;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentSessionListBindingImpl extends FragmentSessionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so only the two bound views, the
        // root and the RecyclerView, are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSessionListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSessionListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which executeBindings gives to the item list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionListRecylerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings (0x7 and 0x6), so the next
                // pass applies every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47 is applied; other ids return false.
        if (47 == variableId) {
            setViewModel((SessionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SessionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0x6 and 0x7, so a new view model reapplies decoration, listeners,
            // layout manager and adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<SessionListResponce>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SessionListResponce> ViewModelItems, int fieldId) {
        // Only fieldId 0 from the list marks the binding dirty.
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
            // Taking and clearing the flags under the lock lets changes made during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseRecyclerViewModel viewModel = mViewModel;
        ObservableList items = null;
        RecyclerView.ItemDecoration itemDecoration = null;
        LayoutManagers.LayoutManagerFactory layoutManager = null;
        RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = null;
        RecyclerViewItemClickSupport.OnItemLongClickListener onItemLongClickListener = null;
        ItemViewSelector itemViews = null;
        // Example: an item-list change sets only 0x1. Since 0x1 & 0x7 is non-zero, the list is
        // read again and the adapter reset, while 0x1 & 0x6 is zero, so decoration, listeners and
        // layout manager are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                layoutManager = viewModel.getLayoutManager();
                itemDecoration = viewModel.getItemDecoration();
                onItemClickListener = viewModel.onItemClickListener;
                onItemLongClickListener = viewModel.onItemLongClickListener;
            }
            if (viewModel != null) {
                itemViews = viewModel.getItemViews();
                items = viewModel.getItems();
            }
            // Moves slot 0's observation to the current list, or to none when there is no view
            // model.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingConfig.addItemDecoration(sessionListRecylerview, itemDecoration);
            BindingConfig.addOnItemClick(sessionListRecylerview, onItemClickListener);
            // The long-click listener goes through addOnItemClick as well, chosen by its
            // OnItemLongClickListener type.
            BindingConfig.addOnItemClick(sessionListRecylerview, onItemLongClickListener);
            BindingConfig.setLayoutManager(sessionListRecylerview, layoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, itemViews and items stay null and are handed to setAdapter
            // as nulls.
            BindingConfig.setAdapter(sessionListRecylerview, BindingConfig.toItemViewArg(itemViews), items,
                    BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"),
                    null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.items
        0x2L: viewModel
        0x4L: invalidate all
    */
}
