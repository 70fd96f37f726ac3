package com.app.shanjiang.user.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityTradeMessageBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.user.fragment.CompensateMessageFragment;
import com.app.shanjiang.user.fragment.LogisticsFragment;
import com.app.shanjiang.user.fragment.ReturnGoodsFragment;
import com.app.shanjiang.user.model.CompensateMessageBean;
import com.app.shanjiang.user.model.CompensateMessageListBean;
import com.app.shanjiang.user.model.LogisticsBean;
import com.app.shanjiang.user.model.LogisticsListBean;
import com.app.shanjiang.user.model.ReturnOrderMessageBean;
import com.app.shanjiang.user.model.ReturnOrderMessageListBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade messages: logistics, return and compensation messages as three tabs, each title with its
 * number of unread messages. Reading a message (update...(true)) takes one off its tab.
 */
public class TradeMessageViewModel extends BaseViewModel<ActivityTradeMessageBinding> {

    public enum TradeTypeTab {
        LOGISTICS, RETURN, COMPENSATE
    }

    private static final String[] TITLES = {"物流消息", "退货消息", "赔付消息"};

    private final ActivityTradeMessageBinding binding;
    private final int[] unread = new int[3];
    private final List<Fragment> fragments = new ArrayList<>();

    public TradeMessageViewModel(ActivityTradeMessageBinding binding, FragmentManager fragmentManager, TradeTypeTab tab) {
        super(binding);
        this.binding = binding;
        fragments.add(new LogisticsFragment());
        fragments.add(new ReturnGoodsFragment());
        final CompensateMessageFragment compensateFragment = new CompensateMessageFragment();
        fragments.add(compensateFragment);
        binding.tradeViewPager.setAdapter(new TitledAdapter(fragmentManager));
        binding.tradeViewPager.setOffscreenPageLimit(2);
        binding.tradeViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The compensation tab loads only when shown, unless it was opened on it.
                if (position == TradeTypeTab.COMPENSATE.ordinal() && compensateFragment.getView() != null) {
                    compensateFragment.loadData();
                }
            }
        });
        binding.tradeViewPager.setCurrentItem(tab == null ? 0 : tab.ordinal());
        binding.tradeTabLayout.setViewPager(binding.tradeViewPager);
        loadUnreadNumbers();
    }

    private void loadUnreadNumbers() {
        ApiService api = RxHttpUtils.createApi(ApiService.class);
        api.orderMessage().compose(Transformer.<LogisticsListBean>switchSchedulers())
                .subscribe(new CommonObserver<LogisticsListBean>(binding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(LogisticsListBean bean) {
                        int count = 0;
                        if (bean != null && bean.getItems() != null) {
                            for (LogisticsBean item : bean.getItems()) {
                                count += item.isRead() ? 0 : 1;
                            }
                        }
                        setUnread(TradeTypeTab.LOGISTICS, count);
                    }
                });
        api.returnOrderMessage().compose(Transformer.<ReturnOrderMessageListBean>switchSchedulers())
                .subscribe(new CommonObserver<ReturnOrderMessageListBean>(binding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(ReturnOrderMessageListBean bean) {
                        int count = 0;
                        if (bean != null && bean.getItems() != null) {
                            for (ReturnOrderMessageBean item : bean.getItems()) {
                                count += item.isRead() ? 0 : 1;
                            }
                        }
                        setUnread(TradeTypeTab.RETURN, count);
                    }
                });
        api.compensateMessage().compose(Transformer.<CompensateMessageListBean>switchSchedulers())
                .subscribe(new CommonObserver<CompensateMessageListBean>(binding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(CompensateMessageListBean bean) {
                        int count = 0;
                        if (bean != null && bean.getItems() != null) {
                            for (CompensateMessageBean item : bean.getItems()) {
                                count += item.isRead() ? 0 : 1;
                            }
                        }
                        setUnread(TradeTypeTab.COMPENSATE, count);
                    }
                });
    }

    private void setUnread(TradeTypeTab tab, int count) {
        unread[tab.ordinal()] = Math.max(0, count);
        binding.tradeViewPager.getAdapter().notifyDataSetChanged();
        binding.tradeTabLayout.setViewPager(binding.tradeViewPager);
    }

    public void updateOrderNumer(boolean read) {
        if (read) {
            setUnread(TradeTypeTab.LOGISTICS, unread[TradeTypeTab.LOGISTICS.ordinal()] - 1);
        }
    }

    public void updateReturnNumer(boolean read) {
        if (read) {
            setUnread(TradeTypeTab.RETURN, unread[TradeTypeTab.RETURN.ordinal()] - 1);
        }
    }

    public void updateCompensateNumber(boolean read) {
        if (read) {
            setUnread(TradeTypeTab.COMPENSATE, unread[TradeTypeTab.COMPENSATE.ordinal()] - 1);
        }
    }

    private class TitledAdapter extends TabAdapter {

        TitledAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, fragments, null);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int count = unread[position];
            return count > 0 ? TITLES[position] + "(" + (count > 99 ? "99+" : count) + ")" : TITLES[position];
        }
    }
}
