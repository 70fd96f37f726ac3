/*
 * Connects the member-center screen's layout to typed view fields and four bindable variables:
 * model, listener, title bar and view model. The variable setters are abstract, so a concrete
 * subclass decides how a change reaches the views. Every static inflate and bind overload ends up
 * at the activity_member_center layout. Inflate builds a new view tree through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking versions.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

/**
 * Abstract because the four variable setters have no body here; the getters only return the stored
 * field, and pushing a value into views is left to the subclass.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardHead;
    @NonNull
    public final LinearLayout cardInfoLayout;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final View layoutBg;
    @NonNull
    public final LinearLayout llReturnPay;
    @NonNull
    public final TextView memberExplainTv;
    @NonNull
    public final RelativeLayout memberLayout;
    @NonNull
    public final TextView memberNameTv;
    @NonNull
    public final TextView memberProtocolTv;
    @NonNull
    public final LinearLayout memberTypeLayout;
    @NonNull
    public final TextView myVipCode;
    @NonNull
    public final TextView myVipText;
    @NonNull
    public final RelativeLayout nonCardLayout;
    @NonNull
    public final RelativeLayout nonExplainLayout;
    @NonNull
    public final RelativeLayout nonLayout;
    @NonNull
    public final ImageView nonMemberExplain;
    @NonNull
    public final TextView nonNameTv;
    /**
     * Not a plain view but a nested binding for an included layout, so its own variables (model,
     * listener) are set through it rather than on a widget.
     */
    @NonNull
    public final MemberPaymentPupwindowBinding paymentPupLayout;
    @NonNull
    public final TextView protocolNamePrefixTv;
    @NonNull
    public final TextView stipulationTv;
    @NonNull
    public final TextView stipulationTv1;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final LinearLayout svipCodeLayout;
    /**
     * Nested binding for the included title bar layout; the title bar listener reaches it through
     * this object.
     */
    @NonNull
    public final TitleBarBinding titleBarLayout;
    @NonNull
    public final TextView tvReturnPay;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    public final TextView validityTimeTv;
    @NonNull
    public final TextView vipCodeExplain;
    /**
     * Public and writable, but assigning it directly only stores the value; the subclass setter is
     * what marks the binding dirty and schedules the views to refresh.
     */
    @Bindable
    public MemberPayDetailBean mModel;
    @Bindable
    public ViewOnClickListener mListener;
    @Bindable
    public TitleBarListener mTitleBar;
    @Bindable
    public MemberCenterViewModel mViewModel;
    /**
     * Each view arrives already located in the inflated tree and is stored once in a final field.
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for fields
     * watched by this binding.
     */
    public ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardHead, LinearLayout cardInfoLayout, RelativeLayout cardLayout, TextView copyTv, ImageView ivImage, View layoutBg, LinearLayout llReturnPay, TextView memberExplainTv, RelativeLayout memberLayout, TextView memberNameTv, TextView memberProtocolTv, LinearLayout memberTypeLayout, TextView myVipCode, TextView myVipText, RelativeLayout nonCardLayout, RelativeLayout nonExplainLayout, RelativeLayout nonLayout, ImageView nonMemberExplain, TextView nonNameTv, MemberPaymentPupwindowBinding paymentPupLayout, TextView protocolNamePrefixTv, TextView stipulationTv, TextView stipulationTv1, Button submitBtn, LinearLayout svipCodeLayout, TitleBarBinding titleBarLayout, TextView tvReturnPay, TextView userNameTv, TextView validityTimeTv, TextView vipCodeExplain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHead = cardHead;
        this.cardInfoLayout = cardInfoLayout;
        this.cardLayout = cardLayout;
        this.copyTv = copyTv;
        this.ivImage = ivImage;
        this.layoutBg = layoutBg;
        this.llReturnPay = llReturnPay;
        this.memberExplainTv = memberExplainTv;
        this.memberLayout = memberLayout;
        this.memberNameTv = memberNameTv;
        this.memberProtocolTv = memberProtocolTv;
        this.memberTypeLayout = memberTypeLayout;
        this.myVipCode = myVipCode;
        this.myVipText = myVipText;
        this.nonCardLayout = nonCardLayout;
        this.nonExplainLayout = nonExplainLayout;
        this.nonLayout = nonLayout;
        this.nonMemberExplain = nonMemberExplain;
        this.nonNameTv = nonNameTv;
        this.paymentPupLayout = paymentPupLayout;
        this.protocolNamePrefixTv = protocolNamePrefixTv;
        this.stipulationTv = stipulationTv;
        this.stipulationTv1 = stipulationTv1;
        this.submitBtn = submitBtn;
        this.svipCodeLayout = svipCodeLayout;
        this.titleBarLayout = titleBarLayout;
        this.tvReturnPay = tvReturnPay;
        this.userNameTv = userNameTv;
        this.validityTimeTv = validityTimeTv;
        this.vipCodeExplain = vipCodeExplain;
    }

    @Nullable
    public MemberPayDetailBean getModel() {
        return mModel;
    }

    /**
     * Implementations are expected to store the value in mModel, and to make a later rebind pick
     * it up.
     */
    public abstract void setModel(@Nullable MemberPayDetailBean mModel);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable ViewOnClickListener mListener);

    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener mTitleBar);

    @Nullable
    public MemberCenterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MemberCenterViewModel mViewModel);

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths reach this call with the fixed layout id, so the returned object
        // always describes activity_member_center.
        return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_member_center layout; the layout id passed
     * in the overload below is what the view is matched against.
     */
    public static ActivityMemberCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The general bind returns ViewDataBinding, hence the cast to this layout's binding type.
        return (ActivityMemberCenterBinding) bind(component, view, R.layout.activity_member_center);
    }
}
