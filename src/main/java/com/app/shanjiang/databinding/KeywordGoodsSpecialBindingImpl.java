/*
 * Implements the keyword goods binding, which keeps views in step with the bound bean and
 * listener. Setters store a variable, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * The bean is observed through local slot 1, so its property changes mark it dirty without a
 * setter call. Four click callbacks built in the constructor route each click through
 * _internalCallbackOnClick to whichever listener is current. The included floatLayout binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing Listener lets each OnClickListener instance call back into _internalCallbackOnClick
 * with its own source id.
 */
public class KeywordGoodsSpecialBindingImpl extends KeywordGoodsSpecialBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots, one for each bound view index from 0 to 12. Index 4, the relative
        // layout, contains the floating_action include, and its binding is stored in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"floating_action"},
            new int[] {6},
            new int[] {com.app.shanjiang.R.layout.floating_action});
        // These views are found by resource id and placed in slots 7 to 12, after the slots used
        // for tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.choose_bar_layout, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.goods_special_layout, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.goods_specail_recycler, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.item_data_list, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.search_no_data_layout, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 12);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    /**
     * Each callback wraps this object with a fixed source id. They are created once, so rebinding
     * always reattaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    @Nullable
    private final android.view.View.OnClickListener mCallback402;
    @Nullable
    private final android.view.View.OnClickListener mCallback403;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public KeywordGoodsSpecialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-element array whose indices match those in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private KeywordGoodsSpecialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers slot 0 (floatLayout) and slot 1 (bean), which are the
        // two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.shanjiang.view.DropdownButton) bindings[1]
            , (com.app.shanjiang.databinding.FloatingActionBinding) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ListView) bindings[10]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The views in slots 0 to 5 have no entry in sViewsWithIds, so they are the tagged views;
        // their tags are reset to null once captured.
        this.goodspecialLayout.setTag(null);
        this.chooseType.setTag(null);
        this.showStockTv.setTag(null);
        this.sortChooseBtn.setTag(null);
        this.goodsSpecialRelativeLayout.setTag(null);
        this.mask.setTag(null);
        // Registers floatLayout as a child of this binding.
        setContainedBinding(this.floatLayout);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback402 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback403 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        // The field initializer sets every flag bit, but this call overwrites mDirtyFlags with
        // 0x10 before the first binding pass. That is enough, because every mask in
        // executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 alone forces every update block in
                // executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the floating
        // action views.
        floatLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the included binding has work, even if its own
        // flags are clear.
        if (floatLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean) variable);
        }
        else if (10 == variableId) {
            setDataViewModel((com.app.shanjiang.mall.viewmodel.SearchDataViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean Bean) {
        // Observes the new bean in local slot 1, replacing any earlier one. Later property changes
        // on it arrive at onFieldChange case 1.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable dispatches on for the bean.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDataViewModel(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel DataViewModel) {
        this.mDataViewModel = DataViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        // Flag 0x8 is matched by mask 0x18, which pushes the listener into floatLayout. The four
        // click callbacks read mListener only when clicked, so they pick up a new listener without
        // being reattached.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        floatLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework to schedule a rebind. Slots other than 0 and 1 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFloatLayout((com.app.shanjiang.databinding.FloatingActionBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatLayout(com.app.shanjiang.databinding.FloatingActionBinding FloatLayout, int fieldId) {
        // floatLayout is marked dirty only when the change is reported with BR._all; a change to
        // one specific field is ignored here.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean Bean, int fieldId) {
        // Any property change on the bean, whatever fieldId it carries, marks the bean dirty, so
        // showStock and attributeSelected are both recomputed.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so one pass works on consistent values even if a
        // setter runs at the same time.
        com.app.shanjiang.mall.viewmodel.SearchDataViewModel.ChooseBarBean bean = mBean;
        com.app.shanjiang.mall.viewmodel.SearchDataViewModel dataViewModel = mDataViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        boolean beanShowStock = false;
        boolean beanAttributeSelected = false;
        int beanShowStockIntE5383bInt333333 = 0;
        int beanAttributeSelectedIntE5383bInt333333 = 0;

        // Mask 0x12 is bean (0x2) or full refresh (0x10). For example, after only setBean the
        // flags are 0x2: 0x2 & 0x12 is non-zero, so the colors are recomputed, while 0x2 & 0x10
        // and 0x2 & 0x18 are zero, so no listeners are touched.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null bean both booleans stay false, so both text views get 0xff333333.
                if (bean != null) {
                    // read bean.showStock
                    beanShowStock = bean.isShowStock();
                    // read bean.attributeSelected
                    beanAttributeSelected = bean.isAttributeSelected();
                }
                // read bean.showStock ? 0xffe5383b : 0xff333333
                beanShowStockIntE5383bInt333333 = ((beanShowStock) ? (0xffe5383b) : (0xff333333));
                // read bean.attributeSelected ? 0xffe5383b : 0xff333333
                beanAttributeSelectedIntE5383bInt333333 = ((beanAttributeSelected) ? (0xffe5383b) : (0xff333333));
        }
        // This runs only after construction or invalidateAll, so the click listeners are attached
        // once, not on every bean change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.chooseType.setOnClickListener(mCallback400);
            this.showStockTv.setOnClickListener(mCallback401);
            this.sortChooseBtn.setOnClickListener(mCallback402);
            this.mask.setOnClickListener(mCallback403);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.showStockTv.setTextColor(beanShowStockIntE5383bInt333333);
            this.sortChooseBtn.setTextColor(beanAttributeSelectedIntE5383bInt333333);
        }
        // Mask 0x18 is listener (0x8) or full refresh (0x10), so floatLayout receives the listener
        // initially and after each setListener.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.floatLayout.setListener(listener);
        }
        // Runs the included binding's pending work after this binding's own updates.
        executeBindingsOn(floatLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the callbacks: 1 is chooseType, 2 is showStockTv, 3 is sortChooseBtn
        // and 4 is mask. Every case passes the clicked view to the same listener, which must tell
        // the views apart, and a click is dropped while mListener is null.
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floatLayout
        flag 1 (0x2L): bean
        flag 2 (0x4L): dataViewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
