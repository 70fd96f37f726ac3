/*
 * Shows one order's details and the actions that can be taken on it. onCreate reads the order
 * number from the intent and binds views and listeners, and every onResume fetches the details
 * again through orderDetail. Header, status, pay area, boost and delivery views are filled only
 * while isFirst is set, while contacts, goods rows and price lines are rebuilt on every fetch.
 * Taps go through onClick to the pay, cancel, delete, buy-again, contact and complaint flows.
 * Goods rows pass return taps to ReturnApplyClickListener, which writes isReturnApply, returnCause
 * and type here. Confirming receipt through OrderActionManager calls back refreshData, which sets
 * isFirst again so that the next fetch redraws everything.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.activity.GoodsDetailActivity.KEFU_CONTACT_TYPE;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.holder.OrderActionButtonManager;
import com.app.shanjiang.order.holder.OrderActionCallback;
import com.app.shanjiang.order.holder.OrderActionManager;
import com.app.shanjiang.order.holder.OrderButton;
import com.app.shanjiang.order.model.BoostInfoModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.PrivilegeModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.Payment;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ClipboardManagerUtils;
import com.app.shanjiang.util.JuZanAlert;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PayTools;
import com.app.shanjiang.util.PhoneBindUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.HorizontalListView;
import com.app.shanjiang.view.roundimage.RadiusImageView;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ProductDetail;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserOrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderActionCallback {

    /**
     * Shown as plain text under the pay area when the order is in state 5; left null when the
     * response has no deadline.
     */
    public String deadline;
    public String fromPage;
    public String order_no;
    public String orderId;
    public String order_name;
    public String reminder;
    public String payno;
    /**
     * Read from the intent; when true, the delivery steps stay expanded and the page scrolls to
     * them after loading, otherwise they start collapsed.
     */
    public boolean isShowScroll;
    private LinearLayout dynamic_layout;
    private Button btn_dele_order;
    private Button button_buy2;
    private Button nowPayBtn;
    private TextView txt_ordno, txt_invoice, txt_orddate, reminderTv, txt_addressor, txt_tel, txt_address, txt_posttime,
            bestTimeTv;
    private CustomDialog progressPayDialog;

    /**
     * Parsed from the same totalPrice string that orderPrice keeps as text; passed to WeChat pay
     * and to the total-price line.
     */
    private float order_price;
    /**
     * Numeric order status from "orderState"; it decides the status colour and icon, which bottom
     * buttons show, the contact area and the show/return buttons on goods rows.
     */
    private int order_state;
    /**
     * time is the number of seconds left to pay an unpaid order, taken from "payTime".
     */
    public int payment_id, time;
    private int num;
    private String orderPrice;
    private Button cancelOrderBtn;
    private CustomDialog progressDialog;
    private RelativeLayout layouNopay;
    private RelativeLayout pay_way_rl;
    private LinearLayout layout_actions;
    private ImageView pay_way_iv;
    public boolean canDel;
    public Payment payMent;

    private TextView goodsInfoTv, contactSellerTv, returnGoodsContactsTv, tvDiscount;
    private boolean isShopping;

    /**
     * Seconds in a day (86400), used with time_hour to split the time since shipping into days and
     * hours.
     */
    public final static int time_day = 24 * 3600;
    public final static int time_hour = 3600;

    private LinearLayout contactBusinessLin, returnGoodsContactsLin, step_layout, contactMainLin;

    /**
     * Holds the item array of the last goods group seen by updateGoodsItem; buyAgain re-adds only
     * those items.
     */
    private JSONArray goodsItems;
    /**
     * Cleared by timeEnd once the pay window has closed; both pay buttons check it before doing
     * anything.
     */
    public boolean canPay = true;
    private boolean isComplaint;

    private TextView requestDescTv;
    private TextView groupAgainTv;

    private HorizontalListView teamAvatarLv;
    private LinearLayout teamLayout;
    private ArrayList<DataGoods> gslist;

    /**
     * "1" enables chat for the pre-sale and after-sale contact entries respectively; they default
     * to "0" until the response sets them.
     */
    private String kfShow = "0", returnShow = "0", kfIcon;
    /**
     * Chat routing ids for pre-sale (groupId, staffId) and after-sale (rGroupId, rStaffId). When
     * both ids of a pair are 0, that contact label gets a phone-style icon instead.
     */
    private long groupId, rGroupId, staffId, rStaffId;
    private String shopId;
    /**
     * True until the first successful load has drawn the one-time sections; refreshData sets it
     * again to force a full redraw.
     */
    public boolean isFirst = true;
    private String afterSalePhone;
    private String preSalePhone;
    private PopupWindow morePopopWindow;
    private TextView copyTv;
    /**
     * paymentId string from the response; the pay button does nothing while it is still null, that
     * is, before any detail has loaded.
     */
    private String currentPayWay;
    /**
     * Set from the first item of each goods group, so after a load it holds the first item of the
     * last group; getProductDetail reads its image for the chat card.
     */
    private GoodsData goods = null;
    /**
     * Package-private so that ReturnApplyClickListener can write these three values before it
     * decides how to handle a return tap.
     */
    boolean isReturnApply ;
    String returnCause, type;
    private String productDes;
    private RelativeLayout noticeRl;
    private TextView payWayTextTv;
    private TextView payWayTV;
    private ImageView paymentIv;
    private View billsDownLine;
    private RelativeLayout deliveryTimeLayout;
    private TextView deliveryTimeTextTv;
    private TextView billsTextTv;
    private TextView moneySignTv;
    /**
     * Order number as returned by the server, sent to the return form; order_no is the one from
     * the intent used for requests.
     */
    public String orderNoStr;

    private void goodsview() {
        gslist = new ArrayList<>();
    }

    public static enum EventType {
        CANCEL_ORDER, IMME_PAY, CONTACT_SELLER,
        RETURNGOODS_SERVICE, PAY_WAY_ONCLICK, RETURN_GOODS, LOGISTICS_OPEN, LOGISTICS_CLOSE
    }

    private IWXAPI api;
    private OrderActionManager actionManager;
    private Dialog mCallServiceDialog;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initview, because findViewById returns views only from the
        // content view.
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getStringExtra("fromPage");

        setContentView(R.layout.userorder_detail_view);
        // initview must run before initListener, because initListener calls methods on the fields
        // that initview assigns.
        initview();
        initListener();
        actionManager = new OrderActionManager(this, this);

        // The order number is only stored here; the first request is sent from onResume, which
        // runs after onCreate.
        order_no = getIntent().getStringExtra("order_no");

        isShowScroll = getIntent().getBooleanExtra("isShowScoll", false);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Marks the app-wide order type before any payment flow starts from this screen.
        MainApp.getAppInstance().setOrderType("1");
    }

    /**
     * Each view named here must already be bound by initview, or this throws a
     * NullPointerException.
     */
    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.button_buy2).setOnClickListener(this);
        btn_dele_order.setOnClickListener(this);
        otherPayBtn.setOnClickListener(this);
        cancelOrderBtn.setOnClickListener(this);
        nowPayBtn.setOnClickListener(this);
        contactBusinessLin.setOnClickListener(this);
        returnGoodsContactsLin.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        groupAgainTv.setOnClickListener(this);
    }


    /**
     * Compares the status code as a string against OrderStatus codes. Seven states get red text
     * and all others the main text colour. The icon is chosen by groups of states, and a state
     * that matches no group keeps the layout's icon.
     */
    private void setStatusViewLayout(JSONObject object) throws JSONException {
        String orderState = String.valueOf(order_state);
        TextView tvState = findViewById(R.id.text_status);
        // Requires stateText.text in the response; if it is missing, the JSONException stops
        // updateView at this point.
        tvState.setText(object.getJSONObject("stateText").getString("text"));
        if (OrderStatus.SENDED.getStatusCode().equals(orderState) || OrderStatus.SALE_CLOSE.getStatusCode().equals(orderState)
                || OrderStatus.COMPLETE.getStatusCode().equals(orderState) || OrderStatus.WAIT_PAY.getStatusCode().equals(orderState)
                || OrderStatus.WAIT_SEND.getStatusCode().equals(orderState) || OrderStatus.USER_CANCEL.getStatusCode().equals(orderState)
                || OrderStatus.TIMEOUT_CLOSE.getStatusCode().equals(orderState)) {
            tvState.setTextColor(getResources().getColor(R.color.border_red));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.main_text_color));
        }
        ImageView img = findViewById(R.id.info_iv);
        if (OrderStatus.WAIT_PAY.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon5);
        } else if (OrderStatus.WAIT_SEND.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon6);
        } else if (OrderStatus.SENDED.getStatusCode().equals(orderState) || OrderStatus.BUSINESS_RECEIVEDED.getStatusCode().equals(orderState)
                || OrderStatus.BARTET_SENDED.getStatusCode().equals(orderState) || OrderStatus.BUSINESS_WAIT_RECEIVED.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon7);
        } else if (OrderStatus.BARTET_RECEIVEDED.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon8);
        } else if (OrderStatus.SALE_CLOSE.getStatusCode().equals(orderState) || OrderStatus.TIMEOUT_CLOSE.getStatusCode().equals(orderState)
                || OrderStatus.USER_CANCEL.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon9);
        } else if (OrderStatus.COMPLETE.getStatusCode().equals(orderState)) {
            img.setImageResource(R.drawable.order_icon10);
        }
    }

    /**
     * Builds " 下单时间：" followed by the formatted order time; the result is kept in productDes and
     * used as the chat card description.
     */
    private String getProductDes(JSONObject object) throws Exception{
        String time = Util.getFullDataTime(object.getString("orderTime"));
        String desc = " " + "下单时间：" + time;
        return desc;
    }

    /**
     * Chat card for the order, sent with toChatActivity; the title is the order number and the
     * picture comes from goods, so updateGoodsItem must have set goods first.
     */
    private ProductDetail getProductDetail() {
        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail productDetail=builder.create();
        builder.setTitle(order_no);
        builder.setDesc(productDes);
        builder.setPicture(goods.getImg640url());
        // Shows the supplier name when the response had one; otherwise it shows the order total
        // text.
        builder.setNote(supplierName == null ? orderPrice : supplierName);
        builder.setShow(1);
        builder.setAlwaysSend(true);
        return productDetail;
    }

    /**
     * Any loading dialog still showing is dismissed before a new one replaces the field, so that
     * it does not stay on screen without a reference. It cannot be cancelled by the user and is
     * closed by closeDialog in onStop or onResume.
     */
    private void initDialog() {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
        progressPayDialog = CustomDialog.createDialog(this);
        progressPayDialog.setCanceledOnTouchOutside(false);
        progressPayDialog.setCancelable(false);
        progressPayDialog.setMessage("加载中...");
        progressPayDialog.show();
    }

    /**
     * Only confirming receipt reloads the page; isFirst is reset so that orderDetail redraws the
     * status and pay sections as well as the lists.
     */
    @Override
    public void refreshData(OrderButton type, OrderListDataModel model) {
        if (type == OrderButton.CONFIRMATION_RECEIPT) {
            isFirst=true;
            orderDetail();
        }
    }

    private void initview() {
        pay_way_rl = (RelativeLayout) findViewById(R.id.pay_way_rl);
        pay_way_iv = (ImageView) findViewById(R.id.pay_way_iv);

        cancelOrderBtn = (Button) findViewById(R.id.cancel_order_btn);
        btn_dele_order = (Button) findViewById(R.id.btn_dele_order);
        button_buy2 = (Button) findViewById(R.id.button_buy2);
        otherPayBtn = (Button) findViewById(R.id.btn_other_pay);
        nowPayBtn = (Button) findViewById(R.id.button_now_pay);

        copyTv = findViewById(R.id.copy_tv);
        payWayTextTv = findViewById(R.id.pay_way_text_tv);
        moneySignTv = findViewById(R.id.money_sign_tv);
        deliveryTimeLayout = findViewById(R.id.delive_time_layout);
        deliveryTimeTextTv = findViewById(R.id.pay_delive_time_text_tv);
        billsTextTv = findViewById(R.id.bills_text_tv);
        billsDownLine = findViewById(R.id.bills_down_line);
        noticeRl = findViewById(R.id.notice_rl);
        payWayTV = (TextView) findViewById(R.id.pay_way_tv);
        paymentIv = findViewById(R.id.payment_iv);
        txt_ordno = (TextView) findViewById(R.id.info_order_number_tv);
        txt_orddate = (TextView) findViewById(R.id.info_time_tv);
        txt_addressor = (TextView) findViewById(R.id.user_tv);
        reminderTv = findViewById(R.id.reminder_tv);
        txt_address = (TextView) findViewById(R.id.info_address_tv);
        txt_tel = (TextView) findViewById(R.id.mobile_tv);
        txt_posttime = (TextView) findViewById(R.id.post_time_tv);
        bestTimeTv = (TextView) findViewById(R.id.best_time_tv);
        contactSellerTv = (TextView) findViewById(R.id.contact_seller_tv);
        goodsInfoTv = (TextView) findViewById(R.id.goods_info);
        txt_invoice = (TextView) findViewById(R.id.tv_invoice);
        dynamic_layout = (LinearLayout) findViewById(R.id.dynamic_layout);
        layout_actions = (LinearLayout) findViewById(R.id.layout_actions);
        layouNopay = (RelativeLayout) findViewById(R.id.layout_pay_view);
        contactBusinessLin = (LinearLayout) findViewById(R.id.contact_seller_lin);
        returnGoodsContactsLin = (LinearLayout) findViewById(R.id.return_goods_contacts_lin);
        contactMainLin = (LinearLayout) findViewById(R.id.contact_main_lin);
        returnGoodsContactsTv = (TextView) findViewById(R.id.return_goods_contacts);
        requestDescTv = (TextView) findViewById(R.id.request_desc_tv);
        groupAgainTv = (TextView) findViewById(R.id.tv_group_again);
        teamAvatarLv = (HorizontalListView) findViewById(R.id.lv_team_avatar);
        teamLayout = (LinearLayout) findViewById(R.id.team_layout);

        // gslist must exist before updateGoodsItem clears it.
        goodsview();
        // Created once and handed to the Alipay and WeChat pay helpers; it cannot be cancelled by
        // the user.
        progressDialog = CustomDialog.createDialog(this);
        progressDialog.setCancelable(false);

        tvDiscount = (TextView) findViewById(R.id.tv_discount);
    }

    /**
     * Shows or hides the boost team block and fills its text, button label and member avatars.
     * isShowBoostInfo is required; a JSONException from any missing key leaves the views partly
     * updated.
     */
    private void updateShareInfo(JSONObject object) {
        try {
            if (object.getBoolean("isShowBoostInfo")) {
                teamLayout.setVisibility(View.VISIBLE);
            } else {
                teamLayout.setVisibility(View.GONE);
            }
            if (!object.isNull("boostInfo")) {
                JSONObject boostInfoObj = object.getJSONObject("boostInfo");
                // The boostInfo JSON is parsed with fastjson into a model; only text and button
                // label are taken from it.
                BoostInfoModel boostInfoModel = JSON.parseObject(boostInfoObj.toString(), BoostInfoModel.class);
                requestDescTv.setText(Html.fromHtml(boostInfoModel.getBoostText()));
                groupAgainTv.setText(boostInfoModel.getBoostButtonText());
                JSONArray privilegeArray = boostInfoObj.getJSONArray("boostUserInfo");
                List<PrivilegeModel> privilegeList = JSON.parseArray(privilegeArray.toString(), PrivilegeModel.class);
                // A null or empty member list hides the avatar strip; otherwise each row shows the
                // member's avatar and name in the price colour.
                if (privilegeList != null && privilegeList.size() != 0) {
                    teamAvatarLv.setVisibility(View.VISIBLE);
                    QuickAdapter adapter = new QuickAdapter<PrivilegeModel>(this, R.layout.item_member_avatar, privilegeList) {
                        @Override
                        public void convert(BaseAdapterHelper helper, PrivilegeModel item) {
                            RadiusImageView iconIv = (RadiusImageView) helper.getView(R.id.avatar_icon);
                            APIManager.loadUrlImage(item.getAvatar(), iconIv);

                            TextView moneyHintTv = (TextView) helper.getView(R.id.money_hint_tv);
                            moneyHintTv.setTextColor(UserOrderDetailActivity.this.getResources()
                                    .getColor(R.color.shop_cart_price_color));
                            moneyHintTv.setText(item.getName());
                        }
                    };
                    teamAvatarLv.setAdapter(adapter);
                } else {
                    teamAvatarLv.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void updateView(JSONObject object) throws Exception {
        order_state = object.getInt("orderState");
        orderNoStr = object.getString("orderNo");
        if (!object.isNull("deadline")) {
            deadline = object.getString("deadline");
        }
        if (!object.isNull("reminder")) {
            reminder = object.getString("reminder");
        }
        order_name = object.getString("orderName");
        num = object.getInt("num");
        orderPrice =object.getString("totalPrice");
        // Float.valueOf throws NumberFormatException for a non-numeric total, which also stops the
        // load.
        order_price = Float.valueOf(object.getString("totalPrice"));
        payment_id = object.getInt("paymentId");
        // Stored app-wide because the pay button reads the pay type from there, and the pay-way
        // dialog can change it.
        MainApp.getAppInstance().orderDetailPayType = payment_id;
        payno = object.getString("payno");

        txt_ordno.setText("订单编号：" + object.getString("orderNo"));
        txt_orddate.setText("下单时间：" + Util.getFullDataTime(object.getString("orderTime")));

        reminderTv.setText(reminder);
        // An empty or null reminder hides the line.
        reminderTv.setVisibility(Util.isEmpty(reminder) ? View.GONE : View.VISIBLE);

        TextView tv = (TextView) findViewById(R.id.detail_num);
        tv.setText(num + "件商品,共 ");
        tv = (TextView) findViewById(R.id.textView_all);
        // setTextViewSpannabel expects a "¥" in the formatted text. If there is none, the span
        // call throws, the catch only logs it, and the total stays unset.
        String rmb = String.format(getResources().getString(R.string.money), object.getString("totalPrice"));
        try {
            setTextViewSpannabel(tv, rmb, true);
        } catch (Exception e) {
            Logger.i("orderDetail updateView setPrice Error " + e);
        }
        txt_addressor.setText("收货人：" + object.getString("consignee"));
        txt_address.setText(object.getString("address"));
        txt_tel.setText(object.getString("mobile"));
        txt_address.setText(object.getString("address"));
        String bestTime = "";
        // getString throws if bestTime is missing; an empty value leaves the line blank.
        if (!Util.isEmpty(object.getString("bestTime"))) {
            bestTime = object.getString("bestTime");
        }
        bestTimeTv.setText(bestTime);

        // The invoice line may later be overwritten with the refund handling time by
        // updateReturnMoneyInfo.
        if (object.getInt("isInvoice") == 1) {
            txt_invoice.setText(object.getString("invoiceTitle"));
        } else {
            txt_invoice.setText(getString(R.string.bill_type_null));
        }

        String mark = object.getString("remark");
        if (!Util.isEmpty(mark)) {
            ((TextView) findViewById(R.id.tv_mark)).setText(mark);
        } else {
            ((TextView) findViewById(R.id.tv_mark)).setText(getString(R.string.bill_type_null));
        }

        if (!object.isNull("orderTypeText")) {
            String orderTypeText = object.getString("orderTypeText");
            // Online orders hide the order-type row; when the key is absent, the row keeps its
            // layout visibility.
            if ("线上订单".equals(orderTypeText)) {
                findViewById(R.id.order_type_rl).setVisibility(View.GONE);
            } else {
                findViewById(R.id.order_type_rl).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_type_tv)).setText(orderTypeText);
            }
        }
        // The order here matters: order_state is set above before status and buttons are chosen,
        // and updateReturnMoneyInfo runs last so that its refund labels replace the pay-way and
        // invoice text written earlier.
        setStatusViewLayout(object);
        updatePayOrNoPay(object);

        //更新退款信息
        updateReturnMoneyInfo(object);
    }

    /**
     * Turns the pay-way, delivery-time and invoice rows into refund rows when returnInfo is
     * present. The refund type chooses the text and icon, the refund price goes into the post-time
     * row, and disposeTime is read from the outer object. A JSONException leaves the rows partly
     * relabelled.
     */
    private void updateReturnMoneyInfo(JSONObject object) {
        if (object.isNull("returnInfo")) {
            return;
        }
        try {
            JSONObject returnInfo = object.getJSONObject("returnInfo");
            payWayTextTv.setText(getString(R.string.return_money_way));
            deliveryTimeTextTv.setText(getString(R.string.return_money_text));
            deliveryTimeLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.delivery_line).setVisibility(View.VISIBLE);
            billsTextTv.setText(getString(R.string.return_handle_time));
            billsDownLine.setVisibility(View.GONE);
            noticeRl.setVisibility(View.GONE);
            moneySignTv.setVisibility(View.VISIBLE);

            int refundType = returnInfo.getInt("refundType");
            MainApp.getAppInstance().setLayoutPayText(payWayTV, refundType, true);
            MainApp.getAppInstance().setLayoutPayIcon(paymentIv, refundType);
            txt_posttime.setText(returnInfo.getString("price"));
            txt_invoice.setText(Util.getFullDataTime(object.getString("disposeTime")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Dialog errorDialog;
    /**
     * The message is parsed as HTML. Each call builds a new dialog, replaces errorDialog, and can
     * be closed by its close button, by tapping outside, or with back.
     */
    final void showUploadDialog(String msg) {
        View v = View.inflate(this, R.layout.order_detail_return_error_dialog, null);
        TextView tv = (TextView) v.findViewById(R.id.textView_msg);
        tv.setText(Html.fromHtml(msg));

        errorDialog = new Dialog(this, R.style.ReturnDialog);
        errorDialog.setContentView(v);
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setCancelable(true);
        errorDialog.show();

        v.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    /**
     * Sets canDel for states 2, 10, 20 and 21; any other state leaves it as it was.
     */
    public void updateDelOrder() {
        if (order_state == 2 || order_state == 10 || order_state == 20 || order_state == 21)
            canDel = true;
        if (!canDel) {
        }
    }

    /**
     * Fills the price lines from cutPrice and aligns them. The widest price string, including
     * goodsPrice, times 7dp becomes the minimum width of every price cell. For example, "-3.50",
     * "12.00" and goodsPrice "128.00" give a length of 6, so the width is dip2px(7) * 6.
     */
    public void updateActionsItem(JSONObject object, Context context) throws Exception {
        JSONArray jarr = object.getJSONArray("cutPrice");

        int lengthMax = 0;
        for (int i = 0; i < jarr.length(); i++) {
            JSONObject json = jarr.getJSONObject(i);

            String price = json.getString("price");
            if (price.length() > lengthMax) {
                lengthMax = price.length();
            }
        }
        String goodsPrice = object.getString("goodsPrice");
        if (goodsPrice.length() > lengthMax) {
            lengthMax = goodsPrice.length();
        }
        int width = Util.dip2px(context, 7) * lengthMax;

        TextView textView = (TextView) findViewById(R.id.textView_total);
        textView.setText(goodsPrice);
        textView.setMinWidth(width);

        // Old lines are removed first, because this method runs on every fetch and would otherwise
        // add duplicates.
        layout_actions.removeAllViews();
        LinearLayout line;
        TextView tvName, tvTotal;
        for (int i = 0; i < jarr.length(); i++) {
            final JSONObject json = jarr.getJSONObject(i);
            line = (LinearLayout) View.inflate(this, R.layout.userorder_at_view, null);
            line.setId(i);

            tvName = (TextView) line.findViewById(R.id.textView_name);
            tvTotal = (TextView) line.findViewById(R.id.textView_total);
            // ":" is appended and the name is parsed as HTML.
            tvName.setText(Html.fromHtml(json.getString("name").concat(":")));
            tvTotal.setText(json.getString("price"));
            tvTotal.setMinWidth(width);

            layout_actions.addView(line);
        }

        // The discount cell uses the same width so that it lines up with the price column.
        tvDiscount.setMinWidth(width);
    }

    /**
     * Rebuilds the goods list from groups, each with an "item" array, adding one row per item with
     * its image, name, price, count, colour, size, sale and return state. It also adds a
     * detail-page tap and the show/return buttons. A JSON error stops the loop with the rows added
     * so far.
     */
    public void updateGoodsItem(JSONArray jarr, Context context) throws Exception {
        dynamic_layout.removeAllViews();
        gslist.clear();
        LinearLayout line;
        for (int i = 0; i < jarr.length(); i++) {
            JSONObject json = jarr.getJSONObject(i);
            goodsItems = json.getJSONArray("item");
            for (int j = 0; j < goodsItems.length(); j++) {
                final JSONObject object = goodsItems.getJSONObject(j);
                line = (LinearLayout) View.inflate(this, R.layout.userorder_gs_view, null);
                line.setId(j);
                dynamic_layout.addView(line);
                // Hides the divider under the last item of each group.
                if (goodsItems.length() == 1 || j == goodsItems.length() - 1) {
                    line.findViewById(R.id.gs_line).setVisibility(View.GONE);
                }
                ImageView iv = (ImageView) line.findViewById(R.id.imageView1);
                TextView txtUnSale = (TextView) line.findViewById(R.id.txt_unsale);
                TextView tvGoodsName = (TextView) line.findViewById(R.id.goods_name_tv);
                TextView tvReminder = (TextView) line.findViewById(R.id.goods_return_reminder_tv);
                TextView tvPrice = (TextView) line.findViewById(R.id.goods_price_tv);
                // 76 out of 255 gives about 30% opacity.
                line.findViewById(R.id.txt_unsale).getBackground().setAlpha(76);//0~255透明度值
                String name = "";
                if (!Util.isEmpty(object.getString("goodsName"))) {
                    name = object.getString("goodsName");
                }

                // When returnReminder is null, the reminder keeps the visibility from the layout.
                if (!object.isNull("returnReminder")) {
                    if (!Util.isEmpty(object.getString("returnReminder"))) {
                        tvReminder.setText(object.getString("returnReminder"));
                        tvReminder.setVisibility(View.VISIBLE);
                    } else {
                        tvReminder.setVisibility(View.GONE);
                    }
                }

                // isSale 0 shows the not-on-sale label; the same flag blocks the tap to the detail
                // page below.
                if (object.getInt("isSale") == 0) {
                    txtUnSale.setVisibility(View.VISIBLE);
                } else {
                    txtUnSale.setVisibility(View.GONE);
                }
                tvGoodsName.setText(name);

                try {
                    // For example, crazyPrice 59.9 is formatted by floatTrans after "¥"; with
                    // isBig false, the ¥ is shown at 8sp and the rest at 13sp.
                    String rmb = "¥" + Util.floatTrans((float) object.getDouble("crazyPrice"));
                    setTextViewSpannabel(tvPrice, rmb, false);
                } catch (Exception e) {
                    Logger.i("orderDetail setPrice Error " + e);
                }


                APIManager.loadUrlImage(object.getString("imgUrl"), iv);

                if (!object.isNull("num")) {
                    TextView tvNum = line.findViewById(R.id.goods_num_tv);
                    tvNum.setText(object.getString("num"));
                }

                if (!object.isNull("color")) {
                    TextView tvColor = line.findViewById(R.id.goods_color_tv);
                    tvColor.setText(object.getString("color"));
                }

                if (!object.isNull("skuSize")) {
                    TextView tvSize = line.findViewById(R.id.goods_size_tv);
                    tvSize.setText(object.getString("skuSize"));
                }

                // Reset on the first item of every group, so the last group's first item is the
                // one kept for the chat card.
                if (j == 0) {
                    goods = new GoodsData();
                    goods.setGoodsName(object.getString("goodsName"));
                    goods.setImg640url(object.getString("imgUrl"));
                }
                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only items that are on sale open the detail page; the cached goods
                            // data is cleared first, and SINGLE_TOP reuses a detail page already
                            // on top.
                            if (object.getInt("isSale") == 1) {
                                Intent intent = new Intent(context, GoodsDetailActivity.class);
                                MainApp.getAppInstance().setTmpDataGoods(null);
                                intent.putExtra("fromPage", "订单详情页");
                                intent.putExtra("GoodsDetailActivity_gsId", object.getString("goodsId"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                        }
                    }
                });

                initGoodsItem(line, object);
            }

            // Runs once for each group, inside the outer loop, so the total line is written again
            // with the same order_price and num.
            MainApp.getAppInstance().setAllPrice((TextView) findViewById(R.id.all_price), order_price, num);
        }
    }

    private String proxyPayUrl;
    private Button otherPayBtn;


    /**
     * Shows or hides the bottom bar, pay timer, pay-way row and buttons for the current
     * order_state. State 0 (unpaid) gets the countdown, cancel and pay-way choice; states 2, 5,
     * 10, 20 and 21 each get their own set; other states keep only the pay-way text and icon.
     */
    public void updatePayOrNoPay(final JSONObject jobj) throws Exception {
        if (!jobj.isNull("isShopping")) {
            // The equals check matches only a string "1"; a numeric 1 would not match. orderDetail
            // sets the same flag with toString.
            isShopping = jobj.get("isShopping").equals("1");
        }
        if (!jobj.isNull("isComplaint")) {
            // isComplaint becomes true only for the string "0".
            isComplaint = jobj.get("isComplaint").equals("0");
        }

        OrderActionButtonManager manager = OrderActionButtonManager.getInstance();

        // Both timer views start hidden, and each state shows only what it needs.
        final TextView payTimeTv = findViewById(R.id.pay_time);
        payTimeTv.setVisibility(View.GONE);
        final TextView payTimeLabelTv = findViewById(R.id.pay_time_label_tv);
        payTimeLabelTv.setVisibility(View.GONE);

        // Visibility of the pay and confirm-receipt buttons comes from OrderActionButtonManager
        // for the current status, not from the switch below.
        nowPayBtn.setVisibility(manager.buttonVisibility(OrderButton.PAY, OrderStatus.genderOfValue(String.valueOf(order_state))));
        TextView sureBtn = (TextView) findViewById(R.id.confirmation_receipt_btn);
        sureBtn.setVisibility(manager.buttonVisibility(OrderButton.CONFIRMATION_RECEIPT, OrderStatus.genderOfValue(String.valueOf(order_state))));
        sureBtn.setOnClickListener(this);

        if (order_state == 0) {
            findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
            findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            // payTime is the number of seconds left to pay. When it is positive, a countdown runs
            // and calls timeEnd when it reaches zero. When it is zero or negative, timeEnd runs
            // now and cancel is greyed out and made unclickable.
            time = jobj.getInt("payTime");
            if (time > 0) {
                payTimeLabelTv.setText(getResources().getString(R.string.auto_end_label));
                payTimeLabelTv.setVisibility(View.VISIBLE);
                payTimeTv.setVisibility(View.VISIBLE);
                MainApp.getAppInstance().refreshLimitedPayTime(time, payTimeTv, new MainApp.RefreshViewTimeCallBack() {
                    @Override
                    public void callback() {
                        payTimeLabelTv.setVisibility(View.GONE);
                        timeEnd(payTimeTv);
                    }
                });
            } else {
                timeEnd(payTimeTv);
                payTimeTv.setVisibility(View.GONE);
                payTimeLabelTv.setVisibility(View.GONE);
                cancelOrderBtn.setClickable(false);
                cancelOrderBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
            }
            // Setting a click listener makes a view clickable, so the row is made unclickable
            // again here and only the isProxyPay branches below enable it.
            pay_way_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApp.getAppInstance().showPayDialog(UserOrderDetailActivity.this, payWayTV, paymentIv);
                }
            });
            pay_way_rl.setClickable(false);
            pay_way_iv.setVisibility(View.GONE);
            // isProxyPay "0" hides the proxy-pay button, and any other value shows it; in both
            // cases the pay way can be changed. Without the key, the row stays unclickable and
            // only the text is set.
            if (!jobj.isNull("isProxyPay")) {
                if (jobj.getString("isProxyPay").equals("0")) {//不允许代付
                    pay_way_rl.setClickable(true);
                    pay_way_iv.setVisibility(View.VISIBLE);
                    otherPayBtn.setVisibility(View.GONE);
                    MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
                    MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
                } else {
                    MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
                    MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
                    pay_way_rl.setClickable(true);
                    pay_way_iv.setVisibility(View.VISIBLE);
                    otherPayBtn.setVisibility(View.VISIBLE);
                }
            } else {
                otherPayBtn.setVisibility(View.GONE);
                MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
            }

        } else {
            payTimeTv.setVisibility(View.GONE);

            cancelOrderBtn.setVisibility(View.GONE);
            pay_way_iv.setVisibility(View.GONE);
            MainApp.getAppInstance().setLayoutPayText(payWayTV, payment_id, true);
            MainApp.getAppInstance().setLayoutPayIcon(paymentIv, payment_id);
            // States 2, 10, 20 and 21 offer delete; 20 and 21 also offer buy-again when isShopping
            // is set. State 5 shows the deadline text without its label, or hides both when there
            // is no deadline.
            switch (order_state) {
                case 2:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(deadline)){
                        payTimeTv.setVisibility(View.VISIBLE);
                        payTimeLabelTv.setVisibility(View.GONE);
                        payTimeTv.setText(deadline);
                    }else{
                        payTimeTv.setVisibility(View.GONE);
                        payTimeLabelTv.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
                    break;
                case 20:
                case 21:
                    findViewById(R.id.to_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.nopay_view).setVisibility(View.VISIBLE);
                    btn_dele_order.setVisibility(View.VISIBLE);
					button_buy2.setVisibility(isShopping?View.VISIBLE:View.GONE);
                    break;


            }
        }
    }

    /**
     * Serialises a single "page" entry to a JSON string, then clears the params object.
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams pagecode = new RequestParams();
        pagecode.put("page", "04600000000");
        String pageCode = pagecode.formJsonString();
        pagecode.clear();
        return pageCode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_buy2:
                buyAgain();
                break;

            case R.id.btn_back:
                this.finish();
                break;
            case R.id.cancel_order_btn:
                showCancelDialog();
                break;
            case R.id.btn_dele_order:
                showDelDialog();
                break;
            // The model carries only the order number; when the action completes, the manager
            // calls refreshData.
            case R.id.confirmation_receipt_btn: //确认收货
                actionManager.setDialogMessage(getString(R.string.confirmation_receipt_order));
                OrderListDataModel model = new OrderListDataModel();
                model.setOrderNo(order_no);
                actionManager.actionOrder(OrderButton.CONFIRMATION_RECEIPT, model);
                break;
            case R.id.btn_other_pay:
                // Once the pay window has closed, the proxy-pay button does nothing.
                if (!canPay) {
                    return;
                }

                PayTools.otherPay(UserOrderDetailActivity.this, proxyPayUrl,orderPrice, getString(R.string.wait_pay_list), new ShareDialog.ShareDialogCallBack() {
                    @Override
                    public void shareState(int state) {
                        // Share states 0 and 3 close this page through toOtherPaySuccess.
                        if (state == 0 || state == 3) {
                            UserOrderDetailActivity.this.toOtherPaySuccess();
                        }
                        closeDialog();
                    }

                    @Override
                    public void closeDialog() {

                    }

                    @Override
                    public void onResult(int result) {
                        // Shows the loading dialog; onStop or onResume dismisses it.
                        initDialog();
                    }

                });
                break;
            case R.id.button_now_pay:
            case R.id.button2:
                if (!canPay) {
                    return;
                }
                // The pay type comes from the app-wide value set in updateView, which the pay-way
                // dialog may have changed.
                int payType = MainApp.getAppInstance().orderDetailPayType;
                // Null means no detail has loaded yet, so payment is blocked.
                if (this.currentPayWay == null) {
                    return;
                }
                // WeChat pay (type 3) goes ahead only when the WeChat client is installed and
                // supported.
                if (payType == 3 && !Util.isWXAppInstalledAndSupported(
                    UserOrderDetailActivity.this, api)) {
                    return;
                }
                validateCoin(payType);
                break;
            case R.id.contact_seller_lin:
                // Pre-sale contact uses preSalePhone and kfShow. getContactType chooses between a
                // phone-or-chat picker, a direct call, or chat; "0" marks pre-sale for the picker
                // and the chat.
                GoodsDetailActivity.KEFU_CONTACT_TYPE type1 = getContactType(preSalePhone, kfShow);
                if (KEFU_CONTACT_TYPE.PHONE_IM == type1) {
                    showChooseIMDialog("0");
                } else if (KEFU_CONTACT_TYPE.PHONE == type1) {
                    callPhone(preSalePhone);
                } else if (KEFU_CONTACT_TYPE.IM == type1) {
                    toChatActivity("0");
                }
                break;
            case R.id.return_goods_contacts_lin:
                // The same choice as above, but for after-sale, using afterSalePhone and
                // returnShow with type "1".
                GoodsDetailActivity.KEFU_CONTACT_TYPE type2 = getContactType(afterSalePhone, returnShow);
                if (KEFU_CONTACT_TYPE.PHONE_IM == type2) {
                    showChooseIMDialog("1");
                } else if (KEFU_CONTACT_TYPE.PHONE == type2) {
                    callPhone(afterSalePhone);
                } else if (KEFU_CONTACT_TYPE.IM == type2) {
                    toChatActivity("1");
                }
                break;
            case R.id.copy_tv:
                copyTextToClipboard();
                break;
            case R.id.tv_group_again:
                WithdrawDepositActivity.star(this, false, order_no);
                break;
            case R.id.btn_more:
                showMoreActionDialog();
                break;
        }
    }

    /**
     * The dialog is built once at full screen width, anchored to the bottom, and then reused. The
     * click listeners are set again on every call so that they use the current type: "0" calls the
     * pre-sale phone, "1" the after-sale phone, and chat gets the same type.
     */
    private void showChooseIMDialog(final String type) {
        if (mCallServiceDialog == null) {
            mCallServiceDialog = new Dialog(this, R.style.dialog_choose_attr);
            View mServiceContentView = LayoutInflater.from(this).inflate(R.layout.item_goodsdetail_services, null);
            mCallServiceDialog.setContentView(mServiceContentView);
            mCallServiceDialog.setCanceledOnTouchOutside(true);
            ViewGroup.LayoutParams lp = mServiceContentView.getLayoutParams();
            lp.width = getResources().getDisplayMetrics().widthPixels;
            mServiceContentView.setLayoutParams(lp);
            mCallServiceDialog.getWindow().setGravity(Gravity.BOTTOM);
            mCallServiceDialog.getWindow().setWindowAnimations(R.style.anim_pop_bottombar);
        }
        TextView callPhoneTv = mCallServiceDialog.findViewById(R.id.call_phone_tv);
        TextView callServiceTv = mCallServiceDialog.findViewById(R.id.call_service_tv);
        callPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallServiceDialog.dismiss();
                if ("0".equals(type)) {
                    callPhone(preSalePhone);
                } else if ("1".equals(type)) {
                    callPhone(afterSalePhone);
                }
            }
        });
        callServiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallServiceDialog.dismiss();
                toChatActivity(type);
            }
        });
        mCallServiceDialog.show();
    }

    /**
     * Builds a new popup each time with Home and Complaint entries. The complaint entry and its
     * divider follow the COMPLAIN button visibility for the current status.
     */
    private void showMoreActionDialog() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.more_action_popwindow, null);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height before
        // it is shown; that height is used to place the popup.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int width = Util.dip2px(this, 118);
        morePopopWindow = new PopupWindow(contentView, width, LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_more_pup));
        morePopopWindow.setOutsideTouchable(true);
        TextView homeTv = (TextView) contentView.findViewById(R.id.home_tv);
        TextView tsTv = (TextView) contentView.findViewById(R.id.complain_tv);
        View specLine = contentView.findViewById(R.id.spec_line);
        int visibility = OrderActionButtonManager.getInstance().buttonVisibility(OrderButton.COMPLAIN,
            OrderStatus.genderOfValue(String.valueOf(order_state)));
            tsTv.setVisibility(visibility);
            specLine.setVisibility(visibility);
        homeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                morePopopWindow.dismiss();
                MainApp.getAppInstance().goHome();
            }
        });
        tsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                morePopopWindow.dismiss();
                toTSActivity();
            }
        });
        morePopopWindow.update();
        morePopopWindow.setTouchable(true);
        morePopopWindow.setFocusable(true);
        final View view = findViewById(R.id.btn_more);
        // The offsets are half the button's width minus 30 and half its height plus 20; the result
        // is placed by showActionMoreDialogLocation.
        showActionMoreDialogLocation(morePopopWindow, view, height, view.getWidth() / 2 - 30, view.getHeight() / 2 + 20);
    }

    /**
     * Places the popup only when it is not already showing, using the parent's screen position: x
     * = left − h − x and y = top + h − y. For example, a button at (900, 60) with h 200, x 40 and
     * y 50 puts the popup at (660, 210).
     */
    public void showActionMoreDialogLocation(PopupWindow popupWindow, View parent, int h, int x, int y) {
        if (!popupWindow.isShowing()) {// 显示PopupWindow
            int[] location = new int[2];
            int[] location1 = new int[2];
            parent.getLocationOnScreen(location);
            location1[0] = location[0];
            location1[1] = location[1];
            popupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, location1[0] - h - x,
                location1[1] + h - y);
        }
    }

    private void toOtherPaySuccess() {
        finish();
    }

    /**
     * 意见投诉
     */
    private void toTSActivity() {
        Intent intent = new Intent(UserOrderDetailActivity.this, FeedbackAngryActivity.class);
        intent.putExtra("orderNo", order_no);
        startActivity(intent);
    }

    /**
     * Handles three cases: offline text only; a carrier name without tracking steps; and both
     * steps and a carrier name. Old step rows are removed before the new ones are appended.
     * Any JSON error ends the method quietly with the view partly updated.
     */
    public void updateDeliveryInfo(JSONObject object) {
        try {
            final View developTimeView = findViewById(R.id.us_delivery);
            if (!object.isNull("offlineText")) {
                String offlineText = object.getString("offlineText");
                if (!StringUtils.isEmpty(offlineText)) {
                    TextView offlineTv = developTimeView.findViewById(R.id.delivery_hint_tv);
                    offlineTv.setText(offlineText);
                    developTimeView.setVisibility(View.VISIBLE);
                    offlineTv.setVisibility(View.VISIBLE);
                    developTimeView.findViewById(R.id.line_delivery_hint).setVisibility(View.VISIBLE);
                    developTimeView.findViewById(R.id.btn_dev_detail).setVisibility(View.GONE);
                    developTimeView.findViewById(R.id.layout_step).setVisibility(View.GONE);
                    developTimeView.findViewById(R.id.line_no_wuliu).setVisibility(View.VISIBLE);
                }
            }

            if (!object.isNull("step") || !object.isNull("deliveryName")) {
                developTimeView.setVisibility(View.VISIBLE);
                if (object.isNull("step") && !object.isNull("deliveryName")) {
                    developTimeView.findViewById(R.id.ll_no_wuliu).setVisibility(View.VISIBLE);
                    developTimeView.findViewById(R.id.btn_dev_detail).setVisibility(View.GONE);
                    developTimeView.findViewById(R.id.layout_step).setVisibility(View.GONE);
                    developTimeView.findViewById(R.id.line_no_wuliu).setVisibility(View.VISIBLE);
                }
                if (!object.isNull("step") && !object.isNull("deliveryName")) {
                    developTimeView.findViewById(R.id.ll_no_wuliu).setVisibility(View.GONE);
                    developTimeView.findViewById(R.id.btn_dev_detail).setVisibility(View.VISIBLE);
                    developTimeView.findViewById(R.id.layout_step).setVisibility(View.VISIBLE);
                    developTimeView.findViewById(R.id.line_no_wuliu).setVisibility(View.GONE);
                    step_layout = (LinearLayout) developTimeView.findViewById(R.id.layout_step);
                    step_layout.removeAllViews();
                    TextView endTimeTextView = developTimeView.findViewById(R.id.tv_time_tit);
                    // deliveryTime is compared in epoch seconds. For example, 90000 seconds ago
                    // gives 1 day and (90000 % 86400) / 3600 = 1 hour; 1800 seconds ago gives 0
                    // days and 0 hours, which is shown as 1 hour. Days appear only when above
                    // zero.
                    int time = (int) (System.currentTimeMillis()/1000) - object.getInt("deliveryTime") ;
                    int day = time / time_day;
                    int hour = (time % time_day) / time_hour;
                    String endTimeString = getString(R.string.alr_deliver_time);
                    if(day > 0) {
                        endTimeString += day + getString(R.string.day);
                    }
                    if(hour == 0){
                        hour = 1;
                    }
                    endTimeString += hour + getString(R.string.hour);
                    endTimeTextView.setText(endTimeString);

                    JSONArray jsonArray = object.getJSONArray("step");
                    int length = jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        View view = View.inflate(this, R.layout.userorder_step, null);
                        // The first step keeps the layout's dot; later steps use the plain step
                        // point.
                        if (i > 0) {
                            ImageView imgMid = (ImageView) view.findViewById(R.id.img_mid);
                            imgMid.setImageResource(R.drawable.step_point);
                        }
                        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        view.setTag(i);
                        tvTime.setText(obj.getString("times"));
                        tvName.setText(obj.getString("text"));
                        step_layout.addView(view);
                        // Each row is measured with UNSPECIFIED specs to get its height before
                        // layout; the minimum height is used when the measure returns 0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int height;
                        if(view.getMeasuredHeight() == 0){
                            height = view.getMinimumHeight();
                        }else{
                            height = view.getMeasuredHeight();
                        }
                        int index = (Integer)view.getTag();
                        // The first row's line is anchored to the bottom at half height, and the
                        // last row's line to the top at half height, so the line starts and ends
                        // at the dots. With a single step, only the first-row case applies.
                        if(index == 0){
                            tvName.setTextColor(getResources().getColor(
                                R.color.main_text_color));
                            View linear = view.findViewById(R.id.vertical_line);
                            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)
                                linear.getLayoutParams();
                            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            param.height = height / 2;
                        }else if(index == length - 1){
                            View linear = view.findViewById(R.id.vertical_line);
                            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)
                                linear.getLayoutParams();
                            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            param.height = height / 2;
                        }
                    }

                    ImageView imageView = (ImageView) developTimeView.findViewById(R.id.btn_dev_detail);
                    // Toggles the step list and swaps the arrow image between the open and closed
                    // drawables.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (step_layout.getVisibility() == View.GONE) {
                                step_layout.setVisibility(View.VISIBLE);
                                imageView.setImageResource(R.drawable.detl_wl_off);
                            } else {
                                step_layout.setVisibility(View.GONE);
                                imageView.setImageResource(R.drawable.detl_wl_on);
                            }
                        }
                    });
                    if (isShowScroll) {
                        // Waits 600ms so that the steps are laid out before scrolling to the
                        // delivery block's top.
                        step_layout.postDelayed(new Runnable() {
                            public void run() {
                                ((ScrollView) findViewById(R.id.scrollView1)).setSmoothScrollingEnabled(true);
                                ((ScrollView) findViewById(R.id.scrollView1)).smoothScrollTo(0,
                                    developTimeView.getTop());
                            }
                        }, 600);

                    } else {
                        step_layout.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.detl_wl_on);
                    }

                }
                // Runs whenever step or deliveryName is present; a missing deliveryName or
                // deliveryInnerNo throws here, and the catch leaves the carrier text unset.
                TextView tv = (TextView) developTimeView.findViewById(R.id.textView1);
                tv.setText(object.getString("deliveryName"));
                tv = (TextView) developTimeView.findViewById(R.id.textView2);
                tv.setText(object.getString("deliveryInnerNo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置TextView里面某些字符串处理夹杂大小不一样的
     */
    private void setTextViewSpannabel(TextView textView, String rmb, boolean isBig) {
        // Sizes the ¥ at 8sp. With isBig, the integer part is 13sp, the decimals 10sp, and the
        // whole text red; otherwise everything after the ¥ is 13sp. For "¥128.50", "128" is 13sp
        // and "50" is 10sp, and the "." gets no size span. If there is no ¥, indexOf returns -1
        // and setSpan throws, which both callers catch.
        SpannableStringBuilder spanS = new SpannableStringBuilder(rmb);
        int start = rmb.indexOf("¥");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(8, true);
        spanS.setSpan(span, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBig) {
            if (rmb.contains(".")) {
                int end = rmb.indexOf(".");
                span = new AbsoluteSizeSpan(13, true);
                spanS.setSpan(span, start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span = new AbsoluteSizeSpan(10, true);
                spanS.setSpan(span, end + 1, rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span = new AbsoluteSizeSpan(13, true);
                spanS.setSpan(span, start + 1, rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), start, rmb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            span = new AbsoluteSizeSpan(13, true);
            spanS.setSpan(span, start + 1, rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanS);
    }

    /**
     * Adds the show and return buttons under a goods row. States 10 and 7 show the row, with the
     * show button unless isBask is "1". showReturn "1" shows it too, and returnStatus chooses
     * between the apply button and the return-detail button.
     */
    private void initGoodsItem(LinearLayout view, JSONObject object) throws Exception {
        RelativeLayout showReturnRl = (RelativeLayout) view.findViewById(R.id.show_return_rl);
        Button showTv = view.findViewById(R.id.tv_show);
        Button returnTv = view.findViewById(R.id.tv_return);
        Button returnDetailTv = view.findViewById(R.id.tv_return_detail);
        if (order_state == 10 || order_state == 7) {
            showReturnRl.setVisibility(View.VISIBLE);
            if (object.getString("isBask").equals("1")) {
                showTv.setVisibility(View.GONE);
            } else {
                showTv.setVisibility(View.VISIBLE);
                showTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(UserOrderDetailActivity.this, ReleaseSingleActivity.class);
                        try {
                            // goodsId is parsed as an int; if that or a later extra fails, the
                            // remaining extras are skipped and the page opens anyway.
                            it.putExtra("gsId", Integer.parseInt(object.getString("goodsId")));
                            it.putExtra("specId", object.getString("specId"));
                            it.putExtra("orderNo", order_no);
                            it.putExtra("isBask", 1);
                        } catch (Exception e) {
                        }
                        UserOrderDetailActivity.this.startActivity(it);
                    }
                });
            }
        }
        if (!object.isNull("showReturn")) {
            if (object.getString("showReturn").equals("1")) {//申请退货
                showReturnRl.setVisibility(View.VISIBLE);
                String returnStatus = object.getString("returnStatus");
                if (returnStatus.equals("0")) { //申请退货
                    returnTv.setVisibility(View.VISIBLE);
                    // Apply-return taps go to ReturnApplyClickListener, which decides between the
                    // warning dialog, the return form, chat or the cause dialog.
                    returnTv.setOnClickListener(new ReturnApplyClickListener(UserOrderDetailActivity.this, object));
                } else if (returnStatus.equals("1")) { // 已申请退货，查看退货详情
                    returnDetailTv.setText("退货详情");
                    returnDetailTv.setVisibility(View.VISIBLE);
                    showReturnRl.setVisibility(View.VISIBLE);
                } else if (returnStatus.equals("2")) { // 已退货
                    returnDetailTv.setText("已退货");
                    returnDetailTv.setVisibility(View.VISIBLE);
                    showReturnRl.setVisibility(View.VISIBLE);
                }
                // The detail listener is set for every returnStatus, but the button is visible
                // only for statuses "1" and "2"; it loads the return by returnNo.
                returnDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Util.loadReturnDetailData(UserOrderDetailActivity.this, object.getString("returnNo"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * The confirm dialog cannot be dismissed with back; only its buttons close it. Confirm sends
     * delOrder with the intent's order number. Result 1 marks lists for refresh, returns RESULT_OK
     * and closes the page. The server message is toasted for every parsed response, and the dialog
     * closes after that.
     */
    public void showDelDialog() {
        final Dialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        TextView tv = (TextView) dialog.findViewById(R.id.txt_content);
        tv.setText(getString(R.string.delete_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> param = new HashMap<String, String>();
                param.put("order_no", order_no);
                RxHttpUtils.createApi(ApiService.class).delOrder(param)
                        .compose(Transformer.<String>switchSchedulers()).subscribe(
                        new CommonObserver<String>(UserOrderDetailActivity.this) {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.getInt("result") == 1) {
                                        MainApp.getAppInstance().setIsfresh(true);
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    Toast.makeText(UserOrderDetailActivity.this, object.getString("message"),
                                        Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Works like showDelDialog, but sends cancelOrder; after a successful cancel it also closes
     * the proxy-pay success page if that is the activity just below this one.
     */
    public void showCancelDialog() {
        final Dialog dialog = new CustomDialog(this, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        TextView tv = (TextView) dialog.findViewById(R.id.txt_content);
        tv.setText(getString(R.string.cancel_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> param1 = new HashMap<String, String>();
                param1.put("order_no", order_no);
                RxHttpUtils.createApi(ApiService.class).cancelOrder(param1)
                        .compose(Transformer.<String>switchSchedulers()).subscribe(
                        new CommonObserver<String>(UserOrderDetailActivity.this) {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.getInt("result") == 1) {
                                        MainApp.getAppInstance().setIsfresh(true);
                                        setResult(RESULT_OK);
                                        finish();
                                        List<Activity> allactivitys = MainApp.getAppInstance().allActivitys;
                                        if (allactivitys != null && allactivitys.size() >= 2) {
                                            // The previous entry is checked only when the list
                                            // holds at least two activities.
                                            Activity activity = allactivitys.get(allactivitys.size() - 2);
                                            if (activity instanceof OtherPaySuccessActivity) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                    Toast.makeText(UserOrderDetailActivity.this, object.getString("message"),
                                        Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * payType 1 uses the Alipay client, 3 uses WeChat and 2 uses Alipay web pay; any other value
     * does nothing. Each pay helper receives the order number and the wait-pay list label.
     */
    public void validateCoin(int payType) {
        if (payType == 1) {
            PayTools.alipayClientPay(this, order_no, progressDialog, getString(R.string.wait_pay_list), payType);
        } else if (payType == 3) {
            PayTools.weixinPay(this, progressDialog, order_no, order_name, order_price, getString(R.string.wait_pay_list),
                payType);
        } else if (payType == 2) {
            PayTools.alipayWebPay(this, order_no, getString(R.string.wait_pay_list), payType);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Any loading dialog opened by the proxy-pay flow is dismissed when the page is no longer
        // visible.
        closeDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeDialog();
        // The order is fetched again on each return to this page, for example after paying, so the
        // state and buttons stay current.
        orderDetail();
    }

    private void closeDialog() {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
    }

    /**
     * Fetches the order detail and fills the page. isShopping and isComplaint come from the outer
     * object, the order fields from "data". The one-time sections run only while isFirst is set;
     * contacts, goods, price lines and discount run on every success. Any exception stops the
     * remaining steps, and a result other than 1 leaves the page as it is.
     */
    private void orderDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_no", order_no);
        RxHttpUtils.createApi(ApiService.class).getUserOrderDetail(map)
                .compose(Transformer.<String>switchSchedulers()).subscribe(
                new CommonObserver<String>(UserOrderDetailActivity.this) {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The loading spinner hides on any parsed response, including a failed
                            // result.
                            findViewById(R.id.progressBar1).setVisibility(View.GONE);
                            if (object.getInt("result") == 1) {
                                if (!object.isNull("isShopping")) {
                                    // toString lets both the string "1" and the number 1 match
                                    // here.
                                    isShopping = object.get("isShopping").toString().equals("1");
                                }
                                if (!object.isNull("isComplaint")) {
                                    isComplaint = object.get("isComplaint").equals("0");
                                }

                                JSONObject obj = object.getJSONObject("data");
                                currentPayWay = obj.getString("paymentId");
                                findViewById(R.id.scrollView1).setVisibility(View.VISIBLE);
                                if (!obj.isNull("proxyPayUrl")) {
                                    proxyPayUrl = obj.getString("proxyPayUrl");
                                }

                                orderId = obj.getString("orderId");
                                if (isFirst) {
                                    // isFirst is cleared before the updates, so an exception in
                                    // them does not redraw these sections on later fetches.
                                    isFirst = false;
                                    updateView(obj);
                                    updateShareInfo(obj);
                                    updateDeliveryInfo(obj);
                                    // productDes is taken here, after updateView, and only on the
                                    // first load.
                                    productDes = getProductDes(obj);
                                }
                                // Contacts are updated before the goods, so supplierName and the
                                // chat ids are current before any row can start a chat.
                                updataContactStatus(obj, object);
                                updateGoodsItem(obj.getJSONArray("goods"), UserOrderDetailActivity.this);
                                updateActionsItem(obj, UserOrderDetailActivity.this);
                                if (!obj.isNull("totalDiscountFee")) {
                                    tvDiscount.setText(obj.getString("totalDiscountFee"));
                                } else {
                                    // A missing totalDiscountFee shows "0".
                                    tvDiscount.setText("0");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastUtils.showToast(getString(R.string.submit_fail));
                    }
                });
    }

    /**
     * Called when the pay window runs out: it blocks both pay buttons through canPay, greys and
     * disables them, hides the timer, and tells app-wide listeners that this order is no longer
     * waiting to be paid.
     */
    public void timeEnd(TextView v) {
        canPay = false;
        v.setVisibility(View.GONE);
        otherPayBtn.setBackgroundResource(R.drawable.order_detail_return_border);
        otherPayBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
        otherPayBtn.setClickable(false);
        nowPayBtn.setBackgroundResource(R.drawable.order_detail_return_border);
        nowPayBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
        nowPayBtn.setClickable(false);
        MainApp.getAppInstance().hasNoPay = false;
        MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
    }

    /**
     * Copies only the keys that are present, so values from an earlier fetch remain when a key is
     * missing. It then hides the pre-sale or after-sale entry when it has neither a phone nor its
     * show flag, swaps in phone icons when no chat ids exist, and hides the whole contact area for
     * states other than 1, 2, 5 and 10 or when contactLayoutShow is false.
     */
    private void updataContactStatus(JSONObject obj, JSONObject allObj) throws JSONException {
        if (!obj.isNull("staffId")) {
            staffId = obj.getLong("staffId");
        }
        if (!obj.isNull("shopId")) {
            this.shopId = obj.getString("shopId");
        }
        if (!obj.isNull("groupId")) {
            groupId = obj.getLong("groupId");
        }
        if (!obj.isNull("rStaffId")) {
            rStaffId = obj.getLong("rStaffId");
        }
        if (!obj.isNull("rGroupId")) {
            rGroupId = obj.getLong("rGroupId");
        }
        if (!obj.isNull("kfShow")) {
            kfShow = obj.getString("kfShow");
        }
        if (!obj.isNull("returnShow")) {
            returnShow = obj.getString("returnShow");
        }
        if (!obj.isNull("supplierName")) {
            supplierName = obj.getString("supplierName");
        }

        if (!obj.isNull("kfIcon")) {
            this.kfIcon = obj.getString("kfIcon");
        }

        if(!obj.isNull("preSalePhone")){
            preSalePhone = obj.getString("preSalePhone");
        }

        if(!obj.isNull("afterSalePhone")){
            afterSalePhone = obj.getString("afterSalePhone");
        }

        if(!isStaffShow()){
            contactBusinessLin.setVisibility(View.GONE);
            findViewById(R.id.contact_seller_line).setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }
        if(!isReturnShow()){
            returnGoodsContactsLin.setVisibility(View.GONE);
            findViewById(R.id.contact_seller_line).setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }

        if (staffId > 0 || groupId > 0) {
        } else {
            Drawable sbd = getResources().getDrawable(R.drawable.return_call);
            contactSellerTv.setCompoundDrawablesWithIntrinsicBounds(sbd, null, null, null);
        }

        if (rStaffId > 0 || rGroupId > 0) {
        } else {
            Drawable sdb = getResources().getDrawable(R.drawable.return_newicon);
            returnGoodsContactsTv.setCompoundDrawablesWithIntrinsicBounds(sdb, null, null,
                null);
        }
        if (order_state == 1 || order_state == 5 || order_state == 10 || order_state == 2) {

        } else {
            contactMainLin.setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }

        if (!contactLayoutShow()) {
            contactMainLin.setVisibility(View.GONE);
            goodsInfoTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses how to contact: a phone plus type "1" gives PHONE_IM (picker), type "1" alone gives
     * IM, a phone alone gives PHONE, and neither gives IM.
     */
    private GoodsDetailActivity.KEFU_CONTACT_TYPE getContactType(String preSalePhone, String type) {
        if (!Util.isEmpty(preSalePhone) && !Util.isEmpty(type) && type.equals("1")) {
            return KEFU_CONTACT_TYPE.PHONE_IM;
        } else if (!Util.isEmpty(type) && type.equals("1")) {
            return KEFU_CONTACT_TYPE.IM;
        } else if (!Util.isEmpty(preSalePhone)) {
            return KEFU_CONTACT_TYPE.PHONE;
        } else {// 默认联系客服
            return KEFU_CONTACT_TYPE.IM;
        }
    }

    /**
     * Shown when a pre-sale phone exists, or otherwise when kfShow is exactly "1".
     */
    private boolean isStaffShow() {
        if (!Util.isEmpty(preSalePhone)) {
            return true;
        } else {
            if (kfShow == null || !kfShow.equals("1"))
                return false;
            else
                return true;
        }
    }

    /**
     * Shown when an after-sale phone exists, or otherwise when returnShow is exactly "1".
     */
    private boolean isReturnShow() {
        if (!Util.isEmpty(afterSalePhone)) {
            return true;
        } else {
            if (returnShow == null || !returnShow.equals("1"))
                return false;
            else
                return true;
        }
    }

    /**
     * False only when both phones are empty and kfShow and returnShow are both "0". For example,
     * kfShow "0" with an empty returnShow returns true.
     */
    private boolean contactLayoutShow() {
        if (!Util.isEmpty(preSalePhone) || !Util.isEmpty(afterSalePhone)) {
            return true;
        } else if (!Util.isEmpty(kfShow) && kfShow.equals("0")) {
            if (!Util.isEmpty(returnShow) && returnShow.equals("0")) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Adds each item from the last loaded group that is on sale and in stock (isSale not 0 and
     * stocknum > 0) to the order and cart lists, then opens the new-order page and closes this
     * one. A JSON error stops adding items, but the new-order page still opens.
     */
    private void buyAgain() {
        try {
            for (int i = 0; i < goodsItems.length(); i++) {
                JSONObject obj = goodsItems.getJSONObject(i);
                int isSale = obj.getInt("isSale");
                int stocknum = obj.getInt("stocknum");
                if (isSale != 0 && stocknum > 0) {
                    OrderItem orderItem = new OrderItem();
                    orderItem.gsId = obj.getString("goodsId");
                    orderItem.num = obj.getInt("goodsNum");
                    orderItem.specId = Integer.parseInt(obj.getString("specId"));
                    orderItem.gsImgSmallUrl = obj.getString("imgUrl");
                    MainApp.getAppInstance().addOrderList(orderItem, true);
                    MainApp.getAppInstance().addCartList(orderItem, true);
                }
            }

        } catch (JSONException e) {

        }
        Intent intent = new Intent(UserOrderDetailActivity.this, OrderNewActivity.class);
        intent.putExtra("fromPage", "订单详情重新购买");
        startActivity(intent);
        finish();
    }

    /**
     * Releases the goods list, loading dialog and payment object held by this page.
     */
    @Override
    public void clearData() {
        gslist = null;
        progressDialog = null;
        payMent = null;
    }

    @SuppressWarnings("deprecation")
    private void callPhone(String phone) {
        String mobile = SharedSetting.getUserPhone(UserOrderDetailActivity.this, "");
        if (Util.isEmpty(mobile)) {
            Util.callPhone(UserOrderDetailActivity.this, phone);
        } else {
            if(PhoneBindUtils.isExtPhone(phone)){
                PhoneBindUtils.requestBindPhone(UserOrderDetailActivity.this,mobile,
                    PhoneBindUtils.getExtPhoneCode(phone),phone);
            }
            Util.callPhone(UserOrderDetailActivity.this, phone);
        }
    }

    private String supplierName;
    /**
     * 跳转聊天界面
     */
    final void toChatActivity(String type) {
        showPushDialog();
        ConsultSourceBean consultSourceBean = new ConsultSourceBean();
        if ("0".equals(type)) {
            consultSourceBean.setGroupId(groupId);
            consultSourceBean.setStaffId(staffId);
            consultSourceBean.setShopId(shopId);
        } else if ("1".equals(type)) {
            consultSourceBean.setGroupId(rGroupId);
            consultSourceBean.setStaffId(rStaffId);
        }
        consultSourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(this));
        String sourceTitle = getString(R.string.order_detail);
        MainApp.consultService(this, order_no, sourceTitle, getProductDetail(), consultSourceBean);

    }

    /**
     * On the first chat only, it asks the user to turn on notifications if they are off. The
     * first-chat flag is then cleared in either case, so the prompt appears at most once.
     */
    public void showPushDialog() {
        if (SharedSetting.isFirstQiuyuIM(this)) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                JuZanAlert juZanAlert = JuZanAlert.newInstance(2.0f);
                juZanAlert.setHintContent(getString(R.string.notice_push_hint));
                juZanAlert.setHintMessage(getString(R.string.notice_hint_message));
                juZanAlert.setButtonName(getString(R.string.off_hand));
                juZanAlert.show(getSupportFragmentManager(), "pushDialog");
            }
            SharedSetting.setFirstQiuyuIM(this, false);
        }
    }

    /**
     * Opens the return form with the item's goods, spec, return prices and goods count, plus the
     * server order number from updateView. A missing key prints the error and nothing opens.
     */
    public void startAskForReturnActivity(JSONObject j) {
        try {
            Intent it = new Intent(this, AskForReturnActivity.class);
            it.putExtra("goodsId", j.getString("goodsId"));
            it.putExtra("specId", j.getString("specId"));
            it.putExtra("returnPrice", j.getString("returnPrice"));
            it.putExtra("returnTotalPrice", j.getString("returnTotalPrice"));
            it.putExtra("returnNum", j.getString("goodsNum"));
            it.putExtra("orderNo", orderNoStr);
            startActivity(it);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the intent's order number and confirms it with a long toast; failures are printed and
     * logged without a toast.
     */
    private void copyTextToClipboard() {
        try {
            ClipboardManagerUtils.copy(order_no, this);
            Toast.makeText(UserOrderDetailActivity.this,
                getResources().getString(R.string.order_no_copy_success), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("UserOrderDetailActivity copyTextToClipboard error " + e.getMessage());
        }
    }

}
