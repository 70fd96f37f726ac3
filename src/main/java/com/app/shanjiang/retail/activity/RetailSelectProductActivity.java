/*
 * Lets the user pick products by category and submit the changes. start() passes the category list
 * as the productType extra and opens the screen for a result, and SelectProductViewModel manages
 * the category fragments and the pending selection. Tapping btn_add_product posts the added and
 * removed product ids for the current shop. On success the activity sets RESULT_OK and finishes,
 * which makes RetailActivity refresh when the request code was RETAIL_SELECT_PRODUCT_REQUESTCODE.
 */
package com.app.shanjiang.retail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySelectProductListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.viewmodel.SelectProductViewModel;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RetailSelectProductActivity extends BindingBaseActivity<ActivitySelectProductListBinding> implements ViewOnClickListener, TitleBarListener {
    /**
     * Kept from getViewModel so that selectProducts can read the pending selection; it stays null
     * until getViewModel has run.
     */
    private SelectProductViewModel selectProductViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_product_list;
    }

    @Override
    public String getTitleName() {
        return getString(R.string.retail_title_select);
    }

    @Override
    public AnalysisFragment getBaseFragment() {
        // Returns whichever fragment the view model reports as current, so the answer follows the
        // user's category switches.
        return getBinding().getViewModel().getCurrentFragment();
    }

    @Override
    public BaseViewModel getViewModel() {
        selectProductViewModel = new SelectProductViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
        return selectProductViewModel;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; only btn_add_product triggers a save.
        super.onClick(v);
        if (v.getId() == R.id.btn_add_product) {
            selectProducts();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result, so the caller receives RESULT_CANCELED
        // and RetailActivity does not refresh.
        finish();
        super.onBackPressed();
    }

    /**
     * 保存选择的商品
     */
    private void selectProducts() {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", MainApp.getAppInstance().getShop_id());
        Map<String, String> bodyParam = new HashMap<>();
        // Index 0 holds the added ids and index 1 the removed ids, each sent as a single string
        // field in the request body.
        String[] str= selectProductViewModel.getAddAndDeletePids();
        bodyParam.put("addGoodsIds", str[0]);
        bodyParam.put("delGoodsIds", str[1]);
        RxHttpUtils
                .createApi(ApiService.class)
                .selectProducts(param, bodyParam)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {
                    @Override
                    public void onSuccess(BaseResponce bean) {
                        // This response's result is compared as the string "1", unlike
                        // RetailInvalidBean, whose result is compared as an int.
                        if ("1".equals(bean.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_select_success);
                            // The result is set before finish so that the caller's
                            // onActivityResult receives RESULT_OK.
                            RetailSelectProductActivity.this.setResult(RESULT_OK);
                            RetailSelectProductActivity.this.finish();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller chooses the request code; passing
     * RetailActivity.RETAIL_SELECT_PRODUCT_REQUESTCODE makes a successful save refresh that
     * screen.
     */
    public static void start(Activity activity, ArrayList<RetailProductTypeBean.DataBean.CateListBean> cateListBeans, int requestCode) {
        Intent i = new Intent();
        i.setClass(activity, RetailSelectProductActivity.class);
        i.putParcelableArrayListExtra("productType", cateListBeans);
        activity.startActivityForResult(i, requestCode);
    }
}
