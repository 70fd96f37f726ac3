/*
 * Connects the user-info layout to a bean and a RetailInfoViewModel. setBean and setViewModel each
 * set one bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and updates only what changed: the balance text comes from the bean. The withdraw button
 * calls gotoWithDraw through a small listener class. Eight other views use the view model itself
 * as their click listener. invalidateAll sets a bit that both refresh masks match, and the
 * constructor calls it, so the first pass binds everything.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Shop owner centre: balance with withdraw and rule buttons, the order shortcuts and a title bar that turns opaque on scroll.
 */
public class ActivityRetailUsrInfoBindingImpl extends ActivityRetailUsrInfoBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views with an id but no binding expression to slots 11 to 17. Slots 0 to 10 are filled
     * from the binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.sv_content, 12);
        sViewsWithIds.put(R.id.top_1, 13);
        sViewsWithIds.put(R.id.ll_order, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailUsrInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRetailUsrInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so 0 is passed. Slot 0 is the root RelativeLayout,
        // stored as liner, and slot 10 is the back button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[17]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Each tagged view has its binding tag reset once stored. setRootTag marks the root so
        // bind can find this binding later.
        this.liner.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnWithdraw.setTag(null);
        this.btnQuestion.setTag(null);
        this.btnAllOrder.setTag(null);
        this.tvNoPay.setTag(null);
        this.tvNoSend.setTag(null);
        this.tvSend.setTag(null);
        this.tvCancel.setTag(null);
        this.tvKeFu.setTag(null);
        this.btnBack.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. Both masks used in executeBindings, 0x5 and 0x6, include it, so every
     * view refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter call until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 4 and 47 are accepted; any other id returns false. A wrong type for a known id
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x2: 0x2 & 0x6 is nonzero, so all nine click listeners are reattached, while 0x2 & 0x5 =
     * 0 leaves the balance text as it is.
     */
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the setters' lock, so a value set during the pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.retail.model.RetailUserInfoBean.DataBean bean = mBean;
        com.app.shanjiang.retail.viewmodel.RetailInfoViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGotoWithDrawOnClick = null;

        // Mask 0x6 matches a view-model change or a full invalidate. With a null view model the
        // withdraw listener stays null and is cleared below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // viewModel::gotoWithDraw
                viewModelGotoWithDrawOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel);
            }
        }

        // Mask 0x5 matches a bean change or a full invalidate. For example, setBean alone gives
        // 0x1, and 0x1 & 0x5 = 1, so the balance refreshes.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String beanBalance = null;
            if (bean != null) {
                beanBalance = bean.getBalance();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanBalance);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.btnWithdraw.setOnClickListener(viewModelGotoWithDrawOnClick);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The view model itself handles clicks for these eight views. One onClick receives all
            // of their clicks, with the clicked view as its argument. A null view model removes
            // every one of these listeners.
            this.btnQuestion.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAllOrder.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvNoPay.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvNoSend.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSend.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCancel.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.tvKeFu.setOnClickListener(viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.btnBack.setOnClickListener(viewModel);
        }
    }
    /**
     * Adapts gotoWithDraw to View.OnClickListener. setValue returns null for a null target, so no
     * listener is attached that would throw on click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailInfoViewModel value;
        public OnClickListenerImpl setValue(com.app.shanjiang.retail.viewmodel.RetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because a null target made
            // setValue return null.
            this.value.gotoWithDraw();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
