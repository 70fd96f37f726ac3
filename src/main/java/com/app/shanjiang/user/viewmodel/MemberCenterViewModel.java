/*
 * Runs a membership purchase screen: it loads the member's card data, the plan list, the payment
 * methods and any renewal offer, and it builds selectable rows for plans and payment methods from
 * them. The constructor starts all loads and registers with EventBus, so the owner must call
 * unRegisterEventBus when the screen ends. A plan tap sets selectMemberType and a payment-method
 * tap sets selectPayType. openedMember then fetches the plan's pay detail and slides up the
 * payment popup. payBuyMember creates an order, requests Alipay or WeChat pay parameters for it
 * and hands them to MemberPayment. A successful payment ends in updateMemberInfoView, either from
 * the Alipay callback or from resumeMemberInfoView via flags kept on MainApp.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMemberCenterBinding;
import com.app.shanjiang.databinding.ItemMemberLabelBinding;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.databinding.ItemMemberTypeBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.MemberPayDialog;
import com.app.shanjiang.ui.RenewalsFragment;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.SynchronizeUserInfo;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.member.MemberPayment;
import com.app.shanjiang.user.member.PaymentCallback;
import com.app.shanjiang.user.model.MemberCenterBean;
import com.app.shanjiang.user.model.MemberFlashInfoBean;
import com.app.shanjiang.user.model.MemberInfoBean;
import com.app.shanjiang.user.model.MemberOrderBean;
import com.app.shanjiang.user.model.MemberPayDetailBean;
import com.app.shanjiang.user.model.MemberPayInfoBean;
import com.app.shanjiang.user.model.MemberTypeBean;
import com.app.shanjiang.user.model.MemberYearTypeBean;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员中心
 */

public class MemberCenterViewModel extends BaseViewModel {
    private static final String TAG = "MemberCenterViewModel";
    private Context mContext;
    private ActivityMemberCenterBinding binding;
    /**
     * Holds the member info from the last successful center load. setSubmitBg, isMemberUser and
     * getMemberIsBuy call get() on it and dereference the result, so they need a load to have
     * finished first.
     */
    private ObservableField<MemberInfoBean> memberInfo = new ObservableField<>();
    private ObservableField<MemberFlashInfoBean> flashInfo = new ObservableField<>();
    /**
     * Created lazily in payBuyMember and shared with the request observers. It is null for the
     * constructor's first center load, and the payment requests call setMessage on it directly.
     */
    private CustomDialog progressDialog;
    /**
     * Null until bindingMemberTypeItems finds the default SVIP plan with year type "1". After
     * that, each tap on a plan row replaces it. createMemberOrder and openedMember do nothing
     * while it is null.
     */
    private MemberYearTypeBean selectMemberType;//选中的会员类型
    /**
     * Payment-method id of the chosen row. createMemberOrder acts only on 1 (Alipay) and 3
     * (WeChat), and addPaymentView preselects the first method returned.
     */
    private int selectPayType;//选中的支付类型
    /**
     * Read from the "update_info" extra. When true, a successful purchase also publishes event
     * 65544 in updateMemberInfoView.
     */
    private boolean updateInfo;//是否需要更新订单信息
    private MemberPayDetailBean payDetailBean;
    private String memberProtocol;//会员协议地址
    /**
     * Membership type passed in by the caller. It only picks the card and title skin before the
     * server's own member type arrives.
     */
    private int userCenterMemberType;//用户中心会员类型

    public MemberCenterViewModel(Context context, ActivityMemberCenterBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.mContext = context;
        // Both extras are read before initPageView, because initPageView reads
        // userCenterMemberType to choose the starting skin.
        this.updateInfo = intent.getBooleanExtra("update_info", false);
        userCenterMemberType = intent.getIntExtra("member_type", MemberTypeEnum.NON.getValue());
        binding.titleBarLayout.btnBack.setImageResource(R.drawable.member_back);
        binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
        binding.titleBarLayout.titleTv.setTextColor(context.getResources().getColor(R.color.white));

        initPageView(context, binding);
        // The center load, the payment-method load and the renewal load run independently. Their
        // results can arrive in any order.
        loadMemberCenterInfo(false);
        loadPaymentData();
        loadRenewalsData();
        // Registration lets renewVIP receive MemberTypeEvent on the main thread. It stays active
        // until unRegisterEventBus is called.
        EventBus.getDefault().register(this);//注册EventBus
    }

    /**
     * 初始化页面卡片高宽
     */
    private void initPageView(Context context, ActivityMemberCenterBinding binding) {
        float width = MainApp.getAppInstance().getScreenWidth() - Util.dip2px(context, 8) * 2;
        float height = 0.5013928f * width;//概况卡片尺寸根据人员卡片切图

        RelativeLayout.LayoutParams nonCardParams = (RelativeLayout.LayoutParams) binding.nonCardLayout.getLayoutParams();
        nonCardParams.height = (int) height;
        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) binding.cardLayout.getLayoutParams();
        cardParams.height = (int) height;

        //姓名高度，按照卡片切图按比例设置(y: 360, x: 718)
        float uMarginTop = Util.getYScale(360, height, 18);
        float uMarginRight = Util.getXScale(718, width, 46);
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) binding.memberNameTv.getLayoutParams();
        nameParams.setMargins(0, (int) uMarginTop, (int) uMarginRight, 0);
        //会员信息内容高度，按照卡片切图按比例设置(y: 360, x: 718)
        float uMarginTop2 = Util.getYScale(360, (int) height, 68);
        RelativeLayout.LayoutParams cardInfoParams = (RelativeLayout.LayoutParams) binding.cardInfoLayout.getLayoutParams();
        cardInfoParams.topMargin = (int) uMarginTop2;

        //普通会员说明高度，按照卡片切图按比例设置(y: 360, x: 718)
        float Y = Util.getYScale(360, (int) height, 58);
        RelativeLayout.LayoutParams memberExplainParams = (RelativeLayout.LayoutParams) binding.memberExplainTv.getLayoutParams();
        memberExplainParams.topMargin = (int) Y;

        float Y2 = Util.getYScale(360, (int) height, 48);
        RelativeLayout.LayoutParams nonNameParams = (RelativeLayout.LayoutParams) binding.nonNameTv.getLayoutParams();
        nonNameParams.topMargin = (int) Y2;

        float Y3 = Util.getYScale(360, (int) height, 40);
        RelativeLayout.LayoutParams nonExplainParams = (RelativeLayout.LayoutParams) binding.nonExplainLayout.getLayoutParams();
        nonExplainParams.topMargin = (int) Y3;

        // A provisional skin from the intent. loadMemberCenterInfo sets it again from the member
        // type the server returns.
        if (userCenterMemberType == MemberTypeEnum.VIP.getValue()) {
            binding.cardLayout.setBackgroundResource(R.drawable.vipcard_bg);
            binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.vip_title_bg);
        } else if (userCenterMemberType == MemberTypeEnum.SVIP.getValue()) {
            binding.cardLayout.setBackgroundResource(R.drawable.supercard_bg);
            binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
        }
    }

    /**
     * 加载会员中心数据
     */
    private void loadMemberCenterInfo(boolean isOpenedMember) {
        // Fetches the center data and fills the card, VIP code, discount text, rules and submit
        // button. When isOpenedMember is false it also builds the plan rows.
        RxHttpUtils.createApi(ApiService.class)
                .getMemberCenter()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MemberCenterBean>(mContext, progressDialog){
                    @Override
                    public void onSuccess(MemberCenterBean bean) {
                        if (bean != null && bean.success()) {
                            memberProtocol = bean.getMemberProtocol();
                            binding.myVipCode.setText(bean.getsVipCode());
                            binding.stipulationTv1.setText(Html.fromHtml(bean.getSvipDiscountText()));
                            APIManager.loadUrlImage(bean.getSvipDiscountImg(),binding.ivImage);
                            binding.stipulationTv.setText(Html.fromHtml(bean.getStipulation()));//说明
                            //用户信息
                            String phone = UserInfoCache.getInstance().getUserName(mContext);
                            String nickName = UserInfoCache.getInstance().getNikeName(mContext);
                            // The cached nickname is shown if present. Otherwise the cached
                            // phone-based user name is shown, formatted by Util.getFormatUserName.
                            String userName = Util.isEmpty(nickName) ? Util.getFormatUserName(phone) : nickName;
                            // Runs before getMemberInfo().set, so it works from the bean's own
                            // member info and not from the field.
                            initVipCode(bean.getMemberInfo());
                            bean.getMemberInfo().setUserName(userName);
                            int memberType = bean.getMemberInfo().getMemberType();
                            //绑定会员简称数据
                            if (memberType == MemberTypeEnum.VIP.getValue() || memberType == MemberTypeEnum.SVIP.getValue()) {
                                String svipExplain = bean.getMemberInfo().getMemberExplain();
                                // The explain text is a MessageFormat pattern, and the discount
                                // fills {0}. For example, "{0} off" with discount "9.5" becomes
                                // "9.5 off". Single quotes in the pattern are treated as
                                // MessageFormat quoting.
                                MessageFormat messageFormat = new MessageFormat(svipExplain);
                                String discount = bean.getMemberInfo().getDiscount();
                                svipExplain = messageFormat.format(new Object[]{discount});
                                bean.getMemberInfo().setMemberExplain(svipExplain);

                                if (memberType == MemberTypeEnum.VIP.getValue()) {
                                    binding.cardLayout.setBackgroundResource(R.drawable.vipcard_bg);
                                    binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.vip_title_bg);
                                } else if (memberType == MemberTypeEnum.SVIP.getValue()) {
                                    binding.cardLayout.setBackgroundResource(R.drawable.supercard_bg);
                                    binding.titleBarLayout.titleBarLayout.setBackgroundResource(R.drawable.svip_title_bg);
                                }
                            }
                            // Must come before setSubmitBg and isMemberUser, because both read
                            // this field.
                            getMemberInfo().set(bean.getMemberInfo());
                            setSubmitBg();
                            if (isMemberUser()) {
                                //底部提交按钮立即续费
                                binding.submitBtn.setText(mContext.getResources().getString(R.string.renew));
                            } else {
                                binding.submitBtn.setText(mContext.getResources().getString(R.string.opened));
                            }
                            //绑定会员标签数据
                            if (!isOpenedMember) {
                                bindingMemberTypeItems(bean);
                            }
                        }
                    }
                });
    }

    private void initVipCode(MemberInfoBean memberInfo) {
        // The VIP code area is only made visible here, for member type 3. Nothing in this class
        // hides it again.
        if (memberInfo.getMemberType() == 3) {
            binding.svipCodeLayout.setVisibility(View.VISIBLE);
        }
        binding.vipCodeExplain.setText(Html.fromHtml(mContext.getResources().getString(R.string.vip_code_explain)));
    }

    private void setSubmitBg() {
        //按钮样式
        //如果是超级会员用户
        if (getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue()) {//svip
            binding.submitBtn.setBackgroundResource(R.drawable.svip_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_svip_color));
        } else if (getMemberInfo().get().getMemberType() == MemberTypeEnum.VIP.getValue()) {//vip
            binding.submitBtn.setBackgroundResource(R.drawable.vip_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_vip_color));
        } else {
            binding.submitBtn.setBackgroundResource(R.drawable.non_member_submit_bg);
            binding.submitBtn.setTextColor(mContext.getResources().getColor(R.color.submit_text_non_vip_color));
        }
    }

    /**
     * 动态添加标签数据
     */
    private void bindingMemberTypeItems(MemberCenterBean bean) {
        //会员价格
        Typeface typeface = null;
        try{
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/AkzidenzGrotesk-Cond.otf");//中号数字
        }catch (Exception e){
            Logger.e("Typeface createFromAsset error ");
        }
        List<MemberTypeBean> memberLabels = bean.getMemberTypeList();
        int margin = Util.dip2px(mContext, 9f);
        if (memberLabels != null && !memberLabels.isEmpty()) {
            for (MemberTypeBean model : memberLabels) {//会员(SVIP会员/VIP会员)
                // attachToRoot is true, so each plan label row is appended under memberTypeLayout.
                // Its year rows are appended under that row's yearTypeLayout.
                ItemMemberLabelBinding labelBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.item_member_label
                        , binding.memberTypeLayout, true);
                labelBinding.setModel(model);
                List<MemberYearTypeBean> memberYearTypeList = model.getYearTypeList();
                if (memberYearTypeList != null && !memberYearTypeList.isEmpty()) {
                    // The return-pay tip area is shown as soon as any plan has at least one year
                    // option.
                    binding.llReturnPay.setVisibility(View.VISIBLE);
                    for (MemberYearTypeBean item : memberYearTypeList) {//会员类型时间(月，季，年)
                        // The parent plan's member type is copied onto each year option. A single
                        // selected item can then supply both member_type and year_type to the
                        // order and pay-info requests.
                        item.setMemberType(model.getMemberType());
                        ItemMemberTypeBinding yearTypeBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(mContext), R.layout.item_member_type
                                , labelBinding.yearTypeLayout, true);

                        // The SVIP option with year type "1" starts selected. If several match,
                        // the last one wins. If none match, nothing is selected until the user
                        // taps.
                        if (MemberTypeEnum.SVIP.getValue().equals(item.getMemberType()) && "1".equals(item.getYearType())) {//默认选中
                            yearTypeBinding.getRoot().findViewById(R.id.item_year_layout)
                                    .setBackgroundResource(R.drawable.member_type_choose_bg);
                            selectMemberType = item;
                            binding.tvReturnPay.setText(item.getSvipReturnTipsText());
                        }
                        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) yearTypeBinding.getRoot().getLayoutParams());
                        params.leftMargin = margin;
                        // Three options share the screen width. At 1080px with a 9dp (27px)
                        // margin, each is 1080/3 − 54 = 306px wide, with a 27px left margin.
                        params.width = MainApp.getAppInstance().getScreenWidth() / 3 - margin * 2;
                        //点击事件
                        yearTypeBinding.setModel(item);
                        // Registers the tap listener under binding variable id 21. The layout is
                        // expected to call it with the tapped view and its option.
                        yearTypeBinding.setVariable(21, new OnViewItemClickListener<MemberYearTypeBean>() {
                            @Override
                            public void onItemViewClick(View view, MemberYearTypeBean entity) {
                                if (entity != null) {
                                    selectMemberType = entity;
                                    binding.tvReturnPay.setText(entity.getSvipReturnTipsText());
                                    // The tapped view gets the chosen background first.
                                    // updateMemberTypeView then resets every other option's
                                    // background, so exactly one option looks selected.
                                    view.setBackgroundResource(R.drawable.member_type_choose_bg);
                                    updateMemberTypeView(view);
                                }
                            }
                        });
                        //价格
                        int color = MemberTypeEnum.SVIP.getValue().equals(item.getMemberType()) ?
                                mContext.getResources().getColor(R.color.red) :
                                mContext.getResources().getColor(R.color.black);
                        SpannableStringBuilder ssb = getPriceSpannable(item, color);
                        yearTypeBinding.priceTv.setText(ssb);
                        if(typeface!=null)
                        yearTypeBinding.priceTv.setTypeface(typeface);//修改字体为中号

                        //添加原价中划线
                        yearTypeBinding.originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        yearTypeBinding.originalPriceTv.getPaint().setAntiAlias(true);
                    }
                }
            }
        }
    }

    /**
     * 高亮显示价格样式
     */
    @NonNull
    private SpannableStringBuilder getPriceSpannable(MemberYearTypeBean item, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getPrice());
        char[] arr = item.getPrice().toCharArray();
        for (int i = 0; i < arr.length; i++) {
            if ((Character.toString(arr[i])).equals("\u00a5")) {
                ssb.setSpan(new AbsoluteSizeSpan(12, true), i, i+1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (Character.isDigit(arr[i]) || Character.toString(arr[i]).equals(".")) {
                ssb.setSpan(new AbsoluteSizeSpan(24, true), i, i+1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                ssb.setSpan(new AbsoluteSizeSpan(11, true), i, i+1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Red for SVIP options and black for others, as chosen by the caller.
            ssb.setSpan(new ForegroundColorSpan(color), i, i+1, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * 加载支付方式数据
     */
    private void loadPaymentData() {
        // Uses the payment methods cached on MainApp when present. Otherwise it registers an
        // observer and asks MainApp to fetch them, and on error no payment rows are added.
        PayTypeResponce responce = MainApp.getAppInstance().getPayment();
        if (responce == null) {
            MainApp.getAppInstance().setPaymentDataObservable(new MainApp.PaymentDataObservable() {
                @Override
                public void notifyData(PayTypeResponce responce) {
                    addPaymentView(responce);
                }

                @Override
                public void error() {

                }
            });
            MainApp.getAppInstance().getPayType();//获取支付方式
        } else {
            addPaymentView(responce);
        }
    }

    /**
     * 增加支付视图
     */
    private void addPaymentView(PayTypeResponce responce) {
        //支付方式绑定
        int i = 0;
        // One row is inflated and appended per method, so calling this twice would show duplicate
        // rows.
        List<PayTypeResponce.PayData> models = responce.getData();
        for (PayTypeResponce.PayData model : models) {
            ItemMemberPaymentBinding paymentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.item_member_payment
                    , binding.paymentPupLayout.paymentLayout, true);
            // Only ids 1 and 3 get an icon. Rows for other ids keep whatever the layout sets by
            // default.
            if (model.getPayId() == 1) {
                paymentBinding.payIcon.setImageResource(R.drawable.alipay);
            } else if (model.getPayId() == 3) {
                paymentBinding.payIcon.setImageResource(R.drawable.wechatpay);
            }
            // i works only as a first-row flag. Setting it to 2 makes every later row start
            // unchecked, so the first method returned becomes the default selectPayType.
            if (i == 0) {
                ImageView btnImg = (ImageView) paymentBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                btnImg.setImageResource(R.drawable.comment_selecte);
                selectPayType = model.getPayId();
                i = 2;
            } else {
                ImageView btnImg = (ImageView) paymentBinding.payCheckBtn.findViewById(R.id.pay_check_btn);
                btnImg.setImageResource(R.drawable.comment_noselecte);
            }
            paymentBinding.setModel(model);
            // The tag carries the method model, so the shared click handler can read its payId
            // without a per-row variable.
            paymentBinding.getRoot().setTag(model);
            paymentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        PayTypeResponce.PayData payModel = (PayTypeResponce.PayData) tag;
                        selectPayType = payModel.getPayId();
                        //改变状态
                        LinearLayout paymentLayout = binding.paymentPupLayout.paymentLayout;
                        int count = paymentLayout.getChildCount();
                        // Scans every row in the payment list, checks the clicked one and unchecks
                        // all others, so exactly one icon is checked.
                        for (int i = 0; i < count; i++) {
                            View child = paymentLayout.getChildAt(i);
                            if (v != child) {
                                ImageView btnImg = (ImageView) child.findViewById(R.id.pay_check_btn);
                                btnImg.setImageResource(R.drawable.comment_noselecte);
                            } else {
                                ImageView btnImg = (ImageView) child.findViewById(R.id.pay_check_btn);
                                btnImg.setImageResource(R.drawable.comment_selecte);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载续费数据
     */
    private void loadRenewalsData() {
        RxHttpUtils.createApi(ApiService.class)
                .getTempMember()
                .compose(Transformer.<RenewwalsBean>switchSchedulers())
                .subscribe(new CommonObserver<RenewwalsBean>(mContext) {
                    @Override
                    public void onSuccess(RenewwalsBean bean) {
                        if (bean != null && bean.success()) {//通过
                            // The renewal popup is shown only when the list has entries. It needs
                            // mContext to be a FragmentActivity for the cast to its fragment
                            // manager.
                            if(bean.getRenewList().size()>0) {
                                RenewalsFragment renewalsFragment = RenewalsFragment.
                                        getInstance(bean, 1);
                                renewalsFragment.show(((FragmentActivity) mContext).
                                        getSupportFragmentManager(), "");
                            }
                        }
                    }
                });
    }

    /**
     * 创建会员订单
     */
    private void createMemberOrder() {
        // Without a selected plan, no order is created and no feedback is shown.
        if (selectMemberType == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends the member type as a string by concatenation. The year type is sent as returned by
        // the server.
        params.put("member_type", selectMemberType.getMemberType() + "");//会员类型
        params.put("year_type", selectMemberType.getYearType());//缴费时间(月，季，年)
        RxHttpUtils.createApi(ApiService.class)
                .createUserOrder(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MemberOrderBean>(mContext) {
                    @Override
                    public void onSuccess(MemberOrderBean bean) {
                        if (bean != null) {
                            if (bean.success()) {
                                // Marks that the payment started in this screen.
                                // resumeMemberInfoView checks this flag before refreshing.
                                MainApp.getAppInstance().setSourceMemberCenter(true);
                                // A selectPayType other than 1 or 3 creates the order but starts
                                // no payment.
                                if (selectPayType == 1) {//支付宝
                                    requestAlipayPayment(bean.getOrderNo());
                                } else if (selectPayType == 3) {//微信
                                    requestWeixinPayment(bean.getOrderNo());
                                }
                            }  else {
                                Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * 获取支付宝付款信息，发起支付宝支付请求
     */
    private void requestAlipayPayment(final String orderNo) {
        // Assumes progressDialog already exists. It is created in payBuyMember, the path that
        // leads here through createMemberOrder.
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);//订单编号
        RxHttpUtils.createApi(ApiService.class)
                .memberAliPay(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(PayReturnResponce bean) {
                        if (bean != null) {
                            if (bean.success()) {//通过
                                // The Alipay result comes back through this callback, which closes
                                // the popup and reloads the page when the payment succeeded.
                                MemberPayment memberPayment = new MemberPayment(mContext, new PaymentCallback(){
                                    @Override
                                    public void execute(boolean success) {
                                        if (success) {
                                            updateMemberInfoView();
                                        }
                                    }
                                });
                                // MemberPayment receives the chosen method id together with the
                                // server's pay parameters, and on success the callback runs
                                // updateMemberInfoView.
                                memberPayment.payment(selectPayType, bean);
                            }  else {
                                Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 获取微信付款信息，发起微信支付请求
     */
    private void requestWeixinPayment(final String orderNo) {
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);//订单编号
        RxHttpUtils.createApi(ApiService.class)
                .memberAWxPay(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(PayReturnResponce bean) {
                        if (bean != null) {
                            if (bean.success()) {//通过
                                // No callback is given on this path. Here the refresh after a
                                // WeChat payment can only come from resumeMemberInfoView once
                                // MainApp's success flag is set.
                                MemberPayment memberPayment = new MemberPayment(mContext);
                                memberPayment.payment(selectPayType, bean);
                            }  else {
                                Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新会员中心视图，绑定新的数据
     */
    private void updateMemberInfoView() {
        // Closes the payment popup first. It then refreshes the cached user type and reloads the
        // center with isOpenedMember true, so the plan rows are not rebuilt.
        closePupwindow();
        if (updateInfo) {
            // Event 65544 is published only when the screen was opened with update_info set.
            EventPublish.sendEvent(new Event<>(65544));
        }
        SynchronizeUserInfo.loadUserType(mContext);
        loadMemberCenterInfo(true);
        Toast.makeText(mContext, mContext.getString(R.string.buy_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示购买会员窗口
     */
    private void showPupwindowPayment(MemberPayDetailBean bean) {
        // The popup message is server HTML and is rendered through Html.fromHtml.
        binding.paymentPupLayout.memberRenewTv.setText(Html.fromHtml(bean.getMessage()));
        //立即续费按钮
        if (!getMemberIsBuy()) {
            binding.paymentPupLayout.buyBtn.setBackgroundColor(Color.parseColor("#e5e5e5"));
        } else {
            binding.paymentPupLayout.buyBtn.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_bg));
        }

        //关闭按钮
        binding.paymentPupLayout.paymentCloseBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                closePupwindow();
            }
        });

        // The popup and the dimmed backdrop are shown together, and a tap on either the close
        // button or the backdrop hides them.
        binding.paymentPupLayout.paymentPupWindow.setVisibility(View.VISIBLE);
        binding.paymentPupLayout.paymentPupWindow.clearAnimation();
        binding.paymentPupLayout.paymentPupWindow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_conn_start));
        binding.layoutBg.setVisibility(View.VISIBLE);
        binding.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePupwindow();
            }
        });
        binding.layoutBg.clearAnimation();
        binding.layoutBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_cnbg_start));
    }

    /**
     * 关闭弹窗动画效果
     */
    private void closePupwindow() {
        //先隐藏
        binding.paymentPupLayout.paymentPupWindow.clearAnimation();
        binding.paymentPupLayout.paymentPupWindow.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_conn_close));
        binding.paymentPupLayout.paymentPupWindow.setVisibility(View.INVISIBLE);
        binding.layoutBg.clearAnimation();
        binding.layoutBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bot_cnbg_close));
        binding.layoutBg.setVisibility(View.INVISIBLE);
    }

    /**
     * 会员类型选择背景
     */
    private void updateMemberTypeView(View view) {
        // Walks every plan row and every year option in it. Any option whose first child is not
        // the tapped view gets the normal background. The tapped view itself keeps the chosen
        // background set just before this call.
        LinearLayout memberTypeLayout = binding.memberTypeLayout;
        int count1 = memberTypeLayout.getChildCount();
        for (int i = 0; i < count1; i++) {
            View typeChild = memberTypeLayout.getChildAt(i);//SVIP或VIP
            ViewGroup typeChild1 = (ViewGroup) typeChild.findViewById(R.id.year_type_layout);
            int count2 = typeChild1.getChildCount();
            for (int j = 0; j < count2; j++) {
                ViewGroup typeChild2 = (ViewGroup) typeChild1.getChildAt(j);//月，季，年
                View child = typeChild2.getChildAt(0);
                if (view != child) {
                    child.setBackgroundResource(R.drawable.member_type_bg);
                }
            }
        }
    }

    /**
     * 事件订阅，续费会员事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renewVIP(MemberTypeEvent event) {
        // Only events with type 1 open the pay dialog. The dialog sits at the bottom and can be
        // dismissed by back or by an outside touch.
        if (event.type == 1) {
            Dialog dialog = new MemberPayDialog(mContext, event.memberType,
                    event.yearType, event.explain,event.price);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Must pair with the registration in the constructor. Otherwise EventBus keeps this object
     * registered after the screen ends.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 恢复会员信息
     */
    public void resumeMemberInfoView() {
        // Refreshes only when both MainApp flags are set: the payment started here, and MainApp
        // recorded it as successful.
        if (MainApp.getAppInstance().isSourceMemberCenter()) {//在会员中心中支付完会员
            if (MainApp.getAppInstance().isMemberPaySuccess()) {//会员支付成功
                // The flags are cleared before refreshing, so a later resume does not repeat the
                // refresh and the success toast.
                MainApp.getAppInstance().setMemberPaySuccess(false);
                MainApp.getAppInstance().setSourceMemberCenter(false);
                updateMemberInfoView();
            }
        }
    }


    public void copySvipCode() {
        // Copies whatever text the VIP code view currently shows, which loadMemberCenterInfo
        // filled. It does nothing while that text is empty.
        String myVipCode = binding.myVipCode.getText().toString();
        if (!TextUtils.isEmpty(myVipCode)) {
            ClipboardManager clipboard = (ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建普通文本 ClipData对象
            ClipData clip = ClipData.newPlainText("", myVipCode);
            //将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(clip);
            //自定义toast布局，显示在指定位置
            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.copy_success_toast), Toast.LENGTH_LONG);
            // The custom centering assumes the toast's default view is a LinearLayout whose first
            // child is the message TextView.
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setGravity(Gravity.CENTER);
            toastTV.setPadding(Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5),
                    Util.dip2px(getContext(), 5), Util.dip2px(getContext(), 5));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * True for VIP and SVIP members. It decides between the renew and open labels on the submit
     * button.
     */
    public boolean isMemberUser() {
        if (getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue()
                || getMemberInfo().get().getMemberType() == MemberTypeEnum.VIP.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * 判断此会员是否可以购买
     */
    public boolean getMemberIsBuy() {
        // The only refused case is an SVIP member with a VIP plan selected. Every other
        // combination returns true. When the member is SVIP, selectMemberType must be non-null
        // here.
        if(getMemberInfo().get().getMemberType() == MemberTypeEnum.SVIP.getValue()) {
            if(selectMemberType.getMemberType() == MemberTypeEnum.VIP.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 开通会员
     */
    public void payBuyMember() {
        // Repeats the purchase rule, so a call from the greyed-out button does nothing.
        if(!getMemberIsBuy()) {
            return;
        }

        // The dialog is created once, and it cannot be cancelled while the order and pay requests
        // run.
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(mContext);
            progressDialog.setCancelable(false);
        }
        createMemberOrder();
    }

    /**
     * 开通会员，弹出支付窗口
     */
    public void openedMember() {
        // Fetches the pay detail for the selected plan. It binds the result as the layout model
        // and opens the payment popup. It does nothing until a plan is selected.
        if (selectMemberType == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("member_type", selectMemberType.getMemberType() + "");//会员类型
        params.put("year_type", selectMemberType.getYearType());//缴费时间(月，季，年)
        RxHttpUtils.createApi(ApiService.class)
                .getPayMember(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MemberPayInfoBean>(mContext) {
                    @Override
                    public void onSuccess(MemberPayInfoBean bean) {
                        if (bean != null && bean.success()) {//通过
                            payDetailBean = bean.getMemberInfo();
                            //绑定会员简述数据
                            binding.setModel(payDetailBean);
                            showPupwindowPayment(payDetailBean);
                        }
                    }
                });
    }

    public void memberProtocol() {
        // The protocol page opens only after a center load has supplied its address.
        if (!TextUtils.isEmpty(memberProtocol)) {
            Intent intent = new Intent(mContext, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activeUrl", memberProtocol);
            mContext.startActivity(intent);
        }
    }

    public ObservableField<MemberFlashInfoBean> getFlashInfo() {
        return flashInfo;
    }

    public ObservableField<MemberInfoBean> getMemberInfo() {
        return memberInfo;
    }

}
