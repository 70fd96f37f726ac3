/*
 * Concrete binding for the invalid-products layout. Its constructor maps the view tree into a
 * five-slot array, hands the slots to the abstract parent and schedules a first full bind. Changes
 * flow through the bitmask mDirtyFlags: setTitleBar and the included bar's change callback OR in
 * bits, and invalidateAll resets the mask to a catch-all bit. executeBindings takes and clears the
 * mask under the object lock, pushes the listener into the included title bar, then binds that bar
 * in the same pass. The lifecycle owner and pending-state queries are forwarded to the included
 * binding, so both behave as one unit.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Invalid products screen: the product grid, its empty view and the loading view.
 */
public class ActivityRetailInvalidBindingImpl extends ActivityRetailInvalidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 4 the views
        // found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view at slot 0 includes the title_bar layout, whose binding is stored
        // at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.view_empty, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailInvalidBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so the private constructor can cast
        // each slot without searching again.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRetailInvalidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field; onFieldChange treats id 0 as the included
        // title bar.
        super(bindingComponent, root, 1
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping pass read from the root LinearLayout. setRootTag then stores
        // this binding on the root, so later lookups from that view find it.
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so it rebinds as part of this binding's passes.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 lies inside the mask that executeBindings tests,
                // so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The included bar is invalidated as well, so it also rebinds fully on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock. The included bar still counts
        // as pending even when those flags are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable id for titleBar here, the same id setTitleBar passes to
        // notifyPropertyChanged. Any other id returns false, so callers can tell the variable was
        // not accepted.
        if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Example: after a completed pass the flags are 0 and this makes them 0x2. Since 0x2 &
            // 0x6 is nonzero, the next executeBindings pushes the listener into the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; a change reported for any other id is ignored and
                // returns false.
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only a whole-object change of the included binding marks bit 0x1. Changes to single
        // properties of it return false.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block. A setter running at the same time
            // either lands before the snapshot or sets a bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;

        // 0x6 covers bit 0x2 (titleBar set) and bit 0x4 (invalidateAll), so the first pass after
        // construction always forwards the listener, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }
        // Runs the included bar's pending bindings now, after its variable has been set above.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
