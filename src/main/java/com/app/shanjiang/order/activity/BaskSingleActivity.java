/*
 * Hosts a tabbed screen whose pager, fragments and actions are run by BaskSingleViewModel, which
 * is built from the binding, the fragment manager and the launching intent. The static start
 * method packs the type, goods id, tab and single flag into extras. The activity listens to tab
 * changes itself so it can coordinate refreshes with the view model, and it reloads the single
 * list on each resume.
 */
package com.app.shanjiang.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBaskSingleBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.viewmodel.BaskSingleViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class BaskSingleActivity extends BindingBaseActivity<ActivityBaskSingleBinding> implements ViewPager.OnPageChangeListener {

    /**
     * getCurrentPageCode reads bask_single_type back with getSerializableExtra, so the key names
     * written here must stay in step with every reader of these extras.
     */
    public static void start(Activity activity, BaskSingleTypeEnum baskSingleTypeEnum, String gsId, int selectTab, int isSingle) {

        Intent intent = new Intent(activity, BaskSingleActivity.class);
        intent.putExtra("bask_single_type", baskSingleTypeEnum);
        intent.putExtra("select_tab", selectTab);
        intent.putExtra("goods_id", gsId);
        intent.putExtra("is_single", isSingle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bask_single;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getBinding().tabIndicator.setOnPageChangeListener(this);
    }

    @Override
    public BaseViewModel getViewModel() {
        return new BaskSingleViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bask_single_layout:
                // Tapping bask_single_layout and a successful result for request 105 both lead to
                // the same view model action.
                getBinding().getViewModel().startBaskSingleActivity();
                break;
            case R.id.img_del:
                getBinding().getViewModel().handleDeleteBt((ImageView) v);
                break;
        }
    }

    @Override
    public String getCurrentPageCode() {

        RequestParams params = new RequestParams();
        // CURRENT_GOODS gets one page code; every other type, and a missing extra that comes back
        // as null, gets the other.
        BaskSingleTypeEnum baskSingleTypeEnum = (BaskSingleTypeEnum) getIntent().getSerializableExtra("bask_single_type");
        if (baskSingleTypeEnum == BaskSingleTypeEnum.CURRENT_GOODS) {
            params.put("page", "02800000000");
        } else {
            params.put("page", "06200000000");
        }

        // The one-entry params are turned into a JSON string, and the params object is cleared
        // before the string is returned.
        String pageCode = params.formJsonString();
        params.clear();

        return pageCode;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The flag is cleared before the refresh, so one data change refreshes only the first tab
        // the user moves to afterwards; delete-button state is updated on every switch.
        if (getBinding().getViewModel().isDataChange()) {
            getBinding().getViewModel().setDataChange(false);
            getBinding().getViewModel().refreshData(i);
        }
        getBinding().getViewModel().updateDelStatus(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 105 with RESULT_OK reruns startBaskSingleActivity; any other code or result is
        // ignored here.
        if(requestCode == 105) {
            if(resultCode == Activity.RESULT_OK){
                getBinding().getViewModel().startBaskSingleActivity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, with baskSingleLayout as the view that getSingleList works on.
        MainApp.getAppInstance().getSingleList(0, getBinding().baskSingleLayout, null);
    }

    @Override
    public ActivityBaskSingleBinding getBinding() {
        return super.getBinding();
    }
}
