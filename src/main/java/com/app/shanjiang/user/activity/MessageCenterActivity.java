/*
 * Message center screen: onCreate binds the layout and view model, sets a title bar with a
 * one-key-read label, and registers for event bus events. Marking all messages read starts either
 * from the title action or from an event with code 65537. Data is refreshed on each resume.
 */
package com.app.shanjiang.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMessageCenterBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.MessageCenterViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends SwipeBackBaseActivity {
    private MessageCenterViewModel viewModel;
    private ActivityMessageCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
        viewModel = new MessageCenterViewModel(this, binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        setTitleBarLayout(binding.titleBarLayoutIc.titleBarLayout);
        setHeadTitle(getString(R.string.message_centre), getString(R.string.one_key_read));
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyReadMsgEventBus(Event event) {
        // Any other event code is ignored here.
        if (65537 == event.getEventCode()) {
            viewModel.oneKeyReadMsg();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_action) {
            viewModel.oneKeyReadMsg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; the fragment's session listener
        // is removed only when the view model holds a fragment.
        EventBusUtils.unregister(this);
        if(viewModel.getFragment()!=null){
            viewModel.getFragment().getBinding().getViewModel().unRemoveSesstionListener();
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        // Page code is the JSON of one "page" field; params are cleared after serializing.
        params.put("page", "03900000000");
        String currentPageCode = params.formJsonString();
        params.clear();
        return currentPageCode;
    }

}
