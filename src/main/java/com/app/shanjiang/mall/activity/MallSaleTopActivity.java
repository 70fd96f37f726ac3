/*
 * Shows the mall best-sellers page. onCreate attaches a MallSaleTopViewModel built from the
 * binding, the intent and the fragment manager, and then initListener wires the title bar, the
 * click listener and the category flow layout. A tap on a category item passes its adapter and
 * position to the view model. The spread button and the mask both toggle the category popup.
 */
package com.app.shanjiang.mall.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMallSaleTopBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.adapter.HotCatAdapter;
import com.app.shanjiang.mall.viewmodel.MallSaleTopViewModel;

public class MallSaleTopActivity extends SwipeBackBaseActivity  implements AdapterView.OnItemClickListener,ViewOnClickListener, TitleBarListener {
    private ActivityMallSaleTopBinding binding;

    /**
     * Runs after the view model is set, because the item and click handlers reach it through
     * binding.
     */
    private void initListener(){
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.cartFlowlayout.setOnItemClickListener(this);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.mall_sale_top);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params=new RequestParams();
        // Fixed page code with no content id.
        params.put("page","02300000000");
        String param=params.formJsonString();
        params.clear();
        return param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mall_sale_top);
        // The fragment manager lets the view model manage fragments inside this activity.
        binding.setViewModel(new MallSaleTopViewModel(binding, getIntent(),getSupportFragmentManager()));
        initListener();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the flow layout's adapter is a HotCatAdapter; any other adapter would
        // throw ClassCastException.
        HotCatAdapter hotCatAdapter = (HotCatAdapter) parent.getAdapter();
        // Passes the adapter and the tapped position, with the flag set to true for taps from this
        // flow layout.
        binding.getViewModel().onCatTypeItemClick(hotCatAdapter,position,true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_action) {
            // Opens search with only the "sex" extra, so no source type or default keyword is
            // passed.
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"));
        } else if (id == R.id.spread_btn) {
            // spread_btn and mask share one toggle, so tapping the mask hides an open popup.
            binding.getViewModel().setCartPupwindowVisibiliy();
        } else if (id == R.id.mask) {
            binding.getViewModel().setCartPupwindowVisibiliy();
        }
    }
}
