/*
 * Shows a category title row's icon and text from a MallClassifyTransBean. The constructor takes
 * the root LinearLayout, iconIv and tvTitle from a three-slot array and ends with invalidateAll,
 * so the first pass fills both views. setModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock; whenever either bit is set, it loads
 * the icon through BindingConfig.loadUrlImageNoIcon and sets the title.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.mall.model.MallClassifyTransBean;

public class ItemTypeTitleBindingImpl extends ItemTypeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 icon, 2 title. There are no views found only by id and no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 25 is accepted and others return false. A value that is not a
        // MallClassifyTransBean throws ClassCastException.
        if (25 == variableId) {
            setModel((MallClassifyTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MallClassifyTransBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Either bit falls inside mask 0x3, so a model change and a full refresh do the same
            // work: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the bean need another setModel to
        // appear.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a setModel made during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallClassifyTransBean model = mModel;
        String modelIcon = null;
        String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both the icon URL and the title stay null and are passed on
                // as null.
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // An empty icon URL leaves the icon blank rather than showing the default picture.
            com.app.shanjiang.bindingconfig.BindingConfig.loadUrlImageNoIcon(this.iconIv, modelIcon, null);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
