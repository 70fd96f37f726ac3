/*
 * Shows a pull-to-refresh list of bask entries for one goods id and one BaskSingleTypeEnum, and
 * hands loading, liking and deleting to BaskSingleFragmentViewModel. newInstance puts both values
 * into the arguments bundle, and the view model and initView read them back from it. Taps on list
 * items arrive in onItemViewClick. A like from a logged-out user first goes through login with
 * request code 10, and onActivityResult refreshes the list when that code comes back with
 * RESULT_OK. A picture tap opens ImagesActivity on the tapped image.
 */
package com.app.shanjiang.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentBaskSingleBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.order.adapter.BaskSingleListAdapter;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.viewmodel.BaskSingleFragmentViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class BaskSingleFragment extends BindingBaseFragment<FragmentBaskSingleBinding>

        implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewItemClickListener<BaskModel> {
    /**
     * Stores the type under "bask_single_type" and the goods id under "goods_id"; getViewModel and
     * initView read the same keys, so renaming a key here breaks both.
     */
    public static BaskSingleFragment newInstance(String goodsId, BaskSingleTypeEnum baskSingleType) {
        BaskSingleFragment fragment = new BaskSingleFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("bask_single_type", baskSingleType);
        bundle.putString("goods_id", goodsId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public BaseViewModel getViewModel() {
        // The whole arguments bundle goes to the view model, which takes the goods id and type
        // from it rather than from fields of this fragment.
        return new BaskSingleFragmentViewModel(getActivity(), getBinding(), getArguments());
    }

    /**
     * 初始化界面控件
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getBinding().baskSingleRefreshLayout.setDelegate(this);
        // The type is read back from the arguments so the adapter's item listener knows which list
        // variant it serves; the cast requires the RecyclerView's adapter to be a
        // BaskSingleListAdapter, otherwise a ClassCastException is thrown.
        BaskSingleTypeEnum typeForJudge = (BaskSingleTypeEnum) getArguments().getSerializable("bask_single_type");
        ((BaskSingleListAdapter)getBinding().baskSingleRecyler.getAdapter()).setOnItemClickListener(this,typeForJudge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return;
        // 10 is the request code passed to startLoginActivity in the like branch below, so a
        // completed login reloads the list.
        if (requestCode == 10) {
            getBinding().getViewModel().refreshData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean is returned unchanged to the refresh layout.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh calls loadData with both flags false.
        getBinding().getViewModel().loadData(false, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.show_more_imag) {
            getBinding().getViewModel().showMoreCatData();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bask_single;
    }

    @Override
    public void onItemViewClick(View v, final BaskModel model) {
        switch (v.getId()) {
            case R.id.layout_like:
                //喜欢

                if (!Util.getLoginStatus(getActivity())) {
                    LoginHolder.newInstance(BaskSingleFragment.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            getBinding().getViewModel().addWithCancelLike(v, model);
                        }
                    }).startLoginActivity(10);
                } else {
                    getBinding().getViewModel().addWithCancelLike(v, model);

                }


                break;

            case R.id.btn_del:
                //删除个人晒圖
                getBinding().getViewModel().showDelDialog(model);

                break;

            case R.id.pic_layout:


                // Opens the image viewer at the model's position, passing the full picture and
                // thumbnail lists plus the goods id.
                Intent intent = new Intent(getContext(), ImagesActivity.class);
                intent.putExtra("ImagesActivity_index", model.getPosition());
                intent.putExtra("ImagesActivity_show", true);
                intent.putExtra("ImagesActivity_imgs", model.getPics());
                intent.putExtra("ImagesActivity_thumbs", model.getThumbs());
                intent.putExtra("ImagesActivity_gsId", model.getGoodsId());
                // Launched with startActivity rather than for a result, so onActivityResult
                // receives nothing when the viewer closes.
                mContext.startActivity(intent);

                break;
            default:
                break;
        }
    }

}
