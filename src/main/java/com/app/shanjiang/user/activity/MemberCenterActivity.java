/*
 * Member center screen wired directly with DataBindingUtil: onCreate inflates the layout, builds
 * the view model from the launching intent, and sets this activity as click listener and title
 * bar. The start overloads add either an "update_info" flag or a "member_type" number. Clicks and
 * lifecycle steps are forwarded to the view model.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMemberCenterBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.MemberCenterViewModel;

public class MemberCenterActivity extends SwipeBackBaseActivity implements ViewOnClickListener, TitleBarListener {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isUpdate) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        intent.putExtra("update_info", isUpdate);
        context.startActivity(intent);
    }

    public static void start(Context context, int memberType) {
        Intent intent = new Intent();
        intent.setClass(context, MemberCenterActivity.class);
        intent.putExtra("member_type", memberType);
        context.startActivity(intent);
    }

    private MemberCenterViewModel viewModel;
    private ActivityMemberCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_center);
        // The view model is created from this activity, the binding and the intent, and must exist
        // before setViewModel binds it.
        viewModel = new MemberCenterViewModel(this, binding, getIntent());
        binding.setViewModel(viewModel);
        // Pending bindings run at once, so the view model's values reach the views before the
        // listener and title bar are attached.
        binding.executePendingBindings();
        binding.setListener(this);
        binding.setTitleBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member info is reloaded each time the screen returns to the foreground, not only on
        // first show.
        binding.getViewModel().resumeMemberInfoView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The event bus subscription is dropped whenever the screen stops, not only when it is
        // destroyed.
        binding.getViewModel().unRegisterEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buy_btn:
                // The order type goes to the app instance first; payBuyMember is called after it.
                MainApp.getAppInstance().setOrderType("2");
                viewModel.payBuyMember();
                break;
            case R.id.member_protocol_tv:
                viewModel.memberProtocol();
                break;
            case R.id.copy_tv:
                viewModel.copySvipCode();
                break;
            case R.id.submit_btn:
                viewModel.openedMember();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.member_center);
    }

    @Override
    public String getCurrentPageCode() {
        // Page code is the JSON of a single "page" field; params are cleared after serializing.
        RequestParams params = new RequestParams();
        params.put("page", "06900000000");
        String currentPageCode = params.formJsonString();
        params.clear();
        return currentPageCode;
    }
}
