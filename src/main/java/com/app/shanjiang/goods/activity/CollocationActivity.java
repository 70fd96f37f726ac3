/*
 * Screen for buying a main product together with a matching product. onCreate inflates the layout
 * through data binding, builds a CollocationViewModel from the binding and the launching intent,
 * and binds it along with this activity as title bar and click listener. onClick then forwards
 * each tapped view id to the matching view model action, so the dialog, choice and cart logic all
 * lives in the view model.
 */
package com.app.shanjiang.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCollocationGoodsBinding;
import com.app.shanjiang.goods.viewmodel.CollocationViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class CollocationActivity extends SwipeBackBaseActivity implements
        TitleBarListener, ViewOnClickListener {

    private ActivityCollocationGoodsBinding binding;

    @Override
    public String getCurrentPageCode() {
        // Packs the page code under the "page" key and returns it as a JSON string. The params
        // object is cleared after serializing because only the string is kept.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "07600000000");
        String pageJson = requestParams.formJsonString();
        requestParams.clear();
        return pageJson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_collocation_goods);
        CollocationViewModel viewModel = new CollocationViewModel(binding, getIntent());
        // The view model is attached before executePendingBindings so the first layout pass
        // already reads its values.
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setTitleBar(this);
        binding.setListener(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.conllocation);
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        switch (resId) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.edit_spec_iv:
                binding.getViewModel().showMainGoodsDialog();
                break;
            // This id and choose_spec_tv both open the same collocation spec dialog.
            case R.id.edit_collon_spec_iv:
                binding.getViewModel().showCollocationDialog();
                break;
            case R.id.choose_option:
                binding.getViewModel().actionChoose();
                break;
            case R.id.choose_spec_tv:
                binding.getViewModel().showCollocationDialog();
                break;
            case R.id.buy_tv:
                binding.getViewModel().conllocationCart();
                break;
        }

    }

}
