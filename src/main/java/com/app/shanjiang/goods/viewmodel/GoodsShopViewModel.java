/*
 * Shows a shop's head from the JSON in the "data" extra and fills two two-column goods grids, one
 * per tab, from the shopGoods call. The constructor parses the extra and sets shopId before
 * starting either load, because loadGoods reads shopId when it builds the request. Each load owns
 * its own list and adapter, which its observer captures. A failed load leaves its loading view as
 * tap-to-retry, and the retry rebuilds that tab's grid from scratch.
 */
package com.app.shanjiang.goods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.databinding.ActivityGoodsShopBinding;
import com.app.shanjiang.goods.adapter.SpecialProductAdapter;
import com.app.shanjiang.goods.model.SpecialGoods;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A goods' shop (extra "data": the shop JSON of the goods detail: avtar, name, goodsNum, sales,
 * shopId): its head, and its goods on two tabs ("goods" and "spec"), two per row, each list
 * loaded from the server and ending in the "no more" footer.
 */
public class GoodsShopViewModel extends BaseViewModel<ActivityGoodsShopBinding> {

    private final ActivityGoodsShopBinding binding;
    private final Context context;
    /**
     * Null when the extra is absent, fails to parse or has no "shopId"; requests then send an
     * empty shop_id.
     */
    private String shopId;

    public GoodsShopViewModel(ActivityGoodsShopBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        JSONObject shop = null;
        // Any RuntimeException from parsing leaves shop null, so the page still opens with a blank
        // head and loads both tabs.
        try {
            shop = JSON.parseObject(intent.getStringExtra("data"));
        } catch (RuntimeException e) {
            shop = null;
        }
        if (shop != null) {
            shopId = shop.getString("shopId");
            APIManager.loadUrlImage(shop.getString("avtar"), binding.ivImage);
            binding.tvShopName.setText(shop.getString("name"));
            binding.tvShopGoods.setText("商品：" + shop.getString("goodsNum"));
            binding.tvShopSales.setText("销量：" + shop.getString("sales"));
        }
        // The goods tab starts visible and the spec tab hidden, but both lists are requested here
        // at once, whichever tab is showing.
        binding.rlGoods.setVisibility(View.VISIBLE);
        binding.rlSpec.setVisibility(View.GONE);
        loadGoods("goods", binding.recycler, binding.loading);
        loadGoods("spec", binding.recycler2, binding.loading2);
    }

    /**
     * Builds a fresh grid, list and adapter for one tab, then requests that tab's goods. The
     * success callback appends the reply's "list" items to this list and redraws this adapter.
     */
    private void loadGoods(final String tab, final RecyclerView recycler, final CustomClipLoading loading) {
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        final List<SpecialGoods.ListBean> list = new ArrayList<>();
        final SpecialProductAdapter adapter = new SpecialProductAdapter(context, list);
        recycler.setAdapter(adapter);
        loading.beginLoading();
        Map<String, String> params = new HashMap<>();
        // With no shopId the key is still sent, as an empty string.
        params.put("shop_id", shopId == null ? "" : shopId);
        params.put("tab", tab);
        RxHttpUtils.createApi(ApiService.class).shopGoods(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(context, loading) {
                    @Override
                    public void onSuccess(String json) {
                        loading.loadingCompleted();
                        JSONObject object = JSON.parseObject(json);
                        // A null parse or a missing "list" array adds nothing, so the tab ends
                        // empty.
                        JSONArray array = object == null ? null : object.getJSONArray("list");
                        if (array != null) {
                            list.addAll(array.toJavaList(SpecialGoods.ListBean.class));
                        }
                        // The footer shows only when at least one item arrived. For example, 0
                        // items gives no footer, and 3 items give three cells plus the footer.
                        adapter.setHasFooter(!list.isEmpty());
                        // Only the goods tab (binding.recycler, compared by reference) can show
                        // the empty view; an empty spec tab just stays blank.
                        binding.llEmpty.setVisibility(list.isEmpty() && recycler == binding.recycler ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailureClick() {
                        // Retrying calls loadGoods again, which replaces the layout manager, list
                        // and adapter and subscribes anew, so items from the failed attempt cannot
                        // carry over.
                        loadGoods(tab, recycler, loading);
                    }
                });
    }
}
