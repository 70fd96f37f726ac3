/*
 * Lists the logistics messages. The list is fetched once when the object is built and added to the
 * recycler items. A tap marks the message read on the server and opens its order detail.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentLogisticsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.LogisticsBean;
import com.app.shanjiang.user.model.LogisticsListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows use R.layout.item_logistics; items is the inherited list the adapter shows.
 */
public class LogisticsViewModel extends BaseRecyclerViewModel<LogisticsBean, FragmentLogisticsBinding> {
    private Context mContext;
    private FragmentLogisticsBinding binding;


    public LogisticsViewModel(FragmentLogisticsBinding binding) {
        super(R.layout.item_logistics);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        // Fetching in the constructor means each new instance loads the list once, and nothing
        // here refreshes it later.
        loginLogisticesDatas();

    }

    /**
     * A failed or unsuccessful response changes nothing; an empty or null list shows the empty
     * view instead of adding rows.
     */
    private void loginLogisticesDatas() {
        RxHttpUtils.createApi(ApiService.class)
                .orderMessage()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LogisticsListBean>(mContext) {
                    @Override
                    public void onSuccess(LogisticsListBean responce) {
                        if (responce != null && responce.success()) {
                            List<LogisticsBean> logisticss = responce.getItems();
                            if (logisticss == null || logisticss.isEmpty()) {
                                binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                items.addAll(logisticss);
                            }
                        }
                    }
                });

    }


    /**
     * On success it publishes an event carrying the LOGISTICS tab so other screens can update
     * their unread state for that tab.
     */
    private void readMessage(String messageId){
        Map<String, String> params = new HashMap<>();
        params.put("message_id", messageId);
        RxHttpUtils.createApi(ApiService.class)
                .readMessage(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean responce) {
                        if (responce!=null&&responce.success()){
                            EventPublish.sendEvent(new Event<>(65539,TradeMessageViewModel.TradeTypeTab.LOGISTICS));
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int viewType, View v, LogisticsBean item) {
        if (item != null) {
            // The local flag is set before the request, so a second tap does not resend the read
            // call even if the first one failed.
            if (!item.isRead()){
                item.setRead(true);
                readMessage(item.getMessageId());
            }
            // The order number is passed under the "order_no" extra for UserOrderDetailActivity.
            Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
            intent.putExtra("order_no",item.getOrderNo());
            mContext.startActivity(intent);

        }
    }

    private void setEmptyTextHint() {

    }
}
