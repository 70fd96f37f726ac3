/*
 * Loads system messages into a recycler list and handles taps on them. The constructor calls
 * loadData once. A successful non-empty result appends the messages, and a successful empty one
 * shows the empty view with type 31. Tapping an item whose isRead is 0 sets it to 1 and sends a
 * read request whose response is ignored. An item with a non-empty URL opens it in
 * WebviewActivity, passing an empty string as the third argument.
 */
package com.app.shanjiang.user.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySystemMessageBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.user.model.SysMsgListBean;
import com.app.shanjiang.user.model.SystemMsgBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：系统消息viewModel
 */
public class SystemMessageViewModel extends BaseRecyclerViewModel<SystemMsgBean, ActivitySystemMessageBinding>{

    /**
     * The binding provides the context for every request and the empty view.
     */
    private ActivitySystemMessageBinding mBinding;

    public SystemMessageViewModel(ActivitySystemMessageBinding activitySystemMessageBinding) {
        super(R.layout.item_system_msg);
        this.mBinding = activitySystemMessageBinding;
        loadData();
    }

    private void readMessage(String messageId) {
        Map<String, String> map = new HashMap<>();

        map.put("message_id", messageId);

        // The response is ignored, because onItemClick has already marked the item read locally.
        RxHttpUtils.createApi(ApiService.class)
                .readMessage(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mBinding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(BaseBean model) {
                    }
                });
    }

    /**
     * 请求得到系统消息列表
     * @return 始终为 true
     */
    public boolean loadData() {
        RxHttpUtils.createApi(ApiService.class)
                .returnSysMessage()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SysMsgListBean>(mBinding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(SysMsgListBean bean) {
                        // If the result is not successful, neither items nor the empty view
                        // change.
                        if(bean.success()){
                            List<SystemMsgBean> list = bean.getItems();
                            if(list != null && !list.isEmpty()) {
                                items.addAll(list);
                            } else {
                                mBinding.empty.setVisibility(View.VISIBLE);
                                // Passes type 31 to the empty view's updateEmptyType.
                                mBinding.empty.updateEmptyType(31);
                            }
                        }
                    }
                });
        return true;
    }

    @Override
    public void onItemClick(View view, int pos, View itemView, SystemMsgBean item) {
        // An isRead of 0 is treated as unread. The flag is set to 1 before the request, so a
        // second tap does not send it again.
        if (item.getIsRead() == 0) {
            item.setIsRead(1);
            readMessage(item.getMessageId());
        }

        // The URL check does not depend on read state. A tapped item without a URL is only marked
        // read.
        if (!TextUtils.isEmpty(item.getUrl())) {
            WebviewActivity.start(mBinding.getRoot().getContext(),
                    item.getUrl(), "");
        }
    }
}
