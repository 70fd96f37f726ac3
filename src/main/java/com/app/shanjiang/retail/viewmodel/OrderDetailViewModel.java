/*
 * Shows a retail order's details, its product list with return actions, and a payment countdown
 * for unpaid orders. The constructor only reads orderId and detailNo from the Intent and starts
 * the loading view. getOrderDetail performs the fetch and fills the binding and the recycler. When
 * the order state is 1 and the response has a showTime, it starts a per-second countdown. That
 * countdown shows hh:mm:ss and, when it ends, returns RETAIL_ORDER_PAY_TIMEOUT as the activity
 * result and closes the screen. shutCountDown cancels it without that timeout result.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderDetailBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.AskForReturnActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.RejectDetailActivity;
import com.app.shanjiang.retail.adapter.RetailOrderProductAdapter;
import com.app.shanjiang.retail.model.RetailOrderDetailBean;
import com.app.shanjiang.retail.model.RetailOrderProductBean;
import com.app.shanjiang.util.ClipboardManagerUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailViewModel extends BaseViewModel<ActivityRetailOrderDetailBinding> {

    private CountDownTimer mCustomCountDownTimer;
    private AppCompatActivity mActivity;
    private String orderId;
    private String detailNo;
    /**
     * Result code that the countdown's onFinish passes to setResult, so the caller can tell the
     * page closed because payment time ran out.
     */
    public static final int RETAIL_ORDER_PAY_TIMEOUT = 0x0123;

    public OrderDetailViewModel(ActivityRetailOrderDetailBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        getParams(intent);
        // Only the loading state starts here. Nothing is fetched until getOrderDetail is called,
        // and loadingCompleted is only reached in its onSuccess.
        binding.loading.beginLoading();
    }

    private void countDown(int second) {
        // second is a count of seconds. A showTime of "90" gives a 90000 ms timer ticking once per
        // second.
        mCustomCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mActivity.setResult(RETAIL_ORDER_PAY_TIMEOUT);
                mActivity.finish();
            }
        }.start();
    }

    private void getParams(Intent intent) {
        // detailNo is read only when an orderId extra exists. Otherwise both fields stay null and
        // are sent that way by getOrderDetail.
        if (intent != null && intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId");
            detailNo = intent.getStringExtra("detailNo");
        }
    }

    private void returnProduct(RetailOrderProductBean bean) {
        // Copies the product's ids, unit price, total price, quantity and detail number into the
        // return-request screen. The shop id comes from the app instance rather than from the
        // order.
        Intent intent = new Intent(mActivity, AskForReturnActivity.class);
        intent.putExtra("goodsId", bean.getGoodsId());
        intent.putExtra("specId", bean.getSpecId());
        intent.putExtra("returnPrice", bean.getSalesPrice());
        intent.putExtra("returnTotalPrice", bean.getPrice());
        intent.putExtra("returnNum", bean.getNum());
        intent.putExtra("shopId", MainApp.getAppInstance().getShop_id());
        intent.putExtra("detailNo", bean.getDetailNo());
        mActivity.startActivity(intent);
    }

    private void showTime(long ms) {
        // Splits milliseconds into hours, minutes and seconds. For 3725000 ms: ss=3725, mm=62,
        // hh=1, then mm=2 and ss=5, printed as " 1: 2: 5" because %2d pads with spaces, not zeros.
        long ss = ms / 1000;
        long mm = ss / 60;
        long hh = mm / 60;
        mm = mm % 60;
        ss = ss % 60 % 60;
        binding.tvCountdown.setText(String.format("%2d:%2d:%2d", hh, mm, ss) + "后自动关闭");
    }

    public void callShouHou() {
        String qq = mActivity.getString(R.string.on_line_service);
        MainApp.consultService(mActivity, null, qq, null, null);
    }

    public void copyOrderNo() {
        // Copies detailNo taken from the launching Intent, not the number shown from the fetched
        // detail.
        ClipboardManagerUtils.copy(detailNo,mActivity);
        ToastUtils.showToast(R.string.retail_toast_copy_success);
    }

    public void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("retailShopId", MainApp.getAppInstance().getShop_id());
        map.put("detailNo", detailNo);
        map.put("orderId", orderId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailOrderDetail(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailOrderDetailBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailOrderDetailBean responce) {
                        binding.loading.loadingCompleted();
                        binding.setItem(responce.getData());
                        // The adapter's last argument is true only when orderState equals 3. The
                        // adapter uses it internally.
                        binding.recycler.setAdapter(new RetailOrderProductAdapter(responce.getData().getGoods(), new OnViewItemClickListener() {
                            @Override
                            public void onItemViewClick(View view, Object obj) {
                                switch (view.getId()) {
                                    case R.id.btn_return:
                                        RetailOrderProductBean bean = (RetailOrderProductBean) obj;
                                        // A product with a return status above 0 opens the
                                        // existing return record. One with no returned units
                                        // starts a new return request. Any other product does
                                        // nothing on tap.
                                        if (bean.getReturnStatus() > 0) {
                                            RejectDetailActivity.start(mActivity,bean.getReturnNo(),"RetailOrderDetailActivity");
                                        } else if (bean.getReturnNum() == 0) {
                                            returnProduct(bean);
                                        }
                                        break;
                                }
                            }
                        }, responce.getData().getOrderState() == 3));
                        binding.recycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        binding.recycler.getAdapter().notifyDataSetChanged();
                        binding.executePendingBindings();
                        // Unpaid orders (state 1 with a showTime) get the countdown and the parent
                        // order number. showTime must be plain decimal digits, because
                        // Integer.parseInt throws NumberFormatException otherwise.
                        if (responce.getData().getOrderState() == 1 && !TextUtils.isEmpty(responce.getData().getShowTime())) {
                            countDown(Integer.parseInt(responce.getData().getShowTime()));
                            binding.setOrderShow(mActivity.getString(R.string.retail_order_parent_no) + responce.getData().getOrderNo() + mActivity.getString(R.string.retail_order_create_time) + responce.getData().getOrderTime());
                        } else {
                            // The child detail number is cut to at most 20 characters and "..." is
                            // always appended. A 25-character number shows its first 20
                            // characters, and an 8-character one shows all 8 followed by "...".
                            binding.setOrderShow(mActivity.getString(R.string.retail_order_no) + responce.getData().getOrderSn() + mActivity.getString(R.string.retail_order_child_no) + responce.getData().getDetailNo().substring(0, Math.min(20, responce.getData().getDetailNo().length()))+ "..." + "\n下单时间：" + responce.getData().getOrderTime());
                        }
                    }
                });
    }

    /**
     * cancel does not call onFinish, so unlike the timeout path this neither sets
     * RETAIL_ORDER_PAY_TIMEOUT nor finishes the activity. Nulling the field makes repeated calls
     * harmless.
     */
    public void shutCountDown() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.cancel();
            mCustomCountDownTimer = null;
        }
    }
}
