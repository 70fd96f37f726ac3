/*
 * Binds the sales top layout: a root linear layout with an included title bar, a spread button, a
 * mask view, tabs, a pager and a grid. A click listener, a title bar listener and a view model can
 * be set. Each setter stores its value, raises its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings takes a snapshot of the bits and runs each block whose mask overlaps it. One
 * block pushes the title listener into the included binding. Another installs one shared click
 * adapter on both the spread button and the mask. The adapter is created once and then rewrapped
 * around whichever listener is current.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Sales top screen: title bar, category tabs with the spread button, the pages and the category chip grid over a mask.
 */
public class ActivityMallSaleTopBindingImpl extends ActivityMallSaleTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the title bar include, 2 the spread button and 3 the mask.
        // The tab strip (4), pager (5) and grid (6) are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sale_top_tab_layout, 4);
        sViewsWithIds.put(R.id.sale_top_view_pager, 5);
        sViewsWithIds.put(R.id.cart_flowlayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMallSaleTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMallSaleTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the title bar binding (field 0). Each cast follows the slot
        // numbers above.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        // The spread button and the mask receive click bindings, so the tags used to find them
        // during mapping are cleared.
        this.spreadBtn.setTag(null);
        this.mask.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only flag 4 (0x10). Every mask in executeBindings
                // contains that bit, so all bindings are reapplied.
                mDirtyFlags = 0x10L;
        }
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 44 and 47 go to the listener, title bar and view model setters respectively. Any
        // other id returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 1 is the click listener bit, read by mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Flag 2 is the title listener bit, read by mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is the view model bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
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
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only a whole-binding notice from the child sets flag 0; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared atomically, so a setter racing with this pass gets
            // its own follow-up rebind.
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel viewModel = mViewModel;
        android.view.View.OnClickListener listenerOnClick = null;

        // 0x12 is flag 1 (listener) plus flag 4 (invalidate). After setListener(l) the flags are
        // 0x2, and 0x2 & 0x12 is nonzero, so the adapter wraps l. With a null listener,
        // listenerOnClick stays null.
        if ((dirtyFlags & 0x12L) != 0) {
            // The single adapter instance is created on first use and reused on later passes. Its
            // setValue returns the adapter itself for a non-null listener.
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // 0x14 is flag 2 (title listener) plus flag 4.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The same adapter, or null, goes to both views. A click on either one calls the same
            // listener with the view that was clicked.
            this.spreadBtn.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.mask.setOnClickListener(listenerOnClick);
        }
        // Flushes the included title bar binding after it has received its listener.
        executeBindingsOn(titleLayout);
    }
    /**
     * Adapts the app's click listener to the platform one. One instance per binding, held in
     * mOnClickListenerImpl and rewrapped on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value means the caller sets no click listener at all,
            // rather than one wrapping null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): listener
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
