/*
 * Binds the history-search screen to four variables: a click listener, a keyword view model, a
 * data view model and a main view model. It passes some of them on to two included child bindings.
 * Setters and observable callbacks OR a bit into mDirtyFlags under the instance lock and request a
 * rebind. executeBindings then takes a snapshot of those bits, reads only the values the set bits
 * need, applies them to views and recyclers, and finally runs both child bindings. The search text
 * view is two-way: its text comes from viewModel.keyword, and user edits flow back through an
 * inverse listener.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;

public class ActivityHistorySearchBindingImpl extends ActivityHistorySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 13 slots, the same count passed to mapBindings. Each setIncludes
        // call maps an included layout under a parent view index (1 or 4) to its own slot (8 or
        // 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"keyword_goods_special"},
            new int[] {8},
            new int[] {R.layout.keyword_goods_special});
        sIncludes.setIncludes(4, 
            new String[] {"head_history_search"},
            new int[] {7},
            new int[] {R.layout.head_history_search});
        // Views that have ids but no binding expressions get slots 9 to 12, so the superclass
        // constructor can still receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seach_bar_layout, 9);
        sViewsWithIds.put(R.id.coordinator_layout, 10);
        sViewsWithIds.put(R.id.coord_layout, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * A single wrapper is created lazily in executeBindings and then reused. Each rebind only
     * swaps the listener it forwards to.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchCompleteTvandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the user changes the text of searchCompleteTv, and copies that text back into
        // viewModel.keyword. Each link is null-checked, so the edit is dropped when either the
        // view model or its keyword field is missing.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchCompleteTv);
            // localize variables for thread safety
            // viewModel
            MallHistorySearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            android.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {

                    // Setting the observable field triggers onChangeViewModelKeyword through
                    // registration 3. That sets bit 0x8, so the next pass writes the same text
                    // back to the view.
                    viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public ActivityHistorySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 13-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHistorySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots; ids 0 to 4 are the ones handled in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (android.support.design.widget.AppBarLayout) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.app.shanjiang.databinding.KeywordGoodsSpecialBinding) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.app.shanjiang.databinding.HeadHistorySearchBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.app.shanjiang.ui.SearchTextView) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            );
        // Links the included child bindings to this one, so they can report changes through
        // onFieldChange cases 0 and 1.
        setContainedBinding(this.dataLayout);
        // Clears the tags the layout used to locate these views during mapBindings.
        this.guessGoodsRecycler.setTag(null);
        this.guessKeyRecycler.setTag(null);
        setContainedBinding(this.headKeywordLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.searchCancelTv.setTag(null);
        this.searchCompleteTv.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here. Every mask tested in
                // executeBindings includes 0x200, so every block runs; for example, 0x244 & 0x200
                // is not zero.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, because executeBindings runs their bindings at the end
        // of each pass.
        headKeywordLayout.invalidateAll();
        dataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this object has any dirty bit set, or if either child still
            // has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headKeywordLayout.hasPendingBindings()) {
            return true;
        }
        if (dataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id routes to its typed setter. Any other id returns false so the caller
        // knows this binding has no such variable.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setKeyViewModel((com.app.shanjiang.mall.viewmodel.KeywordViewModel) variable);
        }
        else if (10 == variableId) {
            setDataViewModel((com.app.shanjiang.mall.viewmodel.SearchDataViewModel) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        // Every setter follows the same order: store the value, set its own dirty bit, notify
        // observers of that property, then request a rebind.
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 marks the listener as changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setKeyViewModel(@Nullable com.app.shanjiang.mall.viewmodel.KeywordViewModel KeyViewModel) {
        this.mKeyViewModel = KeyViewModel;
        synchronized(this) {
            // Bit 0x40 marks the key view model as changed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDataViewModel(@Nullable com.app.shanjiang.mall.viewmodel.SearchDataViewModel DataViewModel) {
        this.mDataViewModel = DataViewModel;
        synchronized(this) {
            // Bit 0x80 marks the data view model as changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks the main view model as changed.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both children, so their LiveData-style observers
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        headKeywordLayout.setLifecycleOwner(lifecycleOwner);
        dataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Slots 0 and 1 are the child
        // layouts; 2, 3 and 4 are the ids passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadKeywordLayout((com.app.shanjiang.databinding.HeadHistorySearchBinding) object, fieldId);
            case 1 :
                return onChangeDataLayout((com.app.shanjiang.databinding.KeywordGoodsSpecialBinding) object, fieldId);
            case 2 :
                return onChangeKeyViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.KeywordBean>) object, fieldId);
            case 3 :
                return onChangeViewModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadKeywordLayout(com.app.shanjiang.databinding.HeadHistorySearchBinding HeadKeywordLayout, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets a bit. Any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLayout(com.app.shanjiang.databinding.KeywordGoodsSpecialBinding DataLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks that the contents of the key view model's list changed.
     */
    private boolean onChangeKeyViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.KeywordBean> KeyViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks that the keyword text changed.
     */
    private boolean onChangeViewModelKeyword(android.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks that the contents of the main view model's list changed.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallGoodsInfoBean> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable's value
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.viewmodel.BaseRecyclerViewModel keyViewModel = mKeyViewModel;
        com.app.shanjiang.mall.viewmodel.SearchDataViewModel dataViewModel = mDataViewModel;
        com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel viewModel = mViewModel;
        // field's value
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener keyViewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector keyViewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory keyViewModelLayoutManager = null;
        android.databinding.ObservableList keyViewModelItems = null;
        android.databinding.ObservableField viewModelKeyword = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        java.lang.String viewModelKeywordGet = null;
        android.databinding.ObservableList viewModelItems = null;
        android.view.View.OnClickListener listenerAndroidViewViewOnClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration keyViewModelItemDecoration = null;

        // Mask 0x220 means the listener changed or everything was invalidated. With a null
        // listener, the wrapper stays null and searchCancelTv loses its click handler.
        if ((dirtyFlags & 0x220L) != 0 && listener != null) {
                    // value = listener
                    listenerAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
        // Mask 0x244 means the key list contents changed (0x4), the key view model changed (0x40),
        // or a full invalidation happened (0x200).
        if ((dirtyFlags & 0x244L) != 0) {

            // The inner mask 0x240 leaves out 0x4. A change only to the list contents therefore
            // skips re-reading the layout manager, click listener and decoration.
            if ((dirtyFlags & 0x240L) != 0 && keyViewModel != null) {
                // read keyViewModel.getLayoutManager()
                keyViewModelLayoutManager = keyViewModel.getLayoutManager();
                // read keyViewModel.onItemClickListener
                keyViewModelOnItemClickListener = keyViewModel.onItemClickListener;
                // read keyViewModel.getItemDecoration()
                keyViewModelItemDecoration = keyViewModel.getItemDecoration();
            }

                // The items and item views are read on every pass through this block, because the
                // adapter below needs both even when only the list contents changed.
                if (keyViewModel != null) {
                    // read keyViewModel.items
                    keyViewModelItems = keyViewModel.getItems();
                    // read keyViewModel.itemViews
                    keyViewModelItemViews = keyViewModel.getItemViews();
                }
                // Moves observation in slot 2 to the current list. When the list is null, the old
                // registration is simply dropped.
                updateRegistration(2, keyViewModelItems);
        }
        // Worked example: a keyword edit sets only 0x8. Then 0x8 & 0x318 is nonzero, 0x8 & 0x300
        // is zero so the layout manager read is skipped, 0x8 & 0x308 is nonzero so the keyword is
        // read, and 0x8 & 0x310 is zero so the items are skipped.
        if ((dirtyFlags & 0x318L) != 0) {

            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
                // read viewModel.onItemClickListener
                viewModelOnItemClickListener = viewModel.onItemClickListener;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeyword = viewModel.getKeyword();
                        }
                        // Moves observation in slot 3 to the current keyword field, so later edits
                        // raise bit 0x8.
                        updateRegistration(3, viewModelKeyword);


                        if (viewModelKeyword != null) {
                            // read viewModel.keyword.get()
                            viewModelKeywordGet = (java.lang.String) viewModelKeyword.get();
                        }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemViews
                            viewModelItemViews = viewModel.getItemViews();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Moves observation in slot 4 to the current goods list, so changes to its
                        // contents raise bit 0x10.
                        updateRegistration(4, viewModelItems);
            }
        }
        // The data view model is only forwarded to the included dataLayout; this layout does not
        // read it itself.
        if ((dirtyFlags & 0x280L) != 0) {

                this.dataLayout.setDataViewModel(dataViewModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                // Both children receive the raw listener. Only searchCancelTv gets the wrapped
                // View.OnClickListener.
                this.dataLayout.setListener(listener);
                this.headKeywordLayout.setListener(listener);
            this.searchCancelTv.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
        // Mask 0x300 runs only when the main view model is replaced or everything is invalidated.
        // It sets the goods recycler's click and layout setup and hands the whole view model to
        // the header child.
        if ((dirtyFlags & 0x300L) != 0) {

                BindingConfig.addOnItemClick(this.guessGoodsRecycler, viewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.guessGoodsRecycler, viewModelLayoutManager);
                this.headKeywordLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // The goods recycler's adapter is named as a class string for the adapter factory,
                // and it is rebuilt whenever the items or the view model change.
                BindingConfig.setAdapter(this.guessGoodsRecycler, BindingConfig.toItemViewArg(viewModelItemViews), viewModelItems, BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.mall.adapter.MallGoodsAdapter"), null
                    , null);
        }
        // Mask 0x240 applies decoration, click support and layout manager to the keyword recycler
        // only when the key view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x240L) != 0) {

                BindingConfig.addItemDecoration(this.guessKeyRecycler, keyViewModelItemDecoration);
                BindingConfig.addOnItemClick(this.guessKeyRecycler, keyViewModelOnItemClickListener);
            BindingConfig.setLayoutManager(this.guessKeyRecycler, keyViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x244L) != 0) {

                // The keyword recycler uses the library's generic BindingRecyclerViewAdapter,
                // unlike the goods recycler.
                BindingConfig.setAdapter(this.guessKeyRecycler, BindingConfig.toItemViewArg(keyViewModelItemViews), keyViewModelItems, BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null
                    , null);
        }
        if ((dirtyFlags & 0x308L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.searchCompleteTv, viewModelKeywordGet);
        }
        // Bit 0x200 is only set by invalidateAll, so the inverse text watcher is attached on the
        // first pass and on full invalidations only.
        if ((dirtyFlags & 0x200L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchCompleteTv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchCompleteTvandroidTextAttrChanged);
        }
        // The children run last, so the listener and view models set on them above are bound in
        // this same pass.
        executeBindingsOn(headKeywordLayout);
        executeBindingsOn(dataLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the app's listener that receives the forwarded clicks.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the view gets no click listener at all rather
            // than a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
