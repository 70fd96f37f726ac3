/*
 * Binds the message center layout: an included title bar, a recycler view of message types and a
 * frame container. Its only variable is a view model. From it, executeBindings pulls the item
 * list, item decoration, layout manager, item click listener and item view selector, and hands
 * each to project binding helpers on the recycler view. The item list is observed through local
 * field 1. A change to the list raises flag 1 and reruns only the steps under mask 0xe. A new view
 * model raises flag 2, which reruns every step.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Message center: message type list above the session list fragment container.
 */
public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title bar include, 2 the recycler view and 3 the frame
        // container, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMessageCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields. Field 0 is the title bar binding and field 1 is the view
        // model's item list.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBarLayoutIc);
        // The recycler view receives bindings, so the tag used to find it during mapping is
        // cleared.
        this.messageTypeRecylerview.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only flag 3 (0x8), which both masks 0xe and 0xc
                // contain.
                mDirtyFlags = 0x8L;
        }
        titleBarLayoutIc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayoutIc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 47 is the only variable accepted; any other id returns false.
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.MessageCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 marks the view model as replaced.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayoutIc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayoutIc((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                // Field 1 is whatever list was last registered in executeBindings.
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayoutIc(com.app.shanjiang.databinding.TitleBarBinding TitleBarLayoutIc, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only a whole-list notice sets flag 1, which reaches the adapter step through mask 0xe.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving mid-pass
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.MessageCenterViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;

        // 0xe covers flag 1 (list changed), flag 2 (view model replaced) and flag 3 (invalidate).
        // The list is re-read from the view model in each of these cases.
        if ((dirtyFlags & 0xeL) != 0) {
                // With no view model the list stays null.
                if (viewModel != null) {
                    // read viewModel.getItems
                    viewModelItems = viewModel.getItems();
                }
                // Moves observation to the current list, or to none if it is null. If view model A
                // is swapped for B, later changes to A's list no longer mark this binding.
                updateRegistration(1, viewModelItems);
        }

        // 0xc is flags 2 and 3 only. A list change alone (0x2) gives 0x2 & 0xc = 0, so the
        // decoration, layout manager and click listener are not reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            android.support.v7.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
            if (viewModel != null) {
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.messageTypeRecylerview, viewModelItemDecoration);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
            // The click listener is read as a field of the view model, not through a getter.
            com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
            if (viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
            // Both helpers receive null values when there is no view model.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.messageTypeRecylerview, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.messageTypeRecylerview, viewModelLayoutManager);
        }

        // This step runs on list changes too, so the adapter setup receives the current list
        // together with the item view selector.
        if ((dirtyFlags & 0xeL) != 0) {
            me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
            if (viewModel != null) {
                viewModelItemViews = viewModel.getItemViews();
            }
            // The adapter factory is chosen by a class name string. The two trailing arguments are
            // passed as null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.messageTypeRecylerview, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
        // Flushes the included title bar binding last, in the same pass.
        executeBindingsOn(titleBarLayoutIc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayoutIc
        flag 1 (0x2L): viewModelItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
