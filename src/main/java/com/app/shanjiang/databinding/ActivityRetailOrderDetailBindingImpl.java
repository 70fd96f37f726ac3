/*
 * Binds a retail order detail screen. It holds the order item, a title-bar listener, an
 * order-number string and a view model, and copies them into TextViews, visibility states and
 * click listeners in its layout and an included title bar. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views tied to the bits that were set. The
 * constructor calls invalidateAll so the first pass fills every view, and clicks on two buttons
 * come back through _internalCallbackOnClick to the view model read at click time.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public class ActivityRetailOrderDetailBindingImpl extends ActivityRetailOrderDetailBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table sized for the 20 binding slots: the title_bar layout placed inside the
        // view at slot 0 becomes the nested binding stored in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {14},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views that have an id but no binding expression are found by id and stored after the
        // tagged views, in slots 15 to 19, and the constructor passes them to the superclass
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.loading, 15);
        sViewsWithIds.put(com.app.shanjiang.R.id.recycler, 16);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key_1, 17);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_key_2, 18);
        sViewsWithIds.put(com.app.shanjiang.R.id.line, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Built once in the constructor with source ids 1 and 2, and attached to btnCopy and
     * btnShouhuo only when a full rebind runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 20-slot array with the layout's views and the included
     * binding, and the private constructor unpacks that array.
     */
    public ActivityRetailOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRetailOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0 is the included title bar,
        // registered below by setContainedBinding so that its changes arrive in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[15]
            , (RecyclerView) bindings[16]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.btnCopy.setTag(null);
        this.btnShouhuo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.titleBarInclude);
        this.tvCopyContent.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvTotalMoney.setTag(null);
        this.tvValue1.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Source id 1 routes to copyOrderNo and source id 2 routes to callShouHou in
        // _internalCallbackOnClick.
        mCallback20 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with the full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 alone matches every mask tested in
                // executeBindings (0x22, 0x20, 0x24 and 0x28), so every view is refreshed and any
                // partial bits are redundant.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        titleBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first and then the include; pending work in either one means a
            // pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 17 item, 44 titleBar, 27 orderShow, 47 viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter. An unknown id changes nothing and
        // returns false, and a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (27 == variableId) {
            setOrderShow((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 selects the item-driven block. For example, after setItem alone dirtyFlags
            // is 0x2, so the 0x22 mask matches while the 0x20, 0x24 and 0x28 blocks are skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x4 drives only the titleBarInclude.setTitleBar call (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setOrderShow(@Nullable java.lang.String OrderShow) {
        this.mOrderShow = OrderShow;
        synchronized(this) {
            // Bit 0x8 drives only tvCopyContent (mask 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x10. The view model is not drawn into any view; it
            // is read only when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the include so that it follows the same lifecycle owner.
        titleBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed; any other id returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarInclude((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarInclude(com.app.shanjiang.databinding.TitleBarBinding TitleBarInclude, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind; any other field id returns
        // false.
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
        // Flags are copied and cleared together under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value
        // even if a setter runs meanwhile.
        com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean item = mItem;
        java.lang.String itemShowTime = null;
        android.text.SpannableStringBuilder priceBuilder0 = null;
        java.lang.String itemAddressBestTime = null;
        android.text.SpannableStringBuilder total = null;
        boolean ModelClassOrderState1 = false;
        int itemOrderState = 0;
        java.lang.String textValue4 = null;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        java.lang.String orderShow = mOrderShow;
        java.lang.String itemAddressAcceptNameDes = null;
        int value0 = 0;
        com.app.shanjiang.retail.model.RetailOrderDetailBean.DataBean.AddressBean itemAddress = null;
        java.lang.String itemPrice = null;
        java.lang.String itemAddressAcceptAddress = null;
        boolean ModelClassOrderState0 = false;
        android.text.SpannableStringBuilder priceBuilder2 = null;
        int value2 = 0;
        java.lang.String itemCountDes = null;

        // Runs on an item change (0x2) or a full rebind (0x20). With a null item every string
        // stays null and orderState stays 0, so both state checks are false and both conditional
        // views become GONE.
        if ((dirtyFlags & 0x22L) != 0) {



                if (item != null) {
                    // read item.showTime
                    itemShowTime = item.getShowTime();
                    // read item.countDes
                    itemCountDes = item.getCountDes();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.orderStateMessage
                    textValue4 = item.getOrderStateMessage();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.orderState
                    itemOrderState = item.getOrderState();
                }


                // read item.orderState == 1
                ModelClassOrderState0 = (itemOrderState) == (1);
                // read item.orderState == 2
                ModelClassOrderState1 = (itemOrderState) == (2);
            if((dirtyFlags & 0x22L) != 0) {
                if(ModelClassOrderState0) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(ModelClassOrderState1) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }


                // read (item.orderState == 1) ? View.VISIBLE : View.GONE
                value2 = (ModelClassOrderState0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (item.orderState == 2) ? View.VISIBLE : View.GONE
                value0 = (ModelClassOrderState1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read PriceUtils.getPrice(item.price, "#FF333333", 14, 11, 9)
                priceBuilder0 = com.app.shanjiang.retail.PriceUtils.getPrice(itemPrice, "#FF333333", 14, 11, 9);
                // read PriceUtils.getPrice(item.price, "#FFEE0000", 18, 16, 14)
                total = com.app.shanjiang.retail.PriceUtils.getPrice(itemPrice, "#FFEE0000", 18, 16, 14);


                // A missing address leaves the name, address and best time null, so mboundView3,
                // mboundView4 and mboundView5 are given null text.
                if (itemAddress != null) {
                    // read item.address.acceptNameDes
                    itemAddressAcceptNameDes = itemAddress.getAcceptNameDes();
                    // read item.address.bestTime
                    itemAddressBestTime = itemAddress.getBestTime();
                    // read item.address.acceptAddress
                    itemAddressAcceptAddress = itemAddress.getAcceptAddress();
                }
        }
        // Only a full rebind reaches this block, so the listeners are attached and the fixed
        // "0.00" price in mboundView7 is built once rather than on every item change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCopy.setOnClickListener(mCallback19);
            this.btnShouhuo.setOnClickListener(mCallback20);
            // read PriceUtils.getPrice("0.00", "#FF333333", 13, 10, 8)
            priceBuilder2 = com.app.shanjiang.retail.PriceUtils.getPrice("0.00", "#FF333333", 13, 10, 8);
            TextViewBindingAdapter.setText(this.mboundView7, priceBuilder2);
        }
        // Pushes the values computed above. For example, orderState 2 shows mboundView12 and hides
        // tvCountdown, orderState 1 does the reverse, and any other state hides both.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, textValue4);
            this.mboundView12.setVisibility(value0);
            TextViewBindingAdapter.setText(this.mboundView3, itemAddressAcceptNameDes);
            TextViewBindingAdapter.setText(this.mboundView4, itemAddressAcceptAddress);
            TextViewBindingAdapter.setText(this.mboundView5, itemAddressBestTime);
            TextViewBindingAdapter.setText(this.mboundView9, itemCountDes);
            this.tvCountdown.setVisibility(value2);
            TextViewBindingAdapter.setText(this.tvCountdown, itemShowTime);
            // tvTotalMoney and tvValue1 show the same item.price, each built by
            // PriceUtils.getPrice with its own colour and size arguments.
            TextViewBindingAdapter.setText(this.tvTotalMoney, total);
            TextViewBindingAdapter.setText(this.tvValue1, priceBuilder0);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Hands the listener to the included binding's own setter, which handles its own
            // flags.
            this.titleBarInclude.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.tvCopyContent, orderShow);
        }
        // Runs the include's pending bindings in the same pass, whether or not any bit of this
        // binding was set.
        executeBindingsOn(titleBarInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener instances built in the constructor; any id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.shanjiang.retail.viewmodel.OrderDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model turns the click into a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyOrderNo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.shanjiang.retail.viewmodel.OrderDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.callShouHou();
                }
                break;
            }
        }
    }
}
