/*
 * Shows a shop page with two tabs, goods and spec, switched by a radio group. onCreate binds the
 * layout and hands the binding and intent to a GoodsShopViewModel kept in a field. It then
 * installs a listener that shows one panel, hides the other and bolds the chosen tab's label. The
 * back and close buttons both end the activity.
 */
package com.app.shanjiang.goods.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityGoodsShopBinding;
import com.app.shanjiang.goods.viewmodel.GoodsShopViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class GoodsShopActivity extends SwipeBackBaseActivity implements ViewOnClickListener {

    private ActivityGoodsShopBinding binding;
    private GoodsShopViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_shop);
        viewModel = new GoodsShopViewModel(binding, getIntent());

        // Starts in the goods tab state, with its label bold and the spec label plain, matching
        // the listener's goods branch.
        binding.rgGoods.getPaint().setFakeBoldText(true);
        binding.rgSpec.getPaint().setFakeBoldText(false);
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rg_goods) {
                    binding.rlGoods.setVisibility(View.VISIBLE);
                    binding.rlSpec.setVisibility(View.GONE);

                    binding.rgGoods.getPaint().setFakeBoldText(true);
                    binding.rgSpec.getPaint().setFakeBoldText(false);
                } else {
                    binding.rlGoods.setVisibility(View.GONE);
                    binding.rlSpec.setVisibility(View.VISIBLE);

                    binding.rgGoods.getPaint().setFakeBoldText(false);
                    binding.rgSpec.getPaint().setFakeBoldText(true);
                }
            }
        });
    }

    @Override
    public String getCurrentPageCode() {
        return "";
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no effect.
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_close:
                finish();
                break;
        }
    }


}
