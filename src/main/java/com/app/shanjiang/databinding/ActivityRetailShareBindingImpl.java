/*
 * Connects the share layout to a shop bean and a RetailShareViewModel. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under a lock, then refreshes only the views whose inputs changed. The avatar, shop
 * name and description come from the bean. Six buttons get click listeners that forward to
 * view-model methods through small reusable listener classes. invalidateAll sets a bit that every
 * refresh test matches, and the constructor calls it, so the first pass binds everything.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Share screen: the product card pager or the shop card with its code, and the share targets.
 */
public class ActivityRetailShareBindingImpl extends ActivityRetailShareBinding  {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array,
     * slots 10 to 13. Slots 0 to 9 hold the views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.cv_shop, 11);
        sViewsWithIds.put(R.id.iv_code, 12);
        sViewsWithIds.put(R.id.loading, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 to mboundView4 are tagged views with no public field: the avatar image, the shop
     * name and the description. Only executeBindings writes to them.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Each listener field is one view-model method. It is created on first need and reused on
     * later passes, with setValue retargeting it.
     */
    @Nullable
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    @Nullable
    private OnClickListenerImpl2 mOnClickListenerImpl2;
    @Nullable
    private OnClickListenerImpl3 mOnClickListenerImpl3;
    @Nullable
    private OnClickListenerImpl4 mOnClickListenerImpl4;
    @Nullable
    private OnClickListenerImpl5 mOnClickListenerImpl5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRetailShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array. Indices 0 to 9 come from
        // the binding tags and 10 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRetailShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is watched. The slot read for each
        // field must match the layout's tags; for example slot 1 is the close button and slot 5 is
        // the WeChat button.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[13]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        // Once stored, each tagged view has its binding tag reset to null. setRootTag then marks
        // the root so a later bind call can find this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.btnWechat.setTag(null);
        this.btnMoment.setTag(null);
        this.btnQq.setTag(null);
        this.btnWeibo.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8 rather than ORing it in. Every test in executeBindings uses the
     * mask 0x9 or 0xa, both of which include 0x8, so this one bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 4 goes to setBean, 47 to setViewModel and 44 to setTitleBar. Any other id
     * returns false, meaning this layout has no such variable. A value of the wrong type for a
     * known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailShareViewModel) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking it dirty, so the pass that requestRebind schedules reads the
     * new bean. notifyPropertyChanged tells any observers of the binding itself.
     */
    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls inside mask 0xa, so the next pass rebuilds and reattaches all six click
     * listeners. It skips the bean views, because 0x2 & 0x9 = 0.
     */
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Returns false because the local field count is 0. No observable field is registered, so no
     * field change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the same lock the setters use. A setter that runs
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works from one set of values.
        com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean bean = mBean;
        com.app.shanjiang.retail.viewmodel.RetailShareViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.view.View.OnClickListener viewModelCloseShareOnClick = null;
        android.view.View.OnClickListener viewModelWechatOnClick = null;
        android.view.View.OnClickListener viewModelMomentOnClick = null;
        android.view.View.OnClickListener viewModelQqOnClick = null;
        android.view.View.OnClickListener viewModelWeiboOnClick = null;
        android.view.View.OnClickListener viewModelSaveOnClick = null;

        // Mask 0xa matches a view-model change (0x2) or a full invalidate (0x8). With a null view
        // model the listener stays null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::closeShare
                viewModelCloseShareOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::wechat
                viewModelWechatOnClick = ((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::moment
                viewModelMomentOnClick = ((mOnClickListenerImpl2 == null) ? (mOnClickListenerImpl2 = new OnClickListenerImpl2()) : mOnClickListenerImpl2).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::qq
                viewModelQqOnClick = ((mOnClickListenerImpl3 == null) ? (mOnClickListenerImpl3 = new OnClickListenerImpl3()) : mOnClickListenerImpl3).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::weibo
                viewModelWeiboOnClick = ((mOnClickListenerImpl4 == null) ? (mOnClickListenerImpl4 = new OnClickListenerImpl4()) : mOnClickListenerImpl4).setValue(viewModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // viewModel::save
                viewModelSaveOnClick = ((mOnClickListenerImpl5 == null) ? (mOnClickListenerImpl5 = new OnClickListenerImpl5()) : mOnClickListenerImpl5).setValue(viewModel);
            }
        }

        // Attaches the listeners only after all of them are built. A null listener removes the
        // button's previous handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnClose.setOnClickListener(viewModelCloseShareOnClick);
        }

        // Mask 0x9 matches a bean change (0x1) or a full invalidate. For example, after only
        // setBean, dirtyFlags is 0x1: 0x1 & 0x9 is nonzero, so the three shop views refresh, while
        // 0x1 & 0xa = 0 leaves the listeners untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String beanAvatar = null;
            if (bean != null) {
                beanAvatar = bean.getAvatar();
            }
            // A null bean passes a null URL to BindingConfig.loadImage, and that method decides
            // what is shown.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView2, beanAvatar);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String beanShopName = null;
            if (bean != null) {
                beanShopName = bean.getShopName();
            }
            // A null bean or a null name clears the text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanShopName);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String beanShopDescriptionShow = null;
            if (bean != null) {
                beanShopDescriptionShow = bean.getShopDescriptionShow();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanShopDescriptionShow);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnWechat.setOnClickListener(viewModelWechatOnClick);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnMoment.setOnClickListener(viewModelMomentOnClick);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnQq.setOnClickListener(viewModelQqOnClick);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnWeibo.setOnClickListener(viewModelWeiboOnClick);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnSave.setOnClickListener(viewModelSaveOnClick);
        }
    }
    /**
     * Adapts the view model to View.OnClickListener. setValue returns null for a null target, so
     * the binding attaches no listener instead of one that would throw on click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because for a null target
            // setValue returned null and the button's listener was cleared.
            this.value.closeShare();
        }
    }
    /**
     * OnClickListenerImpl1 to OnClickListenerImpl5 follow the same null rule, and each forwards
     * the click to a different view-model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl1 setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wechat();
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl2 setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.moment();
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl3 setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qq();
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl4 setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.weibo();
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.app.shanjiang.retail.viewmodel.RetailShareViewModel value;
        public OnClickListenerImpl5 setValue(com.app.shanjiang.retail.viewmodel.RetailShareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
