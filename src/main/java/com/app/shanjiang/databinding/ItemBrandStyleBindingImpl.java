/*
 * Binds a BaseBinddingViewTypeModel of TrendBrandsModel to a LinearLayout holding a title
 * TextView, a RecyclerView and a PullLeftEndView. executeBindings follows the chain
 * model.data.viewModel to fetch several values: the title, the items with their item views, an
 * item decoration, a layout manager and a click listener. It hands them to BindingConfig helpers
 * on the RecyclerView. The items list is observed through listener slot 0, so a list change reruns
 * only the adapter step. Setters and callbacks set bits in mDirtyFlags under the instance lock and
 * request a rebind; executeBindings takes and clears those bits.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel;

public class ItemBrandStyleBindingImpl extends ItemBrandStyleBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only pullLeftendview is located by id, landing in bindings slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullLeftendview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBrandStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped: 0 the root LinearLayout, 1 the title TextView, 2 the
        // RecyclerView, 3 the PullLeftEndView, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBrandStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; executeBindings uses it for the items list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.app.shanjiang.fashionshop.widget.PullLeftEndView) bindings[3]
            );
        this.fashionBrandRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves 0x8 pending, so the first pass runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xb and 0xa, so every view is rewritten on the next
                // pass.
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
        // Id 47 sets the view model and id 25 sets the model; any other id returns false.
        boolean variableSet = true;
        // 47: viewModel variable id, 25: model variable id
        if (47 == variableId) {
            setViewModel((BrandStyleViewModel) variable);
        }
        else if (25 == variableId) {
            setModel((BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.BrandStyleViewModel ViewModel) {
        // Only stores the field: no dirty bit is set and no rebind is requested. executeBindings
        // does not read mViewModel; the click listener it binds comes from model.data.viewModel.
        this.mViewModel = ViewModel;
    }
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel> Model) {
        // The model itself is not registered for changes, only the items list is. Title and
        // RecyclerView setup therefore refresh only through setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new model reruns every step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDataViewModelItems((android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Any list change, field id 0, sets 0x1; other ids are ignored and return false.
     */
    private boolean onChangeModelDataViewModelItems(android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>> ModelDataViewModelItems, int fieldId) {
        // 0: any change of the list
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits from a change arriving during this pass
            // wait for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelDataTitle = null;
        com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.TrendBrandsModel> model = mModel;
        com.app.shanjiang.viewmodel.BaseRecyclerViewModel modelDataViewModel = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector modelDataViewModelItemViews = null;
        android.databinding.ObservableList<com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.fashionshop.model.FashionBrandItemModel>> modelDataViewModelItems = null;
        com.app.shanjiang.fashionshop.model.TrendBrandsModel modelData = null;
        me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory modelDataViewModelLayoutManager = null;
        com.app.shanjiang.util.RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        android.support.v7.widget.RecyclerView.ItemDecoration modelDataViewModelItemDecoration = null;

        // Mask 0xb is 0x1, 0x2 and 0x8 combined, so the chain is walked for a list change as well
        // as for a new model or full refresh.
        if ((dirtyFlags & 0xbL) != 0) {



                // Each link is read only when the one before it is non-null, so a null model, data
                // or view model leaves everything after it null.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                if (modelData != null) {
                    // read model.data.viewModel
                    modelDataViewModel = modelData.getViewModel();
                }


                if (modelDataViewModel != null) {
                    // read model.data.viewModel.itemViews
                    modelDataViewModelItemViews = modelDataViewModel.getItemViews();
                    // read model.data.viewModel.items
                    modelDataViewModelItems = modelDataViewModel.getItems();
                }

                // Re-registers slot 0 on every pass with the list just read, so the list observed
                // is whichever one the current view model holds.
                updateRegistration(0, modelDataViewModelItems);

                // Mask 0xa omits 0x1. With dirtyFlags 0x1 alone, 0x1 & 0xa is 0, so decoration,
                // layout manager, click listener and title are skipped and only setAdapter runs.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (modelDataViewModel != null) {
                            // read model.data.viewModel.itemDecoration
                            modelDataViewModelItemDecoration = modelDataViewModel.getItemDecoration();
                            // read model.data.viewModel.layoutManager
                            modelDataViewModelLayoutManager = modelDataViewModel.getLayoutManager();
                            // read viewModel.onItemClickListener
                            viewModelOnItemClickListener = modelDataViewModel.onItemClickListener;
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (modelData != null) {
                            // read model.data.title
                            modelDataTitle = modelData.getTitle();
                        }
                }
        }
        // Runs for a new model or a full refresh; a broken chain passes null values to these
        // helpers and to setText.
        if ((dirtyFlags & 0xaL) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.fashionBrandRv, modelDataViewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.fashionBrandRv, viewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.fashionBrandRv, modelDataViewModelLayoutManager);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDataTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter class is named by string through toRecyclerViewAdapterFactory; items and
            // item views are sent again after any list change.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.fashionBrandRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(modelDataViewModelItemViews), modelDataViewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("com.app.shanjiang.fashionshop.adapter.BrandStyleAdapter"), null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.data.viewModel.items
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
