/*
 * Shows the system-message screen. start() opens it with a plain explicit intent and no extras.
 * onCreate inflates the data-bound layout, binds this activity as the title bar and hands the
 * binding to a new SystemMessageViewModel. The activity also implements the BGARefreshLayout
 * delegate, but it does nothing when a refresh begins and declines to load more.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySystemMessageBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.SystemMessageViewModel;

public class SystemMessageActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private ActivitySystemMessageBinding binding;

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName(){
        return "系统消息";
    }

    @Override
    public String getCurrentPageCode() {
        // Builds a one-entry parameter set holding a fixed page code and serializes it to a JSON
        // string. The params object is cleared once the string is taken.
        RequestParams params = new RequestParams();
        params.put("page", "03200000000");
        String currentPage = params.formJsonString();
        params.clear();
        return currentPage;
    }

    @Override
    public void onClick(View view){
        // The base class sees every click first. The back button then closes the screen.
        super.onClick(view);
        if (view.getId() == R.id.btn_back){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_message);
        // The layout's title bar variable is this activity, which supplies getTitleName and
        // receives onClick.
        binding.setTitleBar(this);
        binding.setViewModel(new SystemMessageViewModel(binding));
        // Forces pending binding values onto the views now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout that no load-more starts.
        return false;
    }

}
