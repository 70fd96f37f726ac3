/*
 * Binds a model's MallTemplates data into the home_type_item6 layout: a TextView shows the title,
 * and the RecyclerView gets its decoration, click listener, layout manager and adapter from the
 * data's brandTempViewModel. setModel sets flag 0x2 and a change in the watched item list sets 0x1
 * through onFieldChange. executeBindings snapshots and clears the flags, then applies only the
 * groups they cover. The item list is the one observed field and is re-registered on each pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class HomeTypeItem6BindingImpl extends HomeTypeItem6Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, the three slots come only from views carrying binding expressions:
        // root at 0, the TextView at 1 and the RecyclerView at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HomeTypeItem6BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeTypeItem6BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, index 0, for the item list watched through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.fashionBrandRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the constructor's call replaces the all-ones
                // initial value with it, and because 0x4 lies inside both masks 0x6 and 0x7, the
                // next pass refreshes every view.
                mDirtyFlags = 0x4L;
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
        if (25 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallTemplates>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallTemplates> Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit under the lock, then notifies listeners of property 25 and
            // schedules executeBindings; a null model is allowed and sends null values to the
            // setters on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item list; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDataBrandTempViewModelItems((android.databinding.ObservableList<com.app.shanjiang.mall.model.MallTemplateItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDataBrandTempViewModelItems(android.databinding.ObservableList<com.app.shanjiang.mall.model.MallTemplateItemBean> ModelDataBrandTempViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the list bit 0x1 and returns true, which makes the base class
            // request a rebind; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBinddingViewTypeModel<MallTemplateBean.MallTemplates> model = mModel;
        LayoutManagers.LayoutManagerFactory brandTempViewModelLayoutManager = null;
        String modelDataTitle = null;
        MallTemplateBean.MallTemplates modelData = null;
        ItemViewSelector brandTempViewModelItemViews = null;
        BaseRecyclerViewModel modelDataBrandTempViewModel = null;
        ObservableList brandTempViewModelItems = null;
        RecyclerViewItemClickSupport.OnItemClickListener brandTempViewModelOnItemClickListener = null;
        RecyclerView.ItemDecoration brandTempViewModelItemDecoration = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }

                if (modelData != null) {
                    // read model.data.brandTempViewModel
                    modelDataBrandTempViewModel = modelData.getBrandTempViewModel();
                }
            // 0x6 leaves out the list bit: if only the list changed (flags 0x1), 0x1 & 0x6 is 0
            // and the title, decoration, click listener and layout manager are neither read nor
            // reapplied.
            if((dirtyFlags & 0x6L) != 0) {

                    if (modelData != null) {
                        // read model.data.title
                        modelDataTitle = modelData.getTitle();
                    }

                if (modelDataBrandTempViewModel != null) {
                    // read model.data.brandTempViewModel.layoutManager
                    brandTempViewModelLayoutManager = modelDataBrandTempViewModel.getLayoutManager();
                    // read model.data.brandTempViewModel.onItemClickListener
                    brandTempViewModelOnItemClickListener = modelDataBrandTempViewModel.onItemClickListener;
                    // read model.data.brandTempViewModel.itemDecoration
                    brandTempViewModelItemDecoration = modelDataBrandTempViewModel.getItemDecoration();
                }
            }

                if (modelDataBrandTempViewModel != null) {
                    // read model.data.brandTempViewModel.itemViews
                    brandTempViewModelItemViews = modelDataBrandTempViewModel.getItemViews();
                    // read model.data.brandTempViewModel.items
                    brandTempViewModelItems = modelDataBrandTempViewModel.getItems();
                }
            // Moves the listener at local field 0 onto the current items list, or drops it when
            // the list is null, so onFieldChange hears changes only from the list now shown.
            updateRegistration(0, brandTempViewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the model changed or everything was invalidated; values stay null when the
            // model, its data or brandTempViewModel is null, and those nulls reach the setters as
            // they are.
            com.app.shanjiang.bindingconfig.BindingConfig.addItemDecoration(this.fashionBrandRv, brandTempViewModelItemDecoration);
            com.app.shanjiang.bindingconfig.BindingConfig.addOnItemClick(this.fashionBrandRv, brandTempViewModelOnItemClickListener);
            com.app.shanjiang.bindingconfig.BindingConfig.setLayoutManager(this.fashionBrandRv, brandTempViewModelLayoutManager);
            TextViewBindingAdapter.setText(this.mboundView1, modelDataTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reapplies the adapter on every pass, list-only changes included, with the item
            // views, the current items and an adapter factory chosen by class name.
            com.app.shanjiang.bindingconfig.BindingConfig.setAdapter(this.fashionBrandRv, com.app.shanjiang.bindingconfig.BindingConfig.toItemViewArg(brandTempViewModelItemViews), brandTempViewModelItems, com.app.shanjiang.bindingconfig.BindingConfig.toRecyclerViewAdapterFactory("me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter"), null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.data.brandTempViewModel.items
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
