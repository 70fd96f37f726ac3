/*
 * Runs a retail shop screen. It loads the shop's info first, and the result decides what comes
 * next: an expired-shop dialog, a one-key product offer for a new shop, or the first page of
 * products in a two-column grid topped by two header views. Pull-to-refresh and load-more share
 * the page field, and page 1 replaces the list while later pages append to it. WeChat code images
 * are fetched on demand and cached through WeChatDBUtils. Child screens are started with request
 * codes 35 and 36 so the host activity can tell their results apart.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBinding;
import com.app.shanjiang.databinding.HeadRetailViewBinding;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailInvalidActivity;
import com.app.shanjiang.retail.activity.RetailPlusPriceActivity;
import com.app.shanjiang.retail.activity.RetailSelectProductActivity;
import com.app.shanjiang.retail.activity.UserRetailActionActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;
import com.app.shanjiang.retail.adapter.RetailProductAdapter;
import com.app.shanjiang.retail.model.EditShopNameBean;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.view.RetailOperatorView;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.retail.view.RetailPopInputDialog;
import com.app.shanjiang.retail.view.RetailShareDialog;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the refresh layout's delegate and the adapter's child-click listener, so paging and
 * per-item buttons all come back to this object.
 */
public class RetailViewModel extends BaseViewModel<ActivityRetailBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Backing list handed to the adapter in initView. getProducts clears it only on a non-empty or
     * empty first page and otherwise appends, and onItemChildClick reads items from it by the
     * clicked position.
     */
    private List<RetailProductBean.DataBean.ListBean> list = new ArrayList<>();
    private RetailProductAdapter adapter;
    /**
     * Inflated in initHeadView, installed as header 0, bound to the shop-info response and updated
     * in place after name or description edits.
     */
    public HeadRetailViewBinding headRetailViewBinding;
    private GridLayoutManager gridLayoutManager;
    private RetailOperatorView operatorView;
    private String shopId;
    /**
     * Current page of the product list. Refresh paths reset it to 1 and load-more adds one before
     * fetching; the value passed to getProducts decides whether the response replaces or extends
     * the list.
     */
    private int page = 1;
    /**
     * Refilled on each successful category fetch in goSelectProduct and passed whole to the
     * selection screen.
     */
    private ArrayList<RetailProductTypeBean.DataBean.CateListBean> pTypes = new ArrayList<>();
    /**
     * Base share URLs taken from the shop-info response; shareShop and onItemChildClick append the
     * query string to them.
     */
    private String shareShop;
    private String shareProduct;
    private RetailShopInfoBean.DataBean shopInfo;
    /**
     * Goods ids of the loaded products, in list order; cleared together with the list when a first
     * page with items arrives.
     */
    private ArrayList<String> shopPids = new ArrayList<>();
    /**
     * Read from WeChatDBUtils at construction and again on each refresh call.
     */
    private List<String> localPids;
    private AppCompatActivity mActivity;
    /**
     * From the intent extra "first", defaulting to false. When true and the shop is valid,
     * getShopInfo shows the one-key add prompt instead of loading products.
     */
    private boolean first;
    /**
     * The hint and the input cap both come from the shop-name limit in shopInfo, so the dialog
     * opens only once shop info has loaded.
     */
    private View.OnClickListener writeShopName = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shopInfo == null) return;
            new RetailPopInputDialog();
            RetailPopInputDialog.create(mActivity.getSupportFragmentManager())
                    .setTitle(mActivity.getString(R.string.retail_edit_shop_name))
                    .setContent(shopInfo.getShopName())
                    .setHint(mActivity.getString(R.string.retail_edit_limit, shopInfo.getLimit().getShopName()))
                    .setInputMaxLength(shopInfo.getLimit().getShopName())
                    .setmSureButtonListener(new RetailPopInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(String name) {
                            // The typed name goes to the server first; the header and title change
                            // only if the server reports success.
                            updateShopName(name);
                        }
                    })
                    .show();
        }
    };
    /**
     * Same flow as writeShopName, but with the description text and the description length limit;
     * the confirmed text goes through updateShopDesp.
     */
    private View.OnClickListener writeShopDesp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shopInfo == null) return;
            new RetailPopInputDialog();
            RetailPopInputDialog.create(mActivity.getSupportFragmentManager())
                    .setTitle(mActivity.getString(R.string.retail_edit_shop_desp))
                    .setContent(shopInfo.getShopDescription())
                    .setHint(mActivity.getString(R.string.retail_edit_limit, shopInfo.getLimit().getShopDescription()))
                    .setInputMaxLength(shopInfo.getLimit().getShopDescription())
                    .setmSureButtonListener(new RetailPopInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(String detail) {
                            updateShopDesp(detail);
                        }
                    })
                    .show();
        }
    };

    /**
     * Handlers for the operator header's buttons. Request code 35 is shared by the delete, stock
     * and select-product screens, and 36 by the plus-price screen, so onActivityResult can sort
     * the results.
     */
    private RetailOperatorView.OperatorClick operatorClick = new RetailOperatorView.OperatorClick() {
        @Override
        public void gotoDeleteProduct() {
            // Type 1 opens this screen in a different mode from bohuo, which passes 0 with the
            // same request code.
            mActivity.startActivityForResult(new Intent(mActivity, UserRetailActionActivity.class)
                            .putExtra("type", 1)
                            .putExtra("shopId", shopId)
                    , 35);
        }

        @Override
        public void gotoInvalidProduct() {
            // Started without a request code, so no result comes back to the activity.
            mActivity.startActivity(new Intent(mActivity, RetailInvalidActivity.class)
                    .putExtra("shopId", shopId)
            );
        }

        @Override
        public void gotoPlusProduct() {
            // Price bounds come from the shop limits, so this does nothing until shop info has
            // loaded.
            if (shopInfo == null) return;
            mActivity.startActivityForResult(new Intent(mActivity, RetailPlusPriceActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("priceMin", shopInfo.getLimit().getMinPrice())
                            .putExtra("priceMax", shopInfo.getLimit().getMaxPrice())
                    , 36);
        }

        @Override
        public void gotoSelectProduct() {
            goSelectProduct();
        }

        @Override
        public void gotoUserCenter() {
            mActivity.startActivity(new Intent(mActivity, UserRetailInfoActivity.class));
        }
    };

    /**
     * Opens the same action screen as gotoDeleteProduct, but with type 0; callable from outside
     * this class.
     */
    public void bohuo() {
        mActivity.startActivityForResult(new Intent(mActivity, UserRetailActionActivity.class)
                        .putExtra("type", 0)
                        .putExtra("shopId", shopId)
                , 35);
    }

    /**
     * Attached in initView to the select button inside the empty-list view.
     */
    private View.OnClickListener selectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goSelectProduct();
        }
    };

    /**
     * Order matters here. getParams sets shopId before any request uses it. initHeadView must run
     * before initView because the adapter installs both header views, and initListener needs the
     * inflated header. initData then starts the shop-info and bubble requests.
     */
    public RetailViewModel(ActivityRetailBinding binding, AppCompatActivity activity, Intent data) {
        super(binding);
        this.mActivity = activity;
        getParams(data);
        initHeadView();
        initView();
        initData();
        initListener();
        // No cached shop code under "shopId"+shopId. The fetch is posted to the current thread's
        // looper, so it starts after construction ends; getShopInfo also requests it again on
        // every successful load.
        localPids = WeChatDBUtils.getPids();
        if (TextUtils.isEmpty(WeChatDBUtils.getCode("shopId" + shopId)))
            new Handler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    initWxChatImage4shop();
                }
            });
    }

    /**
     * Requests the shop-level code, with no goods id, and caches it under "shopId"+shopId, the
     * same key the constructor checks.
     */
    private void initWxChatImage4shop() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class)
                .getWxVerCode(map)
                .compose(Transformer.<WeChatCodeBean>switchSchedulers())
                .subscribe(new CommonObserver<WeChatCodeBean>(mActivity) {
                    @Override
                    public void onSuccess(WeChatCodeBean bean) {
                        // Any result other than "1" leaves the cache empty, and the code is
                        // requested again the next time shop info loads.
                        if ("1".equals(bean.getResult())) {
                            WeChatDBUtils.insert(new DBVo("shopId" + shopId, bean.getData().getImageData()));
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint as initWxChatImage4shop plus a goods id, and caches under the bare
     * goods id, the key onItemChildClick looks up. The shopId parameter shadows the field.
     */
    private void getImageStr(final String shopId, final String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsId", goodsId);
        RxHttpUtils.createApi(ApiService.class)
                .getWxVerCode(map)
                .compose(Transformer.<WeChatCodeBean>switchSchedulers())
                .subscribe(new CommonObserver<WeChatCodeBean>(mActivity) {
                    @Override
                    public void onSuccess(WeChatCodeBean bean) {
                        if ("1".equals(bean.getResult())) {
                            WeChatDBUtils.insert(new DBVo(goodsId, bean.getData().getImageData()));
                        }
                        // A result other than "1" leaves the product uncached, so the next share
                        // tap requests it again.
                    }
                });
    }

    /**
     * Without an intent or a shopId extra the activity is finished. Otherwise the id is also
     * persisted through SharedSetting.
     */
    private void getParams(Intent data) {
        if (data == null || !data.hasExtra("shopId")) {
            mActivity.finish();
            return;
        }
        shopId = data.getStringExtra("shopId");
        SharedSetting.setShop_id(mActivity, shopId);
        first = data.getBooleanExtra("first", false);
    }

    /**
     * Requests a page of 50 products. The result branches four ways: a non-empty page 1 replaces
     * the list, a non-empty later page appends, an empty page 1 shows the empty view, and an empty
     * later page shows a toast. For example, a refresh that returns 12 items clears the list and
     * shows those 12.
     */
    private void getProducts(final int page) {
        Map map = new HashMap();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        map.put("page", page + "");
        map.put("pageSize", "50");
        RxHttpUtils.createApi(ApiService.class)
                .getRetailShopProducts(map)
                .compose(Transformer.<RetailProductBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailProductBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailProductBean bean) {
                        // The full-screen loading view is completed on every success callback,
                        // including ones whose result is not 1.
                        binding.loading.loadingCompleted();
                        if (1 == bean.getResult()) {
                            if (!bean.getData().getList().isEmpty()) {
                                if (page == 1) {
                                    // The bulk button and the empty view swap visibility,
                                    // mirroring the empty first-page branch below.
                                    binding.btnBulkDist.setVisibility(View.VISIBLE);
                                    binding.viewEmpty.setVisibility(View.GONE);
                                    // Clearing only when items arrived means a first page with
                                    // items replaces the previous contents rather than adding to
                                    // them.
                                    list.clear();
                                    shopPids.clear();
                                    // Only a page-1 request comes from pull-to-refresh, so only
                                    // that indicator is ended here; later pages end load-more
                                    // instead.
                                    binding.refreshLayout.endRefreshing();
                                } else {
                                    binding.refreshLayout.endLoadingMore();
                                }
                                // New items are appended to the adapter's list and their goods ids
                                // to shopPids, keeping the two in the same order.
                                list.addAll(bean.getData().getList());
                                for (RetailProductBean.DataBean.ListBean item : bean.getData().getList()) {
                                    shopPids.add(item.getGoodsId());
                                }
                                adapter.notifyDataSetChanged();

                            } else {
                                // An empty later page means the end was reached: a toast is shown
                                // and the load-more indicator is stopped.
                                if (page != 1) {
                                    ToastUtils.showToast("已经全部加载了");
                                    binding.refreshLayout.endLoadingMore();
                                } else {
                                    // An empty first page clears any earlier items and switches to
                                    // the empty view with its select button.
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    binding.refreshLayout.endRefreshing();
                                    binding.btnBulkDist.setVisibility(View.GONE);
                                    binding.viewEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Server-side failure: the indicator that matches the page is stopped
                            // and the server message is shown.
                            if (page == 1) {
                                binding.refreshLayout.endRefreshing();
                            } else {
                                binding.refreshLayout.endLoadingMore();
                            }
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    private void getShopInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailShopInfo(map)
                .compose(Transformer.<RetailShopInfoBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailShopInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailShopInfoBean bean) {
                        // shopInfo is assigned here. Both edit dialogs, the plus-price screens and
                        // the shop share read it, so they do nothing until this call has succeeded.
                        binding.loading.loadingCompleted();
                        // On success the title, header binding, share URLs and shopInfo are all
                        // filled from the same response before any branch runs.
                        if (1 == bean.getResult()) {
                            binding.tvTitle.setText(bean.getData().getShopName());
                            headRetailViewBinding.setInfo(bean);
                            headRetailViewBinding.executePendingBindings();
                            shareShop = bean.getData().getWx().getHome();
                            shareProduct = bean.getData().getWx().getGoodsDetail();
                            shopInfo = bean.getData();
                            // An expired shop gets a dialog that cannot be dismissed by tapping
                            // outside. Both buttons finish the activity, and the confirm button
                            // opens the member center first. No products are loaded in this
                            // branch.
                            if (!bean.getData().isIsValid()) {
                                RetailPopDialog.create(mActivity.getSupportFragmentManager())
                                        .setBodyMessage(R.string.retail_prompt_timeout)
                                        .setCancelContent(R.string.retail_prompt_finish)
                                        .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                mActivity.finish();
                                            }
                                        })
                                        .setBodyMessageSize(14)
                                        .setSureContent(R.string.sure)
                                        .setSureContentSize(16)
                                        .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                MemberCenterActivity.start(mActivity);
                                                mActivity.finish();
                                            }
                                        })
                                        .setCancelOutsideEnable(false)
                                        .show();
                            } else if (first) {
                                binding.btnBulkDist.setVisibility(View.GONE);
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                                RetailPopDialog.create(mActivity.getSupportFragmentManager())
                                        .setBodyMessage("我们为您选了销量top商品库，您可以一键加入")
                                        .setBodyMessageSize(14)
                                        .setSureContent("一键加入")
                                        .setCancelContent("自己挑选")
                                        .setCancelContentSize(16)
                                        .setSureContentSize(16)
                                        .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                onKeyInsertProduct();
                                            }
                                        })
                                        .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                goSelectProduct();
                                            }
                                        })
                                        .show();
                            } else {
                                // Normal case: load whatever page is current, which is 1 on first
                                // load.
                                getProducts(page);
                            }
                            // Runs in all three branches, after the UI has been set up for this
                            // response.
                            new Handler()
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            initWxChatImage4shop();
                                        }
                                    });
                        } else {
                            // A result other than 1 closes the screen after showing the server
                            // message.
                            ToastUtils.showToast(bean.getMessage());
                            mActivity.finish();
                        }
                    }
                });
    }

    /**
     * Response data equal to "true" picks the success dialog. Either way, page is reset to 1 and
     * the list is reloaded, so it shows what the shop now holds.
     */
    private void onKeyInsertProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class)
                .oneKeyInsertProduct(map)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {

                        if ("true".equals(responce.getData())) {
                            onKeyInsertProductSuccess();
                        } else {
                            onKeyInsertProductFail();
                        }
                        binding.loading.loadingCompleted();
                        page = 1;
                        getProducts(page);
                    }
                });
    }

    /**
     * Confirmation dialog with its cancel button hidden, leaving one acknowledge button.
     */
    private void onKeyInsertProductSuccess() {
        RetailPopDialog.create(mActivity.getSupportFragmentManager())
                .setBodyMessage("商品加入成功，\n点击分享按钮开始赚赏金吧！")
                .hideCancelButton()
                .setBodyMessageSize(14)
                .setSureContent(R.string.sure)
                .setSureContentSize(16)
                .show();
    }

    private void onKeyInsertProductFail() {

    }

    /**
     * Product categories are fetched fresh on each call. The selection screen opens only after
     * they arrive, with request code 35; on failure the server message is shown instead.
     */
    private void goSelectProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class)
                .getRetailProductTypes(map)
                .compose(Transformer.<RetailProductTypeBean>switchSchedulers())
                .subscribe(new CommonObserver<RetailProductTypeBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailProductTypeBean bean) {
                        if (1 == bean.getResult()) {
                            pTypes.clear();
                            pTypes.addAll(bean.getData().getCateList());
                            RetailSelectProductActivity.start(mActivity, pTypes, 35);
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Starts the full-screen loading view, which the shop-info or product callbacks complete.
     * Bubbles are loaded with notify true, so the first result goes straight to the notice view.
     */
    private void initData() {
        binding.loading.beginLoading();
        getShopInfo();
        loadBubblesInfo(true);//加载泡泡信息
    }

    private void initHeadView() {
        // Inflated with no parent because the adapter attaches the root as a header view.
        headRetailViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_retail_view, null, false);
        operatorView = new RetailOperatorView(mActivity);
        operatorView.setOperatorClick(operatorClick);
    }

    /**
     * Shows or hides the title bar based on scroll distance through the header.
     */
    private void initListener() {
        headRetailViewBinding.btnWriteShopName.setOnClickListener(writeShopName);
        headRetailViewBinding.btnWriteShopDes.setOnClickListener(writeShopDesp);
        // scrollY collects the negated dy, so scrolling down makes it negative. For example, with
        // a 600px header, scrolling down 700px gives scrollY -700; abs 700 > 600, so the title
        // shows and the bar turns yellow. Scrolling back up within 600px hides them again.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener total that starts at 0, which assumes the list is at the top when the
            // listener is attached.
            private int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY -= dy;
                if (Math.abs(scrollY) > headRetailViewBinding.getRoot().getHeight()) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.titleBarLayout.setBackgroundColor(Color.parseColor("#FED11F"));
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });


    }

    /**
     * Connects the adapter to the shared list, installs the two headers, sets a two-column grid,
     * wires the empty view's button and the refresh layout to this object, and gives the notice
     * view its callback.
     */
    private void initView() {
        adapter = new RetailProductAdapter(R.layout.item_retail_product, list);
        // The header index fixes the order: shop header first, operator view second.
        adapter.setHeaderView(headRetailViewBinding.getRoot(), 0);
        adapter.setHeaderView(operatorView, 1);
        adapter.setOnItemChildClickListener(this);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setAdapter(adapter);
        binding.viewEmpty.findViewById(R.id.btn_go_select_product).setOnClickListener(selectOnClickListener);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mActivity, true);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.refreshLayout.setDelegate(this);
        binding.noticeview.setNotify(new NoticeNotifier());

    }

    /**
     * 修改shop名
     */
    private void updateShopName(final String name) {
        // The UI shows the name returned by the server rather than the typed text, and updates the
        // header, shopInfo and the title bar together.
        RxHttpUtils.createApi(ApiService.class)
                .updateShopName(shopId, name)
                .compose(Transformer.<EditShopNameBean>switchSchedulers())
                .subscribe(new CommonObserver<EditShopNameBean>(mActivity) {
                    @Override
                    public void onSuccess(EditShopNameBean bean) {
                        if (1 == bean.getResult()) {
                            headRetailViewBinding.tvShopName.setText(bean.getData().getName());
                            shopInfo.setShopName(bean.getData().getName());
                            binding.tvTitle.setText(bean.getData().getName());
                        }
                    }
                });
    }

    /**
     * 修改shop描述
     */
    private void updateShopDesp(final String desp) {
        // On a result of "1", the typed text itself is shown and stored in shopInfo, so later
        // edits start from the new description.
        RxHttpUtils.createApi(ApiService.class)
                .updateShopDesp(shopId, desp)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        if ("1".equals(responce.getResult())) {
                            headRetailViewBinding.tvShopDesp.setText(desp);
                            shopInfo.setShopDescription(desp);
                        }
                    }
                });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each load-more moves to the next page; page-1 requests come only from the reset paths.
        page = page + 1;
        getProducts(page);
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page to 1 makes getProducts replace the list and end the refresh indicator.
        page = 1;
        getProducts(page);
    }

    /**
     * Handles the two item buttons. Plus-price needs shopInfo for its price bounds and is skipped
     * until it loads. Share builds a product URL; for example, base "B", goods 88 and shop 5 give
     * "B?g=88&f=android&s=5".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.btn_plus_price && shopInfo != null) {
            mActivity.startActivityForResult(new Intent(mActivity, RetailPlusPriceActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("pid", list.get(position).getGoodsId())
                            .putExtra("priceMin", shopInfo.getLimit().getMinPrice())
                            .putExtra("priceMax", shopInfo.getLimit().getMaxPrice())
                    , 36);
        }
        if (view.getId() == R.id.btn_share) {
            String id = list.get(position).getGoodsId();
            // With no cached code for this goods id, a fetch is started. It is asynchronous, and
            // the dialog below is built at once without waiting for it.
            if (TextUtils.isEmpty(WeChatDBUtils.getCode(id))) {
                getImageStr(shopId, id);
            }
            new RetailShareDialog(mActivity, shareProduct + "?g=" + list.get(position).getGoodsId() + "&f=android&s=" + shopId, list.get(position));
        }
    }

    /**
     * Public entry point: rereads localPids and reloads from page 1.
     */
    public void refresh() {
        localPids = WeChatDBUtils.getPids();
        page = 1;
        getProducts(page);
    }

    /**
     * Needs shopInfo, which also supplies the shop share base. For example, base "H" with shop 5
     * gives "H?s=5&f=android".
     */
    public void shareShop() {
        if (shopInfo == null) return;
        new RetailShareDialog(mActivity, shareShop + "?s=" + shopId + "&f=android", shopInfo);
    }

    /**
     * Latest bubble items, kept so NoticeNotifier can hand them to the notice view later.
     */
    private List<MarqueeGroupModel> newNoticeData;
    /**
     * Sends an empty form. With notify true the items are set on the notice view directly; with
     * false they are only stored for a later setUpdateList.
     */
    private void loadBubblesInfo(boolean notify) {
        Map<String, String> formMap = new HashMap<String, String>();
        RxHttpUtils.createApi(ApiService.class)
                .getBubbles(formMap)
                .compose(Transformer.<GroupListSuccessBean>switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(mActivity) {
                    @Override
                    public void onSuccess(GroupListSuccessBean o) {
                        if(o != null && o.success()) {
                            newNoticeData = o.getItems();
                            if(newNoticeData != null && notify) {
                                binding.noticeview.setNoticeList(newNoticeData);
                            }
                        }

                    }
                });
    }
    /**
     * Callback for the notice view. extractData refreshes newNoticeData quietly, and
     * notifyDataSetChanged passes on whatever list is stored. If the latest fetch has not
     * finished, the previous list is passed, and nothing is passed while it is null or empty.
     */
    public class NoticeNotifier implements NoticeView.Notify {
        @Override
        public void extractData() {
            loadBubblesInfo(false);
        }

        @Override
        public void notifyDataSetChanged() {
            if (newNoticeData != null && !newNoticeData.isEmpty()) {
                binding.noticeview.setUpdateList(newNoticeData);
            }
        }
    }
}
