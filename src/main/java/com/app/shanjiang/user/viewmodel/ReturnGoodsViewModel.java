/*
 * Shows the list of return-order messages and marks them read. The constructor requests the list
 * once: a non-empty result fills items, and an empty one shows the empty view. Tapping a message
 * marks it read locally and sends a read request if it was unread. The tap then opens the return
 * detail for its return number. A successful read request publishes an event with code 65539 and
 * TradeTypeTab.RETURN.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentReturnGoodsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.model.ReturnOrderMessageBean;
import com.app.shanjiang.user.model.ReturnOrderMessageListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnGoodsViewModel extends BaseRecyclerViewModel<ReturnOrderMessageBean, FragmentReturnGoodsBinding>{

    private FragmentReturnGoodsBinding binding;
    private Context mContext;

    public ReturnGoodsViewModel(FragmentReturnGoodsBinding binding) {
        super(R.layout.item_return_goods_message);
        this.binding     = binding;
        mContext = binding.getRoot().getContext();
        // The list is requested as soon as the view model is created. Nothing else here reloads
        // it.
        loginLogisticesDatas();
    }

    @Override
    public void onItemClick(View view, int pos, View itemView, ReturnOrderMessageBean item) {
        // A null item is ignored entirely.
        if (item != null){
            if (!item.isRead()) {
                // The flag is set locally before the request. The row therefore shows as read even
                // if the request fails, and a second tap does not send another request.
                item.setRead(true);
                readMessage(item.getMessageId());
            }

            // The return detail opens on every tap, whether or not the message was already read.
            Util.loadReturnDetailData(mContext, item.getReturnNo());

        }

    }

    /**
     * 加载退货消息列表
     */
    private void loginLogisticesDatas() {
        RxHttpUtils.createApi(ApiService.class)
                .returnOrderMessage()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ReturnOrderMessageListBean>(mContext) {
                    @Override
                    public void onSuccess(ReturnOrderMessageListBean model) {
                        // A null or unsuccessful model changes nothing, and the empty view is not
                        // shown.
                        if (model != null && model.success()) {
                            final List<ReturnOrderMessageBean> list = model.getItems();

                            if (list != null && !list.isEmpty()) {
                                // The list is appended rather than replaced. Because only the
                                // constructor loads it, items start empty.
                                items.addAll(list);
                            } else {
                                binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }



    /**
     * 阅读消息
     *
     * @param messageId 消息 id
     */
    private void readMessage(String messageId) {
        Map<String, String> map = new HashMap<>();

        map.put("message_id", messageId);


        RxHttpUtils.createApi(ApiService.class)
                .readMessage(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean model) {
                        if (model != null) {
                            if (model.success()) {
                                // The event is published only after the server confirms the read.
                                EventPublish.sendEvent(new Event<>(65539,
                                        TradeMessageViewModel.TradeTypeTab.RETURN));
                            }

                        }
                    }
                });
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setBackgroundResource(R.drawable.message_default);
    }




}
