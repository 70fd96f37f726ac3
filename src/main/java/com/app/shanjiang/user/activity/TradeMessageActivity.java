/*
 * Shows trade messages grouped by TradeTypeTab. onCreate reads an optional "trade_type" extra and
 * builds a TradeMessageViewModel from the binding, the support fragment manager and that tab. It
 * then registers the activity with the event bus, and onDestroy unregisters it. While registered,
 * readMessageUpdateNumber receives unread-count events on the main thread and tells the view model
 * which tab's counter to refresh.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityTradeMessageBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeMessageActivity extends SwipeBackBaseActivity implements TitleBarListener{

    private ActivityTradeMessageBinding binding;

    private TradeMessageViewModel viewModel;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,TradeMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName(){
        return getResources().getString(R.string.transaction_info);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "04100000000");
        String currentPage = params.formJsonString();
        params.clear();
        return currentPage;
    }

    @Override
    public void onClick(View view){
        if (view.getId() == R.id.btn_back){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_message);
        // getSerializableExtra returns null when the extra is absent, as when the screen is opened
        // through start(). In that case a null tab is passed to the view model.
        TradeMessageViewModel.TradeTypeTab tab = (TradeMessageViewModel.TradeTypeTab) getIntent().getSerializableExtra("trade_type");
        viewModel = new TradeMessageViewModel(binding,getSupportFragmentManager(),tab);
        binding.executePendingBindings();
        binding.setTitleBar(this);
        // Registration comes after viewModel is assigned, because the subscriber method
        // dereferences it as soon as events arrive.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMessageUpdateNumber(Event event){
        // event code for an updated unread count of a trade message type
        if(65539 == event.getEventCode()) {
            // Treats the payload of this event code as a TradeTypeTab.
            TradeMessageViewModel.TradeTypeTab tab = (TradeMessageViewModel.TradeTypeTab) event.getData();
            // Each matching tab updates its own counter with true. A null tab, or any tab other
            // than these three, changes nothing.
            if (tab == TradeMessageViewModel.TradeTypeTab.LOGISTICS) {
                viewModel.updateOrderNumer(true);
            } else if (tab == TradeMessageViewModel.TradeTypeTab.RETURN) {
                viewModel.updateReturnNumer(true);
            } else if (tab == TradeMessageViewModel.TradeTypeTab.COMPENSATE) {
                viewModel.updateCompensateNumber(true);
            }
        }
    }
}
