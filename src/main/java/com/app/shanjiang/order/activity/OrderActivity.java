/*
 * Shows the order list screen, whose tabs and fragments are handled by OrderViewModel, built from
 * the binding, the fragment manager and the intent. Callers launch it through start with an
 * OrderQueryType extra. An optional fromPage extra decides whether going back also returns to
 * home. The fragment reported as the base for analytics is the one the view model reports as
 * current.
 */
package com.app.shanjiang.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityOrderListBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.viewmodel.OrderViewModel;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class OrderActivity extends BindingBaseActivity<ActivityOrderListBinding>  implements ViewOnClickListener,TitleBarListener {


    private String fromPage;

    /**
     * The query type goes in as a Serializable under "queryType"; no fromPage is set, so going
     * back from this launch only finishes.
     */
    public static void start(Context context, OrderQueryType orderQueryType){
        Intent intent = new Intent();
        intent.setClass(context,OrderActivity.class);
        intent.putExtra("queryType",orderQueryType);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once at setup; only the value commitOrderPager changes what back does.
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new OrderViewModel(this,getBinding(),getSupportFragmentManager(),getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_action) {
            // The search screen gets the "sex" extra, which is null when the launching intent has
            // none.
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the check repeats each time the screen returns to the front.
        SystemUtils.checkOPPOWxPaySuccess(this);
    }

    @Override
    public void onBackPressed() {
        // From commitOrderPager, returnToHome is called first; the activity then finishes in both
        // cases.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("commitOrderPager")){
            MainApp app = (MainApp) getApplication();
            app.returnToHome(this,true);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.string_order);
    }

    @Override
    public AnalysisFragment getBaseFragment() {
       return getBinding().getViewModel().getCurrentFragment();
    }
}
