package com.app.shanjiang.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.RecomGoodItemBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods of a special, a brand, a category or a keyword search (JsonRequest "m=Goods&a=goodsList"
 * with the matching query), two per row, page after page, with a sort menu (sort_type as in
 * R.array.sort_items). It hands the special's title and share data to its host, follows the brand on
 * request and shows the bag count.
 */
public class SpecialGoodsFragment extends Fragment implements SearchTextView.ClearCallBack {

    public interface UpdateParentTitle {
        void setParentTitleImg(String title);
    }

    public interface TitleActionBarCall {
        void execute(boolean isShow, boolean isTopType);
    }

    private static final int LOGIN_FOLLOW = 0x69;
    private static final String[] SORTS = {"综合排序", "价格从低到高", "价格从高到低", "折扣从低到高", "最新上架"};

    private String baseUrl;
    private String topImgUrl;
    private UpdateParentTitle updateParentTitle;
    private TitleActionBarCall titleActionBarCall;
    private SpecialGoodsActivity.ShareDataCall shareDataCall;
    private ImageView btnLike;
    private ImageView btnShare;
    private String templateId;
    private String brandId;
    private boolean follow;
    private int sortType;
    private String nextPage = "1";
    private boolean loading;
    private int requestSeq;
    private final List<SpecialGoodsResponce.GoodData> goods = new ArrayList<>();
    private GoodsAdapter adapter;
    private ImageView topImage;
    private TextView sortButton;
    private TextView emptyView;
    private TextView bagView;
    private PopupWindow sortPopup;

    public SpecialGoodsFragment() {
        this.baseUrl = JsonRequest.HOST + "m=Goods&a=goodsList";
    }

    /** A category's goods (optionally of the mall, for one sex). */
    public SpecialGoodsFragment(String url, boolean isMall, String catId, String mallSex, UpdateParentTitle updateParentTitle) {
        this.baseUrl = url + "&cat_id=" + (catId == null ? "" : catId)
                + (isMall && !TextUtils.isEmpty(mallSex) ? "&sex=" + mallSex : "");
        this.updateParentTitle = updateParentTitle;
    }

    /** The goods found for a keyword. */
    public SpecialGoodsFragment(String keyword, String text, UpdateParentTitle updateParentTitle) {
        this.baseUrl = keywordUrl(keyword);
        this.updateParentTitle = updateParentTitle;
    }

    /** A special's (or a brand's) goods. */
    public SpecialGoodsFragment(String url, String topImgUrl, String gsId, boolean isBrand, boolean isTopType,
                                boolean isDown, UpdateParentTitle updateParentTitle, JumpPageData.FromType fromType) {
        this.baseUrl = url + (isBrand ? "&brand_id=" : "&special_id=") + (gsId == null ? "" : gsId)
                + (isDown ? "&is_down=1" : "") + (fromType == null ? "" : "&from_type=" + fromType.name());
        this.topImgUrl = topImgUrl;
        this.updateParentTitle = updateParentTitle;
        if (isBrand) {
            this.brandId = gsId;
        }
    }

    private static String keywordUrl(String keyword) {
        try {
            return JsonRequest.HOST + "m=Goods&a=goodsList&keyword=" + URLEncoder.encode(keyword == null ? "" : keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return JsonRequest.HOST + "m=Goods&a=goodsList&keyword=";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system through the no-arg constructor, the fragment lists what it
        // listed before.
        if (savedInstanceState != null) {
            baseUrl = savedInstanceState.getString("baseUrl", baseUrl);
            topImgUrl = savedInstanceState.getString("topImgUrl");
            templateId = savedInstanceState.getString("templateId");
            brandId = savedInstanceState.getString("brandId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("baseUrl", baseUrl);
        outState.putString("topImgUrl", topImgUrl);
        outState.putString("templateId", templateId);
        outState.putString("brandId", brandId);
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setScollTitleActionBar(TitleActionBarCall titleActionBarCall) {
        this.titleActionBarCall = titleActionBarCall;
    }

    public void setShareDataCall(SpecialGoodsActivity.ShareDataCall shareDataCall) {
        this.shareDataCall = shareDataCall;
    }

    public void setBtnLike(ImageView btnLike) {
        this.btnLike = btnLike;
        showFollow();
    }

    public void setBtnShare(ImageView btnShare) {
        this.btnShare = btnShare;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        topImage = new ImageView(getContext());
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImage.setAdjustViewBounds(true);
        column.addView(topImage);
        if (TextUtils.isEmpty(topImgUrl)) {
            topImage.setVisibility(View.GONE);
        } else {
            APIManager.loadUrlImage(topImgUrl, topImage);
        }
        int padding = Util.dip2px(getContext(), 10);
        sortButton = new TextView(getContext());
        sortButton.setPadding(padding, padding, padding, padding);
        sortButton.setText(SORTS[0] + " ▼");
        sortButton.setTextColor(Color.DKGRAY);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPopup();
            }
        });
        column.addView(sortButton);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(padding, padding * 4, padding, padding * 4);
        emptyView.setText("暂无商品");
        emptyView.setVisibility(View.GONE);
        column.addView(emptyView);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(2);
        adapter = new GoodsAdapter();
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(false);
                }
            }
        });
        column.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(column);
        bagView = new TextView(getContext());
        bagView.setTextColor(Color.WHITE);
        bagView.setBackgroundColor(Color.RED);
        bagView.setPadding(padding, padding / 2, padding, padding / 2);
        bagView.setVisibility(View.GONE);
        bagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OrderNewActivity.class));
            }
        });
        FrameLayout.LayoutParams bagParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        bagParams.setMargins(0, 0, padding * 2, padding * 2);
        root.addView(bagView, bagParams);
        loadPage(true);
        return root;
    }

    private String pageUrl() {
        StringBuilder url = new StringBuilder(baseUrl);
        url.append("&sort_type=").append(sortType).append("&nowpage=").append(nextPage);
        if (!TextUtils.isEmpty(templateId)) {
            url.append("&template_id=").append(templateId);
        }
        return url.toString();
    }

    private void loadPage(final boolean refresh) {
        if (refresh) {
            nextPage = "1";
            loading = false;
            requestSeq++;
        }
        if (loading || TextUtils.isEmpty(nextPage) || "0".equals(nextPage) || getContext() == null) {
            return;
        }
        loading = true;
        final int seq = requestSeq;
        JsonRequest.get(getContext(), pageUrl(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                showPage(JSON.parseObject(responseString), refresh);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (getContext() != null) {
                    ToastUtils.showToast("网络不给力，请稍后再试");
                }
            }
        });
    }

    private void showPage(JSONObject object, boolean refresh) {
        if (object == null || getView() == null) {
            return;
        }
        if (refresh) {
            goods.clear();
        }
        nextPage = object.getString("nextPage");
        JSONArray array = object.getJSONArray("goods");
        if (array != null) {
            goods.addAll(array.toJavaList(SpecialGoodsResponce.GoodData.class));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        String title = object.getString("title");
        if (updateParentTitle != null && !TextUtils.isEmpty(title)) {
            updateParentTitle.setParentTitleImg(title);
        }
        String topImg = object.getString("topImg");
        if (TextUtils.isEmpty(topImgUrl) && !TextUtils.isEmpty(topImg)) {
            topImgUrl = topImg;
            topImage.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(topImg, topImage);
        }
        if (object.containsKey("brandId")) {
            brandId = object.getString("brandId");
            follow = object.getIntValue("isFollow") == 1;
            showFollow();
        }
        JSONObject share = object.getJSONObject("share");
        if (share != null) {
            DataShare dataShare = share.toJavaObject(DataShare.class);
            if (shareDataCall != null) {
                shareDataCall.shareCallBack(dataShare);
            }
        }
        if (titleActionBarCall != null) {
            titleActionBarCall.execute(share != null, false);
        }
    }

    private void showFollow() {
        if (btnLike != null) {
            btnLike.setAlpha(follow ? 1f : 0.5f);
        }
    }

    /** Follows or unfollows the special's brand; logged out, the login screen comes first. */
    public void startSpecialFllow() {
        if (TextUtils.isEmpty(brandId)) {
            return;
        }
        if (!Util.getLoginStatus(getContext())) {
            LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    startSpecialFllow();
                }
            }).startLoginActivity(LOGIN_FOLLOW);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);
        ApiService api = RxHttpUtils.createApi(ApiService.class);
        (follow ? api.brandCancel(params) : api.brandAdd(params))
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(getContext()) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.success()) {
                            follow = !follow;
                            showFollow();
                            ToastUtils.showToast(follow ? "关注成功" : "已取消关注");
                        }
                    }
                });
    }

    /** Back from the login the follow button started: logged in now, the follow goes on. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_FOLLOW && Util.getLoginStatus(getContext())) {
            startSpecialFllow();
        }
    }

    /** Shows the bag with its goods count, popping in. */
    public void startBagAnim(int count) {
        if (bagView == null) {
            return;
        }
        bagView.setText("购物袋 " + count);
        bagView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, bagView.getWidth() / 2f, bagView.getHeight() / 2f);
        animation.setDuration(300);
        bagView.startAnimation(animation);
    }

    /** A new search keyword: the list starts again with its goods. */
    public void updateKey(String keyword, String text) {
        baseUrl = keywordUrl(keyword);
        if (getView() != null) {
            loadPage(true);
        }
    }

    /** Closes the sort menu when it is open; true when it was. */
    public boolean delExpandTabView() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            return true;
        }
        return false;
    }

    /** The host may go back unless a page is still loading. */
    public boolean isCanBack() {
        return !loading;
    }

    @Override
    public void clearAllUi() {
        goods.clear();
        nextPage = "";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showSortPopup() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = Util.dip2px(getContext(), 12);
        for (int i = 0; i < SORTS.length; i++) {
            final int type = i;
            TextView item = new TextView(getContext());
            item.setPadding(padding, padding, padding, padding);
            item.setText(SORTS[i]);
            item.setTextColor(i == sortType ? Color.RED : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortPopup.dismiss();
                    if (sortType != type) {
                        sortType = type;
                        sortButton.setText(SORTS[type] + " ▼");
                        loadPage(true);
                    }
                }
            });
            list.addView(item);
        }
        sortPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopup.setOutsideTouchable(true);
        sortPopup.showAsDropDown(sortButton);
    }

    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public SpecialGoodsResponce.GoodData getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecomGoodItemBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recom_good_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (RecomGoodItemBinding) convertView.getTag();
            }
            final SpecialGoodsResponce.GoodData item = getItem(position);
            binding.setModel(item);
            binding.executePendingBindings();
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), GoodsDetailActivity.class);
                    intent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
