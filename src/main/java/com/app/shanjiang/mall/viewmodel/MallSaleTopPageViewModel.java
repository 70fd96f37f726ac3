/*
 * Loads a category's best-selling goods into a recycler and opens goods detail when an item is
 * tapped. The constructor reads sex, the source type and cat_id from the intent and sets the
 * empty-view text. It then requests goods for the id taken from the passed MallCatTypeBean. Each
 * reply clears items and shows or hides the empty view depending on whether a goods list came
 * back. The inner SaleTopResponseHandler applies the same handling for the FastJson HTTP handler
 * type.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentSaleTopBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class MallSaleTopPageViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, FragmentSaleTopBinding> {
    private Context mContext;
    private FragmentSaleTopBinding binding;
    private String sex;
    private String catId;
    private JumpPageData.FromType mFromType;

    /**
     * catTypeBean must be non-null. Its catId drives the first load, while the intent's cat_id is
     * only stored in the field.
     */
    public MallSaleTopPageViewModel(final FragmentSaleTopBinding binding, Intent intent, MallCatTypeBean catTypeBean) {
        super(R.layout.item_goods_sale_top);
        this.binding = binding;
        mFromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
        mContext = binding.getRoot().getContext();
        sex = intent.getStringExtra("sex");
        catId = intent.getStringExtra("cat_id");
        initPageView();
        loadGoodsList(catTypeBean.getCatId());
    }

    private void initPageView() {
        setEmptyTextHint();
    }

    private void setEmptyLayout(boolean isShow) {
        binding.emptyLayout.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    public void beginRefreshing() {
        binding.loading.beginLoading();
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    //加载商品
    public void loadGoodsList(int catId) {
        // Starts the indicator that onSuccess ends; catId here is the parameter, which shadows the
        // field.
        beginRefreshing();
        Map<String, String> params = new HashMap();
        // Concatenating with an empty string turns the int into text, for example 12 becomes "12".
        params.put("cat_id", "" + catId);
        params.put("sex", sex);
        if (mFromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class)
                .goodsSaleTop(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MallGoodsListBean>(mContext) {
                    @Override
                    public void onSuccess(MallGoodsListBean response) {
                        // The indicator ends before the list changes; there is no onError
                        // override, so errors are handled by CommonObserver.
                        endRefreshing();
                        // Items are cleared even on a null or failed reply, and in that case the
                        // empty view keeps its earlier visibility.
                        items.clear();
                        if (response != null && response.success()) {
                            List<MallGoodsInfoBean> goodsList = response.getGoodsList();
                            if (goodsList != null && !goodsList.isEmpty()) {
                                setEmptyLayout(false);
                                items.addAll(goodsList);
                            } else {
                                setEmptyLayout(true);
                            }
                        }
                    }
                });
    }


    /**
     * A non-static inner class, so its callback can reach items, endRefreshing and setEmptyLayout
     * of this view model; its body matches the observer in loadGoodsList.
     */
    public class SaleTopResponseHandler extends FastJsonHttpResponseHandler<MallGoodsListBean> {
        public SaleTopResponseHandler(Context context, Class<MallGoodsListBean> clz) {
            super(context, clz);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, MallGoodsListBean response) {
            endRefreshing();
            items.clear();
            if (response != null && response.success()) {
                List<MallGoodsInfoBean> goodsList = response.getGoodsList();
                if (goodsList != null && !goodsList.isEmpty()) {
                    setEmptyLayout(false);
                    items.addAll(goodsList);
                } else {
                    setEmptyLayout(true);
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, int position, View v2, MallGoodsInfoBean itemViewModel) {
        if (itemViewModel != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            // Unlike the search screen, the goods id is passed exactly as getGoodsId() returns it,
            // with no fromPage extra.
            intent.putExtra("GoodsDetailActivity_gsId", itemViewModel.getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }
}
