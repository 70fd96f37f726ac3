/*
 * Loads the compensation message list from the server into the inherited recycler items and
 * signals the compensation tab over the event bus. loginLogisticesDatas calls the
 * compensateMessage API on switched schedulers. On a successful, non-empty response it appends the
 * entries and sends event 65539 carrying TradeTypeTab.COMPENSATE; an empty list shows the empty
 * view instead. readMessage marks a single message read and sends the same event on success.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentCompensateMessageBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.CompensateMessageBean;
import com.app.shanjiang.user.model.CompensateMessageListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensateMessageViewModel extends BaseRecyclerViewModel<CompensateMessageBean, FragmentCompensateMessageBinding> {
    private FragmentCompensateMessageBinding binding;
    /**
     * Taken from the binding's root view; the HTTP observers need it.
     */
    private Context mContext;

    public CompensateMessageViewModel(FragmentCompensateMessageBinding bind) {
        // The base class receives the row layout used for every compensation item.
        super(R.layout.item_compensate_message);
        binding = bind;
        mContext = binding.getRoot().getContext();
    }

    /**
     * The id is sent as the only entry of the request map. The event is raised only when the
     * server reports success, so a failed read leaves the tab unchanged.
     */
    private void readMessage(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", id);
        RxHttpUtils.createApi(ApiService.class)
                .readMessage(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if(response != null && response.success()){
                            EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.COMPENSATE));
                        }
                    }
                });
    }

    private void setEmptyTextHint() {
        // This swaps only the background drawable and does not change the empty view's visibility.
        binding.emptyLayout.emptyView.setBackgroundResource(R.drawable.message_default);
    }

    /**
     * Clicking a compensation item intentionally does nothing.
     */
    @Override
    public void onItemClick(View view, int position, View item_view, CompensateMessageBean itemData) {

    }

    public void loginLogisticesDatas() {
        RxHttpUtils.createApi(ApiService.class)
                .compensateMessage()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CompensateMessageListBean>(mContext) {
                    @Override
                    public void onSuccess(CompensateMessageListBean response) {
                        if(response != null && response.success()){
                            List<CompensateMessageBean> dataBeans = response.getItems();
                            if(null != dataBeans && !dataBeans.isEmpty()){
                                // Fetched entries are appended to the existing items and do not
                                // replace them.
                                items.addAll(dataBeans);
                                EventPublish.sendEvent(new Event<>(65539, TradeMessageViewModel.TradeTypeTab.COMPENSATE));
                            }else{
                                //数据为空
                                binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
