/*
 * Opens the share screen for a product list, a single shop or a single product, each launcher
 * storing its data under its own extra key: data, shop or product. RetailShareViewModel receives
 * the whole intent and reads these keys from it. The window may lay out past screen limits, and on
 * destroy the view model's deleteTemp runs after super.onDestroy.
 */
package com.app.shanjiang.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailShareBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.viewmodel.RetailShareViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class UserRetailShareActivity extends BindingBaseActivity<ActivityRetailShareBinding> {

    /**
     * The ArrayList goes in as a Serializable extra, so its beans must be serializable as well.
     */
    public static void startActivity4list(Context context, ArrayList<RetailProductBean.DataBean.ListBean> list) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        intent.putExtra("data", list);
        context.startActivity(intent);
    }

    public static void startActivity4shop(Context context, RetailShopInfoBean.DataBean shopInfoBean) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        intent.putExtra("shop", shopInfoBean);
        context.startActivity(intent);
    }

    public static void startActivity4product(Context context, RetailProductBean.DataBean.ListBean shopInfoBean) {
        Intent intent = new Intent(context, UserRetailShareActivity.class);
        intent.putExtra("product", shopInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_share;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new RetailShareViewModel(getBinding(), this, getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window's layout extend under the status bar and beyond the screen
        // bounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().getViewModel().deleteTemp();
    }
}
