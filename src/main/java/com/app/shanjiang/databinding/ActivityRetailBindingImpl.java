/*
 * Binds the retail home layout, which includes no other binding layouts. btnBack forwards clicks
 * to the listener, and btnBulkDist and btnShareShop call bohuo and shareShop on the view model.
 * Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings then assigns click
 * handlers only for the bits that changed, with 0x8 meaning a full refresh. The remaining views
 * are only exposed as fields.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Shop home: the product grid under a see-through title bar, the bubble notices, and the bulk-distribute and share buttons.
 */
public class ActivityRetailBindingImpl extends ActivityRetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        // These views are found by id and fill slots 4 to 11; slots 1 to 3 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.view_empty, 6);
        sViewsWithIds.put(R.id.btn_go_select_product, 7);
        sViewsWithIds.put(R.id.title_bar_layout, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.noticeview, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    @Nullable
    private OnClickListenerImpl2 mOnClickListenerImpl2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are: 0 root, 1 btnBulkDist, 2 btnShareShop, 3 btnBack, then the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[11]
            , (com.app.shanjiang.view.NoticeView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views that carry binding expressions.
        this.btnBulkDist.setTag(null);
        this.btnShareShop.setTag(null);
        this.btnBack.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks (0x9 and 0xa), so this value rebinds every handler.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings to ask, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id to the typed setter; an unknown id returns false.
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Mask 0x9 tests 0x1 and rebinds the bulk-distribute and share handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Mask 0xa tests 0x2 and rebinds the back button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // No mask includes 0x4, so a new titleBar causes a pass that changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setter that runs mid-pass from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.viewmodel.RetailViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.view.View.OnClickListener listenerOnClick = null;
        android.view.View.OnClickListener viewModelBohuoOnClick = null;
        android.view.View.OnClickListener viewModelShareShopOnClick = null;

        // Example: after setListener alone, dirtyFlags is 0x2. 0x2 & 0xa = 0x2, so the back
        // handler is rebuilt and set, while 0x2 & 0x9 = 0 leaves the other two buttons alone.
        if ((dirtyFlags & 0xaL) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // Example: setViewModel(null) sets 0x1, and 0x1 & 0x9 is nonzero, but setValue is never
        // called, so both locals stay null and both buttons lose their handlers.
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                // viewModel::bohuo
                viewModelBohuoOnClick = ((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                // viewModel::shareShop
                viewModelShareShopOnClick = ((mOnClickListenerImpl2 == null) ? (mOnClickListenerImpl2 = new OnClickListenerImpl2()) : mOnClickListenerImpl2).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.btnBulkDist.setOnClickListener(viewModelBohuoOnClick);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.btnShareShop.setOnClickListener(viewModelShareShopOnClick);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnBack.setOnClickListener(listenerOnClick);
        }
    }
    /**
     * Forwards the click, together with the clicked view, to the listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Ignores the clicked view and calls bohuo on the view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailViewModel value;
        public OnClickListenerImpl1 setValue(com.app.shanjiang.retail.viewmodel.RetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bohuo();
        }
    }
    /**
     * Ignores the clicked view and calls shareShop on the view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailViewModel value;
        public OnClickListenerImpl2 setValue(com.app.shanjiang.retail.viewmodel.RetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareShop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
