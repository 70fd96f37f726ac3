/*
 * Lists a shop's invalid products in a two-column grid, loaded from the server by page. onCreate
 * reads the shopId extra, inflates the layout, wires the adapter to the shared list, then shows
 * the loading view and fetches page 1. The network callback fills that list, which the adapter
 * holds by reference, and switches between the grid and the empty view.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailInvalidBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.retail.adapter.RetailInvalidAdapter;
import com.app.shanjiang.retail.model.RetailInvalidBean;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailInvalidActivity extends SwipeBackBaseActivity implements TitleBarListener {
    private final static String TAG = "RetailInvalidActivity";
    private RetailInvalidAdapter adapter;
    private String shopId;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<RetailInvalidBean.DataBean.ListBean> list = new ArrayList<>();
    private ActivityRetailInvalidBinding binding;
    /**
     * Page number sent to the server, starting at 1; initData passes it to getProducts.
     */
    private int page = 1;

    @Override
    public String getTitleName() {
        return getString(R.string.retail_title_invalid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentParams();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_invalid);
        initView();
        initData();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // Without a shopId extra the activity calls finish(); finish() only schedules closing, so
        // onCreate still runs its remaining steps.
        if (intent != null && intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId");
        } else {
            finish();
        }
    }

    private void initView() {
        adapter = new RetailInvalidAdapter(list);
        binding.setTitleBar(this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initData() {
        // The loading view is shown before the request, and onSuccess calls loadingCompleted
        // whatever result code comes back.
        binding.loading.beginLoading();
        getProducts(page);
    }

    /**
     * 获取失效商品
     *
     * @param page
     */
    private void getProducts(int page) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", MainApp.getAppInstance().getUser_id());
        param.put("shopId", shopId);
        // The page is sent as decimal text, for example "1".
        param.put("page", page + "");
        RxHttpUtils
                .createApi(ApiService.class)
                .getRetailInvalidProducts(param)
                .compose(Transformer.<RetailInvalidBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailInvalidBean>(this) {
                    @Override
                    public void onSuccess(RetailInvalidBean bean) {
                        binding.loading.loadingCompleted();
                        // A result of 1 means success; any other value shows the server message as
                        // a toast and leaves the list unchanged.
                        if (1 == bean.getResult()) {
                            if (!bean.getData().getList().isEmpty()) {
                                // Here page is the method parameter, not the field; page 1
                                // replaces the current items, and later pages append to them.
                                if (page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getData().getList());
                                binding.recycler.setVisibility(View.VISIBLE);
                                binding.viewEmpty.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A successful response with an empty list hides the grid and
                                // shows the empty view instead.
                                binding.recycler.setVisibility(View.GONE);
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }
}
