/*
 * Lets the user pick products of one shop from a paged three-column grid, then either share or
 * remove the picked ones, depending on the type extra. onCreate reads shopId and type from the
 * intent, builds the grid, loads page 1 and wires the buttons, and scrolling near the end loads
 * further pages of 50. The adapter reports each pick through selected and unSelected, which keep
 * selectedIds and sData in step and, in share mode, fetch a code image per product and store it in
 * the local WeChat database. Sharing hands sData to the share screen, and removal sends the joined
 * ids to the server.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailProductActionBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.adapter.RetailActionAdapter;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserRetailActionActivity extends SwipeBackBaseActivity implements TitleBarListener, RetailActionAdapter.ActionSelectProductListener {

    private ActivityRetailProductActionBinding binding;
    private RetailActionAdapter adapter;
    private List<RetailProductBean.DataBean.ListBean> list = new ArrayList<>();
    private String shopId;
    /**
     * 0 selects share mode (share bar shown, remove button hidden, code prefetch on pick); any
     * other value selects remove mode.
     */
    private int type = 0;
    /**
     * Set once an empty page beyond the first arrives; after that, scrolling never requests more
     * pages.
     */
    private boolean isAll = false;
    /**
     * Starts at 1 and is incremented by onLoadMore before each further request.
     */
    private int page = 1;
    private GridLayoutManager gridLayoutManager;
    /**
     * Beans picked by the user, in pick order, passed whole to the share screen and kept in step
     * with selectedIds by selected and unSelected.
     */
    public ArrayList<RetailProductBean.DataBean.ListBean> sData = new ArrayList<>();
    /**
     * Never cleared, so a goodsId gets at most one retry for the life of the activity, even across
     * deselect and reselect.
     */
    private Set<String> retriedCodeIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initView reads type to choose the visible controls; when
        // shopId is missing it calls finish, but the rest of onCreate still runs.
        getParams_2();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_product_action);
        initView();
        initData();
        initListener();
    }

    /**
     * Requests the code image for one product of this shop and stores it keyed by goodsId, so
     * later picks of that product skip the request.
     */
    private void getImageStr(String shopId, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsId", goodsId);
        RxHttpUtils.createApi(ApiService.class)
                .getWxVerCode(map)
                .compose(Transformer.<WeChatCodeBean>switchSchedulers())
                .subscribe(new CommonObserver<WeChatCodeBean>(getBaseContext()) {
                    @Override
                    public void onSuccess(WeChatCodeBean responce) {
                        // Only result "1" stores the image under its goodsId. Any other result
                        // sends the same request again, once per goodsId.
                        if ("1".equals(responce.getResult())) {
                            DBVo vo = new DBVo(goodsId, responce.getData().getImageData());
                            WeChatDBUtils.insert(vo);
                        } else if (retriedCodeIds.add(goodsId)) {
                            getImageStr(shopId, goodsId);
                        }
                    }
                });
    }

    private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the live sData list, so the share screen gets exactly the current picks, or
            // an empty list when nothing is picked.
            UserRetailShareActivity.startActivity4list(UserRetailActionActivity.this, sData);
        }
    };

    private View.OnClickListener removeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With nothing picked, only a toast is shown and no dialog opens.
            if (!selectedIds.isEmpty()) {
                // The button labelled with the sure string is set as the cancel button, and it is
                // that cancel listener which performs the removal; the other button gets no
                // listener here.
                RetailPopDialog.create(getSupportFragmentManager())
                        .setBodyMessage(getString(R.string.retail_action_remove_product_prompt,
                                selectedIds.isEmpty() ? 0 : selectedIds.size()))
                        .setBodyMessageSize(14)
                        .setCancelContent(getString(R.string.sure))
                        .setSureContent(getString(R.string.cancel))
                        .setCancelContentSize(16)
                        .setSureContentSize(16)
                        .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                StringBuilder builder = new StringBuilder();
                                for (String id : selectedIds) {
                                    builder.append(id).append(",");
                                }

                                // Drops the trailing comma, e.g. ids a and b build "a,b," and send
                                // "a,b"; the outer check ensured at least one id when the dialog
                                // opened.
                                removeProducts(builder.substring(0, builder.length() - 1));
                            }
                        })
                        .show();
            } else {
                ToastUtils.showToast(R.string.retail_action_remove_product_prompt_2);
            }
        }
    };

    private void initListener() {
        binding.btnShare.setOnClickListener(shareOnClickListener);
        binding.btnRemover.setOnClickListener(removeOnClickListener);

    }

    private void getParams_2() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId");
            type = intent.getIntExtra("type", 0);
        } else {
            finish();
        }
    }

    private void initView() {
        adapter = new RetailActionAdapter(list);
        adapter.setListener(this);
        binding.setTitleBar(this);
        adapter.setType(type);
        binding.recycler.setAdapter(adapter);
        // Three columns, while the load-more threshold below is counted in items, not rows.
        gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recycler.setLayoutManager(gridLayoutManager);

        if (type == 0) {
            binding.llShare.setVisibility(View.VISIBLE);
            binding.btnRemover.setVisibility(View.GONE);
        } else {
            binding.llShare.setVisibility(View.GONE);
            binding.btnRemover.setVisibility(View.VISIBLE);
        }

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the last scroll delta; a dy of 0 counts as not downward, and only
            // downward scrolls can trigger loading.
            private boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Loads when the last fully visible position lies in the final eight items:
                    // with 50 items, 50 - 9 = 41, so positions 42 to 49 qualify.
                    if (lastItem > (gridLayoutManager.getItemCount() - 9) && isScrollingDown) {
                        if (!isAll) {
                            onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollingDown = dy > 0;
            }
        });

        // The counter starts at zero; selected and unSelected rewrite it after each change.
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, 0));
    }

    private void initData() {
        binding.loading.beginLoading();
        getProducts(page);
    }

    private void getProducts(final int pageNum) {
        Map map = new HashMap();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        // Page number is sent as a string, with 50 items per page.
        map.put("page", "" + pageNum);
        map.put("pageSize", "50");

        RxHttpUtils.createApi(ApiService.class)
                .getRetailShopProducts(map)
                .compose(Transformer.<RetailProductBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailProductBean>(this) {
                    @Override
                    public void onSuccess(RetailProductBean resq) {
                        binding.loading.loadingCompleted();
                        if (!resq.getData().getList().isEmpty()) {
                            binding.viewEmpty.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list, while later pages append to it.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(resq.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page means the shop has no products: show the empty
                            // view and hide both the share bar and the remove button.
                            if (pageNum == 1) {
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                                binding.recycler.setVisibility(View.GONE);
                                binding.btnRemover.setVisibility(View.GONE);
                                binding.llShare.setVisibility(View.GONE);
                            } else {
                                // An empty later page marks the end of data so the scroll listener
                                // stops loading; the toast says there is no more data.
                                isAll = true;
                                ToastUtils.showToast("没有更多数据了");
                            }
                        }
                    }
                });
    }

    private void onLoadMore() {
        page++;
        getProducts(page);
    }

    @Override
    public String getTitleName() {
        // Type 0 gets the batch share title, and any other type the batch delete title.
        return type == 0 ? "批量播货" : "批量删除";
    }

    @Override
    public void noMore() {
        // Adapter callback; the toast says at most 9 products can be shared.
        ToastUtils.showToast("最多分享9件商品");
    }

    /**
     * A list, not a set: remove drops only the first matching goodsId, and its size is both the
     * shown count and the number in the remove prompt.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public void selected(RetailProductBean.DataBean.ListBean data) {
        selectedIds.add(data.getGoodsId());
        sData.add(data);
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, selectedIds.isEmpty() ? 0 : selectedIds.size()));
        // A pick triggers a fetch only in share mode and only when no code is stored yet for this
        // goodsId.
        if (type == 0 && TextUtils.isEmpty(WeChatDBUtils.getCode(data.getGoodsId()))) getImageStr(shopId, data.getGoodsId());
    }

    @Override
    public void unSelected(RetailProductBean.DataBean.ListBean data) {
        selectedIds.remove(data.getGoodsId());
        // ArrayList.remove matches by equals, so the adapter must pass the same or an equal bean
        // to the one selected added.
        sData.remove(data);
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, selectedIds.isEmpty() ? 0 : selectedIds.size()));
    }

    /**
     * ids is the comma-joined goodsIds built by the remove dialog.
     */
    private void removeProducts(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsIds", ids);
        RxHttpUtils.createApi(ApiService.class)
                .removeProducts(map)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {
                    @Override
                    public void onSuccess(BaseResponce resq) {
                        if ("1".equals(resq.getResult())) {
                            ToastUtils.showToast("移除成功");
                            // Result "1" reports RESULT_OK to the caller and closes; any other
                            // result shows the server message and keeps the screen open.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(resq.getMessage());
                        }
                    }
                });
    }
}
