/*
 * Fills the favourite goods row from its three variables, driven by a bitmask of pending changes.
 * Each setter ORs in its own bit (model 0x1, listener 0x2, delete 0x4) and asks for a rebind, and
 * invalidateAll sets 0x8, meaning everything. executeBindings swaps the mask to zero under the
 * lock and then recomputes only what the set bits call for: model fields for 0x1 or 0x8,
 * delete-icon visibility for 0x4 or 0x8, and the click hookup only for 0x8. Clicks on the delete
 * icon return through _internalCallbackOnClick, which reads the listener and model at that moment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.generated.callback.OnClickListener;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public class ItemFavoriteGoodsBindingImpl extends ItemFavoriteGoodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, with no binding expression, mapped to their slots in the
        // bindings array. Slots 8 to 11 follow the root and the seven bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.spec_layout, 11);
    }
    /**
     * Pending-change bits. The mask starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x8. Each read and write is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback29;

    public ItemFavoriteGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, with the root in slot 0, before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the super constructor's parameters. For example, slot 1 is
        // imageView1, slot 7 is imgDelete and slot 2 is viewUnsale.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[9]
            , (TextView) bindings[2]
            );
        // The bound views have their tags reset to null once they are located. The id-only views
        // in slots 8 to 11 are left as they are.
        this.imageView1.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.txtColor.setTag(null);
        this.txtSize.setTag(null);
        this.viewUnsale.setTag(null);
        // Marks root as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        // Forces a full first pass, including attaching mCallback29, which was built with this
        // binding as its listener and source id 1. Only the 0x8 bit attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x8 is part of every mask that
                // executeBindings tests, so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and true again after
            // any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (25 == variableId) {
            setModel((FavoriteGoodsTransBean) variable);
        }
        else if (21 == variableId) {
            setListener((OnViewItemClickListener) variable);
        }
        else if (11 == variableId) {
            setDelete((Boolean) variable);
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
            // Bit 0x1 falls in mask 0x9, which selects the model branch of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so changing the listener updates no view.
            // The rebind only clears the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDelete(@Nullable Boolean Delete) {
        this.mDelete = Delete;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, which refreshes only the delete icon's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers anything here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step. A setter that runs during binding then
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelCrazyPrice = null;
        String modelSkuSize = null;
        String modelImgUrl = null;
        Boolean delete = mDelete;
        String modelName = null;
        String modelColor = null;
        int modelIsSaleViewGONEViewVISIBLE = 0;
        // Each variable is read once into a local. With a null model, every string stays null and
        // isSale stays false.
        FavoriteGoodsTransBean model = mModel;
        boolean modelIsSale = false;
        boolean deleteBoxing = false;
        int deleteViewGONEViewVISIBLE = 0;

        // Runs for a model change or a full invalidate. Example: a crazyPrice of "59.9" becomes
        // "¥59.9". isSale true hides viewUnsale (GONE), while false or a null model shows it.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.crazyPrice
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.skuSize
                    modelSkuSize = model.getSkuSize();
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.name
                    modelName = model.getName();
                    // read model.color
                    modelColor = model.getColor();
                    // read model.isSale
                    modelIsSale = model.isSale();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsSale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ("¥") + (model.crazyPrice)
                modelCrazyPrice = ("¥") + (modelCrazyPrice);


                // read model.isSale ? View.GONE : View.VISIBLE
                modelIsSaleViewGONEViewVISIBLE = ((modelIsSale) ? (View.GONE) : (View.VISIBLE));
        }
        // safeUnbox maps null to false, so a null delete flag hides the icon (GONE). Only true
        // makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read delete
                deleteBoxing = ViewDataBinding.safeUnbox(delete);
            if((dirtyFlags & 0xcL) != 0) {
                if(deleteBoxing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read delete ? View.VISIBLE : View.GONE
                deleteViewGONEViewVISIBLE = ((deleteBoxing) ? (View.VISIBLE) : (View.GONE));
        }
        // Because this runs only for the 0x8 bit, the click callback is attached on a full
        // invalidate, such as the one in the constructor, and is not reattached when ordinary
        // setters run.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgDelete.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingConfig.loadImage(this.imageView1, modelImgUrl);
            TextViewBindingAdapter.setText(this.name, modelName);
            // The price goes through the app's span helper, with 9 as its third argument, instead
            // of plain setText.
            BindingConfig.textSizeSpan(this.price, modelCrazyPrice, 9);
            TextViewBindingAdapter.setText(this.txtColor, modelColor);
            TextViewBindingAdapter.setText(this.txtSize, modelSkuSize);
            this.viewUnsale.setVisibility(modelIsSaleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imgDelete.setVisibility(deleteViewGONEViewVISIBLE);
        }
    }
    /**
     * Handles clicks from mCallback29, whose source id is 1. sourceId is not checked. With no
     * listener set, the click is ignored. The model is passed on as it is, even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FavoriteGoodsTransBean model = mModel;
        OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemViewClick(callbackArg_0, model);
        }
    }
}
