/*
 * Binds the collocation detail screen: it fills views for a main item, a paired item, a price
 * summary and a selection toggle from six variables, and forwards a title bar listener into an
 * included title bar binding. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock and
 * refreshes only the view groups whose mask matches. The choose bean is the one observed object,
 * so its property changes arrive through onFieldChange and set bits as well. The included title
 * bar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.goods.model.CollocationPriceBean;
import com.app.shanjiang.goods.viewmodel.CollocationViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;

/**
 * 搭配详情
 */
public class ActivityCollocationGoodsBindingImpl extends ActivityCollocationGoodsBinding  {


    /**
     * One click wrapper reused across rebinds: it is created the first time a non-null listener is
     * bound, and after that only its target is replaced through setValue.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 28 bound objects, matching the count given to mapBindings; the root layout at
        // index 0 includes title_bar, whose binding is stored at index 21.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {21},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views found by id rather than by binding tag are placed at indexes 22 to 27, so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.main_goods_layout, 22);
        sViewsWithIds.put(com.app.shanjiang.R.id.spec_layout, 23);
        sViewsWithIds.put(com.app.shanjiang.R.id.collo_price_layout, 24);
        sViewsWithIds.put(com.app.shanjiang.R.id.collo_spec_layout, 25);
        sViewsWithIds.put(com.app.shanjiang.R.id.price_layout, 26);
        sViewsWithIds.put(com.app.shanjiang.R.id.total_price_tv, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @Nullable
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;

    /**
     * Walks the root view tree once with the include and id tables above, producing the 28-element
     * array that the private constructor unpacks.
     */
    public ActivityCollocationGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCollocationGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is used by setChooseBean for the
        // choose bean. The array indexes map the found views to the superclass fields in the order
        // it declares them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // The tags were only needed so mapBindings could locate the bound views, so they are
        // cleared here.
        this.buyTv.setTag(null);
        this.chooseOption.setTag(null);
        this.chooseSpecTv.setTag(null);
        this.colloColorTv.setTag(null);
        this.colloGoodsNameTv.setTag(null);
        this.colloNumberTv.setTag(null);
        this.colloPriceTv.setTag(null);
        this.colloSizeTv.setTag(null);
        this.colorTv.setTag(null);
        this.editCollonSpecIv.setTag(null);
        this.editSpecIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.markupPriceTv.setTag(null);
        // The included title bar comes back as its own binding object, and registering it as
        // contained ties it to this binding.
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[21];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.numberTv.setTag(null);
        this.priceTv.setTag(null);
        this.sizeTv.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Starts with every view group pending, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x100 alone. Every mask checked in executeBindings
        // contains 0x100, so the next pass refreshes every group, and the included title bar is
        // invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }


    /**
     * Reports pending work when this binding's bits are set or when the included title bar has
     * pending work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are matched one by one to the typed setters. An unknown id leaves
        // variableSet false, which tells the caller that nothing was stored. A value of the wrong
        // type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((com.app.shanjiang.data.DataGoodsNorms) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (7 == variableId) {
            setChooseBean((CollocationViewModel.ChooseBean) variable);
        }
        else if (32 == variableId) {
            setPriceModel((CollocationPriceBean) variable);
        }
        else if (8 == variableId) {
            setCollcation((DataGoodsNorms) variable);
        }
        else if (47 == variableId) {
            setViewModel((CollocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters below share this pattern: store the value, set its dirty bit under the lock (0x2
     * here, checked by the 0x102 mask), notify listeners of the variable id, then schedule a
     * rebind. Example: setModel on a clean binding leaves mDirtyFlags at 0x2, so only the main
     * item views are rewritten.
     */
    public void setModel(@Nullable com.app.shanjiang.data.DataGoodsNorms Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the 0x104 mask, which reattaches the click handler to the five clickable
     * views.
     */
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only forwards the value to the included title bar.
     */
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setChooseBean(@Nullable CollocationViewModel.ChooseBean ChooseBean) {
        // Registers the bean as observed local field 0, so its own change notifications reach
        // onFieldChange; this replaces whatever bean was observed in that slot before.
        updateRegistration(0, ChooseBean);
        this.mChooseBean = ChooseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes the total price and coupon price views.
     */
    public void setPriceModel(@Nullable CollocationPriceBean PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x20 refreshes every view of the paired item.
     */
    public void setCollcation(@Nullable DataGoodsNorms Collcation) {
        this.mCollcation = Collcation;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CollocationViewModel ViewModel) {
        // The value is only stored: no dirty bit is set and executeBindings reads nothing from
        // this field, so the views do not change.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title bar gets the same owner, so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseBean((CollocationViewModel.ChooseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseBean(CollocationViewModel.ChooseBean ChooseBean, int fieldId) {
        // Field id 0 is the whole-object change and reuses bit 0x1, while field id 6 sets 0x80.
        // Both bits are in the 0x181 mask, so either one updates the selection icon. Other ids
        // return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int modelGoodsNum = 0;
        java.lang.String modelGoodsName = null;
        java.lang.String modelSkusize = null;
        android.graphics.drawable.Drawable chooseBeanIsChooseViewAndroidDrawableCommentSelecteChooseBeanIsChooseViewAndroidDrawableCommentNoselecte = null;
        java.lang.String modelPrice = null;
        java.lang.String modelSkusize2 = null;
        java.lang.String modelColor = null;
        java.lang.String priceModelCouponPrice = null;
        java.lang.String modelPrice3 = null;
        java.lang.String modelNumberString = null;
        java.lang.String priceModelTotalPrice = null;
        java.lang.String modelColor2 = null;
        java.lang.String priceModelTotalPrice2 = null;
        java.lang.String mboundView19AndroidStringCollocationCouponPricePriceModelCouponPrice = null;
        java.lang.String colloSizeTvAndroidStringOrderSize2CollconSkusize = null;
        java.lang.String colloColorTvAndroidStringOrderColor2CollconColor = null;
        java.lang.String colloNumberTvAndroidStringNumStringNumber = null;
        java.lang.String modelImg320url = null;
        java.lang.String collconMarkupPirce = null;
        java.lang.String collconSkusize = null;
        java.lang.String collconColor = null;
        java.lang.String collconGoodsName = null;
        int collconGoodsNum = 0;
        java.lang.String collconPrice = null;
        java.lang.String collconPrice2 = null;
        java.lang.String collconImg320url = null;
        boolean chooseBeanIsChoose = false;
        OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl = null;

        // Copying and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are read into locals once, so the whole pass works on one set of values even
        // if a setter runs in the meantime.
        com.app.shanjiang.data.DataGoodsNorms model = mModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean chooseBean = mChooseBean;
        CollocationPriceBean priceModel = mPriceModel;
        com.app.shanjiang.data.DataGoodsNorms collcation = mCollcation;
        // Mask 0x102 runs for setModel or invalidateAll. With a null model the locals keep their
        // defaults: the count is formatted with 0, the other format arguments are null, and string
        // concatenation makes the price text the yen sign followed by "null".
        if ((dirtyFlags & 0x102L) != 0) {



                if (model != null) {
                    // read model.goodsNum
                    modelGoodsNum = model.goodsNum;
                    // read model.goods_name
                    modelGoodsName = model.goods_name;
                    // read model.skusize
                    modelSkusize = model.skusize;
                    // read model.img320url
                    modelImg320url = model.img320url;
                    // read model.color
                    modelColor = model.color;
                    // read model.getPrice()
                    modelPrice = model.getPrice();
                }


                // read @string/num
                modelNumberString = numberTv.getResources().getString(R.string.num, modelGoodsNum);
                // read @string/order_size2
                modelSkusize2 = sizeTv.getResources().getString(R.string.order_size2, modelSkusize);
                // read @string/order_color2
                modelColor2 = colorTv.getResources().getString(R.string.order_color2, modelColor);
                // read "￥" + model.getPrice()
                modelPrice3 = "\u00a5" + modelPrice;
        }
        // With a non-null listener the cached wrapper is pointed at it. With a null listener the
        // views get a null click handler, which removes any previous one.
        if ((dirtyFlags & 0x104L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    mListenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener == null ? new OnClickListenerImpl() : mListenerOnClickAndroidViewViewOnClickListener;
                    mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
                else {
                    mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl = null;
                }
        }
        // Mask 0x181 covers a new bean, a change to its field 6 and invalidateAll. A null bean
        // leaves chooseBeanIsChoose false, so the unselected drawable is shown.
        if ((dirtyFlags & 0x181L) != 0) {



                if (chooseBean != null) {
                    // read chooseBean.isChoose()
                    chooseBeanIsChoose = chooseBean.isChoose();
                }
            if((dirtyFlags & 0x181L) != 0) {
                if(chooseBeanIsChoose) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read chooseBean.isChoose() ? @drawable/comment_selecte : @drawable/comment_noselecte
                chooseBeanIsChooseViewAndroidDrawableCommentSelecteChooseBeanIsChooseViewAndroidDrawableCommentNoselecte = ((chooseBeanIsChoose) ? (AppCompatResources.getDrawable(chooseOption.getContext(), R.drawable.comment_selecte)) :
                (AppCompatResources.getDrawable(chooseOption.getContext(), R.drawable.comment_noselecte)));
        }

        // A null price model makes the total the yen sign followed by "null", and null is passed
        // to the coupon format string.
        if ((dirtyFlags & 0x110L) != 0) {



                if (priceModel != null) {
                    // read priceModel.getTotalPrice()
                    priceModelTotalPrice = priceModel.getTotalPrice();
                    // read priceModel.getCouponPrice()
                    priceModelCouponPrice = priceModel.getCouponPrice();
                }


                // read "￥" + priceModel.getTotalPrice()
                priceModelTotalPrice2 = "\u00a5" + priceModelTotalPrice;
                // read @string/collocation_coupon_price
                mboundView19AndroidStringCollocationCouponPricePriceModelCouponPrice = mboundView19.getResources().getString(R.string.collocation_coupon_price, priceModelCouponPrice);
        }
        // Mirrors the main item block for the paired item and adds the markup price, which is
        // shown as given without formatting.
        if ((dirtyFlags & 0x120L) != 0) {



                if (collcation != null) {
                    // read collcation.markupPirce
                    collconMarkupPirce = collcation.markupPirce;
                    // read collcation.skusize
                    collconSkusize = collcation.skusize;
                    // read collcation.color
                    collconColor = collcation.color;
                    // read collcation.goods_name
                    collconGoodsName = collcation.goods_name;
                    // read collcation.goodsNum
                    collconGoodsNum = collcation.goodsNum;
                    // read collcation.getPrice()
                    collconPrice = collcation.getPrice();
                    // read collcation.img320url
                    collconImg320url = collcation.img320url;
                }


                // read @string/order_size2
                colloSizeTvAndroidStringOrderSize2CollconSkusize = colloSizeTv.getResources().getString(R.string.order_size2, collconSkusize);
                // read @string/order_color2
                colloColorTvAndroidStringOrderColor2CollconColor = colloColorTv.getResources().getString(R.string.order_color2, collconColor);
                // read @string/num
                colloNumberTvAndroidStringNumStringNumber = colloNumberTv.getResources().getString(R.string.num, collconGoodsNum);
                // read "￥" + collcation.getPrice()
                collconPrice2 = "\u00a5" + collconPrice;
        }
        // All five clickable views share one handler, and the listener receives the clicked View
        // to tell them apart.
        if ((dirtyFlags & 0x104L) != 0) {

            this.buyTv.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.chooseOption.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.chooseSpecTv.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.editCollonSpecIv.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl);
            this.editSpecIv.setOnClickListener(mListenerOnClickAndroidViewViewOnClickListenerOnClickListenerImpl);
        }
        // Only the selection toggle's image depends on the choose bean.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chooseOption, chooseBeanIsChooseViewAndroidDrawableCommentSelecteChooseBeanIsChooseViewAndroidDrawableCommentNoselecte);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloColorTv, colloColorTvAndroidStringOrderColor2CollconColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloGoodsNameTv, collconGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloNumberTv, colloNumberTvAndroidStringNumStringNumber);
            // The paired item's price text goes through BindingConfig.textSizeSpan with 10, while
            // the main item's price in the later block passes 8.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.colloPriceTv, collconPrice2, 10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloSizeTv, colloSizeTvAndroidStringOrderSize2CollconSkusize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.markupPriceTv, collconMarkupPirce);

            // The image URL is null when no paired item is set, and loadImage receives it
            // unchanged.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView9, collconImg320url);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorTv, modelColor2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView1, modelImg320url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, modelNumberString);
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, modelPrice3, 8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, modelSkusize2);
        }
        // The title bar listener is handed on to the included binding rather than bound here.
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.mboundView18, priceModelTotalPrice2, 10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mboundView19AndroidStringCollocationCouponPricePriceModelCouponPrice);
        }
        // Runs the included binding's pending work after this one's, so the title bar is updated
        // in the same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returns null for a null target, so the caller never attaches a wrapper that has nothing
         * to forward to.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the current target; views hold this wrapper only after
         * setValue has received a non-null listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
