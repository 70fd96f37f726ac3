/*
 * Fills a mall type title row from a model: the icon image, the title text and size, the row
 * background, separator visibility and the height of an inner layout. setModel stores the model
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings, run by the rebind that
 * requestRebind schedules, reads model.data once and pushes every derived value to the views
 * whenever either bit is set. Two booleans from the data decide the styling: isFaShionShop picks
 * the larger height and text size, and isHideSeparate picks the grey background and hides the
 * separator. mDirtyFlags, guarded by the object lock, is the only state the setter and the pass
 * share.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

public class MallTypeTitleBindingImpl extends MallTypeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null there are no included layouts and no views found by id alone. mapBindings
        // fills all five slots from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public MallTypeTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, 1 the separator, 2 the inner layout whose height is bound,
     * 3 the icon and 4 the title. The casts here and the setters in executeBindings bear this out.
     */
    private MallTypeTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's binding tag before setRootTag. invalidateAll then queues a first
        // pass, so the row is styled even before any model is set.
        this.iconIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleSeparate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which lies inside the 0x3 mask executeBindings
                // tests, so every view is rebound.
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
        // Only id 25 is accepted. A value that is not a BaseBinddingViewTypeModel fails here with
        // ClassCastException, and its type argument is not checked.
        if (25 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallGoodsItemBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallGoodsItemBean> Model) {
        // Null is accepted. The next pass then treats the row as having no data.
        this.mModel = Model;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock. A setModel call during the pass
            // sets bit 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDataIcon = null;
        com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel<com.app.shanjiang.mall.model.MallTemplateBean.MallGoodsItemBean> model = mModel;
        java.lang.String modelDataTitle = null;
        int colorConverterConvertColorToDrawableMboundView0Co1 = 0;
        int modelDataIsHideSeparateViewGoneViewVisible = 0;
        boolean modelDataIsHideSeparate = false;
        boolean modelDataIsFaShionShop = false;
        float androidPxPxTvTitleAndroidDimenMentStringTextSize11 = 0;
        int androidPxPxMboundView2AndroidDimenMentStringSpace32 = 0;
        com.app.shanjiang.mall.model.MallTemplateBean.MallGoodsItemBean modelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null data leaves the icon and title null and both booleans
                // false, but the resources below are still resolved from those defaults.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }


                if (modelData != null) {
                    // read model.data.icon
                    modelDataIcon = modelData.getIcon();
                    // read model.data.title
                    modelDataTitle = modelData.getTitle();
                    // read model.data.isFaShionShop
                    modelDataIsFaShionShop = modelData.isFaShionShop();
                    // read model.data.isHideSeparate
                    modelDataIsHideSeparate = modelData.isHideSeparate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDataIsFaShionShop) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDataIsHideSeparate) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read com.app.shanjiang.R.dimen.space_43 : com.app.shanjiang.R.dimen.space_32
                androidPxPxMboundView2AndroidDimenMentStringSpace32 = (int) mboundView2.getResources().getDimension(modelDataIsFaShionShop ? R.dimen.space_43 : R.dimen.space_32);
                // read com.app.shanjiang.R.dimen.text_size_13 : com.app.shanjiang.R.dimen.text_size_11
                androidPxPxTvTitleAndroidDimenMentStringTextSize11 = tvTitle.getResources().getDimension(modelDataIsFaShionShop ? R.dimen.text_size_13 : R.dimen.text_size_11);
                // read model.data.isHideSeparate ? com.app.shanjiang.R.color.mall_grey : com.app.shanjiang.R.color.white
                colorConverterConvertColorToDrawableMboundView0Co1 = android.databinding.ViewDataBinding.getColorFromResource(mboundView0, modelDataIsHideSeparate ? R.color.mall_grey : R.color.white);
                // read model.data.isHideSeparate ? View.GONE : View.VISIBLE
                modelDataIsHideSeparateViewGoneViewVisible = ((modelDataIsHideSeparate) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with a null model both booleans stay false, giving a white background, a
            // VISIBLE separator, an inner height from space_32 and title size text_size_11. With
            // isFaShionShop and isHideSeparate both true, the row gets space_43, text_size_13,
            // mall_grey and GONE instead.
            com.app.shanjiang.bindingconfig.BindingConfig.loadUrlImageNoIcon(this.iconIv, modelDataIcon, null);
            // Converts the resolved colour int into a drawable before setting it as the
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(colorConverterConvertColorToDrawableMboundView0Co1));
            // getDimension returns pixels. The height was truncated to int, while the title size
            // keeps its float pixel value.
            com.app.shanjiang.bindingconfig.BindingConfig.setHeight(this.mboundView2, androidPxPxMboundView2AndroidDimenMentStringSpace32);
            this.titleSeparate.setVisibility(modelDataIsHideSeparateViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.tvTitle, modelDataTitle);
            // The size is the pixel value read from the title's own resources.
            TextViewBindingAdapter.setTextSize(this.tvTitle, androidPxPxTvTitleAndroidDimenMentStringTextSize11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.data.isHideSeparate
        flag 3 (0x8L): model.data.isHideSeparate
        flag 4 (0x10L): model.data.isFaShionShop
        flag 5 (0x20L): model.data.isFaShionShop
        flag 6 (0x40L): model.data.isHideSeparate
        flag 7 (0x80L): model.data.isHideSeparate
        flag 8 (0x100L): model.data.isFaShionShop
        flag 9 (0x200L): model.data.isFaShionShop
    flag mapping end*/
}
