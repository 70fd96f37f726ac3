/*
 * Pushes member-center state into the views with a dirty-flag scheme. Setters and observable-field
 * callbacks OR bits into mDirtyFlags and request a rebind. The bits are 0x1 title bar, 0x2
 * viewModel.memberInfo, 0x4 payment popup, 0x8 model, 0x10 listener, 0x20 titleBar, 0x40 viewModel
 * and 0x80 invalidate-all. executeBindings takes a snapshot of the flags and clears them under the
 * lock, then redoes only the groups whose mask matches: click wrappers, member-info text, colors,
 * drawables and visibility, and the values handed to the two included bindings. Those included
 * bindings then run their own pending work.
 */
package com.app.shanjiang.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberInfoBean;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots match the size of the bindings array filled by mapBindings. Root slot 0
        // includes title_bar into slot 14, and slot 1 includes member_payment_pupwindow into slot
        // 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {14},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"member_payment_pupwindow"},
            new int[] {15},
            new int[] {com.app.shanjiang.R.layout.member_payment_pupwindow});
        // Views with an id but no binding expression are found by id and placed in slots 16 to 32;
        // the remaining slots are located through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.non_card_layout, 16);
        sViewsWithIds.put(com.app.shanjiang.R.id.non_explain_layout, 17);
        sViewsWithIds.put(com.app.shanjiang.R.id.non_member_explain, 18);
        sViewsWithIds.put(com.app.shanjiang.R.id.card_layout, 19);
        sViewsWithIds.put(com.app.shanjiang.R.id.card_info_layout, 20);
        sViewsWithIds.put(com.app.shanjiang.R.id.svip_code_layout, 21);
        sViewsWithIds.put(com.app.shanjiang.R.id.my_vip_text, 22);
        sViewsWithIds.put(com.app.shanjiang.R.id.my_vip_code, 23);
        sViewsWithIds.put(com.app.shanjiang.R.id.vip_code_explain, 24);
        sViewsWithIds.put(com.app.shanjiang.R.id.member_type_layout, 25);
        sViewsWithIds.put(com.app.shanjiang.R.id.ll_return_pay, 26);
        sViewsWithIds.put(com.app.shanjiang.R.id.tv_return_pay, 27);
        sViewsWithIds.put(com.app.shanjiang.R.id.protocol_name_prefix_tv, 28);
        sViewsWithIds.put(com.app.shanjiang.R.id.stipulation_tv_1, 29);
        sViewsWithIds.put(com.app.shanjiang.R.id.iv_image, 30);
        sViewsWithIds.put(com.app.shanjiang.R.id.stipulation_tv, 31);
        sViewsWithIds.put(com.app.shanjiang.R.id.layout_bg, 32);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView0 is the root and mboundView1 an unnamed container; mboundView4 is an unnamed text
     * view that receives the same memberExplain text as memberExplainTv.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x80; all reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 33-slot array, using sIncludes for
        // included layouts and sViewsWithIds for id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observable slots 0, 1 and 2, which onFieldChange maps to
        // the title bar binding, viewModel.memberInfo and the payment popup binding.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[11]
            , (ImageView) bindings[30]
            , (View) bindings[32]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[18]
            , (TextView) bindings[3]
            , (MemberPaymentPupwindowBinding) bindings[15]
            , (TextView) bindings[28]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (Button) bindings[12]
            , (LinearLayout) bindings[21]
            , (TitleBarBinding) bindings[14]
            , (TextView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[24]
            );
        // Clears the tags the layout used to mark these views for lookup, now that they are held
        // in fields.
        this.cardHead.setTag(null);
        this.copyTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.memberExplainTv.setTag(null);
        this.memberLayout.setTag(null);
        this.memberNameTv.setTag(null);
        this.memberProtocolTv.setTag(null);
        this.nonLayout.setTag(null);
        this.nonNameTv.setTag(null);
        // Registers the included binding as a child of this one; the title bar binding is
        // registered the same way below.
        setContainedBinding(this.paymentPupLayout);
        this.submitBtn.setTag(null);
        setContainedBinding(this.titleBarLayout);
        this.userNameTv.setTag(null);
        this.validityTimeTv.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask executeBindings tests (0x90, 0xc2, 0x88, 0xa0),
                // so a full invalidation reruns every group.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated as well, because their own flags are separate from this
        // binding's flags.
        titleBarLayout.invalidateAll();
        paymentPupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if either included binding has
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentPupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 25, 21, 44 and 47 are the same ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a known id with a value of the wrong
        // type fails at the cast.
        if (25 == variableId) {
            setModel((MemberPayDetailBean) variable);
        }
        else if (21 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((MemberCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MemberPayDetailBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x88, so a new model just reaches
            // paymentPupLayout.setModel and touches no view in this layout.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this property are notified first, then the rebind that applies the new
        // value to the views is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 falls under mask 0x90: click wrappers are rebuilt and the raw listener is
            // forwarded to the payment popup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MemberCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 falls under mask 0xc2, so replacing the view model recomputes every
            // member-info view and re-registers the memberInfo observer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMemberInfo((ObservableField<MemberInfoBean>) object, fieldId);
            case 2 :
                return onChangePaymentPupLayout((MemberPaymentPupwindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(TitleBarBinding TitleBarLayout, int fieldId) {
        // fieldId 0 means the whole object changed. Returning true asks for a rebind, and
        // executeBindingsOn then refreshes the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberInfo(ObservableField<MemberInfoBean> ViewModelMemberInfo, int fieldId) {
        // ObservableField.set notifies with field id 0, so each new MemberInfoBean sets 0x2 and
        // reruns the 0xc2 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentPupLayout(MemberPaymentPupwindowBinding PaymentPupLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        paymentPupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberPayDetailBean model = mModel;
        ViewOnClickListener listener = mListener;
        TitleBarListener titleBar = mTitleBar;
        MemberCenterViewModel viewModel = mViewModel;
        String validityTime = null;
        String userName = null;
        String nonMemberExplain = null;
        String memberExplain = null;
        String memberName = null;
        Drawable cardHeadDrawable = null;
        Drawable memberLayoutBackground = null;
        int memberLayoutVisibility = 0;
        int nonLayoutVisibility = 0;
        int nonNameTvVisibility = 0;
        int memberExplainColor = 0;
        int validityTimeColor = 0;
        int userNameColor = 0;
        int memberNameColor = 0;
        View.OnClickListener listenerOnClick = null;

        // Runs when the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x90L) != 0) {
            // A null listener leaves listenerOnClick null, and the click handlers below are then
            // cleared.
            if (listener != null) {
                // wrap listener::onClick, reusing the cached wrapper
                listenerOnClick = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        // Runs when memberInfo changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<MemberInfoBean> viewModelMemberInfo = null;
            if (viewModel != null) {
                // read viewModel.memberInfo
                viewModelMemberInfo = viewModel.getMemberInfo();
            }
            // Moves observation of slot 1 to the current view model's memberInfo field, so a later
            // set() on it reaches onChangeViewModelMemberInfo; a null field removes the observer.
            updateRegistration(1, viewModelMemberInfo);

            MemberInfoBean memberInfo = null;
            if (viewModelMemberInfo != null) {
                // read viewModel.memberInfo.get()
                memberInfo = viewModelMemberInfo.get();
            }

            // memberType stays 0 when memberInfo is null, which takes the non-member path. For
            // example, 0 or 1 shows nonLayout, 2 shows memberLayout with the vip palette, and 3
            // shows memberLayout with the svip palette.
            int memberType = 0;
            if (memberInfo != null) {
                memberType = memberInfo.getMemberType();
                userName = memberInfo.getUserName();
                nonMemberExplain = memberInfo.getNonMemberExplain();
                memberExplain = memberInfo.getMemberExplain();
                validityTime = memberInfo.getValidityTime();
            }

            // read memberType > 1
            boolean isMember = memberType > 1;
            // read memberType <= 1
            boolean isNonMember = memberType <= 1;
            // read memberType == 2
            boolean isVip = memberType == 2;
            // read TextUtils.isEmpty(nonMemberExplain)
            boolean nonMemberExplainEmpty = TextUtils.isEmpty(nonMemberExplain);
            // These higher bits record the branch chosen in the local copy only; the view updates
            // below are chosen by the 0xc2 test, not by these bits.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (isMember) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (isNonMember) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (isVip) {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x400000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (nonMemberExplainEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // isMember and isNonMember are exact complements, so exactly one of memberLayout and
            // nonLayout is visible after each pass.
            memberLayoutVisibility = isMember ? View.VISIBLE : View.GONE;
            nonLayoutVisibility = isNonMember ? View.VISIBLE : View.GONE;
            // vip members get the vip palette, all others the svip one
            memberExplainColor = isVip ? getColorFromResource(memberExplainTv, R.color.canary_vip) : getColorFromResource(memberExplainTv, R.color.canary_svip);
            validityTimeColor = isVip ? getColorFromResource(validityTimeTv, R.color.canary_vip) : getColorFromResource(validityTimeTv, R.color.canary_svip);
            // AppCompatResources.getDrawable is used to load the card head and background
            // drawables, which lets vector drawables load on older platform versions.
            cardHeadDrawable = AppCompatResources.getDrawable(cardHead.getContext(), isVip ? R.drawable.vip_card_head : R.drawable.svip_card_head);
            userNameColor = isVip ? getColorFromResource(userNameTv, R.color.canary_vip) : getColorFromResource(userNameTv, R.color.canary_svip);
            memberLayoutBackground = AppCompatResources.getDrawable(memberLayout.getContext(), isVip ? R.drawable.vip_bg : R.drawable.svip_bg);
            // The label text comes from string resources chosen by isVip, not from memberInfo.
            if (isVip) {
                memberName = memberNameTv.getResources().getString(R.string.vip_zh);
            }
            else {
                memberName = memberNameTv.getResources().getString(R.string.svip_zh);
            }
            memberNameColor = getColorFromResource(memberNameTv, isVip ? R.color.label_vip_color : R.color.label_svip_color);
            // nonNameTv is hidden when the non-member explanation is null or "", as
            // TextUtils.isEmpty treats both the same.
            nonNameTvVisibility = nonMemberExplainEmpty ? View.GONE : View.VISIBLE;
        }
        // When memberInfo is null, the text views get null text and the non-vip colors and
        // drawables, instead of keeping old values.
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardHead, cardHeadDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, memberExplain);
            TextViewBindingAdapter.setText(this.memberExplainTv, memberExplain);
            this.memberExplainTv.setTextColor(memberExplainColor);
            ViewBindingAdapter.setBackground(this.memberLayout, memberLayoutBackground);
            this.memberLayout.setVisibility(memberLayoutVisibility);
            TextViewBindingAdapter.setText(this.memberNameTv, memberName);
            this.memberNameTv.setTextColor(memberNameColor);
            this.nonLayout.setVisibility(nonLayoutVisibility);
            TextViewBindingAdapter.setText(this.nonNameTv, nonMemberExplain);
            this.nonNameTv.setVisibility(nonNameTvVisibility);
            TextViewBindingAdapter.setText(this.userNameTv, userName);
            this.userNameTv.setTextColor(userNameColor);
            TextViewBindingAdapter.setText(this.validityTimeTv, validityTime);
            this.validityTimeTv.setTextColor(validityTimeColor);
        }
        // copyTv, memberProtocolTv and submitBtn share one wrapper, while the payment popup
        // receives the raw ViewOnClickListener and wires its own views.
        if ((dirtyFlags & 0x90L) != 0) {
            this.copyTv.setOnClickListener(listenerOnClick);
            this.memberProtocolTv.setOnClickListener(listenerOnClick);
                this.paymentPupLayout.setListener(listener);
            this.submitBtn.setOnClickListener(listenerOnClick);
        }
        // Runs when the model changed or everything was invalidated; the model only feeds the
        // payment popup.
        if ((dirtyFlags & 0x88L) != 0) {
                this.paymentPupLayout.setModel(model);
        }
        // Runs when titleBar changed or everything was invalidated; it only feeds the title bar
        // binding.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.titleBarLayout.setTitleBar(titleBar);
        }
        // Children run after the parent, so variables handed to them in this pass are applied in
        // the same pass.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(paymentPupLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * One instance is cached per binding and reused across passes, with only the wrapped
         * listener swapped.
         */
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null listener means the view receives no click handler rather
            // than a wrapper with nothing inside.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the wrapped listener, so one ViewOnClickListener tells
            // apart the buttons that share this wrapper.
            this.value.onClick(arg0);
        }
    }
}
