/*
 * Shows the user's browsing history as a list of goods, or an empty layout when there is none. It
 * also offers pull-to-refresh, a clear-all action behind a confirmation dialog, and taps that open
 * the goods detail page. onCreateView inflates and caches the layout and keeps the host
 * FavorActivity's binding; onActivityCreated then binds widgets, attaches listeners and calls
 * getHistory. That order matters, because getHistory's callback uses the views initView sets.
 * getHistory refills the shared historylist and totalNum, which the adapter, item clicks,
 * isCanRefresh and notifyTabSelectChange all read.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.HistoryAdapter;
import com.app.shanjiang.data.HistoryData;
import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LookHistoryFragment extends BaseFavorFragment implements PullToRefreshView.OnHeaderRefreshListener, IsCanRefresh {
    private ListView listView;
    private HistoryAdapter historyadapter;
    /**
     * The one list backing HistoryAdapter; it is cleared and refilled, never replaced.
     */
    private List<HistoryInfo> historylist = new ArrayList<>();
    private PullToRefreshView mPullToRefreshView;
    /**
     * 1 marks a load started by pull-to-refresh, so the load knows to close the header.
     */
    private int isFoot;
    private Context context;
    /**
     * Item count of the last successful load; zero until one arrives.
     */
    private int totalNum;
    private View view = null;
    private LinearLayout mEmptyLayout;
    private ImageView btnAction;
    private TextView txtAction;
    private ActivityFavorBinding parentBinding;

    /**
     * btnAction and txtAction are looked up in the activity, not in this fragment's view. This
     * runs on every onActivityCreated, so a cached view is rebound too.
     */
    private void initView() {
        context = getActivity();
        btnAction = (ImageView) getActivity().findViewById(R.id.btn_action);
        txtAction = (TextView) getActivity().findViewById(R.id.text_action);
        listView = (ListView) view.findViewById(R.id.history_lv);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout_include);
        ImageView emptyImage = (ImageView) view.findViewById(R.id.empty_image);
        emptyImage.setImageResource(R.drawable.profile_zuji_empty);
        TextView mTitle = (TextView) view.findViewById(R.id.txt_title);
        mTitle.setText(getActivity().getString(R.string.look_history));
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.history_sv);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setIsCanRefresh(this);
    }

    private void initListener() {
        listView.setOnItemClickListener(new HistoryItemClickListener());
        view.findViewById(R.id.look_goods_tv).setOnClickListener(this);
    }

    /**
     * Puts the fixed page code into a RequestParams, serializes it to JSON, and clears the params
     * object before returning the string.
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams custom = new RequestParams();
        custom.put("page", "04400000000");
        String formStr = custom.formJsonString();
        custom.clear();
        return formStr;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The hosting FavorActivity's binding, read later for the selected tab.
        parentBinding = ((FavorActivity) getActivity()).getBinding();
        // A cached view is detached from its old parent, since adding a view that still has a
        // parent throws IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.history_view, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
        getHistory();
    }

    /**
     * loadingView is handed to both the scheduler transformer and the observer. A retry tap comes
     * back through onFailureClick and calls getHistory again.
     */
    public void getHistory() {
        View loadingView = view.findViewById(R.id.loading);
        RxHttpUtils.createApi(ApiService.class).getHistoryTrail().compose(CommonTransformer.<HistoryData>switchSchedulers(loadingView)).subscribe(new CommonObserver<HistoryData>(context, loadingView) {
            @Override
            public void onSuccess(HistoryData responce) {
                // The header is closed before a null or failed response returns.
                if (isFoot == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete();
                }
                isFoot = 0;
                if (responce == null || !responce.success()) {
                    return;
                }
                // The list is refilled in place. Later loads reuse the adapter, so the
                // adapter is expected to read this same list.
                historylist.clear();
                if (responce.getGoods() != null)
                    historylist.addAll(responce.getGoods());
                totalNum = historylist.size();
                // An empty result detaches the adapter, so old rows disappear and the empty layout
                // shows instead.
                if (totalNum == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    listView.setAdapter(null);
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                    if (historyadapter == null) {
                        historyadapter = new HistoryAdapter(getActivity(), historylist);
                        listView.setAdapter(historyadapter);
                    } else if (listView.getAdapter() == null) {
                        listView.setAdapter(historyadapter);
                    } else {
                        historyadapter.notifyDataSetChanged();
                    }
                    // The toolbar action is refreshed only for a non-empty result, and only while
                    // the parent tab layout reports index 2 as current.
                    if (parentBinding.favorTabLayout.getCurrentTab() == 2) {
                        notifyTabSelectChange();
                    }
                }
            }

            @Override
            public void onFailureClick() {
                getHistory();
            }
        });
    }

    /**
     * Asks the server to clear the history. On success it starts a reload, then shows the empty
     * layout and hides the clear action at once, without waiting for the reload. On error it adds
     * a failure toast after the observer's default handling.
     */
    public void delAll() {
        RxHttpUtils.createApi(ApiService.class).clearHistory().compose(Transformer.<HistoryData>switchSchedulers()).subscribe(new CommonObserver<HistoryData>(context) {
            @Override
            public void onSuccess(HistoryData responce) {
                if (responce != null) {
                    if (responce.success()) {
                        getHistory();
                        Toast.makeText(getActivity(), "最近浏览清除成功", Toast.LENGTH_SHORT).show();
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        txtAction.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Toast.makeText(getActivity(), "最近浏览清除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Set before loading so the success callback closes the refresh header and resets the
        // flag.
        isFoot = 1;
        getHistory();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.look_goods_tv:
                MainApp.getAppInstance().goHome();
                break;
        }
    }

    /**
     * The dialog is shown before its buttons get listeners; confirming calls delAll and closes it,
     * while cancelling only closes it.
     */
    public void showDeleteDialog() {
        final Dialog dialog = new CustomDialog(getContext(), R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txtContent = (TextView) dialog.findViewById(R.id.txt_content);
        txtContent.setText(getContext().getString(R.string.history_delete_hint));
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btnSure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAll();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void notifyDeleteStatusChange() {
        showDeleteDialog();
    }

    @Override
    public void notifyTabSelectChange() {
        // The clear action is shown only when there is history; btnAction stays invisible in both
        // cases.
        if (historylist == null || historylist.isEmpty()) {
            txtAction.setVisibility(View.GONE);
            btnAction.setVisibility(View.INVISIBLE);
        } else {
            txtAction.setVisibility(View.VISIBLE);
            txtAction.setText(getString(R.string.clear_empty));
            btnAction.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    /**
     * True only while the last successful load was empty, or before any load has succeeded.
     */
    @Override
    public boolean isCanRefresh() {
        return totalNum == 0;
    }

    /**
     * The tapped position indexes historylist directly, so it relies on the adapter showing the
     * list in the same order. The goods id and a source label go to GoodsDetailActivity, and
     * FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already on top.
     */
    public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "历史记录");
            intent.putExtra("GoodsDetailActivity_gsId", historylist.get(position).getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
