/*
 * Concrete binding for the plus-price layout. The constructor maps fifteen slots from one walk of
 * the view tree: the root, a prompt TextView, the included title bar, and twelve views found by id
 * (two radio groups with their buttons, an input row and an OK button). Three variables, show,
 * titleBar and viewMode, each have a setter that stores the value, ORs a distinct bit into
 * mDirtyFlags, notifies its id and requests a rebind. executeBindings snapshots the bits, writes
 * show into tvPrompt and titleBar into the included bar according to the bits it finds, then binds
 * the included bar in the same pass. Lifecycle owner and pending-state queries also cover the
 * included bar.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityRetailPlusPriceBindingImpl extends ActivityRetailPlusPriceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the prompt TextView bound to show, 2 the included title
        // bar, and 3 to 14 the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root at slot 0 includes title_bar, whose binding is stored at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.rg_type1, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.rb_plus_10, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.rb_plus_20, 5);
        sViewsWithIds.put(com.app.shanjiang.R.id.rb_plus_other, 6);
        sViewsWithIds.put(com.app.shanjiang.R.id.rg_type2, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.rb_price, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.rb_percent, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.ll_input, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_price_key, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.et_input, 12);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_price_percent, 13);
        sViewsWithIds.put(com.app.shanjiang.R.id.btn_ok, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailPlusPriceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRetailPlusPriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent-parameter order, not slot order. Slot 1, the only view
        // without an id, is the last argument.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPrompt is located through its binding tag rather than an id, so that tag is cleared
        // once the view has been found.
        this.tvPrompt.setTag(null);
        setContainedBinding(this.titleBarInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is tested by both masks in executeBindings, so a full invalidation rewrites
                // both the prompt text and the title bar listener.
                mDirtyFlags = 0x10L;
        }
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39, 44 and 46 are the ids that the setters below also pass to notifyPropertyChanged.
        // Unknown ids fall through and return false without touching any field.
        if (39 == variableId) {
            setShow((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (46 == variableId) {
            setViewMode((com.app.shanjiang.retail.viewmodel.PlusPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShow(@Nullable java.lang.String Show) {
        this.mShow = Show;
        synchronized(this) {
            // Example: flags of 0 become 0x2. Since 0x2 & 0x12 is nonzero and 0x2 & 0x14 is zero,
            // the next pass updates only the prompt text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x4 falls only within mask 0x14, so only the included title bar is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewMode(@Nullable com.app.shanjiang.retail.viewmodel.PlusPriceViewModel ViewMode) {
        this.mViewMode = ViewMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar observes on the same lifecycle as this binding.
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        // Only a whole-object change of the included binding sets 0x1. Per-property changes return
        // false and leave the flags as they are.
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
            // Snapshot and clear under one lock, so a setter racing with this pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below uses the values taken for this
        // pass even if a setter runs on another thread.
        java.lang.String show = mShow;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.retail.viewmodel.PlusPriceViewModel viewMode = mViewMode;

        // 0x12 is bit 0x2 (show) plus bit 0x10 (invalidateAll). The adapter call accepts a null
        // show and writes the view only when its text actually differs.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, show);
        }
        // 0x14 is bit 0x4 (titleBar) plus bit 0x10 (invalidateAll).
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.titleBarInclude.setTitleBar(titleBar);
        }
        // Runs the included bar's own pass right away, so the listener set above takes effect in
        // this same pass.
        executeBindingsOn(titleBarInclude);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarInclude
        flag 1 (0x2L): show
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewMode
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
