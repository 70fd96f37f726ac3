/*
 * Runs the order-confirmation screen for cart goods held in the shared MainApp order list: it
 * loads the default address, a stock-notice marquee and the payment types, then asks the server to
 * price the cart through netData. netData builds its request from shared state (promotions in
 * dops, couponCode, the balance switch, isFirst, isDiscontHand). On success it either builds the
 * item views once while isFirst is true, or refreshes prices and runs whichever
 * OnUpdatedClickListener was set last. Every promotion toggle, item change, deletion and dialog
 * return sets that listener before calling netData. Paying goes through commitOrder, which turns
 * the selection into request parameters with getUrl2Map and, on success, clears the committed
 * goods and starts the chosen payment or pay-for-another flow.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.controller.CartController;
import com.app.shanjiang.data.BottomDialog;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.databinding.ItemMemberPaymentBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.activity.RemarkActivity;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.user.model.MemberInfoBean;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.AddResponce;
import com.app.shanjiang.model.AddressData;
import com.app.shanjiang.model.AddrlistResponce;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.DataPromotion;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.TouTiaoOrderModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.Payment;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.util.PayTools;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UMLouDou;
import com.app.shanjiang.view.CartLinearLayout;
import com.app.shanjiang.view.NoticeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderNewActivity extends SwipeBackBaseActivity implements
		View.OnClickListener {
	/**
	 * Request code that sendCouponUrl starts the coupon picker with; onActivityResult matches it,
	 * while the address screens use 200 and the remark screen uses 300.
	 */
	private static final int COUPON = 110;
	/**
	 * allPrice, allNum, totalPrice and couponPrice are overwritten by updatePrice on every cart
	 * response; totalPrice is the amount getUrl2Map sends, and it refuses to build parameters
	 * while it is below 0.0001.
	 */
	private float allPrice = 0;
	private int allNum;
	private float totalPrice;
	private float couponPrice;
	/**
	 * Filled from the coupon picker's result, sent as coupon_code only while the coupon promotion
	 * is selected, and reset to "" after an order is created.
	 */
	private String couponCode;
	/**
	 * Set from the launching intent; when the collocation extra is true both flags become true, so
	 * collocation carts also read the bargain goods list.
	 */
	private boolean bargain = false;
	private boolean collocation = false;
	private TextView dateTv;
	private View selectBtView;
	public LinearLayout activityItemLayout;
	public boolean isShare = false;
	/**
	 * Whether the pay button accepts a submit; updatePrice derives it from the price and sale
	 * flag, and updateCommitUI clears it after an order is placed.
	 */
	public boolean isCommit = true;
	/**
	 * Cleared by timeEnd when the unpaid-order countdown finishes; after that, tapping the unpaid
	 * banner hides it instead of opening the order list.
	 */
	public boolean isGo = true;
	private IWXAPI api;
	public TextView tvNowPay;
	/**
	 * Total quantity of selected goods, recomputed by getUrl2Map on every submit and reported in
	 * the order model after success.
	 */
	private int goodsnum;
	private List<OrderItem> orderGoods;
	/**
	 * Id of the chosen shipping address; commitOrder stops with a toast while it is empty.
	 */
	public String adress_id;
	private CartLinearLayout mLayout;
	private TextView consigneeTv, addressTv, phoneTv;
	private TextView commentsOnFormTv;
	private View scrollView;
	private View layoutPayBottom;
	private View layoutContent;
	private String orderNum;
	private String orderPrice;
	private String proxyPayUrl;
	private int payTime;
	public String strRemark;
	private CustomDialog progressDialog;
	public boolean isShowNo;
	public Payment payMent;
	private ProgressBar progressBar1;
	private ShareDialog shareDialog;

	public ArrayList<DataPromotion> dops = new ArrayList<DataPromotion>();
	public ArrayList<GoodsActivityId> gsActIds = new ArrayList<GoodsActivityId>();
	private SpecialDataNorms[] specialNorms;
	/**
	 * True until the first successful cart response builds the item views; it picks the netData
	 * branch and makes onResume request the cart again.
	 */
	public boolean isFirst = true;
	/**
	 * Gate for promotion and item checkboxes: cleared when a check starts and set back only by a
	 * successful cart response, so a second check cannot start while a request is in flight.
	 */
	public boolean canSele = true;
	public boolean commitIsOk;
	private AddResponce.AddData addData;
	/**
	 * Sent to the server as "1" after the user changes a promotion and reset to "0" on the first
	 * load.
	 */
	private String isDiscontHand = "0";
	private boolean isCorrelation = true;
	/**
	 * Starts from the app-wide last choice but is overwritten with the first listed type when
	 * initPayWayDialog builds the payment rows.
	 */
	private int selectPayType = MainApp.getAppInstance().cur_pos;
	private LinearLayout paymentLayout;
	private int mOrderType = 0;
	/**
	 * Latest successful cart response; the rule-link clicks in onClick read their URLs from it.
	 */
	private CartItemResponce mCartItemResponce;
	private ImageView mBalanceSwitch;
	private TextView mAccountBlance,mBalanceRule;
	private LinearLayout mBalanceLayout;
	/**
	 * Toggled by the balance switch and sent as 1 or 0 both to the pricing request and as
	 * boost_balance on submit.
	 */
	private boolean isBalanceOpen;
	private NoticeView mNoticeView;
	/**
	 * Set after a successful stock-notice load and cleared on error; NoticeViewCallback only
	 * refetches while it is true.
	 */
	private boolean webEnable = false;
	private List<MarqueeGroupModel> newNoticeData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView must run before initData, because initData's empty-cart branch already uses
		// progressBar1, scrollView and the layout fields.
		setContentView(R.layout.order_view);

		initView();
		initData();
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void initData() {

		// The event-bus registration and the receiver below are undone in onDestroy.
		EventBusUtils.register(this);

		IntentFilter intentFilter = new IntentFilter();
		// Any broadcast with this action finishes the screen through endReceiver.
		intentFilter.addAction("EndOrderNewActivity");
		registerReceiver(endReceiver, intentFilter);

		Intent intent = getIntent();
		// 是否砍价商品购物车进来
		bargain = intent.getBooleanExtra("bargain", false);
		// 是否搭配专区进来
		if (!bargain)
			bargain = collocation = intent.getBooleanExtra("collocation", false);
		boolean isShow = intent.getBooleanExtra("OrderNewActivity_isShowNo",
				false);
		if (!isShow)
			findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
		// Snapshot taken once at creation; onResume only requests pricing when this list was
		// non-empty.
		orderGoods = MainApp.getAppInstance().getOrderGoodsList(bargain);
		boolean b = orderGoods.isEmpty();
		// The three loads run independently; the cart pricing request itself is left to onResume,
		// which fires because isFirst is still true.
		if (!b) {
			getUseAddress();
			loadNewsStockInfo(true);
			loadPaymentData();
		} else {
			// With no goods, hideLayout(false) shows the empty-cart fragment and the content and
			// pay bar are hidden.
			hideLayout(false);
			progressBar1.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			layoutContent.setVisibility(View.GONE);
			layoutPayBottom.setVisibility(View.GONE);
		}
	}

	private void initView() {
		// Marks the app-wide order type as "1" before the screen is wired up; the click listeners
		// set here all dispatch through onClick.
		MainApp.getAppInstance().setOrderType("1");
		findViewById(R.id.btn_back).setOnClickListener(this);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		progressDialog = CustomDialog.createDialog(this);
		progressDialog.setCancelable(false);
		// WeChat API handle used to check that WeChat is installed before WeChat pay or a WeChat
		// share.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
		mLayout = (CartLinearLayout) findViewById(R.id.linearLayout1);
		scrollView = findViewById(R.id.scrollView1);
		tvNowPay = (TextView) findViewById(R.id.tv_now_pay);
		layoutContent = findViewById(R.id.layout_content);
		layoutPayBottom = findViewById(R.id.layout_pay_bottom);
		paymentLayout = findViewById(R.id.payment_layout);
		findViewById(R.id.layout_address).setOnClickListener(this);
		findViewById(R.id.layout_addads).setOnClickListener(this);
		findViewById(R.id.tv_now_pay).setOnClickListener(this);
		findViewById(R.id.layout_des).setOnClickListener(this);
		consigneeTv = (TextView) findViewById(R.id.txt_consignee);
		addressTv = (TextView) findViewById(R.id.txt_address);
		phoneTv = (TextView) findViewById(R.id.txt_phone);
		dateTv = (TextView) findViewById(R.id.txt_date);
		commentsOnFormTv = (TextView) findViewById(R.id.txt_bz);
		mNoticeView = (NoticeView) findViewById(R.id.stock_msg_view);
		// Lets the marquee ask this activity for fresh data and tell it when to swap lists.
		mNoticeView.setNotify(new NoticeViewCallback());
		mBalanceSwitch = findViewById(R.id.ivBalanceSwitch);
		mAccountBlance = findViewById(R.id.tvBalanceSum);
		mBalanceRule = findViewById(R.id.tvRuleUrl);
		mBalanceLayout = findViewById(R.id.balanceLayout);
		findViewById(R.id.account_rule).setOnClickListener(this);
		mBalanceRule.setOnClickListener(this);
		mBalanceSwitch.setOnClickListener(this);
    }

	/**
	 * isCommite is true only for the first call, which pushes the list straight into the marquee;
	 * refetches from NoticeViewCallback only store newNoticeData, which notifyDataSetChanged hands
	 * over later.
	 */
	private void loadNewsStockInfo(boolean isCommite) {
		RxHttpUtils.createApi(ApiService.class)
				.getUserStockInfo()
				.compose(Transformer.switchSchedulers())
				.subscribe(
						new CommonObserver<GroupListSuccessBean>(this) {

							@Override
							public void onSuccess(GroupListSuccessBean bean) {
								if (bean != null) {
									if (bean.success()) {
										webEnable = true;
										newNoticeData = bean.getItems();
										if (newNoticeData != null) {
											if (isCommite) {
												mNoticeView.setNoticeList(newNoticeData);
											}
										}
									}
								}

							}

							@Override
							public void doOnError(String msg) {
								super.doOnError(msg);
								// A failed load stops further refetches until a later success sets
								// the flag again.
								webEnable = false;
							}
						});
	}

	private void loadPaymentData() {
		// Uses the payment types cached in MainApp; if none are cached, it registers an observer
		// and asks MainApp to fetch them, and an error leaves the payment area empty.
		PayTypeResponce payment = MainApp.getAppInstance().getPayment();
		if (payment == null) {
			MainApp.getAppInstance().setPaymentDataObservable(new MainApp.PaymentDataObservable() {
				@Override
				public void notifyData(PayTypeResponce payTypeResponce) {

					initPayWayDialog(payTypeResponce.getData());
				}

				@Override
				public void error() {
				}
			});
			MainApp.getAppInstance().getPayType();
		} else {
			initPayWayDialog(payment.getData());
		}
	}

	/**
	 * Inflates one row per payment type directly into paymentLayout and checks the first row, so
	 * selectPayType ends as the first type's id. For example, with Alipay (id 1) then WeChat (id
	 * 3), row 0 is checked and selectPayType is 1. An empty or null list adds no rows.
	 */
	private void initPayWayDialog(List<PayTypeResponce.PayData> payDataList) {
		int cur_pos= MainApp.getAppInstance().cur_pos;
		if (cur_pos!=0){
			cur_pos=MainApp.getAppInstance().cur_pos;
		}
		if (payDataList == null || payDataList.isEmpty()) {
			return;
		}
		int size = payDataList.size();
		for (int i = 0; i < size; i++) {
			PayTypeResponce.PayData payData = payDataList.get(i);
			ItemMemberPaymentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_member_payment, paymentLayout, true);
			int payId = payData.getPayId();
			// Id 1 gets the Alipay icon and id 3 the WeChat icon; any other id keeps the layout's
			// default image.
			if (payId == 1) {
				binding.payIcon.setImageResource(R.drawable.alipay);
			}else if (payId == 3) {
				binding.payIcon.setImageResource(R.drawable.wechatpay);
			}
			if (i == 0) {
				ImageView ivCheck = binding.payCheckBtn.findViewById(R.id.pay_check_btn);
				ivCheck.setImageResource(R.drawable.comment_selecte);
				selectPayType = payData.getPayId();
			} else {
				ImageView ivCheck = binding.payCheckBtn.findViewById(R.id.pay_check_btn);
				ivCheck.setImageResource(R.drawable.comment_noselecte);
			}
			binding.setModel(payData);
			// The row carries its PayData as a tag so that the click handler can read which type
			// was picked.
			binding.getRoot().setTag(payData);

			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PayTypeResponce.PayData payData = (PayTypeResponce.PayData) v.getTag();
					if (payData != null) {
						// The choice is also stored app-wide, and the loop then leaves exactly one
						// row showing the checked image.
						selectPayType = payData.getPayId();
						MainApp.getAppInstance().cur_pos = selectPayType;
						int childCount = paymentLayout.getChildCount();
						for (int i = 0; i < childCount; i++) {
							View childAt = paymentLayout.getChildAt(i);
							if (v != childAt) {
								ImageView ivCheck = childAt.findViewById(R.id.pay_check_btn);
								ivCheck.setImageResource(R.drawable.comment_noselecte);
							} else {
								ImageView ivCheck = childAt.findViewById(R.id.pay_check_btn);
								ivCheck.setImageResource(R.drawable.comment_selecte);
							}
						}
					}
				}
			});
		}
	}

	private void getUseAddress() {
		// Only the first page of addresses is requested; a result other than "1" leaves the
		// address rows as they are.
		Map<String, String> params = new HashMap<>();
		params.put("nowpage", "1");
		RxHttpUtils.createApi(ApiService.class)
				.getUsrAddress4cart(params)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<AddrlistResponce>(this) {
					@Override
					public void onSuccess(AddrlistResponce addrlistResponce) {
						if (addrlistResponce != null) {
							if (addrlistResponce.getResult().equals("1")) {
								successUserAddress(addrlistResponce);
								// Runs after the address rows are filled and hides both rows again
								// if the order list has become empty meanwhile.
								setAddressVisibility();
							}
						}

					}

					@Override
					public void doOnError(String msg) {
						super.doOnError(msg);
					}
				});
	}

	private void initShareData(CartItemResponce cartItemResponce) {
		// Share configuration is taken from the cart response only while no share state exists yet
		// app-wide.
		if (MainApp.getAppInstance().shareState == null) {
			MainApp.getAppInstance().setOtherPayShareState(cartItemResponce);
		}
	}

	private void otherPayInfo() {
		// Falls back to a fixed set of share targets when none were configured.
		if (MainApp.getAppInstance().shareState == null)
			MainApp.getAppInstance().shareState = new int[] { 1, 3, 6 };
		DataGoods dataGoods = new DataGoods();
		shareDialog = new ShareDialog(this, true, 0,
				MainApp.getAppInstance().shareState, dataGoods, null, 1,
				new ShareDialog.ShareDialogCallBack() {
					@Override
					public void shareState(int shareid) {

					}

					@Override
					public void onResult(int id) {
						// Target 0 needs WeChat installed and target 2 needs the app checked by
						// checkApkExist; otherwise the dialog commits a pay-for-another order
						// (commitType 1) with the chosen target as shareType.
						if (id == 0
								&& !Util.isWXAppInstalledAndSupported(
										OrderNewActivity.this, api))
							return;
						if (id == 2 && !Util.checkApkExist((OrderNewActivity.this))) {
							Util.isExistWxOrQQ(OrderNewActivity.this, id);
							return;
						}

						commitOrder(1, id);
					}

					@Override
					public void closeDialog()
					{

					}
				},
				ShareDialog.ShareSource.SHOP_CART_PAY_FOR_ANOTHER);
	}

	private void setInvoiceInfo() {
		// Shows the saved remark, or a default string when none is saved.
		String remark = SharedSetting.getRemark(this);
		if (Util.isEmpty(remark)) {
			commentsOnFormTv.setText(getString(R.string.bill_type_null));
		} else {
			commentsOnFormTv.setText(remark);
		}
	}

	private void setInvoiceInfo(boolean isInvoice) {
		// Saves the invoice flag as 1 or 0 before the remark text is refreshed.
		SharedSetting.setIsInvoice(this, isInvoice ? 1 : 0);
		setInvoiceInfo();
	}

	private void hideLayout(boolean hasNo) {
		List<OrderItem> orderGoodslist = MainApp.getAppInstance()
				.getOrderGoodsList(bargain);
		// The empty-cart fragment is shown only when the list is empty and no unpaid orders need
		// showing; isShowNo then also stops onResume from starting the marquee.
		if (orderGoodslist.isEmpty() && !hasNo) {
			isShowNo = true;
			addEmptyFragment();
		}
	}

	private void setAddressVisibility(){
		List<OrderItem> orderGoodslist = MainApp.getAppInstance()
				.getOrderGoodsList(bargain);
		// With no goods left, both the address row and the add-address row are hidden.
		if (orderGoodslist==null||orderGoodslist.isEmpty()){
			findViewById(R.id.layout_address).setVisibility(View.GONE);
			findViewById(R.id.layout_addads).setVisibility(View.GONE);
		}
	}

	public void updatePrice(CartItemResponce cartItemResponce) {
		// The bag price shown is goods price minus flash price; for example, 100 minus 20 shows
		// 80. The pay button is enabled only when the goods price is non-zero and the sale flag is
		// non-zero.
		allPrice = (float) cartItemResponce.getGoodsPrice();
		allNum = cartItemResponce.getNum();
		totalPrice = (float) cartItemResponce.getTotalPrice();
		float flashPrice = (float) cartItemResponce.getFlashPrice();
		couponPrice = cartItemResponce.getCutPrice();
		float allPromotionPrice = allPrice - flashPrice;

		if ((allPrice != 0) && (cartItemResponce.getIsSale() != 0)) {
			isCommit = true;
		} else {
			isCommit = false;
		}

		updateVoice(cartItemResponce);
		updateIsCommit();
		SpannableString msp = new SpannableString(getResources().getString(R.string.goods_bag_price, Util.floatTrans(allPromotionPrice)));
		// Character 3 of the formatted string is drawn at 12sp and everything from index 4 at
		// 18sp, so the resource text must keep the amount starting at index 4.
		msp.setSpan(new AbsoluteSizeSpan(12, true), 3, 4,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(18, true), 4, msp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView)findViewById(R.id.txt_allnum)).setText(msp);

		String num = String.format(getString(R.string.cart_all_num),allNum);
		((TextView)findViewById(R.id.all_price_tv)).setText(num);

		// 优惠总额
		SpannableString membersp = new SpannableString("合计优惠：¥ " + Util.floatTrans(couponPrice));
		// In "合计优惠：¥ " index 5 is the currency sign, drawn at 12sp, and from index 6 (the space)
		// onward the amount is drawn at 16sp.
		membersp.setSpan(new AbsoluteSizeSpan(12, true), 5, 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		membersp.setSpan(new AbsoluteSizeSpan(16, true), 6, membersp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView)findViewById(R.id.tv_total_discount_money)).setText(membersp);

		String str = Util.floatTrans(totalPrice);
		String detStr = String.format(getString(R.string.order_allPromotionPrice), str);
		SpannableString discountSp = new SpannableString(detStr);
		// The appearance span covers the amount plus one character before it; for "12.50" that is
		// the last 6 characters. The size spans then rely on the formatted text containing "¥".
		discountSp.setSpan(new TextAppearanceSpan(this,
				R.style.orderAllPriceNum), detStr.length() - 1 - str.length(),
				detStr.length(), 0);
		int indexOf = detStr.indexOf("¥");
		discountSp.setSpan(new AbsoluteSizeSpan(10, true), indexOf,
				indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		discountSp.setSpan(new AbsoluteSizeSpan(18, true), indexOf + 1,detStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView)findViewById(R.id.txt_allPromotionPrice)).setText(discountSp);
	}

	public void updateView() {
		// Rebuilds the whole item list: one CartSpecialView per special and one CartItemView per
		// goods entry inside it, with a separator only on each special's last item; every view
		// shares eventcb and cartcb.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayout.removeAllViews();
		for (int j = 0; j < specialNorms.length; j++) {
			SpecialDataNorms special = specialNorms[j];
			CartSpecialView specialView = new CartSpecialView(this,
					special, eventcb);
			mLayout.addViewSpecialDataNorms(specialView, special);
			DataGoodsNorms[] norms = specialNorms[j].goodsNorms;
			int size = norms.length;
			for (int i = 0; i < size; i++) {
				CartItemView itemView = new CartItemView(this, norms[i], cartcb,
						specialView, special.specialId, bargain, collocation);
				if (size - 1 == i)
					itemView.setSeparateLine(true);
				specialView.addGoodsView(itemView, mParams, norms[i]);
			}
		}

	}

	/**
	 * Listener for promotion changes: it refreshes prices and promotions and then reruns
	 * parseJson, which does not rebuild the item views once isFirst is false.
	 */
	public class ActivityUpdateListener implements OnUpdatedClickListener {

		@Override
		public void execute(CartItemResponce cartItemResponce) {
			updatePrice(cartItemResponce);
			updateActivityView(cartItemResponce.getActivitys());

			parseJson(cartItemResponce);
		}

	}

	public class GoodsActivityId {

		public String activityId;
		public String activityName;
	}

	public void parseJson(CartItemResponce cartItemResponce) {
		// Builds the page from a cart response: it swaps the spinner for the content, refreshes
		// the member card and unpaid banner, and stops with content hidden when no goods remain.
		progressBar1.setVisibility(View.GONE);
		findViewById(R.id.tv_fail).setVisibility(View.GONE);
		findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
        setMemberCardView(cartItemResponce.getMemberCard());

		updateNoPay(cartItemResponce);

		if (MainApp.getAppInstance().getOrderGoodsList(bargain).isEmpty()) {
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_pay_bottom).setVisibility(View.GONE);
			return;
		}
		specialNorms = ParseJsonData.parseDataOrderSpecials(cartItemResponce);
		// Item views are built only during the first load; later responses update them in place
		// through the listeners.
		if (specialNorms != null && isFirst)
			updateView();
		updateActivityView(cartItemResponce.getActivitys());
		updatePrice(cartItemResponce);
		updateBalance(cartItemResponce);
	}

	private void updateBalance(CartItemResponce cartItemResponce) {
		// A balance of exactly 0.0 hides the whole balance row; otherwise the amount is shown with
		// a currency prefix, for example "¥12.5".
		if (cartItemResponce.getBoostBalance()==0.0){
			mBalanceLayout.setVisibility(View.GONE);
			return;
		}
		mBalanceRule.setText(cartItemResponce.getRuleText());
		mAccountBlance.setText("¥"+cartItemResponce.getBoostBalance());
	}

    private void setMemberCardView(final MemberInfoBean memberCard) {
        // The card is shown only when member info exists and has explanation text. Tapping the
        // explanation opens the member center, going through login first when the user is logged
        // out.
        if (memberCard!=null&&!TextUtils.isEmpty(memberCard.getMemberExplain())){
            findViewById(R.id.member_card_layout).setVisibility(View.VISIBLE);
            TextView tvMemberPrice = findViewById(R.id.member_price_tv);
            TextView tvMemberName = findViewById(R.id.member_icon_tv);
            TextView tvT1 = findViewById(R.id.tv_t1);
            TextView tvT2 = findViewById(R.id.tv_t2);
            TextView tvDiscount = findViewById(R.id.tv_discount);
            ImageView ivVipType = findViewById(R.id.iv_vip_type);
            SpannableTextViewUtils.setTextViewSpannabel(tvMemberPrice, memberCard.getMemberPrice(),13);
            tvMemberName.setText(memberCard.getT3());
            tvT1.setText(memberCard.getT1());
            tvT2.setText(memberCard.getT2());
            tvDiscount.setText(memberCard.getDiscount());
            TextView tv_member_explain = findViewById(R.id.member_explain_tv);
            tv_member_explain.setText(SpannableTextViewUtils.getIntNumberHighLightStyle(memberCard.getMemberExplain(), getResources().getColor(R.color.flash_red)));
            tv_member_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Util.getLoginStatus(OrderNewActivity.this)){
                        LoginHolder.newInstance(OrderNewActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                MemberCenterActivity.start(OrderNewActivity.this,true);
                            }
                        }).startLoginActivity();
                    }else{
                        MemberCenterActivity.start(OrderNewActivity.this,true);
                    }

                }
            });
            // Member types other than NON and SVIP get image_svip2; NON and SVIP get image_svip1.
            if (!(MemberTypeEnum.NON.getValue()==(memberCard.getMemberType()))
                    &&!(MemberTypeEnum.SVIP.getValue()==(memberCard.getMemberType()))){
                ivVipType.setImageResource(R.drawable.image_svip2);
            }else{
                ivVipType.setImageResource(R.drawable.image_svip1);
            }
        }else{
            findViewById(R.id.member_card_layout).setVisibility(View.GONE);
        }
    }

	private void successUserAddress(AddrlistResponce responce) {
		// A total of "0" means no saved address, so only the add-address row is shown.
		if (responce.getTotals().equals("0")) {
			// 没有收货地址
			findViewById(R.id.layout_address).setVisibility(View.GONE);
			findViewById(R.id.layout_addads).setVisibility(View.VISIBLE);
			return;
		}
		findViewById(R.id.layout_address).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_addads).setVisibility(View.GONE);

        List<AddressData> address = responce.getData();
		// Every address flagged default overwrites the fields, so the last default in the list
		// wins. If none is flagged, adress_id keeps its earlier value.
		for (int i = 0; i < address.size(); i++) {
            AddressData adr = address.get(i);
			if (adr.getDefaultAddress().equals("1")) {
				adress_id = adr.getAddressId();
				// 收货人
				consigneeTv.setText(adr.getConsignee());
				// 地址
                String cityText = adr.getCityText();
                // When Util.isEmpty reports the city empty, it becomes "" before the parts are
                // joined in province, city, district, street order.
                if (Util.isEmpty(cityText))
                    cityText = "";
				String addressDetailStr = adr.getProvinceText()
						+ cityText + adr.getDistrictText() + adr.getAddress();
				addressTv.setText(addressDetailStr);
				// 电话
				phoneTv.setText(adr.getMobile());
				((TextView) findViewById(R.id.txt_phone))
						.setText(adr.getMobile());
			}
		}
	}

	private void updateActivityView(List<DataPromotion> activitys) {
		// Replaces the local promotion list with the server's, sorts it through CartController and
		// redraws it.
		if (isCorrelation) {
			dops.clear();
			dops.addAll(activitys);
			// 排序
			CartController.comparatorPromotions(dops);
			updatePromotion();
		}
	}

	@SuppressLint("NewApi")
	public void updatePromotion() {
		LinearLayout promotionLayout = (LinearLayout) findViewById(R.id.layout_promotion2);
		// An empty list hides the promotion container; otherwise every row is rebuilt.
		if (dops.isEmpty()) {
			promotionLayout.setVisibility(View.GONE);
			return;
		}
		promotionLayout.setVisibility(View.VISIBLE);
		if (activityItemLayout == null) {
			activityItemLayout = (LinearLayout) findViewById(R.id.layout_promotion2);
		}
		activityItemLayout.removeAllViews();
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int size = dops.size();
		for (int i = 0; i < size; i++) {
			View promotionView = View.inflate(this, R.layout.order_promotion_view, null);
			// Selection is reset from the server's enable flag ("1" means selected) on every
			// redraw, so local checks survive only when the server echoes them.
			dops.get(i).isSele = "1".equals(dops.get(i).enable);
			activityItemLayout.addView(promotionView, mParams);
			promotionView.setTag(dops.get(i));
			updatePromotionItem(promotionView);
		}
	}

	public void updatePromotionItem(View promotionView) {
		// Types "4" and "5" hide the checkbox and right-align the title next to the label; every
		// other type shows the checkbox and places the title to its right.
		final DataPromotion dataPromotion = (DataPromotion) promotionView.getTag();
		TextView titleTv = (TextView) promotionView.findViewById(R.id.tit);
		titleTv.setText(Html.fromHtml(dataPromotion.title));
		((TextView) promotionView.findViewById(R.id.label_tv)).setText(dataPromotion.typeName);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
		final ImageView img_sele = (ImageView) promotionView.findViewById(R.id.img_sele);
		if (!"4".equals(dataPromotion.type) && !"5".equals(dataPromotion.type)) {
			img_sele.setVisibility(View.VISIBLE);
			titleTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_sele);
			titleTv.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			img_sele.setVisibility(View.GONE);
			titleTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.label_tv);
			titleTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		img_sele.setImageResource(dataPromotion.isSele ? R.drawable.comment_selecte : R.drawable.comment_noselecte);
		// For the coupon row, tapping anywhere on the row opens the coupon picker.
		if (dataPromotion.activityId.equals("coupon")) {
			promotionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dataPromotion.activityId.equals("coupon")) {
						v.setTag(dataPromotion);
						selectBtView = v;
						if (dataPromotion.activityId.equals("coupon")) {
							sendCouponUrl(dataPromotion.url);
						}
					}
				}
			});
		}
		img_sele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setTag(dataPromotion);
				selectBtView = v;
				// The selected branch unchecks and re-requests. A coupon row with a code checks
				// and re-requests. A coupon row without a code reopens canSele and goes to the
				// picker instead. Any other row checks and re-requests.
				boolean selectable = canSele;
				if (!selectable) {
					return;
				}
				// 等待请求返回前不允许再次勾选
				canSele = false;
				isDiscontHand = "1";
				boolean isSele = dataPromotion.isSele;
				if (isSele) {
					dataPromotion.isSele = !isSele;
					img_sele.setImageResource(R.drawable.comment_noselecte);
					setOnUpdatedClickListener(new ActivityUpdateListener());
					netData();
				} else if (dataPromotion.activityId.equals("coupon")) {
					if (couponCode != null && couponCode.length() > 0) {
						dataPromotion.isSele = !dataPromotion.isSele;
						setOnUpdatedClickListener(new ActivityUpdateListener());
						netData();
					} else {
						// 没有优惠券码时去选择优惠券
						canSele = selectable;
						sendCouponUrl(dataPromotion.url);
					}
				} else {
					dataPromotion.isSele = !dataPromotion.isSele;
					img_sele.setImageResource(R.drawable.comment_selecte);
					setOnUpdatedClickListener(new ActivityUpdateListener());
					netData();
				}
			}
		});
		// Rows that are not type 1, 4 or 5 and not the coupon row, and whose group is 0, get an
		// invisible arrow and no detail listeners. The other listed kinds show the arrow.
		if (!dataPromotion.type.equals("1") && !dataPromotion.activityId.equals("coupon")
				&& !dataPromotion.type.equals("4") && !dataPromotion.type.equals("5")) {
			if (dataPromotion.group == 0) {
				promotionView.findViewById(R.id.img_click).setVisibility(View.INVISIBLE);
				return;
			}
		} else {
			promotionView.findViewById(R.id.img_click).setVisibility(View.VISIBLE);
		}
		// Non-coupon rows send taps on the arrow and the title to click, which routes by promotion
		// type.
		if (!dataPromotion.activityId.equals("coupon")) {
			promotionView.findViewById(R.id.img_click).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					click(dataPromotion);
				}
			});
			promotionView.findViewById(R.id.tit).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					click(dataPromotion);
				}
			});
		}
	}

	/**
	 * Single slot: the listener set last is the one netData runs on its next successful non-first
	 * response.
	 */
	public void setOnUpdatedClickListener(OnUpdatedClickListener onUpdatedClickListener) {
		this.mOnUpdatedClickListener = onUpdatedClickListener;
	}

	public OnUpdatedClickListener mOnUpdatedClickListener;// 更新接口

	public interface OnUpdatedClickListener {// 更新购物车商品信息的接口
		public void execute(CartItemResponce cartItemResponce);
	}

	/**
	 * When a special's events change, the handler renames that special from the matching entry in
	 * the fresh response and then updates prices.
	 */
	public CartSpecialView.EventCallBack eventcb = new CartSpecialView.EventCallBack() {

		@Override
		public void updateEventItem(final CartSpecialView view, final String specialId) {
			setOnUpdatedClickListener(new OnUpdatedClickListener() {
				@Override
				public void execute(CartItemResponce cartItemResponce) {
					List<CartSpecilal> specials = cartItemResponce.getSpecials();
					int size = specials.size();
					for (int i = 0; i < size; i++) {
						CartSpecilal cartSpecilal = specials.get(i);
						if (specialId.equals(cartSpecilal.getSpecialId())) {
							view.updateSpecialName(cartSpecilal.getEvents());
						}
					}
					updatePrice(cartItemResponce);
				}
			});
			netData();// 重新请求数据
		}
	};

	public CartItemView.CartItemCheckCallBack cartcb = new CartItemView.CartItemCheckCallBack() {
		@Override
		public void onBeforeCheck() {
			canSele = false;
		}

		@Override
		public boolean canCheck() {
			return canSele;
		}

		@Override
		public void onPriceChanged(final CartSpecialView specialView,final String specialId,final CartItemView itemView,final String goodsSpecId) {
			setOnUpdatedClickListener(new OnUpdatedClickListener() {
				@Override
				public void execute(CartItemResponce cartItemResponce) {
					List<CartSpecilal> dataNorms = cartItemResponce.getSpecials();
					if (!specialView.existSpecialId(specialId,dataNorms)) {
						updatePrice(cartItemResponce);
						updateActivityView(cartItemResponce.getActivitys());
						specialView.removeEvents();
						return;// 专场变化
					}
					int specialNumbers = dataNorms.size();
					// 更新商品
					for (int j = 0; j < specialNumbers; j++) {
						CartSpecilal dataNor = dataNorms.get(j);
						if (specialId.equals(dataNor.getSpecialId())) {// 找到相对应的专场
							specialView.updateSpecialName(dataNor.getEvents());
						}
						List<GoodsData> newGoodsList = dataNor.getGoods();
						int goodsNum = newGoodsList.size();
						for (int i = 0; i < goodsNum; i++) {
							GoodsData dataNorm = newGoodsList.get(i);
							if (goodsSpecId.equals(dataNorm.getGoodsId() + dataNorm.getSpecId())) {
								itemView.updateGoodsStockNum(dataNorm);
							}
						}
					}
					updatePrice(cartItemResponce);
					updateActivityView(cartItemResponce.getActivitys());
				}
			});
			netData();// 重新请求数据
		}

		@Override
		public void onItemChecked(OrderItem orderItem) {

		}

		@Override
		public void onDeleteRequested(CartSpecialView specialView, String specialId,CartItemView cartItemView,String goodsSpecId) {
			showDialog(specialView,specialId,cartItemView, goodsSpecId);
		}
	};

	public void removeAllDopsIsSele() {
		// Drops each promotion's cached entry, for example the key "activityidcoupon" for the
		// coupon, then empties the list and hides the container.
		for (DataPromotion data:dops){
			MainApp.getAppInstance().mCache.remove("activityid"
					+ data.activityId);
		}
		dops.clear();
		updatePromotion();
	}

	/**
	 * Confirm dialog for deleting an item. In a bargain cart, confirming clears the whole bargain
	 * list and closes the screen; otherwise the item leaves the app-wide list and its view, then
	 * pricing is refreshed.
	 */
	public void showDialog(final CartSpecialView specialView,
			final String specialId,
			final CartItemView cartItemView,final String goodsSpecId) {
		final OrderItem item = cartItemView.item;
		final View view = cartItemView.view;
			final Dialog dialog = new CustomDialog(OrderNewActivity.this, R.style.dialog);
			dialog.setContentView(R.layout.custom_dialog);
			TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
			txt_content.setText(R.string.order_isdel);
			dialog.show();
			dialog.findViewById(R.id.btn_sure).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (bargain) {
								MainApp.getAppInstance().getBargainGoodsList().clear();
								finish();
							} else {
								MainApp.getAppInstance().removeOrderItem(item);
								specialView.removeGoodsView(mLayout, view);
								deleteGoodsItemUpdateData(item, specialView,
										specialId, goodsSpecId, cartItemView);
							}
							dialog.dismiss();
						}
					});
			dialog.findViewById(R.id.btn_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
	}

	private void deleteGoodsItemUpdateData(final OrderItem item,
										   final CartSpecialView specialView, final String specialId,
										   final String goodsSpecId, final CartItemView cartItemView) {
		// When no special rows remain, the invoice state is reset to -1, promotions are cleared
		// and the screen closes after 5 ms. Deleting an unselected item needs no new pricing
		// request.
		if (mLayout.getChildCount() == 0) {
			MainApp.getAppInstance().isCheckBox = -1;
			removeAllDopsIsSele();// 清空优惠券选中项
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 5);
		} else if (item.isSele) {
			setOnUpdatedClickListener(new OnUpdatedClickListener() {
				@Override
				public void execute(CartItemResponce cartItemResponce){
					List<CartSpecilal> dataNorms = cartItemResponce
							.getSpecials();
					if (!specialView.existSpecialId(specialId, dataNorms)) {
						specialView.removeEvents();
						updatePrice(cartItemResponce);
						updateActivityView(cartItemResponce.getActivitys());
						return;// 专场变化
					}
					// 更新商品
					int specialNumbers = dataNorms.size();
					for (int i = 0; i < specialNumbers; i++) {
						CartSpecilal dataNor = dataNorms.get(i);
						if (specialId.equals(dataNor.getSpecialId())) {// 找到相对应的专场
							specialView.updateSpecialName(dataNor.getEvents());
						}
						List<GoodsData> newGoodsList = dataNor.getGoods();
						int goodsNum = newGoodsList.size();
						for (int j = 0; j < goodsNum; j++) {
							GoodsData dataNorm = newGoodsList.get(j);
							if (goodsSpecId.equals(dataNorm.getGoodsId()
									+ dataNorm.getSpecId())) {
								cartItemView.updateGoodsStockNum(dataNorm);
							}
						}
					}
					updatePrice(cartItemResponce);
					updateActivityView(cartItemResponce.getActivitys());
				}
			});
			netData();
		}

	}

	public void updateVoice(CartItemResponce cartItemResponce) {
		// Only values below 1 are replaced, so -1 or 0 takes 1 or 0 from the response, and once it
		// is 1 it stays until a full deletion resets it to -1.
		if (MainApp.getAppInstance().isCheckBox < 1) {
			MainApp.getAppInstance().isCheckBox = (cartItemResponce.isInvoice() ? 1
					: 0);
		}
	}

	/**
	 * Created during construction, so its delayed tasks run on the thread that built the activity.
	 */
	public Handler mHandler = new Handler();
	public void netData() {
		// Every piece of screen state feeds the request map, so any change to promotions, coupon,
		// balance or order type must happen before this call.
		Map<String,String> map= CartController.getRequestBagMap(isFirst,bargain,collocation,dops,specialNorms,couponCode, isDiscontHand,mOrderType,isBalanceOpen?1:0);
		RxHttpUtils.createApi(ApiService.class)
				.getCartData(map)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<CartItemResponce>(OrderNewActivity.this,progressDialog) {
					@Override
					public void onSuccess(final CartItemResponce cartItemResponce) {
						if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
						if (cartItemResponce != null && cartItemResponce.success()) {
							MainApp.getAppInstance().clearCartList();
							// Checks reopen only on a successful response; on failure or error
							// canSele stays false.
							canSele = true;
							JSONObject jsonObject = MainApp.getAppInstance().getJSONObjectTmp();
							if (cartItemResponce.isInvoice()) {
								setInvoiceInfo(cartItemResponce.isInvoice());//发票设置开启，默认发票信息以后台发票设置为主。
							} else {
								boolean isInvoice = SharedSetting.isInvoice(OrderNewActivity.this);//发票设置关闭，默认发票信息以用户设置信息为主。
								setInvoiceInfo(isInvoice);
							}
							//更新方法需要用到。
							mCartItemResponce = cartItemResponce;

							// After the first load, each response refreshes the banner, prices and
							// balance, runs the pending listener and then updates the discount
							// labels.
							if (!isFirst) {
								// 更新view
								updateNoPay(cartItemResponce);
								updatePrice(cartItemResponce);
								updateBalance(cartItemResponce);
								// 设置点击事件（即更新view）
								if (mOnUpdatedClickListener != null) {
									mOnUpdatedClickListener.execute(cartItemResponce);
								}
								updateDiscountView(cartItemResponce.getSpecials());
							} else {
								isDiscontHand = "0";// 首次不处理活动
								// A cached JSON object in MainApp means the page can be parsed
								// directly; it is cleared so this path runs once.
								if (jsonObject != null) {
									parseJson(cartItemResponce);
									MainApp.getAppInstance().setJSONObjectTmp(null);
								} else {
									List<OrderItem> orderList = MainApp.getAppInstance().getOrderGoodsList(bargain);
									setAddressVisibility();
									if (orderList.isEmpty()) {
										progressBar1.setVisibility(View.GONE);
										scrollView.setVisibility(View.VISIBLE);
										updateNoPay(cartItemResponce);
										layoutContent.setVisibility(View.GONE);
										layoutPayBottom.setVisibility(View.GONE);
										return;
									}
									// 初使化控件
									parseJson(cartItemResponce);
								}
								// Reached only after a successful first build; the empty-list
								// return above leaves isFirst true, so onResume requests again.
								isFirst = false;
							}
						} else {
							ToastUtils.showToast(cartItemResponce.getMessage());
						}
					}


					@Override
					public void onError(String e) {
						super.onError(e);
						// A failed first request leaves isFirst set, so the next success still
						// takes the first-load path and builds the views.
						if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
					}
				});
	}

	public void updateDiscountView(List<CartSpecilal> corresEvents) {//优惠信息更新
		mLayout.updateView(corresEvents);
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The coupon result marks the promotion tagged on selectBtView as selected and reprices
		// with the full-refresh listener.
		if (requestCode == COUPON && resultCode == Activity.RESULT_OK) {
			couponCode = data.getStringExtra("couponCode");
			DataPromotion tag = (DataPromotion)selectBtView.getTag();
			final ImageView img_sele = (ImageView) selectBtView.findViewById(R.id.img_sele);
			tag.isSele = true;
			img_sele.setImageResource(R.drawable.order_select);
			setOnUpdatedClickListener(new ActivityUpdateListener());
			netData();
		} else if (requestCode == 200 && resultCode == -1) {
			if (data == null) return;
			adress_id = data.getStringExtra("addressId");
			String[] addressInfo = data.getStringArrayExtra("addressInfo");
			if (addressInfo != null) {
				consigneeTv.setText(addressInfo[0]);
				addressTv.setText(addressInfo[1]);
				phoneTv.setText(addressInfo[2]);

				findViewById(R.id.layout_addads).setVisibility(View.GONE);
				findViewById(R.id.layout_address).setVisibility(View.VISIBLE);
			} else {

				findViewById(R.id.layout_addads).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_address).setVisibility(View.GONE);
			}
		} else if (requestCode == 300 && resultCode == RESULT_OK) {
			if (data == null) return;
			final Bundle bundle = data.getExtras();
			if (bundle != null) {
				setInvoiceInfo();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void sendCouponUrl(String url) {
		// The promotion's URL opens in the detail screen under the COUPON request code, so the
		// result returns through onActivityResult.
		Intent intent2 = new Intent(this, PromotionDetailActivity.class);
		intent2.putExtra("PromotionDetailActivity_activeUrl", url);
		startActivityForResult(intent2, COUPON);
	}

	@ClickTrace
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.account_rule:
				PromotionDetailActivity.start(OrderNewActivity.this,mCartItemResponce.getAccountRuleLink(),"");
				break;
			case R.id.tvRuleUrl:
				PromotionDetailActivity.start(OrderNewActivity.this,mCartItemResponce.getRuleUrl(),"");
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.layout_addads: { // 添加地址
				Intent intent = new Intent(this, UserAddressDetailActivity.class);
				intent.putExtra("add_address", true);
				intent.putExtra("set_default", true);
				startActivityForResult(intent, 200);
				break;
			}
			case R.id.layout_address: { // 修改地址
				Intent intent = new Intent(this, NewUserAddrsActivity.class);
				intent.putExtra("isOrder", true);
				if (!TextUtils.isEmpty(adress_id)) {
					intent.putExtra("selectedAddressId", adress_id);
				}
				startActivityForResult(intent, 200);
				break;
			}
			case R.id.layout_des:
				forwardTo(true);
				break;
			case R.id.tv_now_pay: // 提交付款
				// The pay button is disabled at once to block double submits, and every early exit
				// turns it back on. Otherwise commitOrder or its callbacks turn it back on. WeChat
				// pay (id 3) first requires WeChat to be installed.
				v.setClickable(false);
				if (isCommit) {
					if (selectPayType == 3 && !Util.isWXAppInstalledAndSupported(OrderNewActivity.this, api)) {
						v.setClickable(true);
						return;
					}
					commitOrder(0, -1);
				}else {
					v.setClickable(true);
				}
				break;

			case R.id.ivBalanceSwitch:
				// Switching the balance flips the icon and amount visibility and reprices the
				// cart, since the balance changes the total.
				isBalanceOpen= !isBalanceOpen;
				mBalanceSwitch.setImageResource(isBalanceOpen?R.drawable.balance_switch:R.drawable.balance_switch_off);
				mAccountBlance.setVisibility(isBalanceOpen?View.VISIBLE:View.GONE);
				netData();
				break;
		}
	}

	private void commitOrder(final int commitType, final int shareType) {
		// Order fields go in the query map from getUrl2Map, while the invoice title, invoice code
		// and remark from SharedSetting go in the post body.
		progressDialog.setMessage(getString(R.string.create_ordering));
		Map<String, String> params = getUrl2Map(commitType, shareType);

		String remark = SharedSetting.getRemark(this);
		String invoice = SharedSetting.getInvoice(this);
		String invoiceCode = SharedSetting.getInvoiceCode(this);
		Map<String,String> postParams = new HashMap<>();
		postParams.put("invoice_title",invoice);
		postParams.put("invoice_code",invoiceCode);
		postParams.put("remark",remark);
		// A null map means getUrl2Map already rejected the order, and a missing address blocks it
		// here; both re-enable the pay button.
		if (params == null || params.isEmpty()) {
			findViewById(R.id.tv_now_pay).setClickable(true);
			return;
		}
		if (TextUtils.isEmpty(adress_id)) {
			Toast.makeText(this, getString(R.string.no_address), Toast.LENGTH_SHORT).show();
			findViewById(R.id.tv_now_pay).setClickable(true);
			return;
		}
		progressDialog.setCancelable(false);
		progressDialog.show();

		// For direct payment the button also comes back after 3 seconds, separately from the
		// request callbacks.
		if (commitType==0){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.tv_now_pay).setClickable(true);
				}
			},3000);
		}

		RxHttpUtils.createApi(ApiService.class)
				.commitOrder(params,postParams)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommonObserver<AddResponce>(this) {
					@Override
					public void onSuccess(AddResponce responce) {
						if (responce == null) {
							Toast.makeText(OrderNewActivity.this, getString(R.string.date_parse_wrong), Toast.LENGTH_SHORT).show();
							commitIsOk = false;
							return;
						}
						// On success the coupon code is spent and cleared; any failure message is
						// shown and leaves commitIsOk false.
						if (responce.success()) {
							couponCode = "";
							successCreatOrder(commitType, shareType, responce);
						} else {
							Toast.makeText(OrderNewActivity.this, responce.getMessage(), Toast.LENGTH_SHORT).show();
							commitIsOk = false;
						}
					}

					@Override
					public void onComplete() {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						findViewById(R.id.tv_now_pay).setClickable(true);
					}

					@Override
					public void onError(String e) {
						super.onError(e);
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						findViewById(R.id.tv_now_pay).setClickable(true);
					}
				});
	}

	private void successCreatOrder(int commitType, int shareType, AddResponce responce) {
		// Records the created order, empties the cart view, reports the order to TalkingData and
		// stores an order model app-wide; then it starts the chosen payment. Both reports are
		// wrapped so that a failure there does not stop payment.
		UMLouDou.orderPageShow(getApplicationContext());
		addData = responce.getData();
		String orderNo = addData.getOrderNo();// 返回订单真实编号
		String orderName = addData.getOrderName();// 返回订单名称
		float countAmount = Float.valueOf(addData.getOrderAmount());// 返回订单总金额

		updateCommitUI();
		//talkingdata 上报
		try {
			// The amount is converted to integer cents by rounding, for example 12.5 becomes
			// 1250.
			Order order = Order.createOrder(addData.getOrderNo(),Math.round(countAmount * 100), "CNY");
			TalkingDataAppCpa.onPlaceOrder(MainApp.getAppInstance().getUser_id(), order);
			String paymentType = selectPayType == 1 ? getString(R.string.alipay) : getString(R.string.weixing_pay);
			MainApp.getAppInstance().setTalkingDataOrder(order);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//头条上报
		try {
			TouTiaoOrderModel model = new TouTiaoOrderModel();
			model.contentType = "order_purchase";
			model.conentName = orderName;
			model.contentId = orderNo;
			model.contentNum = goodsnum;
			// Payment ids 1 and 2 are reported as "zhifubao", any other id as "weixin".
			model.paymentChannel = (selectPayType == 1 || selectPayType == 2) ? "zhifubao" : "weixin";
			model.currency = "CNY";
			// Truncated to whole units, so 12.99 becomes 12.
			model.currencyAmount = (int)countAmount;
			MainApp.getAppInstance().setOrderModel(model);
		} catch (Exception e) {
			e.printStackTrace();
		}



		// 根据选择的支付方式，启动支付控件，支付成功后，返回支付结果
		if (commitType == 1) {
			// The pay-for-another flow runs only when the server returned a proxy-pay URL; it
			// shares that URL and moves to the success screen.
			if (!TextUtils.isEmpty(addData.getProxyPayUrl())) {
				orderNum = orderNo;
				orderPrice = addData.getOrderAmount();
				payTime = Integer.parseInt(addData.getPayTime());
				//代人支付
				proxyPayUrl = addData.getProxyPayUrl();
				getOtherPayInfo(proxyPayUrl, shareType);
				toOtherPaySuccess();
			}

		} else {
			// Payment id 1 uses the Alipay client, 3 WeChat and 2 Alipay web; any other id
			// launches no payment.
			if (selectPayType == 1) {
				PayTools.alipayClientPay(OrderNewActivity.this, orderNo,progressDialog, getString(R.string.shopping_car), selectPayType);
			} else if (selectPayType == 3) {
				PayTools.weixinPay(OrderNewActivity.this, progressDialog, orderNo, orderName, countAmount, getString(R.string.shopping_car), selectPayType);
			}else if (selectPayType==2){
				PayTools.alipayWebPay(OrderNewActivity.this, orderNo,getString(R.string.shopping_car),selectPayType);
			}
		}
		commitIsOk = true;
	}

	private void toOtherPaySuccess(){
		// Order ids and goods fields are passed empty; the amount, proxy URL and end time come
		// from the fields set by successCreatOrder, and this screen finishes.
		Intent intent = new Intent(this, OtherPaySuccessActivity.class);
		intent.putExtra("order_no", orderNum);
		intent.putExtra("order_id", "");
		intent.putExtra("goods_id", "");
		intent.putExtra("goods_name", "");
		intent.putExtra("payamount", orderPrice);
		intent.putExtra("proxyPayUrl", proxyPayUrl);
		intent.putExtra("endTime", payTime);
		intent.putExtra("fromPage", "commitOrderPager");
		startActivity(intent);
		finish();
	}

	private void updateCommitUI() {
		// Clears the committed goods (the whole bargain list, or only the selected items), zeroes
		// the total, disables the pay button and deletes the saved remark.
		isShare = true;
		// 需要删除的数据
		if (bargain) {
			MainApp.getAppInstance().getBargainGoodsList().clear();
		} else {
			deleOrderItem();
		}
		mLayout.removeAllViews();
		MainApp.getAppInstance().setAllprice(0);
		String str = Util.floatTrans(0);
		// 总计
		String detStr = String.format(getString(R.string.order_allPromotionPrice), str);
		SpannableString discountSp = new SpannableString(detStr);
		discountSp.setSpan(new TextAppearanceSpan(this, R.style.orderAllPriceNum),
				detStr.length() - 1 - str.length(), detStr.length(),
				0);
		((TextView) findViewById(R.id.txt_allPromotionPrice))
				.setText(discountSp);
		isCommit = false;
		updateIsCommit();
		SharedSetting.clearRemark(this);
	}

	private void getOtherPayInfo(String proxyPayUrl, int shareType) {
		// Share payload for the pay-for-another link, with the amount from orderPrice formatted
		// into the content; shareType picks the target in the dialog.
		DataGoods dataGoods = new DataGoods();
		dataGoods.gsImgSmallUrl = "http://static.example/wapsite/default/images/logo.png";
		dataGoods.share_title = getResources().getString(
				R.string.share_otherpay_title);
		dataGoods.share_content = String.format(
				getString(R.string.share_otherpay_context), orderPrice);
		dataGoods.proxyPayUrl = proxyPayUrl;
		shareDialog.clickMethod(this, shareType,
				dataGoods, 0, 1, false);

	}

	/**
	 * As side effects, this clears commitIsOk and sets goodsnum to the total selected quantity.
	 */
	private Map<String, String> getUrl2Map(int commitType, int shareType) {
		commitIsOk = false;
		goodsnum = 0;
		// Addresses starting with the Hong Kong, Macau or Taiwan names are refused with a toast.
		String address = addressTv.getText().toString();
		if (address.startsWith(getString(R.string.Hong_Kong)) || address.startsWith(getString(R.string.Aomen)) || address.startsWith(getString(R.string.Taiwan))) {
			Toast.makeText(OrderNewActivity.this, getString(R.string.change_address), Toast.LENGTH_LONG).show();
			return null;
		}
		// 商品总额
		if (totalPrice < 0.0001) {
			return null;
		}
		StringBuilder goods_id = new StringBuilder();
		StringBuilder num = new StringBuilder();
		StringBuilder spec_id = new StringBuilder();
		StringBuilder dop_id = new StringBuilder();
		StringBuilder check = new StringBuilder();
		boolean noSele = false;// 是否存在没有选择的规格
		StringBuilder source = new StringBuilder();
		// Only selected items are sent, each list comma-terminated in the same order. For example,
		// items (11, qty 2, spec 5) and (12, qty 1, spec 7) give goods_id "11,12,", num "2,1,",
		// spec_id "5,7," and goodsnum 3.
		for (OrderItem item : MainApp.getAppInstance().getOrderGoodsList(bargain)) {
			if (item.isSele) {
				goodsnum += item.num;
				goods_id.append(item.gsId).append(',');
				num.append(item.num).append(',');
				spec_id.append(item.specId).append(',');
				source.append(item.getSource()).append(",");
				// A spec id of -1 means no spec chosen, and the submit is refused once the loop
				// ends.
				if (item.specId == -1)
					noSele = true;
			}
		}
		if (noSele) {
			Toast.makeText(this, R.string.order_tipnosel, Toast.LENGTH_LONG).show();
			return null;
		}
		int size = dops.size();
		// Promotion ids and their '1' or '0' check flags line up by index.
		for (int i = 0; i < size; i++) {
			DataPromotion dop = dops.get(i);
			dop_id.append(dop.activityId).append(',');
			check.append(dop.isSele ? '1' : '0').append(',');
		}
		CartController.getSelectedCoupons(dop_id, check);
		if (strRemark == null) {
			strRemark = "";
		}
		boolean isInvoice = SharedSetting.isInvoice(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("address_id" ,adress_id);
		params.put("amount" ,Util.floatTrans(totalPrice));
		params.put("goods_id" ,goods_id.toString());
		params.put("num" ,num.toString());
		params.put("spec_id" ,spec_id.toString());
		params.put("activity_id" ,dop_id.toString());
		params.put("check" ,check.toString());
		params.put("is_invoice" ,isInvoice ? "1" : "0");
		params.put("collocation" ,collocation ? "1" : "0");
		params.put("source" ,source.toString());
		params.put("boost_balance" ,isBalanceOpen?"1":"0");
		// Only the first coupon promotion is examined, and its code is sent only while it is
		// selected.
		for (int i = 0; i < size; i++) {
			DataPromotion dop = dops.get(i);
			if ("coupon".equals(dop.activityId)) {
				if (dop.isSele) {
					params.put("coupon_code" ,couponCode);
				}
				break;
			}
		}
		// For pay-for-another, proxy_type is the share target plus one, so target 0 sends "1".
		if (commitType == 1) {
			params.put("proxy_type",""+(shareType + 1));
			params.put("payment_id",""+selectPayType);
		}else {
			params.put("payment_id",""+selectPayType);
		}
		params.put("user_hash" ,
				JsonRequest.getParamsUserHash());
		params.put(
				"imei", Util.getDeviceId(MainApp.getAppInstance()));
		params.put(
				"order_type", "0");
		return params;
	}

	private void deleOrderItem() {
		List<OrderItem> orderItems = MainApp.getAppInstance().getOrderList();
		if (orderItems != null) {
			// j is stepped back after each removal so that, when removal shortens this list, the
			// item shifted into slot j is still checked.
			for (int j = 0; j < orderItems.size(); j++) {
				if (orderItems.get(j).isSele) {
					MainApp.getAppInstance().removeOrderItem(orderItems.get(j));
					j--;
				}
			}
		}
	}

	public void timeEnd(TextView dataTv) {
		// Marks the countdown as ended, shrinks the label text and notifies the app-wide
		// order-list listeners.
		isGo = false;
		dataTv.setText("已结束");
		dataTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
	}

	public void updateIsCommit() {
		// An active button gets the red selector and dark text; an inactive one gets the disabled
		// background and white text.
		findViewById(R.id.tv_now_pay).setBackgroundResource(
				isCommit ? R.drawable.color_red_selector
						: R.drawable.btn_not_comit_other);
		if (!isCommit) {
			((TextView) findViewById(R.id.tv_now_pay)).setTextColor(Color
					.parseColor("#ffffff"));
		} else {
			((TextView) findViewById(R.id.tv_now_pay)).setTextColor(Color.parseColor("#333333"));
		}
	}

	public void click(DataPromotion dataPromotion) {
		Intent intent;
		// Type "0" opens the special's goods with activityId as its id, "1" opens activityId as a
		// URL, "2" opens goods detail, "3" opens the coupon picker only for the coupon row, and
		// "4" or "5" opens the discount chooser.
		if (dataPromotion.type.equals("0")) {
			intent = new Intent(this,
					SpecialGoodsActivity.class);
			intent.putExtra("fromType",
					getString(R.string.shopping_car));
			// 跳转到专场
			intent.putExtra("SpecialGoodsActivity_gsId",
					dataPromotion.activityId);
			intent.putExtra("SpecialGoodsActivity_title",
					dataPromotion.typeName);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (dataPromotion.type.equals("1")) {
			intent = new Intent(this,
					PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_activeUrl",
					dataPromotion.activityId);
			startActivity(intent);
		} else if (dataPromotion.type.equals("2")) {
			intent = new Intent(this, GoodsDetailActivity.class);
			intent.putExtra("fromPage", "购物车");
			intent.putExtra("GoodsDetailActivity_gsId",
					dataPromotion.activityId);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (dataPromotion.type.equals("3")) {
			if (dataPromotion.activityId.equals("coupon")) {
				// 优惠券
				sendCouponUrl(dataPromotion.url);
			}
		} else if (dataPromotion.type.equals("4") || dataPromotion.type.equals("5")) {

			choseDiscount(dataPromotion);
		}
	}

	private BottomDialog bottomDialog;

	private void choseDiscount(DataPromotion dataPromotion) {
		// The discount dialog is created once and reused; closing it applies the choice through
		// discountBack.
		if (bottomDialog == null) {
			bottomDialog = new BottomDialog(OrderNewActivity.this,
					new BottomDialog.BottomDialogCallBack() {
						@Override
						public void onResult(int id) {
						}

						@Override
						public void closeDialog() {
							discountBack();
						}
					});
		}
		bottomDialog.showDiscountDialog(dataPromotion);
	}
	private BottomDialog orderTypeDialog;
	private void chooseOrderType() {
		// The dialog is built on first use with true, then shown again with false; its result sets
		// the order type sent in netData.
		if (orderTypeDialog == null) {
			orderTypeDialog = new BottomDialog(OrderNewActivity.this,
					new BottomDialog.BottomDialogCallBack() {

						@Override
						public void onResult(int id) {
							mOrderType = id;
						}

						@Override
						public void closeDialog() {

						}
					});
			orderTypeDialog.showOrderTypeDialog(true);
		} else {
			orderTypeDialog.showOrderTypeDialog(false);
		}
	}

	private void discountBack() {
		if (dops == null) return;
		// For type 4 and 5 promotions, the last selected option's coupon id becomes the
		// promotion's id and marks it selected. With options A unselected and B selected with
		// couponId "c9", the id becomes "c9". With no selected option the promotion ends
		// unselected.
		for (DataPromotion dataPromotion : dops) {
			if (dataPromotion.type.equals("4") || dataPromotion.type.equals("5")) {
				dataPromotion.isSele = false;
				List<DataPromotion.Option> options = dataPromotion.options;
				if (options != null) {
					for (DataPromotion.Option o : options) {
						if (o.isSele) {
							dataPromotion.activityId = o.couponId;
							dataPromotion.isSele = true;
						}
					}
				}
			}
		}
		// The change counts as user-made, so the reprice uses the full-refresh listener.
		isDiscontHand = "1";
		setOnUpdatedClickListener(new ActivityUpdateListener());
		netData();
	}

	@Override
	public CbdAnalysis getCodeParams(Object data, View view) {
		return super.getCodeParams(data, view);
	}

	@Override
	public String getCurrentPageCode() {
		// Page code for statistics is serialized to JSON before the params are cleared.
		RequestParams params = new RequestParams();
		params.put("page", "03200000000");
		String pageCode = params.formJsonString();
		params.clear();
		return pageCode;
	}

	@Override
	public String getEventCode(int viewId) {
		RequestParams params = new RequestParams();
		// Only the pay button gets page and action codes; other views return the serialization of
		// empty params.
		if (viewId == R.id.tv_now_pay) {
			params.put("page", "03200000000");
			params.put("action_code", "027");
			params.put("z_action_code", "000");
		}
		String eventCode = params.formJsonString();
		params.clear();
		return eventCode;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reprices while the first load is pending or the unpaid banner is showing, but only if
		// goods existed when the screen was created.
		if (!orderGoods.isEmpty()
				&& (isFirst || findViewById(R.id.layout_nopay).getVisibility() == View.VISIBLE)) {
			netData();
		}
		if (isShowNo) {
			return;
		}
		if (mNoticeView != null) {
			mNoticeView.start();
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses any progress dialog and pauses the marquee, which onResume restarts unless the
		// empty-cart view is shown.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (mNoticeView != null) {
			mNoticeView.pause();
		}
	}

	public class NoticeViewCallback implements NoticeView.Notify {

		@Override
		public void extractData() {
			// Refetches only while the last load succeeded, and then only stores the data without
			// pushing it into the view.
			if (webEnable) {
				loadNewsStockInfo(false);
			}
		}

		@Override
		public void notifyDataSetChanged() {
			if (newNoticeData == null || newNoticeData.isEmpty()) {
				return;
			}
			mNoticeView.setUpdateList(newNoticeData);
		}
	}

	/**
	 * Closes the screen on the end-order broadcast registered in initData.
	 */
	public BroadcastReceiver endReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}

	};

	@Override
	public void onDestroy() {
		// Undoes the registrations from initData and resets the app-wide selection and events
		// before the references are dropped.
		EventBusUtils.unregister(this);
		unregisterReceiver(endReceiver);
		MainApp.getAppInstance().resetOrderListSelect();
		MainApp.getAppInstance().getEvents().clear();
		super.onDestroy();
		clearData();
	}

	public void clearData() {
		specialNorms = null;
		progressDialog = null;
		payMent = null;
		shareDialog = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes this screen directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void forwardTo(boolean isDesignChange) {
		// Opens the remark screen with the saved remark and invoice; its result comes back under
		// request code 300.
		Intent intent = new Intent(this, RemarkActivity.class);
		boolean isInvoice = SharedSetting.isInvoice(this);
		intent.putExtra("remark", SharedSetting.getRemark(this));
		intent.putExtra("invoice", SharedSetting.getInvoice(this));
		intent.putExtra("is_des", isDesignChange);
		startActivityForResult(intent, 300);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void paySuccss(Event event) {
		// The same Event type reaches all three subscribers below, each acting only on its own
		// code and ignoring the rest.
		int eventCode = event.getEventCode();
		if (65560 == eventCode) {
			aspectOnClick(scrollView, 1);
		}
	}
	@ClickTrace
	private void aspectOnClick(View scrollView, Object data) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void jumpToUserOrderEventBus(Event event) {
		int eventCode = event.getEventCode();
		// Opens the order list filtered to orders waiting for payment and closes this screen.
		if (65540 == eventCode) {
			aspectOnClick(scrollView, 0);
			UIHelper.toOrderActivity(this,
					OrderQueryType.WAITPAY, null);
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateMemberInfoEventBus(Event event) {
		int eventCode = event.getEventCode();
		// A member update changes prices, so the cart is repriced.
		if (65544 == eventCode) {
			netData();
		}
	}

	public void updateNoPay(CartItemResponce cartItemResponce) {
		if(cartItemResponce==null) return;
		setMemberCardView(cartItemResponce.getMemberCard());
		// Unpaid orders count only when both the count and the remaining pay time are positive;
		// for example, 2 orders and 600 gives true. A change in that flag is stored app-wide and
		// announced.
		boolean bHasNopay = cartItemResponce.getNopayGoodsNum() != 0;
		if (bHasNopay) {
			if (cartItemResponce.getShareData() != null) {//支付页 分享 其他人代付 配置数据
				initShareData(cartItemResponce);
			}
			int payNum = cartItemResponce.getNopayCount();
			int endTime = Integer.valueOf(cartItemResponce.getPayTime());
			boolean flag = payNum > 0 && endTime > 0;
			if (flag != MainApp.getAppInstance().hasNoPay) {
				MainApp.getAppInstance().hasNoPay = flag;
				MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
			}
			hideLayout(flag);
			if (!flag) {
				findViewById(R.id.layout_nopay).setVisibility(View.GONE);
				return;
			}
			List<OrderItem> orderGoodslist = MainApp.getAppInstance().getOrderGoodsList(bargain);

			// With an empty cart, the unpaid counts go into the empty-cart fragment instead of the
			// banner.
			if (orderGoodslist.isEmpty()) {

				findViewById(R.id.layout_nopay).setVisibility(View.GONE);
				addEmptyFragment(payNum, endTime);
			}
			final View nopayLayout = findViewById(R.id.layout_nopay);
			nopayLayout.setVisibility(orderGoodslist.isEmpty() ? View.GONE : View.VISIBLE);
			nopayLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isGo) {
						UIHelper.toOrderActivity(OrderNewActivity.this,
								OrderQueryType.WAITPAY, null);
					} else {
						nopayLayout.setVisibility(View.GONE);
					}
				}
			});
			((TextView) findViewById(R.id.txt_title)).setText(String.format(getString(R.string.nopay_data), payNum));
			final TextView timeTv = (TextView) findViewById(R.id.txt_tv);
			if (endTime > 0) {
				// The countdown writes into the time label, and when it runs out the banner is
				// marked ended and hidden.
				MainApp.getAppInstance().refreshLimitedPayTime(endTime,
						timeTv, new MainApp.RefreshViewTimeCallBack() {
							@Override
							public void callback() {
								timeEnd(timeTv);
								nopayLayout.setVisibility(View.GONE);
							}
						});
			} else {
				timeEnd(timeTv);
			}
		} else {
			// Without unpaid goods, an empty cart falls back to the plain empty-cart fragment.
			hideLayout(false);
		}
	}

	private void addEmptyFragment(){
		changeFragment(new CartEmptyFragment());
	}

	private void addEmptyFragment(int payNum, int endTime)
	{
		changeFragment(CartEmptyFragment.newInstance(payNum, endTime));
	}

	public void changeFragment(Fragment fragment)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Replaces the empty-cart container, adds the change to the back stack, and commits with
		// state loss allowed, so a network callback arriving after onSaveInstanceState does not
		// throw.
		transaction.replace(R.id.cart_empty_layout, fragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}
}
