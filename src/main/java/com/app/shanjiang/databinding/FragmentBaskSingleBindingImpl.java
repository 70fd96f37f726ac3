/*
 * Binds the bask-single fragment layout to a click listener and a BaskSingleFragmentViewModel.
 * setListener and setViewModel set dirty bits 0x2 and 0x4 and request a rebind. The view model's
 * items list is registered in observable slot 0, so a change to the list sets bit 0x1 through
 * onFieldChange. executeBindings copies and clears the bits, then reruns only the groups those
 * bits select: the show-more click wrapper, the RecyclerView's decoration, item click, layout
 * manager and hint visibility, and the adapter built from the item views and items through
 * BindingConfig helpers.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;

public class FragmentBaskSingleBindingImpl extends FragmentBaskSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 8 are found by id; the private constructor reads slots 0 to 4 as the root,
        // the main layout, the hint, the show-more image and the RecyclerView.
        sViewsWithIds.put(R.id.cart_flowlayout, 5);
        sViewsWithIds.put(R.id.bask_single_refresh_Layout, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with the view model's
        // items list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (com.app.shanjiang.order.views.CatTagFlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags on the views mapped from the bindings array before setRootTag marks the
        // root with this binding.
        this.baskSingleRecyler.setTag(null);
        this.cartMainLayout.setTag(null);
        this.commonHint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showMoreImag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit; every mask in executeBindings (0xa, 0xc, 0xd) includes
                // it, so the first pass updates every view.
                mDirtyFlags = 0x8L;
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
        // Id 21 routes to setListener and id 47 to setViewModel; any other id returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        // Bit 0x2 selects only the show-more click wrapper in the next executeBindings pass.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel ViewModel) {
        // Bit 0x4 sets off both the RecyclerView setup group and the adapter group, because every
        // value they use is read from the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the items list, is observed; changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.order.model.BaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.order.model.BaskModel> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which the 0xd mask picks up to reset
        // the adapter while the 0xc group stays untouched.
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
        // Copies and clears the bits in one locked step, so a setter or list change that runs
        // meanwhile leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener Listener = mListener;
        com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory layoutManager = null;
        int viewModelBaskSingleTypeHotSaleViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.app.shanjiang.order.model.BaskModel> itemViews = null;
        android.databinding.ObservableList viewModelItems = null;
        android.support.v7.widget.RecyclerView.ItemDecoration itemDecoration = null;

        // The 0xa mask combines the listener bit 0x2 and the initial bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Listener != null) {
                    // reuse the cached click wrapper around the listener
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        // The 0xd mask is items 0x1, view model 0x4 and initial 0x8; the inner 0xc mask leaves out
        // the items bit, so a list change alone skips re-reading the type, layout manager, item
        // click listener and decoration.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                com.app.shanjiang.order.enums.BaskSingleTypeEnum viewModelBaskSingleType = null;
                // With a null view model every value stays null, so the type is not HOT_SALE and
                // the hint is hidden.
                if (viewModel != null) {
                    // read viewModel.getBaskSingleType()
                    viewModelBaskSingleType = viewModel.getBaskSingleType();
                    // read viewModel.getLayoutManager()
                    layoutManager = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    onItemClickListener = viewModel.onItemClickListener;
                    // read viewModel.getItemDecoration()
                    itemDecoration = viewModel.getItemDecoration();
                }
                // Example: a view model whose getBaskSingleType returns HOT_SALE gives true and
                // View.VISIBLE; any other value, null included, gives View.GONE.
                boolean viewModelIsHotSale = viewModelBaskSingleType == com.app.shanjiang.order.enums.BaskSingleTypeEnum.HOT_SALE;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelIsHotSale) {
                        // Records which branch of the type test was taken in the local bits 0x20
                        // and 0x10.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the hint is shown only for the hot sale list
                viewModelBaskSingleTypeHotSaleViewVISIBLEViewGONE = viewModelIsHotSale ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Item views and items are read for every 0xd pass, so even a list-only change fetches
            // the current list from the view model.
            if (viewModel != null) {
                // read viewModel.getItemViews()
                itemViews = viewModel.getItemViews();
                // read viewModel.getItems()
                viewModelItems = viewModel.getItems();
            }
            // Moves observation of slot 0 to the current list; passing null stops observing, so a
            // list dropped by a new view model no longer marks this binding dirty.
            updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // These four updates run only when the view model is set or on the first pass, not on
            // an items-only change.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.baskSingleRecyler, itemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.baskSingleRecyler, onItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.baskSingleRecyler, layoutManager);
            this.commonHint.setVisibility(viewModelBaskSingleTypeHotSaleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter is reset whenever items, the view model or the initial bit changes; the
            // adapter factory is looked up by the class name given as a string.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.baskSingleRecyler, BindingConfig.toItemViewArg(itemViews), viewModelItems,
                    BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.order.adapter.BaskSingleListAdapter"), null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Gets the wrapper built in the 0xa group above, or null when no listener is set.
            this.showMoreImag.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null listener, so the image gets no click listener rather than a
         * wrapper that forwards to nothing.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener stored by the last setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.baskSingleType is not HOT_SALE
        flag 5 (0x20L): viewModel.baskSingleType is HOT_SALE
    flag mapping end*/
}
