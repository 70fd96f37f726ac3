/*
 * Shows the user's favorite goods as a list grouped under sale-time headings and drives the title
 * bar's delete-mode button. The constructor sets up the title bar and then starts the fetch.
 * transformationData turns server entries into title rows and goods rows, using viewTypeMap so
 * each sale time gets only one heading. The change flag, shared by deleteAction and
 * notifyTabSelectChange, records whether the adapter is in delete mode and selects the title bar
 * icon. A long press opens a confirm dialog whose confirm button calls cancelFavorites, which
 * removes the row only after the server succeeds.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.databinding.FragmentFavoriteGoodsBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.adapter.FavoriteGoodsAdapter;
import com.app.shanjiang.user.model.FavoriteGoodsBean;
import com.app.shanjiang.user.model.FavoriteGoodsListBean;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGoodsViewModel extends BaseRecyclerViewModel<FavoriteGoodsTransBean, FragmentFavoriteGoodsBinding> {
    /**
     * 0 means normal mode with the collection_del icon; 1 means delete mode with the img_back
     * icon. Only deleteAction flips it.
     */
    private int change;
    private FragmentFavoriteGoodsBinding binding;
    private ActivityFavorBinding parentBinding;
    private Context mContext;
    /**
     * Keyed by sale time, this holds the first entry seen for that time. It is never cleared, so a
     * sale time that already received a heading in an earlier load gets no new heading.
     */
    private ArrayMap<String, FavoriteGoodsBean> viewTypeMap = new ArrayMap<>();

    public FavoriteGoodsViewModel(ActivityFavorBinding aBinding, FragmentFavoriteGoodsBinding fBinding) {
        super(R.layout.item_favorite_goods);
        parentBinding = aBinding;
        binding = fBinding;
        mContext = binding.getRoot().getContext();
        // The title bar is set up first, while items is still empty, so the action button starts
        // out invisible until the data arrives.
        initViewPage();
        loginFavoriteGoods();
    }

    /**
     * This compares by identity (==) rather than equals, so it finds the exact object shown. It
     * returns -1 when the bean is no longer in the list.
     */
    private int getPosition(FavoriteGoodsTransBean itemData) {
        List items = getItems();
        for (int i = 0; i < items.size(); i++) {
            FavoriteGoodsTransBean data = (FavoriteGoodsTransBean) items.get(i);
            if (data == itemData) {
                return i;
            }
        }
        return -1;
    }

    private void initViewPage() {
        notifyTabSelectChange();
    }

    //喜欢
    private void loginFavoriteGoods() {
        // The loading indicator shown here is hidden by endRefreshing in both onSuccess and
        // onError.
        beginLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getFavoriteGoodsList()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<FavoriteGoodsListBean>(mContext) {
                    @Override
                    public void onSuccess(FavoriteGoodsListBean response) {
                        endRefreshing();
                        if (response != null && response.success()) {
                            List<FavoriteGoodsTransBean> dataBeans = transformationData(response);
                            // On the first load items is empty. With five new rows, for example, i
                            // runs from 0 to 4: title rows get item_favorite_title and goods rows
                            // get item_favorite_goods at the index they will occupy.
                            int startPos = items.size();
                            int endPos = startPos + dataBeans.size();
                            for (int i = startPos; i < endPos; i++) {
                                FavoriteGoodsTransBean dataBean = dataBeans.get(i);
                                if (dataBean.getType() == ViewType.TITLE.getId()) {
                                    setSpecialView(i, R.layout.item_favorite_title);
                                } else if (dataBean.getType() == ViewType.GOODS.getId()) {
                                    setSpecialView(i, R.layout.item_favorite_goods);
                                }
                            }
                            // A non-empty result hides the empty layout; an empty result shows it.
                            if (null != dataBeans && !dataBeans.isEmpty()) {
                                items.addAll(dataBeans);
                                setEmptyLayout(false);
                            } else {
                                setEmptyLayout(true);
                            }
                            // The title bar is refreshed only while the parent tab layout is on
                            // tab 0, so the button's visibility follows the loaded list.
                            if (parentBinding.favorTabLayout.getCurrentTab() == 0) {
                                notifyTabSelectChange();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        endRefreshing();
                    }
                });
    }

    private void setEmptyLayout(boolean isEmpty) {
        binding.emptyLayoutInclude.emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: entries A and B with sale time t1 and entry C with t2 give the rows title t1, A, B,
     * title t2, C. Entries with an empty sale time get no heading. Each goods row copies the
     * fields shown from its source entry.
     */
    private List<FavoriteGoodsTransBean> transformationData(FavoriteGoodsListBean data) {
        List<FavoriteGoodsTransBean> list = new ArrayList<>();
        MainApp.getAppInstance().getScreenWidth();
        for (FavoriteGoodsBean dataBean : data.getData()) {
            if (!TextUtils.isEmpty(dataBean.getSaleTime()) && viewTypeMap.get(dataBean.getSaleTime()) == null) {
                FavoriteGoodsTransBean titleBean = new FavoriteGoodsTransBean();
                titleBean.setType(ViewType.TITLE.getId());
                titleBean.setSaleTime(dataBean.getSaleTime());
                list.add(titleBean);
                viewTypeMap.put(dataBean.getSaleTime(), dataBean);
            }
            FavoriteGoodsTransBean goodsBean = new FavoriteGoodsTransBean();
            goodsBean.setType(ViewType.GOODS.getId());
            goodsBean.setSaleTime(dataBean.getSaleTime());
            goodsBean.setCollectId(dataBean.getCollectId());
            goodsBean.setCrazyPrice(dataBean.getCrazyPrice());
            goodsBean.setGoodsId(dataBean.getGoodsId());
            goodsBean.setName(dataBean.getName());
            goodsBean.setStatus(dataBean.getStatus());
            goodsBean.setStatusText(dataBean.getStatusText());
            goodsBean.setColor(dataBean.getColor());
            goodsBean.setSkuSize(dataBean.getSkuSize());
            goodsBean.setImgUrl(dataBean.getImgUrl());
            list.add(goodsBean);
        }
        return list;
    }

    public void beginLoading() {
        binding.loading.beginLoading();
    }

    /**
     * 取消收藏
     */
    public void cancelFavorites(String objId, int position) {
        // objId is sent to delFavorite; showDeleteDialog passes the goods id. position must be a
        // valid index in items. Rows after the removed one are rebound so their position-based
        // bindings refresh. For example, removing index 2 from six items leaves five and rebinds
        // three rows starting at 2.
        RxHttpUtils.createApi(ApiService.class)
                .delFavorite(objId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response != null && response.success()) {
                            items.remove(position);
                            binding.goodsRecyler.getAdapter().notifyItemRemoved(position);
                            if (position < items.size()) {
                                binding.goodsRecyler.getAdapter().notifyItemRangeChanged(position, items.size() - position);
                            }
                            // Removing the last row shows the empty layout.
                            if (items.isEmpty()) {
                                setEmptyLayout(true);
                            }
                        }
                    }
                });
    }

    /**
     * Toggles delete mode. The adapter must be a FavoriteGoodsAdapter, or the cast throws
     * ClassCastException. notifyDataSetChanged redraws every row with the new delete flag.
     */
    public void deleteAction() {
        parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
        parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        if (change == 0) {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.img_back);
            FavoriteGoodsAdapter adapter = (FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter();
            adapter.setDelete(true);
            adapter.notifyDataSetChanged();
            change = 1;
        } else {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
            FavoriteGoodsAdapter adapter = (FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter();
            adapter.setDelete(false);
            adapter.notifyDataSetChanged();
            change = 0;
        }
    }

    public void endRefreshing() {
        binding.loading.loadingCompleted();
    }

    //----------------------------------------切换页卡通知---------------------------------------------
    public void notifyTabSelectChange() {
        // With no items the button is made INVISIBLE, which keeps its space in the layout. The
        // text action stays hidden in both branches.
        if (items == null || items.isEmpty()) {
            parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        } else {
            parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.textAction.setVisibility(View.GONE);
        }
        // The icon follows the change flag even when the button is invisible, so it is already
        // correct when the button appears.
        if (change == 0) {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
        } else {
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.img_back);
        }
    }

    /**
     * The dialog is shown before its listeners are attached. The position is looked up only at
     * confirm time, so it reflects removals made after the dialog opened.
     */
    public void showDeleteDialog(final FavoriteGoodsTransBean itemData) {
        final Dialog dialog = new CustomDialog(mContext, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(mContext.getString(R.string.favorite_delete_hint));
        TextView btn_cancle = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btn_sure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition(itemData);
                cancelFavorites(itemData.getGoodsId(), position);
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, View item_view, FavoriteGoodsTransBean itemData) {
        if (itemData != null) {
            // Items whose status text is "已下架" show a toast instead of opening the detail page.
            if ("已下架".equals(itemData.getStatusText())) {
                Toast.makeText(mContext, mContext.getString(R.string.favorite_goods_no_sale), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", itemData.getGoodsId());
                intent.putExtra("fromPage", "喜欢");
                // SINGLE_TOP reuses a detail activity that is already at the top of the task
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position, View item_view, FavoriteGoodsTransBean itemData) {
        // Returning true consumes the long press; null data falls through and returns false.
        if (itemData != null) {
            showDeleteDialog(itemData);
            return true;
        }
        return false;
    }

    /**
     * The ids are stored in FavoriteGoodsTransBean.type: 1 marks a sale-time title row and 2 marks
     * a goods row.
     */
    public enum ViewType {
        TITLE(1),
        GOODS(2);

        private int type;

        ViewType(int type) {
            this.type = type;
        }

        public int getId() {
            return type;
        }
    }
}
