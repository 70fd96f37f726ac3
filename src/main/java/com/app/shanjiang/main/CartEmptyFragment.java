/*
 * Shows the empty-cart screen: a grid of recommended goods under a header with shortcuts to the
 * home, brand and fashion tabs. When there are unpaid orders, the header also shows a banner with
 * a countdown that opens the wait-pay order list. newInstance stores the unpaid count and time in
 * the arguments, and onCreateView reads them back. onCreateView then inflates the layout, builds
 * the header and adapter in initView and starts the request whose result fills the adapter. The
 * root view is cached in a field and reused by later onCreateView calls, so the header, adapter
 * and request are set up only the first time.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CartPickGoodsAdapter;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.PickGoodsListModel;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车没有商品的界面
 */
public class CartEmptyFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private GridViewWithHeaderAndFooter pickGoodsListView;
    private CartPickGoodsAdapter adapter;
    private View view;
    private View header;
    /**
     * Value handed to refreshLimitedPayTime to drive the unpaid-order countdown; read from the
     * "time" argument and left at 0 when that key is absent.
     */
    private int time;
    /**
     * Number of unpaid orders read from the "noPayNum" argument; the banner is shown only when it
     * is above zero.
     */
    private int noPayNum;


    /**
     * The ids are looked up inside the given view, so it must be the inflated header; the fragment
     * itself receives the clicks in onClick.
     */
    private void initListener(View view) {

        view.findViewById(R.id.home_layout).setOnClickListener(this);
        view.findViewById(R.id.mall_layout).setOnClickListener(this);
        view.findViewById(R.id.fashion_layout).setOnClickListener(this);

    }

    private void initView() {

        pickGoodsListView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.pick_goods_list);
        // The header has to exist before viewNoPayLayout runs, because that method finds all its
        // views inside header.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.cart_empty_header, null);
        pickGoodsListView.addHeaderView(header);

        initListener(header);

        // The adapter starts with an empty list, and loadPickGoodsData replaces that list when the
        // request succeeds.
        adapter = new CartPickGoodsAdapter(getActivity(), new ArrayList<GoodsModel>());
        pickGoodsListView.setAdapter(adapter);
        pickGoodsListView.setOnItemClickListener(this);

        // noPayNum was already read from the arguments in onCreateView before initView is called,
        // so the banner matches what newInstance passed.
        if (noPayNum > 0) {
            viewNoPayLayout(noPayNum);
        }
    }


    /***
     * 加载商品列表数据
     */
    private void loadPickGoodsData() {

        // Results arrive on the schedulers chosen by switchSchedulers; a null model, or one whose
        // success() is false, leaves the grid's list unchanged.
        RxHttpUtils.createApi(ApiService.class)
                .pickGoodsList()
                .compose(Transformer.<PickGoodsListModel>switchSchedulers())
                .subscribe(new CommonObserver<PickGoodsListModel>(getActivity()) {
                    @Override
                    public void onSuccess(PickGoodsListModel model) {
                        if (model != null && model.success()) {
                            List<GoodsModel> goodsModelList = model.getPickGoodsList();
                            if (adapter != null) {
                                adapter.setListData(goodsModelList);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }


    /**
     * Takes (noPayNum, time) but reads both back by key, so the order in the bundle does not
     * matter; for example, newInstance(2, 900) puts 2 into the banner text and hands 900 to the
     * countdown.
     */
    public static CartEmptyFragment newInstance(int noPayNum, int time) {
        CartEmptyFragment cartEmptyFragment = new CartEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("time", time);
        bundle.putInt("noPayNum", noPayNum);
        cartEmptyFragment.setArguments(bundle);
        return cartEmptyFragment;
    }

    private void viewNoPayLayout(final int payNum) {

        header.findViewById(R.id.nopay_layout).setVisibility(View.VISIBLE);

        header.findViewById(R.id.nopay_layout).setOnClickListener(this);

        TextView title = (TextView) header.findViewById(R.id.txt_title);
        // nopay_data is a format string that takes the unpaid count as its argument.
        String str = String.format(getString(R.string.nopay_data), payNum);
        title.setText(str);
        TextView timeTv = (TextView) header.findViewById(R.id.time_tv);
        // When the countdown finishes, the callback hides the banner through noPayLayoutGone.
        MainApp.getAppInstance().refreshLimitedPayTime(time, timeTv, new MainApp.RefreshViewTimeCallBack() {
            @Override
            public void callback() {
                noPayLayoutGone();
            }
        });
    }

    /**
     * Does nothing if header has not been inflated yet.
     */
    public void noPayLayoutGone() {
        if (header != null) {
            header.findViewById(R.id.nopay_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_layout:
                MainApp.getAppInstance().goHome();
                break;
            case R.id.mall_layout:
                // Posts an event with code 65542 carrying the brand tab type, then finishes the
                // host activity; the fashion case does the same with its own tab type.
                EventPublish.sendEvent(new Event<Object>(65542, MainActivity.TabType.BRAND));
                getActivity().finish();
                break;
            case R.id.fashion_layout:
                EventPublish.sendEvent(new Event<Object>(65542, MainActivity.TabType.FASHION_SHOP));
                getActivity().finish();
                break;
            case R.id.nopay_layout:
                // Opens the order list filtered to orders waiting for payment.
                UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITPAY,null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("time")) {
                time = getArguments().getInt("time");
            }
            if (getArguments().containsKey("noPayNum")) {
                noPayNum = getArguments().getInt("noPayNum");
            }
        }
        // On later calls the cached root is detached from its old parent, since a view can have
        // only one parent. It is then returned without rebuilding the header or reloading data.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_cart_empty,
                container, false);
        initView();
        loadPickGoodsData();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item is read from the unwrapped adapter; a null item starts nothing.
        GoodsModel goodsModel = (GoodsModel)pickGoodsListView.getOriginalAdapter().getItem(position);
        if(goodsModel != null){
            Intent intent=new Intent(getContext(),GoodsDetailActivity.class);
            intent.putExtra("fromPage","购物车");
            intent.putExtra("GoodsDetailActivity_gsId",goodsModel.getGoodsId());
            // SINGLE_TOP reuses the detail activity if it is already at the top of the stack
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
