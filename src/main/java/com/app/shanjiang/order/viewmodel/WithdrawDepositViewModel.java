/*
 * Drives a withdrawal screen in one of two modes picked from the launching Intent. Pay-success
 * mode loads the payment result, shows a success dialog and, if the user accepts there, creates a
 * withdrawal and fills the pay-success panel. Detail mode loads an existing withdrawal and fills a
 * header, progress bar and texts, followed by either a helper list or a scrolling notice list. The
 * mode lives in mPaySuccess, which also turns pull-down refresh on or off and decides which
 * countdown label the single shared timer writes to. The fetched models are kept for the share,
 * back and click handlers.
 */
package com.app.shanjiang.order.viewmodel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityWithdrawDepositBinding;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.model.ShareInfoModel;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.adapter.WithDrawDepositAdapter;
import com.app.shanjiang.order.adapter.WithdrawDepositListAdapter;
import com.app.shanjiang.order.model.CreateWithdrawDepositResult;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.ShareUtil;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.TimeUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.view.dialog.PaySuccessDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.Date;

/**
 * Serves as click listener for the detail header and as delegate of the refresh layout; binding,
 * mContext and the color and fragment-manager helpers come from the base class.
 */
public class WithdrawDepositViewModel extends BaseViewModel<ActivityWithdrawDepositBinding> implements ViewOnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Result of creating a withdrawal in pay-success mode; once set, share() takes its share
     * fields in preference to the detail model's.
     */
    private CreateWithdrawDepositResult mCreateWithdrawModel;

    /**
     * Detail loaded in detail mode; it stays null until a load succeeds, and showGiveUpDialog,
     * checkShare and onClick all branch on it.
     */
    private WithdrawDepositDetailModel mWithdrawDetailModel;

    /**
     * Value of the "pay_no" extra, used as the key for both the pay-result and the detail request
     * and as content_id in the analytics event.
     */
    private String mOrderNumber;

    /**
     * True selects pay-success mode; it stays true when the Intent lacks the "withdraw_deposit"
     * extra, and the layout reads it through isPaySuccess().
     */
    private ObservableBoolean mPaySuccess = new ObservableBoolean(true);

    /**
     * Becomes true only when a detail with a non-empty helper list is bound, and nothing here sets
     * it back to false.
     */
    private ObservableBoolean mFriendHelp = new ObservableBoolean(false);


    /**
     * Requests start during construction, because parsing the Intent triggers the first load.
     */
    public WithdrawDepositViewModel(ActivityWithdrawDepositBinding binding, Intent intent) {
        super(binding);
        parseIntent(intent);
    }

    /**
     * With a null Intent nothing is loaded and the refresh layout is never configured. The mode
     * must be set before requestData and initRefresh, since both read mPaySuccess.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            mOrderNumber = intent.getStringExtra("pay_no");
            mPaySuccess.set(intent.getBooleanExtra("withdraw_deposit", true));
            requestData();
            initRefresh();
        }
    }

    /**
     * Sends a pay-success analytics event: the inner fields, keyed by mOrderNumber, are serialized
     * into a JSON string that travels as event_code together with the last page code.
     */
    private void paySuccessDialogRequest() {
        RequestParams homePageParams = new RequestParams();
        homePageParams.put("page", "01200000000");
        homePageParams.put("action_code", "020");// 操作编码
        homePageParams.put("content_id", mOrderNumber);
        homePageParams.put("z_action_code", "001");
        String jsonString = homePageParams.formJsonString();

        RequestParams params = new RequestParams();
        params.put("event_code", jsonString);
        params.put("last_page_code", AnalysisManager.getLastPageCode());
        AnalysisManager.requestEventActionHttp(params);
    }

    /**
     * Picks the request for the current mode; pull-down refresh calls it again, though refresh is
     * only enabled in detail mode.
     */
    private void requestData() {
        if (mPaySuccess.get()) {
            initPaySuccessData();
        } else {
            initOrderData();
        }
    }

    /**
     * Pull-down refresh is on only in detail mode; this view model is set as delegate, so a pull
     * calls requestData.
     */
    private void initRefresh() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(getContext(), false);
        binding.refreshWithdrawDeposit.setPullDownRefreshEnable(!mPaySuccess.get());
        binding.refreshWithdrawDeposit.setRefreshViewHolder(refreshViewHolder);
        binding.refreshWithdrawDeposit.setDelegate(this);
    }

    /**
     * Loads the detail for mOrderNumber. The spinner stops on success and on error, and a response
     * whose success() is false leaves the earlier model and views as they were.
     */
    private void initOrderData() {
        RxHttpUtils.createApi(ApiService.class).getWithdrawDepositDetail(mOrderNumber).compose(Transformer.<WithdrawDepositDetailModel>switchSchedulers()).subscribe(new CommonObserver<WithdrawDepositDetailModel>(mContext) {
            @Override
            public void onSuccess(WithdrawDepositDetailModel withdrawDepositDetailModel) {
                binding.refreshWithdrawDeposit.endRefreshing();
                if (withdrawDepositDetailModel.success()) {
                    // Stored before binding, because the header binding attaches the click
                    // listener, and onClick reads this field.
                    mWithdrawDetailModel = withdrawDepositDetailModel;
                    bindWithdrawDepositDetailView(withdrawDepositDetailModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // A failed request ends the spinner too.
                binding.refreshWithdrawDeposit.endRefreshing();
            }
        });
    }

    /**
     * Loads the pay result, and only a successful result has any effect: it stores the "Send"
     * flag, may upload a purchase event, sends the analytics event, shows the success dialog and
     * starts loading the notice list. No onError override is given, so failures get only
     * CommonObserver's default handling.
     */
    private void initPaySuccessData() {
        RxHttpUtils.createApi(ApiService.class).getPayResult(mOrderNumber).compose(Transformer.<PayResultResponce.PayResultData>switchSchedulers()).subscribe(new CommonObserver<PayResultResponce.PayResultData>(mContext) {
            @Override
            public void onSuccess(final PayResultResponce.PayResultData data) {
                if (data.success()) {
                    //购买成功
                    SPUtils.put("Send", true);
                    // A purchase event carrying OS, current time, device id and order number is
                    // uploaded only when the channel check passes and the result reports
                    // isCanReport().
                    if (TeaAgentUtil.isTouTiaoChannel(MainApp.getAppInstance())) {
                        if (data.isCanReport()) {//toutiao上报购买
                            Bundle bundle = new Bundle();
                            bundle.putString("os", "android");
                            bundle.putString("time", new Date().toString());
                            bundle.putString("imei", Util.getDeviceId(MainApp.getAppInstance()));
                            bundle.putString("orderNo", data.getOrderNo());
                            TeaAgentUtil.onEventUpLoad(MainApp.getAppInstance(), "purchase", bundle);
                            Log.e("toutiao--", "onSuccess: pay");
                        }
                    }
                    paySuccessDialogRequest();
                    // Accepting in the dialog records a traced click with tag "1" and creates the
                    // withdrawal for the order id, while dismissing it opens the confirm-close
                    // dialog.
                    PaySuccessDialog.create(data, getFragmentManager()).setWithDepositCallBack(new PaySuccessDialog.SaveMoneyMineAccountCallBack() {
                        @Override
                        public void callBack() {
                            aspectOnClick(binding.withdrawDepositDetail, "1");
                            requestWithdrawDepositData(data.getOrderId());
                        }
                    }).setDismissClickCallBack(new PaySuccessDialog.DismissCallBack() {
                        @Override
                        public void callBack(PaySuccessDialog baseDialog) {
                            showSureCloseDialog(data);
                        }
                    }).show();
                    // The notice list starts loading while the dialog is open;
                    // requestWithdrawDeposit does nothing if the loop view already has an adapter.
                    requestWithdrawDeposit();
                }
            }

        });

    }

    /**
     * The confirm-close dialog cannot be closed by back or by an outside touch. Only its cancel
     * button gets a listener here, and that listener records tag "0" and returns home.
     */
    private void showSureCloseDialog(PayResultResponce.PayResultData data) {
        CommonPopDialog.create(getFragmentManager()).setTitle(getCommonTitle(data)).setCancelEnable(false)
                .setCancelOutsideEnable(false).titleIsBoldStyle(true)
                .setBodyMessage(R.string.give_up_withdraw_deposit)
                .setCancelContent(R.string.regret_to_give_up)
                .setSureContent(R.string.receive_red_gift).setCancelButtonListener(new CommonPopDialog.OnButtonClickListener() {
            @Override
            public void onClick() {
                aspectOnClick(binding.withdrawDepositDetail, "0");
                MainApp.getAppInstance().goHome();
            }
        }).show();
    }

    /**
     * Creates the withdrawal for the paid order. On success the result is kept for sharing and the
     * pay-success panel is filled; otherwise the server message is shown as a toast.
     */
    private void requestWithdrawDepositData(String orderId) {
        RxHttpUtils.createApi(ApiService.class).createWithdrawDeposit(orderId).compose(Transformer.<CreateWithdrawDepositResult>switchSchedulers()).subscribe(new CommonObserver<CreateWithdrawDepositResult>(mContext) {
            @Override
            public void onSuccess(CreateWithdrawDepositResult createWithdrawDepositResult) {
                if (createWithdrawDepositResult.success()) {
                    mCreateWithdrawModel = createWithdrawDepositResult;
                    bindWithdrawFirstView(createWithdrawDepositResult);
                } else {
                    ToastUtils.showToast(createWithdrawDepositResult.getMessage());
                }
            }
        });
    }

    /**
     * The header is always bound. A non-empty helper list then sets mFriendHelp and fills the
     * detail list, while an empty one loads the notice loop instead.
     */
    private void bindWithdrawDepositDetailView(WithdrawDepositDetailModel model) {

        addWithDepositHeadView(model);
        if (EmptyUtil.isNotEmpty(model.getReduceArr())) {
            mFriendHelp.set(true);
            binding.withdrawDepositDetail.setAdapter(new WithdrawDepositListAdapter(mContext, R.layout.item_good_friend_assistance_team, model.getReduceArr(), true));
        } else {
            requestWithdrawDeposit();
        }
    }

    /**
     * Status 0 hides the status icon, and statuses 1 and 2 each pick a drawable. Any other
     * non-zero status shows the icon with no background set here. The shared countdown restarts
     * from getDownTime() seconds.
     */
    private void addWithDepositHeadView(WithdrawDepositDetailModel model) {
        binding.withdrawDepositDetailLayout.setListener(this);
        binding.withdrawDepositDetailLayout.setModel(model);
        binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireTv.setText(model.getWithdrawDepositDes());
        binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setVisibility(model.getStatus() == 0 ? View.GONE : View.VISIBLE);
        if (model.getStatus() == 1) {
            binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setBackgroundResource(R.drawable.withdraw_deposit_success);
        } else if (model.getStatus() == 2) {
            binding.withdrawDepositDetailLayout.withdrawDepositSuccessOrExpireIv.setBackgroundResource(R.drawable.withdraw_deposit_expire);
        }
        startCountDown(model.getDownTime());
        bindSeekBar(model);
        bindWithdrawMessage(model);
        bindWithdrawDepositMoney(model);
    }

    /**
     * When the amount or the reduced amount is empty the method returns early, so both the money
     * and freeze texts keep their earlier content. Status 0 uses one format string and every other
     * status uses a second.
     */
    private void bindWithdrawDepositMoney(WithdrawDepositDetailModel model) {
        if (TextUtils.isEmpty(model.getAmount()) || TextUtils.isEmpty(model.getAmountReduce())) {
            return;
        }

        String moneyStr = String.format(mContext.getString(model.getStatus() == 0 ? R.string.withdraw_deposit_money : R.string.withdraw_deposit_joint),
                model.getAmount());
        SpannableStringBuilder style = new SpannableStringBuilder(moneyStr);
        //设置字体颜色
        int firstNumber = moneyStr.indexOf("\u00a5");
        style.setSpan(new ForegroundColorSpan(getColor(R.color.new_red)), firstNumber, moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(32, true), 1 + firstNumber, moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.withdrawDepositDetailLayout.withdrawDepositDetailMoney.setText(style);
        String freezeStr = String.format(mContext.getResources().getString(R.string.order_freeze_money_format), model.getAmountFreeze());
        // The freeze string is parsed as HTML, so markup in the format resource is rendered.
        binding.withdrawDepositDetailLayout.freezeMoney.setText(Html.fromHtml(freezeStr));
    }

    /**
     * Status 2 turns on expired styling. The bar receives the percentage from getProgress along
     * with the raw reduced-amount string.
     */
    private void bindSeekBar(WithdrawDepositDetailModel model) {
        binding.withdrawDepositDetailLayout.withdrawDepositDetailSeek.isExpire(model.getStatus() == 2);
        binding.withdrawDepositDetailLayout.withdrawDepositDetailSeek.setProgress(getProgress(model), model.getAmountReduce());
    }

    /**
     * The text from the first "know more" substring to the end of the message becomes an
     * underlined, colored link to the model's link, and the message is shown only for status 0.
     */
    private void bindWithdrawMessage(final WithdrawDepositDetailModel model) {
        String messageStr = String.format(mContext.getString(R.string.joint_know_more), model.getDescription());
        SpannableStringBuilder spannableStyle = new SpannableStringBuilder(messageStr);
        int first = messageStr.indexOf(mContext.getString(R.string.know_more));
        int end = messageStr.length();
        spannableStyle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PromotionDetailActivity.start(mContext, model.getLink(), "");
            }
        }, first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStyle.setSpan(new UnderlineSpan(), first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStyle.setSpan(new ForegroundColorSpan(getColor(R.color.member_protocol_color)), first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setText(spannableStyle);
        // The ClickableSpan reacts to taps only when a LinkMovementMethod is set on the view.
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.withdrawDepositDetailLayout.withdrawDepositMessageTv.setVisibility(model.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the pay-success panel and restarts the shared timer from getExpiredTime() seconds,
     * which cancels any countdown already running.
     */
    private void bindWithdrawFirstView(final CreateWithdrawDepositResult data) {
        binding.paySuccessWithdrawDeposit.withdrawDepositTitleTv.setText(data.getAccountDesc());
        startCountDown(data.getExpiredTime());
        //设置标题并且换字体颜色，字号大小
        String moneyText = String.format(mContext.getString(R.string.now_withdraw_deposit_money), data.getAmount());
        SpannableStringBuilder style = new SpannableStringBuilder(moneyText);
        //设置字体颜色
        int firstNumber = moneyText.indexOf("\u00a5");
        style.setSpan(new ForegroundColorSpan(getColor(R.color.new_red)), firstNumber, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(24, true), 1 + firstNumber, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.paySuccessWithdrawDeposit.withdrawDepositMoneyTv.setText(style);

        binding.paySuccessWithdrawDeposit.shareFriendWithdrawDepositBtn.setText(data.getShareDesc());

        // The link span runs from the first "know more" text in getMoreContent() to its end and
        // opens getMoreUrl().
        SpannableStringBuilder textViewStyle = new SpannableStringBuilder(data.getMoreContent());
        int first = data.getMoreContent().indexOf(mContext.getString(R.string.know_more));
        textViewStyle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PromotionDetailActivity.start(mContext, data.getMoreUrl(), "");
            }
        }, first, data.getMoreContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewStyle.setSpan(new UnderlineSpan(), first, data.getMoreContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewStyle.setSpan(new ForegroundColorSpan(getColor(R.color.member_protocol_color)), first, data.getMoreContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.paySuccessWithdrawDeposit.withdrawDepositKnowMore.setText(textViewStyle);
        binding.paySuccessWithdrawDeposit.withdrawDepositKnowMore.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each tick writes the remaining time into the countdown label of the current mode, with the
     * formatted time highlighted in red inside the full countdown string.
     */
    public class WithdrawCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时的总时间：若为15秒钟，则15*1000
         * @param countDownInterval 倒计时的时间间隔
         */

        public WithdrawCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 计时完成时，会触发该方法
         */
        @Override
        public void onFinish() {
            mTimeCount.cancel();
        }

        /**
         * 计时过程中，会触发该方法
         *
         * @param millisUntilFinished 距离倒计时结束的时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String countText = String.format(mContext.getString(R.string.withdraw_deposit_count_down), TimeUtils.formatTime(millisUntilFinished, true));
            // The mode is read on every tick, so the text always lands in the label that matches
            // mPaySuccess at that moment.
            if (mPaySuccess.get()) {
                binding.paySuccessWithdrawDeposit.withdrawDepositCountDownTv.setText(SpannableTextViewUtils.getHighlightStyle(TimeUtils.formatTime(millisUntilFinished, true),
                        countText, getColor(R.color.new_red)));
            } else {
                binding.withdrawDepositDetailLayout.withdrawDepositDetailCountDownTv.setText(SpannableTextViewUtils.getHighlightStyle(TimeUtils.formatTime(millisUntilFinished, true),
                        countText, getColor(R.color.new_red)));
            }
        }
    }

    /**
     * Feeds bindSeekBar; values above MAX_PROGRESS are passed through as they are, since nothing
     * clamps them.
     */
    private int getProgress(WithdrawDepositDetailModel model) {
        if (TextUtils.isEmpty(model.getAmount()) || TextUtils.isEmpty(model.getAmountReduce())) {
            return 0;
        }
        float total = Float.parseFloat(model.getAmount());
        float progress = Float.parseFloat(model.getAmountReduce());
        // Gives a percentage from 0 to MAX_PROGRESS, e.g. amount "50" and reduce "12.5" give 25.
        // An empty string gives 0. Otherwise both strings must parse as floats or this throws
        // NumberFormatException. A zero amount
        // gives Infinity, which the int cast turns into Integer.MAX_VALUE, and 0/0 gives NaN,
        // which turns into 0.
        return (int) ((progress / total) * MAX_PROGRESS);
    }

    /**
     * Scale used by getProgress, where a reduction equal to the amount gives 100.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Multiplier that turns the server's second counts into milliseconds for the timer.
     */
    private static final long TIME = 1000;
    /**
     * The one timer shared by both modes: startCountDown replaces it, and cancelCountDown and the
     * timer's onFinish stop it.
     */
    private CountDownTimer mTimeCount;
    /**
     * Tick interval of the timer in milliseconds.
     */
    private static final long DELAYED_TIME = 10;

    /**
     * Any running timer is cancelled first, so only one countdown writes to the labels. A downTime
     * of zero or less leaves no timer and the label keeps its last text. For example, downTime 90
     * gives a 90000 ms countdown ticking every 10 ms.
     */
    private void startCountDown(long downTime) {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        if (downTime > 0) {
            mTimeCount = new WithdrawCountDownTimer(downTime * TIME, DELAYED_TIME);
            mTimeCount.start();
        }
    }

    /**
     * Stops the timer but keeps the field, and does nothing when no timer was ever started.
     */
    public void cancelCountDown() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Loads the notice list only while the loop view has no adapter, so calls made after a load
     * with items do nothing. A response that fails or has no items leaves the adapter unset, so a
     * later call tries again.
     */
    private void requestWithdrawDeposit() {
        if (binding.withdrawDepositLoopView.getAdapter() == null) {
            RxHttpUtils.createApi(ApiService.class).getNoticeData().compose(Transformer.<GroupListSuccessBean>switchSchedulers()).subscribe(new CommonObserver<GroupListSuccessBean>(mContext) {
                @Override
                public void onSuccess(GroupListSuccessBean groupListSuccessBean) {
                    if (groupListSuccessBean.success()) {
                        if (EmptyUtil.isNotEmpty(groupListSuccessBean.getItems())) {
                            //设置自定义的adapter
                            binding.withdrawDepositLoopView.setAdapter(new WithDrawDepositAdapter(groupListSuccessBean.getItems(), mContext));
                        }
                    }
                }
            });
        }
    }

    /**
     * The amount is formatted into one string, which is then embedded in the give-up format string
     * and highlighted there.
     */
    private SpannableStringBuilder getCommonTitle(PayResultResponce.PayResultData resultData) {
        String str = String.format(mContext.getString(R.string.unknown_money), resultData.getAmount());
        return SpannableTextViewUtils.getHighlightStyle(str, String.format(mContext.getString(R.string.give_up_how_money), str), getColor(R.color.home_pager_price_color));
    }

    public ObservableBoolean isPaySuccess() {
        return mPaySuccess;
    }

    public ObservableBoolean isFriendHelp() {
        return mFriendHelp;
    }

    /**
     * Refresh reruns the current mode's request, and in detail mode that rebinds the header and
     * restarts the countdown.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Returns false, so load-more never starts.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Back handling that casts mContext to WithdrawDepositActivity. In detail mode with no detail
     * loaded, and whenever the detail has status 1 or 2, the activity just finishes. Otherwise a
     * give-up dialog appears whose cancel button finishes the activity when a detail exists and
     * returns home when none does.
     */
    public void showGiveUpDialog() {
        if (!mPaySuccess.get() && mWithdrawDetailModel == null) {
            ((WithdrawDepositActivity) mContext).finish();
            return;
        }
        if (mWithdrawDetailModel != null && (mWithdrawDetailModel.getStatus() == 2 || mWithdrawDetailModel.getStatus() == 1)) {
            ((WithdrawDepositActivity) mContext).finish();
        } else {
            CommonPopDialog.create(getFragmentManager())
                    .setTitle(R.string.give_up_this_time_withdraw_deposit)
                    .setBodyMessage(R.string.give_up_withdraw_deposit_message)
                    .titleIsBoldStyle(true)
                    .setCancelContent(R.string.temporary_give_up)
                    .setSureContent(R.string.think_over_again).setCancelButtonListener(new CommonPopDialog.OnButtonClickListener() {
                @Override
                public void onClick() {
                    if (mWithdrawDetailModel != null) {
                        ((WithdrawDepositActivity) mContext).finish();
                    } else {
                        MainApp.getAppInstance().goHome();
                    }
                }
            }).show();
        }
    }

    /**
     * Handles only the detail header's share button: status 0 shares, and any other status opens
     * HomeActivity. The header listener is attached only after mWithdrawDetailModel has been
     * stored.
     */
    @ClickTrace
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_friend_withdraw_deposit_detail_btn:
                if (mWithdrawDetailModel.getStatus() == 0) {
                    share();
                } else {
                    mContext.startActivity(new Intent(mContext, HomeActivity.class));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Share data comes from the created withdrawal if there is one, otherwise from the detail.
     * With neither, an empty ShareInfoModel is passed to ShareUtil.
     */
    public void share() {
        if (!checkShare()) {
            return;
        }
        ShareInfoModel shareModel = new ShareInfoModel();
        if (mCreateWithdrawModel != null) {
            shareModel.setImgUrl(mCreateWithdrawModel.getShareIcon());
            shareModel.setShowTitle(mCreateWithdrawModel.getShareTitle());
            shareModel.setLinkUrl(mCreateWithdrawModel.getShareLink());
        } else if (mWithdrawDetailModel != null) {
            shareModel.setImgUrl(mWithdrawDetailModel.getShareIcon());
            shareModel.setLinkUrl(mWithdrawDetailModel.getShareLink());
            shareModel.setShowTitle(mWithdrawDetailModel.getShareTitle());
        }
        ShareUtil.shareWebWithdrawDeposit(shareModel);
    }

    /**
     * Sharing is blocked with a toast when the loaded detail reports isOutFreeze(); with no detail
     * loaded, sharing is allowed.
     */
    public boolean checkShare() {
        if (mWithdrawDetailModel != null && mWithdrawDetailModel.isOutFreeze()) {
            ToastUtils.showToast(mContext.getResources().getString(R.string.alr_reach_max_boost));
            return false;
        }
        return true;
    }

    public WithdrawDepositDetailModel getWithdrawDetailModel() {
        return mWithdrawDetailModel;
    }

    // Empty hook; the @ClickTrace annotation marks it for click tracing with the given view and tag.
    @ClickTrace
    private void aspectOnClick(View view, Object tag) {
    }
}
