/*
 * Hosts the mall category screen. onCreate binds the layout, reads the "from_type" extra, and
 * hands the binding, the fragment manager and that source type to a MallClassifyViewModel, which
 * the activity does not keep. The title comes from a string resource. The search button opens the
 * search screen with the "sex" extra and the same source type.
 */
package com.app.shanjiang.mall.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallClassifyBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.MallClassifyViewModel;

public class MallClassifyActivity extends SwipeBackBaseActivity implements ViewOnClickListener, TitleBarListener {
    private ActivityMallClassifyBinding binding;

    /**
     * The source type read in onCreate, reused when opening search; it is null if the extra was
     * absent.
     */
    private JumpPageData.FromType mFromType;
    private void initListener(){
        // Only the title bar is registered here; no click listener is set on the binding.
        binding.setTitleBar(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.mall_classify);
    }

    @Override
    public String getCurrentPageCode() {
        // Fixed page code with no content id, since this screen shows no single category.
        RequestParams params=new RequestParams();
        params.put("page", "02100000000");
        String param=params.formJsonString();
        params.clear();
        return param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mall_classify);
        mFromType = (JumpPageData.FromType) getIntent().getSerializableExtra("from_type");
        // The view model gets the fragment manager, so it can place fragments into this activity's
        // layout.
        new MallClassifyViewModel(binding, getSupportFragmentManager(),mFromType);
        initListener();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_action) {
            // Both the "sex" extra and the stored source type are passed on to the search screen.
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"), mFromType);
        }
    }
}
