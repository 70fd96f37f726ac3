/*
 * Drives the goods filter header. The ChooseBarBean's showStock flag picks the stock icon, and a
 * ViewOnClickListener is wrapped once and attached to three clickable views. A BrandSceneViewModel
 * supplies the items, item views, layout manager and item click listener for the scene
 * RecyclerView. Setters and observed changes OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the bits and refreshes only the views whose masks match. The
 * bits are 0x1 for the scene list, 0x2 for the bean, 0x4 for the view model, 0x8 for the listener,
 * 0x10 for showStock and 0x20 for a full rebind.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;

public class ItemBrandGoodsFilterBindingImpl extends ItemBrandGoodsFilterBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemBrandGoodsFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven views: indexes 1, 2, 6, 3 and 5 go to the superclass fields, and 0 and 4 are
        // kept locally.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrandGoodsFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the scene view model's items list and 1 for the bean.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.app.shanjiang.view.DropdownButton) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.chooseBarLayout.setTag(null);
        this.chooseType.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.sceneRv.setTag(null);
        this.showStockTv.setTag(null);
        this.sortChooseBtn.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x25, 0x24, 0x28, 0x32), so
                // this single bit refreshes all views.
                mDirtyFlags = 0x20L;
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
        // The ids match the notifyPropertyChanged calls in the three setters; an unknown id
        // returns false.
        if (36 == variableId) {
            setSceneViewModel((com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (4 == variableId) {
            setBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSceneViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel SceneViewModel) {
        // The view model itself is not registered for observation; only its items list is, and
        // that happens inside executeBindings.
        this.mSceneViewModel = SceneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 makes executeBindings rewrap the listener and reattach it to the three clickable
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setBean(@Nullable com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean) {
        // Registers the bean on slot 1, so its property changes reach onChangeBean.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used at registration: 0 for the items list, 1 for the bean.
        switch (localFieldId) {
            case 0 :
                return onChangeSceneViewModelItems((android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.SceneModel>) object, fieldId);
            case 1 :
                return onChangeBean((com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSceneViewModelItems(android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.SceneModel> SceneViewModelItems, int fieldId) {
        // Marks 0x1, which appears only in the 0x25 mask. A change to the list's contents
        // therefore resets the adapter but leaves the click listener and layout manager alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean Bean, int fieldId) {
        // Both cases mark bits that appear only in the 0x32 mask (0x2, or 0x10 for fieldId 41), so
        // a bean change only redraws the stock icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel sceneViewModel = mSceneViewModel;
        boolean beanShowStock = false;
        com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel.ChooseBarBean bean = mBean;
        android.graphics.drawable.Drawable boolean1GoodlistDisplayBooleanTrueMboundView4AndroidContextContextGoodlistHide = null;
        android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.SceneModel> sceneViewModelItems = null;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector sceneViewModelItemViews = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory sceneViewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener sceneViewModelOnItemClickListener = null;

        // 0x25 means the items list changed, the view model was replaced, or a full rebind was
        // requested.
        if ((dirtyFlags & 0x25L) != 0) {



                if (sceneViewModel != null) {
                    // read sceneViewModel.itemViews
                    sceneViewModelItemViews = sceneViewModel.getItemViews();
                    // read sceneViewModel.items
                    sceneViewModelItems = sceneViewModel.getItems();
                }
                // This runs even with a null view model, passing a null list, so slot 0 always
                // follows whichever list the current view model returns.
                updateRegistration(0, sceneViewModelItems);


                // The item click listener and layout manager are reread only when the view model
                // is replaced or on a full rebind (0x24), not when the list contents change.
                if ((dirtyFlags & 0x24L) != 0) {

                        if (sceneViewModel != null) {
                            // read sceneViewModel.onItemClickListener
                            sceneViewModelOnItemClickListener = sceneViewModel.onItemClickListener;
                        }


                        if (sceneViewModel != null) {
                            // read sceneViewModel.getLayoutManager()
                            sceneViewModelLayoutManager = sceneViewModel.getLayoutManager();
                        }
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // One OnClickListenerImpl is created lazily and reused across passes, with
                // setValue swapping its target. A null listener leaves the local null, so the
                // three views get no click listener.
                if (listener != null) {
                    // read listener::onClick, reusing the cached wrapper
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                // A null bean leaves beanShowStock false, which selects the goodlist_hide
                // drawable.
                if (bean != null) {
                    // read bean.showStock
                    beanShowStock = bean.isShowStock();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(beanShowStock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read bean.showStock ? @drawable/goodlist_display : @drawable/goodlist_hide
                boolean1GoodlistDisplayBooleanTrueMboundView4AndroidContextContextGoodlistHide = AppCompatResources.getDrawable(mboundView4.getContext(), beanShowStock ? R.drawable.goodlist_display : R.drawable.goodlist_hide);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All three views share one wrapper, so each click reaches the same
            // ViewOnClickListener with the clicked view as its argument.
            this.chooseType.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.showStockTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.sortChooseBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, boolean1GoodlistDisplayBooleanTrueMboundView4AndroidContextContextGoodlistHide);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Both values come from the same 0x24 read, so they stay null when no view model is
            // set.
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.sceneRv, sceneViewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.sceneRv, sceneViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Passes the item views converted by toItemViewArg, the observed items list, and an
            // adapter factory built from the adapter class name; the last two arguments are null.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.sceneRv, 
            // view
            BindingConfig.toItemViewArg(sceneViewModelItemViews)
            , 
            // items
            sceneViewModelItems
            , com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The ViewOnClickListener that this wrapper forwards clicks to.
         */
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null when there is no target, so the caller sets no click listener rather
            // than a wrapper around a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the target directly, which relies on the wrapper being attached only when
            // setValue returned this for a non-null value.
            this.value.onClick(arg0); 
        }
    }
}
