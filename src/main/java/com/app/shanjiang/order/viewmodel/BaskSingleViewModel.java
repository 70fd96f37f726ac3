/*
 * Shows a two-page ViewPager of BaskSingleFragment lists and handles the toolbar actions around
 * it. The constructor reads the goods id, start tab, single flag and list type from the launching
 * Intent and builds the fragment list. Later, the delete-mode toggle and per-type refreshes walk
 * that same list and match each fragment's own type. The observable delete-button flag is set from
 * the start tab, then from page changes through updateDelStatus. Publishing goes through login
 * first when needed, and opens ReleaseSingleActivity only if a stored flag allows it.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.databinding.ActivityBaskSingleBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.adapter.BaskSingleListAdapter;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.fragment.BaskSingleFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BaskSingleViewModel extends BaseViewModel {

    /**
     * Request code passed to the login flow when the user must sign in before publishing.
     */
    public static final int START_BASK_SINGLE = 105;

    private Context mContext;

    private ActivityBaskSingleBinding mBinding;

    private MyPagerAdapter mBaskSingleAdapter;

    /**
     * Public, and read through isDataChange; within this class only setDataChange changes it.
     */
    public boolean mIsDataChange = false;

    private List<Fragment> mFragmentList;

    private BaskSingleTypeEnum mBaskSingleType;

    /**
     * Taken from the "is_single" extra (0 when absent) and forwarded unchanged as the "isBask"
     * extra of ReleaseSingleActivity.
     */
    public int mIsSingle = 0;

    /**
     * Bound visibility flag for the delete button; it starts false, so the button starts hidden.
     */
    public ObservableBoolean mShowDeleteBt = new ObservableBoolean(false);

    public BaskSingleViewModel(Context context, ActivityBaskSingleBinding binding, FragmentManager fragmentManager, Intent intent) {
        super(binding);
        this.mContext = context;
        this.mBinding = binding;

        initPageView(binding, fragmentManager, intent);
    }

    /**
     * The first page always uses the type from the Intent; the second page depends on that type.
     * CURRENT_GOODS adds a HOT_SALE page and MY_BASK_SINGLE adds a MY_FOLLOW page. Only these two
     * types get an adapter and tab titles.
     */
    private void initPageView(ActivityBaskSingleBinding binding, FragmentManager fragmentManager, Intent intent) {
        String goodsId = intent.getStringExtra("goods_id");
        int tabPosition = intent.getIntExtra("select_tab", 0);
        mIsSingle = intent.getIntExtra("is_single", 0);
        // The cast gives null when the extra is absent, and null matches neither branch below.
        mBaskSingleType = (BaskSingleTypeEnum) intent.getSerializableExtra("bask_single_type");
        mFragmentList = new ArrayList<>();
        mFragmentList.add(BaskSingleFragment.newInstance(goodsId, mBaskSingleType));
        if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
            mFragmentList.add(BaskSingleFragment.newInstance(goodsId, BaskSingleTypeEnum.HOT_SALE));
            mBaskSingleAdapter = new MyPagerAdapter(fragmentManager, mFragmentList);
            binding.baskSingleVp.setAdapter(mBaskSingleAdapter);
            binding.tabIndicator.setViewPager(binding.baskSingleVp);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.current_show_goods), 0);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.hot_sale_show_order), 1);
        } else if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE) {
            // The delete button starts visible only when the Intent opens directly on the
            // MY_BASK_SINGLE tab.
            if (tabPosition == BaskSingleTypeEnum.MY_BASK_SINGLE.getPosition()) {
                setShowDeleteBt(true);
            }
            mFragmentList.add(BaskSingleFragment.newInstance(goodsId, BaskSingleTypeEnum.MY_FOLLOW));
            mBaskSingleAdapter = new MyPagerAdapter(fragmentManager, mFragmentList);
            binding.baskSingleVp.setAdapter(mBaskSingleAdapter);
            binding.tabIndicator.setViewPager(binding.baskSingleVp);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.my_bask_single), 0);
            binding.tabIndicator.setTitleText(mContext.getString(R.string.my_follow), 1);
        }
        // Runs after the adapter is set so the pager can land on the requested tab; tabPosition
        // defaults to 0.
        binding.baskSingleVp.setCurrentItem(tabPosition);
    }


    public BaskSingleTypeEnum getBaskSingleType() {
        return mBaskSingleType;
    }

    public ObservableBoolean getShowDeleteBt() {

        return mShowDeleteBt;
    }

    /**
     * The ImageView's tag holds the mode as the text "true" or "false"; a missing tag parses as
     * false. Each tap flips the icon and the tag, and the adapter gets the old parsed value. Tag
     * "true" sets the back icon, stores "false" and shows the list's delete buttons. The next tap
     * sets the delete icon, stores "true" and hides them.
     */
    public void handleDeleteBt(ImageView iv) {
        String isDel = (String) iv.getTag();

        boolean showDeleteBt = Boolean.parseBoolean(isDel);

        if (showDeleteBt) {
            iv.setImageResource(R.drawable.img_back);
            iv.setTag("false");
        } else {
            iv.setImageResource(R.drawable.img_delete);
            iv.setTag("true");
        }

        try {
            BaskSingleFragment fragment = null;
            // Only a fragment whose own view model reports MY_BASK_SINGLE gets the change; any
            // cast or lookup exception ends the loop and is logged below.
            for (Fragment frg : mFragmentList) {
                fragment = (BaskSingleFragment) frg;
                if (fragment.getBinding().getViewModel().getBaskSingleType() == BaskSingleTypeEnum.MY_BASK_SINGLE) {
                    ((BaskSingleListAdapter) fragment.getBinding().baskSingleRecyler.getAdapter()).showDeleteBt(showDeleteBt);
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    public boolean isDataChange() {
        return mIsDataChange;
    }

    /**
     * Compares type with each fragment's type position and starts a pull-down refresh on every
     * match; a value that matches no fragment does nothing.
     */
    public void refreshData(int type) {
        try {
            BaskSingleFragment fragment = null;
            for (Fragment frg : mFragmentList) {
                fragment = (BaskSingleFragment) frg;
                if (type == fragment.getBinding().getViewModel().getBaskSingleType().getPosition()) {
                    fragment.onBGARefreshLayoutBeginRefreshing(null);
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public void setDataChange(boolean change) {
        mIsDataChange = change;
    }

    public void setShowDeleteBt(boolean show) {
        mShowDeleteBt.set(show);
    }


    public void startBaskSingleActivity() {

        // When signed out, mContext must be an Activity for the cast. After a successful login the
        // same flag check as the signed-in branch runs.
        if (!Util.getLoginStatus(mContext)) {
            LoginHolder.newInstance((Activity) mContext, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    // The stored "loginHasShowOrder" flag, default false, decides between opening
                    // ReleaseSingleActivity and showing a toast.
                    if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                        Intent intent = new Intent(mContext, ReleaseSingleActivity.class);
                        intent.putExtra("isBask", mIsSingle);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mContext.getString(R.string.no_deliver_data));
                    }
                }
            }).startLoginActivity(START_BASK_SINGLE);
        } else {
            if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                Intent intent = new Intent(mContext, ReleaseSingleActivity.class);
                intent.putExtra("isBask", mIsSingle);
                mContext.startActivity(intent);
            } else {
                ToastUtils.showToast(mContext.getString(R.string.no_deliver_data));
            }
        }
    }

    /**
     * Acts only in MY_BASK_SINGLE mode: page 0 shows the delete button and any other page hides
     * it.
     */
    public void updateDelStatus(int position) {
        BaskSingleTypeEnum singleTypeEnum = getBaskSingleType();
        if (singleTypeEnum != BaskSingleTypeEnum.MY_BASK_SINGLE) return;
        if (position == 0) {
            setShowDeleteBt(true);
        } else {
            setShowDeleteBt(false);
        }
    }
}
