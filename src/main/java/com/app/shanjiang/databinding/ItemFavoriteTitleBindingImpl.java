/*
 * Shows the model's sale time in the title row. setModel sets bit 0x1 and invalidateAll sets 0x2,
 * and both fall in mask 0x3. executeBindings reads and clears the mask under the lock, and then,
 * if either bit was set, copies getSaleTime into tvTitle. The icon view is only located, never
 * bound.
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

import com.app.shanjiang.R;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public class ItemFavoriteTitleBindingImpl extends ItemFavoriteTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no binding expression, so it takes slot 2, after the root (0) and
        // tvTitle (1).
        sViewsWithIds.put(R.id.icon_iv, 2);
    }
    /**
     * Pending-change bits, starting with every bit set. The constructor's invalidateAll narrows
     * the mask to 0x2, and executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFavoriteTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the root LinearLayout, tvTitle and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes iconIv and slot 1 becomes tvTitle, matching the super constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2. 0x2 falls in mask 0x3, so the next pass rewrites the
                // title.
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
        // Only the model id is accepted. Any other id returns false and stores nothing.
        if (25 == variableId) {
            setModel((FavoriteGoodsTransBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FavoriteGoodsTransBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so the next pass reloads the sale time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteGoodsTransBean model = mModel;
        String modelSaleTime = null;

        // A null model leaves modelSaleTime null, and that null is what gets passed to setText
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.saleTime
                    modelSaleTime = model.getSaleTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask is tested a second time, here to apply the value that was read above.
            TextViewBindingAdapter.setText(this.tvTitle, modelSaleTime);
        }
    }
}
