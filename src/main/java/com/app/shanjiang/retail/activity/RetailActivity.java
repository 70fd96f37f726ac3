/*
 * Hosts the retail home screen, whose content and actions belong to RetailViewModel, built from
 * the binding, the activity and the launching intent. On creation it makes the status bar
 * translucent, stretches the title bar to sit beneath it, and shifts the header view down by the
 * bar's new height. The notice view is started and paused along with the activity, and the view
 * model reloads when the select-product or plus-price screens return RESULT_OK.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.RetailViewModel;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.lang.reflect.Field;

public class RetailActivity extends BindingBaseActivity<ActivityRetailBinding> {
    /**
     * Request codes callers pass to startActivityForResult; onActivityResult refreshes only for
     * these two codes and only on RESULT_OK.
     */
    public static final int RETAIL_SELECT_PRODUCT_REQUESTCODE = 0X0023;
    public static final int RETAIL_PLUS_REQUESTCODE = 0X0024;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new RetailViewModel(getBinding(), this, getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag is added only from API 19, and setStatusTitleBarHeight checks the
        // same level, so the bar is enlarged only when content is drawn under the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Runs after super.onCreate because it reads the binding's view model to pad the header.
        setStatusTitleBarHeight(getBinding().getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null check keeps resume from failing when the layout has no notice view.
        if (getBinding().noticeview != null) {
            getBinding().noticeview.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getBinding().noticeview != null) {
            getBinding().noticeview.pause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == RetailActivity.RETAIL_SELECT_PRODUCT_REQUESTCODE || requestCode == RetailActivity.RETAIL_PLUS_REQUESTCODE) && resultCode == RESULT_OK) {
            getBinding().getViewModel().refresh();
        }
    }

    private void setStatusTitleBarHeight(View root) {
        if (Build.VERSION.SDK_INT >= 19) {
            View rl_bar = root.findViewById(R.id.title_bar_layout);
            rl_bar.setVisibility(View.VISIBLE);
            int status_height = getStatusBarHeight();// 状态栏高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bar.getLayoutParams();
            // Grows the bar by the status-bar height and pads its top by the same amount, so its
            // own content keeps its original space; for example, a 120px bar under a 60px status
            // bar becomes 180px with 60px top padding.
            params.height += status_height;//计算后的标题栏高度
            rl_bar.setLayoutParams(params);
            rl_bar.setPadding(0, status_height, 0, 0);
            StatusBarUtils.statusBarLightMode(this);
            // Pads the header's top by the full enlarged bar height, 180px in the example above,
            // so its content starts below the title bar.
            getBinding().getViewModel().headRetailViewBinding.getRoot().setPadding(0, params.height, 0, 0);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        // Looks up the platform's internal status_bar_height resource id by reflection and
        // converts it to pixels; any exception is printed and 0 is returned, which leaves the
        // title bar at its original height.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
