/*
 * Drives a list of recommended goods through the base recycler model, using the recom_good_item
 * layout and a 5 dp horizontal divider. showData replaces the whole list. Tapping an item parses
 * it into a DataGoods, stores that on the application instance and opens the goods detail screen.
 */
package com.app.shanjiang.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.databinding.SpecialRecommedGoodsBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;

import java.util.List;

public class RecommendGoodsViewModel extends BaseRecyclerViewModel<SpecialGoodsResponce.GoodData, SpecialRecommedGoodsBinding> {
    /**
     * The context is taken from the binding here because the base receives a null binding. This
     * field hides the base mContext, which stays null.
     */
    private Context mContext;
    private SpecialRecommedGoodsBinding mSpecialRecommedGoodsBinding;
    private boolean mIsBrand;

    public RecommendGoodsViewModel(SpecialRecommedGoodsBinding binding) {
        super(R.layout.recom_good_item);
        mSpecialRecommedGoodsBinding = binding;
        mContext = mSpecialRecommedGoodsBinding.getRoot().getContext();
        initViews();
    }

    public void setIsBrand(boolean isMyBrands){
        mIsBrand = isMyBrands;
    }
    private void initViews() {
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                UITool.dip2px(5),
                mContext.getResources().getColor(R.color.special_grey)));

    }
    public void showData(List<SpecialGoodsResponce.GoodData> goods){
        // Clearing removes every entry, including any header or footer objects.
        items.clear();
        items.addAll(goods);
    }

    @Override
    public void onItemClick(View parent, int position, View v, SpecialGoodsResponce.GoodData data) {
        DataGoods goods = ParseJsonData.parseSpecialDataGoodsItem(data);
        // The goods reach the next screen through the application instance; only the brand flag
        // goes into the intent extras.
        MainApp.getAppInstance().setTmpDataGoods(goods);
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SpecialGoodsActivity_isBrand",mIsBrand);
        mContext.startActivity(intent);
    }
}
