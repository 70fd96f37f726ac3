/*
 * Binds a fragment layout to a MallSaleTopPageViewModel; the layout holds a root FrameLayout, an
 * included empty-list view, a RecyclerView and a loading view. Setters and observed-list callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object lock, then pushes the layout manager, click listener and adapter onto the
 * RecyclerView through BindingConfig. The included empty-layout binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one, so the two stay
 * in step.
 */
package com.app.shanjiang.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.viewmodel.MallSaleTopPageViewModel;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FragmentSaleTopBindingImpl extends FragmentSaleTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped in all; slot 0 (the root) carries one include, the empty_list_view
        // layout, whose binding lands in bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_view"},
            new int[] {2},
            new int[] {R.layout.empty_list_view});
        sViewsWithIds = new SparseIntArray();
        // The loading view has an id but no bound expression, so it is registered here by id and
        // ends up in slot 3.
        sViewsWithIds.put(R.id.loading, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSaleTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSaleTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included empty layout and
        // slot 1 is the view model's item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.app.shanjiang.databinding.EmptyListViewBinding) bindings[2]
            , (RecyclerView) bindings[1]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[3]
            );
        // Registers the included binding as a child so that it follows this binding.
        this.setContainedBinding(this.emptyLayout);
        // Drops the tag that was used to locate this view while the bindings were mapped.
        this.goodsRecycler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0xe and 0xc)
                // contains it, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included empty layout counts too, even when this binding's own flags
        // are clear.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is applied; any other id returns false so the caller knows it was
        // not taken.
        if (47 == variableId) {
            setViewModel((MallSaleTopPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MallSaleTopPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xc and 0xe, so a new view model makes the next pass reset the
            // layout manager, click listener and adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots passed to updateRegistration: 1 is the item list
        // registered in executeBindings and 0 is the included empty layout.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.app.shanjiang.databinding.EmptyListViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<MallGoodsInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.app.shanjiang.databinding.EmptyListViewBinding EmptyLayout, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field change is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<MallGoodsInfoBean> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseRecyclerViewModel viewModel = mViewModel;
        ObservableList items = null;
        RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = null;
        LayoutManagers.LayoutManagerFactory layoutManager = null;
        ItemViewSelector itemViews = null;
        // 0xe is items, viewModel or invalidate-all; 0xc leaves out the items bit. Example: a list
        // change alone sets 0x2, and 0x2 & 0xe is non-zero while 0x2 & 0xc is zero, so only the
        // adapter is reset.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                layoutManager = viewModel.getLayoutManager();
                onItemClickListener = viewModel.onItemClickListener;
            }
            if (viewModel != null) {
                itemViews = viewModel.getItemViews();
                items = viewModel.getItems();
            }
            // Moves slot 1's observation to the current list, or to none when the view model is
            // null and items stays null.
            updateRegistration(1, items);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingConfig.addOnItemClick(goodsRecycler, onItemClickListener);
            BindingConfig.setLayoutManager(goodsRecycler, layoutManager);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter factory is named by a class-name string; the last two arguments are
            // passed as null.
            BindingConfig.setAdapter(goodsRecycler, BindingConfig.toItemViewArg(itemViews), items,
                    BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.HotGoodsAdapter"), null, null);
        }
        // The included empty layout's pending bindings run after this binding's own.
        executeBindingsOn(emptyLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: emptyLayout
        0x2L: viewModel.items
        0x4L: viewModel
        0x8L: invalidate all
    */
}
