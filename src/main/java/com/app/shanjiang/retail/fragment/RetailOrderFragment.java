/*
 * Shows a refreshable list of retail orders filtered by a RetailOrderQueryType passed in through
 * the argument bundle. onCreate reads the type into a field, and getViewModel hands it with the
 * binding to a new RetailOrderFragmentViewModel. initView hooks the list adapter's item clicks and
 * makes the fragment the refresh layout's delegate, so refresh and load-more gestures reach the
 * view model bound to the layout. One item button opens a dialog showing the customer phone number
 * from the app's start data and, on confirm, opens the dialer with it.
 */
package com.app.shanjiang.retail.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentRetailOrderListBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.adapter.RetailOrderListAdapter;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.retail.viewmodel.RetailOrderFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

@SuppressLint("ValidFragment")
public class RetailOrderFragment extends BindingBaseFragment<FragmentRetailOrderListBinding> implements ViewOnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    public static RetailOrderFragment newInstance(RetailOrderQueryType type) {
        RetailOrderFragment fragment = new RetailOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("retailorderQueryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onCreate from the arguments; it stays null if the fragment was built without
     * newInstance.
     */
    private RetailOrderQueryType type;

    @Override
    public boolean isPageAspect(){
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_order_list;
    }


    @Override
    public BaseViewModel getViewModel() {
        // Passes the type field as it stands, so the view model gets the real value only if
        // onCreate has already run.
        return new RetailOrderFragmentViewModel(getBinding(), type, this);
    }

    @Override
    public void initView(final Bundle savedInstanceState) {

        ((RetailOrderListAdapter) getBinding().orderRecyler.getAdapter()).setOnOrderViewItemClickListener(new OnViewItemClickListener<RetailOrderDataModel>() {
            @Override
            public void onItemViewClick(View v, RetailOrderDataModel data) {
                // Only R.id.btn_shouhou is handled; clicks from any other view id fall through the
                // switch and do nothing.
                switch (v.getId()) {
                    case R.id.btn_shouhou:
                        // The same startResponce supplies both the number shown in the dialog body
                        // and the number dialled, so the two always match; getStartData must
                        // return a non-null object here.
                        StartResponce startResponce = MainApp.getAppInstance().getStartData();
                        RetailPopDialog.create(getActivity().getSupportFragmentManager())
                                .setBodyMessage(startResponce.getCustomerPhone())
                                .setBodyMessageSize(14)
                                .setSureContent(getString(R.string.call))
                                .setCancelContent(getString(R.string.cancel))
                                .setCancelContentSize(16)
                                .setSureContentSize(16)
                                .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        Intent intent = new Intent();
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and needs no runtime permission.
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + startResponce.getCustomerPhone()));
                                        startActivity(intent);
                                    }
                                }).show();
                        break;
                }
            }
        });

        getBinding().orderRefreshLayout.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns the view model's result directly to the refresh layout as its signal of whether
        // more loading began.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key newInstance wrote, and the cast holds because newInstance stores a
        // RetailOrderQueryType under it.
        type = (RetailOrderQueryType) getArguments().getSerializable("retailorderQueryType");
    }
}
