/*
 * Base class for topic list fragments. It parses each page of JSON into DataSpeciallist entries
 * and appends them to a list that the inner adapter reads directly. The adapter sizes each row by
 * its view type and can show a horizontal strip of goods. A bargain area is refreshed by a timer
 * that runs only when the user is logged in: every 30 seconds, while MainActivity is showing a
 * GoodsFragment, it fetches the bargain list, shows or hides the bar, and rebuilds a
 * BargainAdapter. Subclasses must implement updateBargainView, may override jsonCallBack and
 * updateWealth, and should pair startTimer with stopTimer.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BargainAdapter;
import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.model.HomeGoodsBean;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeStyleBean;
import com.app.shanjiang.model.Wealth;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.MyHorizontalScrollView;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题列表：专题列表皆使用该fragment
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SpecialListFragment extends ImageLoaderFragment2 {
    // Threshold for adding a "查看更多" entry in handlerLoader; the test is size >= 1, so every
    // non-empty goods list gets one extra entry.
    public static final int MAX_GOODS = 1;
    public static final int MEMBER = 106;// 会员专区
    public String url;
    // Timer period in milliseconds: 1000 * 30 = 30000, so startTimer polls every 30 seconds.
    public static final int DATA_TIME = 1000 * 30;

    // Static, so every instance shares it; handlerLoader sets it from the "style" key of a page-1
    // response, and initView reads it to pick the row background.
    public static int hasStyle = 1;// 1不使用自定义，0使用自定义

    // Backing data for SpecialTopicImageAdapter, which indexes it by position; handlerLoader
    // appends parsed entries to it.
    private List<DataSpeciallist> specials = new ArrayList<DataSpeciallist>();
    public String position, contentCode;
    private String uid;
    public String pageCode;
    public View topSeparate;// 顶部分隔View
    // 砍价专区
    public LinearLayout barLayout;
    // Its visible children are revisited by notifyDataItem to redraw countdown text in place.
    public RecyclerView bargainListView;
    public BargainAdapter mBargainAdapter;
    // Screen width times a fixed ratio, truncated by the int cast; a 1080 px wide screen gives
    // 1080 * 0.3736111 = 403.5, stored as 403.
    public int banerHeight;
    public BaseAdapter mAdapter;

    public LinearLayout memberLabelsLayout;
    public TextView memberIncome;
    public ImageView ivRuleMember;// 会员规则
    public HomeMemberBean memberBean;
    public HomeStyleBean style;

    // Implemented outside this class; handlerLoader calls it on header and first loads, but not on
    // footer (headOrFoot == 2) loads.
    public interface IUpdateSaleNum {
        void updateSaleNum(boolean isShow, String text, String suffix, long millisin);
    }

    public IUpdateSaleNum updateImpl;
    public View analysisView;// 记录点击事件的View

    public int layoutId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs MainApp's screen width to be known before any fragment is created.
        banerHeight = (int) (MainApp.getAppInstance().getScreenWidth() * 0.37361111111111111111111111111111f);
    }

    // initBarginView stops early when this returns false; the data-changed listener and an empty
    // bargain response call it and ignore the result.
    public abstract boolean updateBargainView();
    //判断砍价是否有数据，有数据显示，否则不显示

    public void updateWealth(Wealth wealth) {}
    // 若登录后，须更新红包视图

    public class SpecialTopicImageAdapter extends ImageLoaderAdapter {

        public class ViewHolder {
            public ImageView goodsLabel, goodsImage, cornerIcon;
            public TextView specialNameTv, saleTimeTv;
            public MyHorizontalScrollView goodsListView;
            public View specialBarLayout;
        }

        /**
         * Must stay above the largest value getItemViewType can return (0 to 4), or the list's
         * view recycler cannot index the type.
         */
        public final int viewTypeCount = 5;// 条目类型0-4

        /**
         * Gap between the two half-width columns of type 0 rows; initView subtracts it from the
         * screen width before halving.
         */
        public int itemSpacing = Util.dip2px(null, 6);
        /**
         * Goods adapters cached by row position behind weak references, so a rebind reuses one
         * adapter until it is collected; handlerLoader clears the cache on page-1 reloads because
         * positions then refer to new items.
         */
        private SparseArray<WeakReference<HomeGoodsAdapter>> goodsAdapters = new SparseArray<WeakReference<HomeGoodsAdapter>>();

        public class GoodsOnItemClickListener implements MyHorizontalScrollView.OnItemClickListener {

            @Override
            public void onItemClick(HomeGoodsBean goodsBean, int position) {
                // The "more" entry built in handlerLoader carries the topic's linkId, type and
                // image, so it opens the topic page instead of a goods page.
                if (goodsBean.isMore()) {// "查看更多"
                    JumpPageData jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(goodsBean.getGoodsId());
                    jumpPageData.setType(goodsBean.getType());
                    jumpPageData.setImgUrl(goodsBean.getImg640url());
                    CommJumpPage.JumpTo(mActivity, jumpPageData, null);
                } else {
                    Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                    intent.putExtra("GoodsDetailActivity_gsId", goodsBean.getGoodsId());
                    // SINGLE_TOP reuses a GoodsDetailActivity that is already at the top of the
                    // stack instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

        }

        /**
         * Finds the row's subviews once and stores the holder under tag_view_holder, where
         * rebuildView and updateView read it back. The goods click listener is attached here, so
         * each inflated row gets it once.
         */
        public Object createViewHolder(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.goodsLabel = (ImageView) convertView.findViewById(R.id.t_goods_label);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.cornerIcon = (ImageView) convertView.findViewById(R.id.corner_icon);
            holder.saleTimeTv = (TextView) convertView.findViewById(R.id.sale_time_tv);
            holder.specialNameTv = (TextView) convertView.findViewById(R.id.special_name_tv);
            holder.goodsListView = (MyHorizontalScrollView) convertView.findViewById(R.id.goods_listView);
            holder.specialBarLayout = convertView.findViewById(R.id.special_bar_layout);
            holder.goodsListView.setOnItemClickListener(new GoodsOnItemClickListener());
            convertView.setTag(R.id.tag_view_holder, holder);

            return holder;
        }

        @Override
        public DataSpeciallist getItem(int position) {
            // Indexes specials directly; a position outside 0..size-1 throws
            // IndexOutOfBoundsException.
            return specials.get(position);
        }

        @Override
        public List dataProvider() {
            return specials;
        }

        @Override
        public int getCount() {
            return specials.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, viewType "1" with goods maps to 1 and "1" without goods maps to 2; "3"
            // maps to 3 or 4 the same way; null or "0" maps to 0.
            DataSpeciallist tmpSpecial = getItem(position);
            //0:普通列表，2：viewType为1且无商品，4：viewType为3且无商品
            if (tmpSpecial.viewType == null || tmpSpecial.viewType.equals("0")) {
                return 0;
            } else if (tmpSpecial.viewType.equals("1") && tmpSpecial.emptyGoods) {
                return 2;
            } else if (tmpSpecial.viewType.equals("3") && tmpSpecial.emptyGoods) {
                return 4;
            }
            // Other strings go through Integer.parseInt, so the value must be numeric and no
            // higher than 4 to fit viewTypeCount.
            return Integer.parseInt(tmpSpecial.viewType);
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View initView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and its size and visibility are set from the
            // view type.
            View view = View.inflate(getActivity(), R.layout.gs_item_img, null);
            DataSpeciallist tmpSpecial = specials.get(position);
            int width = MainApp.getAppInstance().getScreenWidth();
            int height = 0;
            if (getItemViewType(position) == 0) {
                view.setVisibility(View.VISIBLE);
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                // Type 0 rows take half the width less the gap: with a 1080 px screen and an 18 px
                // gap, (1080 - 18) / 2 = 531 px, and the height comes from getGoodsHeight(531).
                width = (MainApp.getAppInstance().getScreenWidth() - itemSpacing) / 2;
                height = MainApp.getAppInstance().getGoodsHeight(width);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
            } else if (getItemViewType(position) == 2) {
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                // Full-width rows get a height scaled from the entry's wh; types 2 and 4 add 5 dp
                // for padding, while types 1 and 3 add 102 dp, which leaves room for the goods
                // strip.
                height = MainApp.getAppInstance().getSpecialHeight(width, tmpSpecial.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
                view.setVisibility(View.VISIBLE);
            } else if (getItemViewType(position) == 4) {
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                height = MainApp.getAppInstance().getSpecialHeight(width, tmpSpecial.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
                // Types 3 and 4 are inflated hidden. rebuildView never changes visibility, and
                // recycled rows keep their type, so these rows stay hidden after reuse.
                view.setVisibility(View.GONE);
            } else if (getItemViewType(position) == 3) {
                height = MainApp.getAppInstance().getSpecialHeight(width, tmpSpecial.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
                view.setVisibility(View.GONE);
            } else if (getItemViewType(position) == 1) {
                view.setVisibility(View.VISIBLE);
                height = MainApp.getAppInstance().getSpecialHeight(width, tmpSpecial.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
            }

            ViewHolder holder = (ViewHolder) createViewHolder(view);
            if (hasStyle == 0) {
                view.setBackgroundResource(R.drawable.gv_list_selector);
            } else {
                // #00000000 is fully transparent, so the selector background appears only when
                // hasStyle is 0.
                view.setBackgroundColor(Color.parseColor("#00000000"));
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.goodsImage.getLayoutParams();
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.cornerIcon.getLayoutParams();
            params1.width = width;
            // The corner icon is 40 dp shorter than the main image, and both span the full
            // computed width.
            params1.height = height - Util.dip2px(null, 40);
            params.width = width;
            params.height = height;
            return view;
        }

        @Override
        public View rebuildView(int position, View convertView, ViewGroup parent) {
            // Resizes a recycled row for its new position; only the layout is changed here, and
            // content is bound later in updateView.
            DataSpeciallist tmpSpecial = specials.get(position);
            ViewHolder holder = (ViewHolder) convertView.getTag(R.id.tag_view_holder);
            int w = MainApp.getAppInstance().getScreenWidth();
            int h = 0;
            // Type 0 rows keep the layout params that initView set, since every type 0 row has the
            // same half-width size.
            if (getItemViewType(position) == 0) {
            } else if (getItemViewType(position) == 2) {
                h = MainApp.getAppInstance().getSpecialHeight(w, tmpSpecial.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(w, h + Util.dip2px(null, 5)));
            } else if (getItemViewType(position) == 4) {
                h = MainApp.getAppInstance().getSpecialHeight(w, tmpSpecial.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(w, h + Util.dip2px(null, 5)));
            } else if (getItemViewType(position) == 3) {
                h = MainApp.getAppInstance().getSpecialHeight(w, tmpSpecial.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(w, h + Util.dip2px(null, 102)));
            } else if (getItemViewType(position) == 1) {
                h = MainApp.getAppInstance().getSpecialHeight(w, tmpSpecial.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(w, h + Util.dip2px(null, 102)));
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.goodsImage.getLayoutParams();
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.cornerIcon.getLayoutParams();
            params1.width = w;
            params1.height = h - Util.dip2px(null, 40);
            params.width = w;
            params.height = h;
            return convertView;
        }

        @Override
        public void updateView(int position, View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag(R.id.tag_view_holder);
            final DataSpeciallist tmpSpecial = specials.get(position);
            // The entry bound last time is kept under tag_item_data; if it is the same object, the
            // row returns early and skips image loading and adapter binding.
            Object itemData = convertView.getTag(R.id.tag_item_data);
            if (itemData instanceof DataSpeciallist) {
                DataSpeciallist preSpecial = (DataSpeciallist) itemData;
                if (tmpSpecial == preSpecial) {
                    return;
                }
            }
            convertView.setTag(R.id.tag_item_data, tmpSpecial);
            APIManager.loadUrlImage(tmpSpecial.imgUrl, holder.goodsImage);
            if (TextUtils.isEmpty(tmpSpecial.cornerIcon)) {
                // Clears the corner image so a recycled row does not show the previous entry's
                // icon.
                holder.cornerIcon.setImageBitmap(null);
            } else {
                APIManager.loadImage(tmpSpecial.cornerIcon, holder.cornerIcon);
            }
            holder.specialBarLayout.setVisibility(View.VISIBLE);
            holder.specialNameTv.setText(tmpSpecial.title);
            holder.saleTimeTv.setText(tmpSpecial.saleTime);
            if (tmpSpecial.goods != null && !tmpSpecial.goods.isEmpty()) {
                holder.goodsLabel.setVisibility(View.VISIBLE);
                holder.goodsListView.setVisibility(View.VISIBLE);
                // Reuses the cached adapter for this position while its referent is alive; once it
                // is collected, a new adapter is built over the same goods list and cached again.
                WeakReference<HomeGoodsAdapter> goodsAdapterRef = goodsAdapters.get(position);
                HomeGoodsAdapter homeAdapter = null;
                if (goodsAdapterRef == null) {
                    homeAdapter = new HomeGoodsAdapter(mActivity, tmpSpecial.goods);
                    goodsAdapters.put(position, new WeakReference<HomeGoodsAdapter>(homeAdapter));
                } else {
                    homeAdapter = goodsAdapterRef.get();
                    if (homeAdapter == null) {
                        homeAdapter = new HomeGoodsAdapter(mActivity, tmpSpecial.goods);
                        goodsAdapters.put(position, new WeakReference<HomeGoodsAdapter>(homeAdapter));
                    }
                }
                holder.goodsListView.setAdapter(homeAdapter);
            } else {
                holder.goodsLabel.setVisibility(View.GONE);
                holder.goodsListView.setVisibility(View.GONE);
            }
        }
    }

    // An empty or null input gives "¥0"; "12.5" gives "¥12.5".
    public String getMyWealthTextSequence(String str) {
        if (Util.isEmpty(str))
            str = "¥0";
        else
            str = "¥" + str;
        return str;
    }

    // The formatted resource string must contain "元": text before it gets 30 dp red spans, and
    // text from "元" to the end gets 11 dp dark spans.
    public CharSequence v1getMyWealthTextSequence(String str) {
        str = String.format(getResources().getString(R.string.str_my_wealth), str);
        if (str != null && !"".equals(str)) {
            SpannableStringBuilder ss = new SpannableStringBuilder(str);
            int index = str.indexOf("元");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30, true);
            ss.setSpan(ass, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f9444b"));
            ss.setSpan(foregroundColorSpan, 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(11, true), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#3b0303"));
            ss.setSpan(foregroundColorSpan1, index, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;
        }
        return new SpannableStringBuilder();
    }

    // Needs "元", "*" and "(" present in that order. For "10元*2(x)", the indexes are 2, 3 and 5, so
    // "10" is 22 dp, "元*" is 12 dp, "2" is 22 dp, and "(x)" is 12 dp.
    public CharSequence getTextSequence(String str) {
        // 按"元"、"*"、"("分段设置字号
        if (str != null && !"".equals(str)) {
            SpannableStringBuilder ss = new SpannableStringBuilder(str);
            int index = str.indexOf("元");
            int indexStar = str.indexOf("*");
            int indexBrak = str.indexOf("(");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(22, true);
            ss.setSpan(ass, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), index, indexStar + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(22, true), indexStar + 1, indexBrak, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), indexBrak, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return new SpannableStringBuilder();
    }

    // Completes the refresh or load-more that started the request, then parses the response into
    // specials. The resulting page number is restored from lastnowpage whether or not json is
    // null.
    public void handlerLoader(JSONObject json, ImageLoaderFragment2.CallBackExternal callBackExternal) {
        // Copied into a local before the field is reset to 0, so the checks below can still tell
        // whether this was a footer load (2).
        int headOrFoot = this.headOrFoot;
        if (callBackExternal == null) {
            if (headOrFoot == 1) {
                mPullToRefreshView.onHeaderRefreshComplete();
            } else if (headOrFoot == 2) {
                scrollEndLoad();
            }
            this.headOrFoot = 0;
        } else {
            // When an external callback is given, it is told 0 in place of ending the
            // pull-to-refresh UI, and headOrFoot is left unchanged.
            callBackExternal.callBack(0);
        }
        if (json != null) {
            // Parsed before the try block, so if a key read below is missing and throws
            // JSONException, the remaining keys are skipped but the parsed entries are still
            // appended.
            DataSpeciallist[] gvData = ParseJsonData.parseDataSpeciallist(json);
            try {
                if (!json.isNull("totals"))
                    totalNum = json.getInt("totals");
                if (updateImpl != null && headOrFoot != 2) {
                    // saleNumTime is read as minutes and converted to milliseconds: 5 becomes 5 *
                    // 1000 * 60 = 300000.
                    updateImpl.updateSaleNum(json.getString("saleNumAndroidStatus").equals("1"), json.getString("saleNum"), json.getString("saleNumText"), json.getInt("saleNumTime") * 1000 * 60);
                }
                if (headOrFoot != 2)
                    jsonCallBack(json);
                // Only the first page's "style" updates hasStyle, so later pages cannot change the
                // row background mid-list.
                if (nowpage == 1) {
                    if (!json.isNull("style")) {
                        hasStyle = json.getInt("style");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (gvData != null && gvData.length > 0) {
                // A first page replaces the list: the adapter and its cached goods adapters are
                // cleared before appending, so old positions do not reuse stale goods adapters.
                if (nowpage == 1) {
                    imagerLoaderAdapter.clear();
                    if (imagerLoaderAdapter instanceof SpecialTopicImageAdapter)
                        ((SpecialTopicImageAdapter) imagerLoaderAdapter).goodsAdapters.clear();
                }

                for (DataSpeciallist item : gvData) {
                    // emptyGoods feeds getItemViewType, which turns types 1 and 3 into 2 and 4
                    // when there are no goods.
                    if (item.goods != null && !item.goods.isEmpty()) {
                        item.emptyGoods = false;
                        if (item.goods.size() >= MAX_GOODS) {// 添加一个"查看更多"
                            HomeGoodsBean goodsBean = new HomeGoodsBean();
                            goodsBean.setGoodsId(item.linkId);
                            goodsBean.setImg640url(item.imgUrl);
                            goodsBean.setType(item.type);
                            goodsBean.setMore(true);
                            item.goods.add(goodsBean);
                        }
                    } else {
                        item.emptyGoods = true;
                    }
                    specials.add(item);
                }
                imagerLoaderAdapter.notifyDataSetChanged();
            }
        }
        this.nowpage = this.lastnowpage;
    }

    public Handler dataHandler = new Handler();
    public Timer mTimer;

    // Caches the user id and the top separator from the header view; setBargainListVisibility
    // skips topSeparate while it is still null.
    public void initHeadView(View v) {
        uid = SharedSetting.getUser_id(getActivity(), "");
        topSeparate = v.findViewById(R.id.top_separate);
    }

    // Builds a new BargainAdapter over bargainList each time it is called, but only when
    // updateBargainView reports data. Any exception is logged and not rethrown.
    private void initBarginView() {
        try {
            if (!updateBargainView())
                return;
            mBargainAdapter = new BargainAdapter(getActivity(), bargainList);
            bargainListView.setAdapter(mBargainAdapter);
            mBargainAdapter.setOnBargainEmptyListener(new BargainAdapter.BargainEmptyListener() {
                @Override
                public void execute() {
                    // When the adapter reports it is empty, this drops the list and adapter, then
                    // hides the bar, because bargainList is now null.
                    bargainList = null;
                    mBargainAdapter = null;
                    setBargainListVisibility(Util.getLoginStatus(mActivity));
                    imagerLoaderAdapter.notifyDataSetChanged();
                }
            });

            mBargainAdapter.setOnBargainHomeDataChangedListener(new BargainAdapter.BargainHomeDataChangedListener() {
                @Override
                public void execute() {
                    updateBargainView();
                }
            });

            mBargainAdapter.setOnItemClickListener(new BargainOnItemListener());
            mBargainAdapter.setNotifyDataSetChangedItem(new BargainAdapter.NotifyDataSetChangedItem() {
                @Override
                public void notifyDataItem() {
                    // Refreshes the countdown text on the visible children without a full rebind,
                    // mapping each child to its adapter position. The null check is inside the loop
                    // because the empty listener can clear mBargainAdapter.
                    int childCount = bargainListView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if (mBargainAdapter == null)
                            break;
                        int adapterPos = bargainListView.getChildAdapterPosition(bargainListView.getChildAt(i));
                        if (adapterPos == RecyclerView.NO_POSITION)
                            continue;
                        BargainBean bargainBean = (BargainBean) mBargainAdapter.getItem(adapterPos);
                        if (bargainBean != null) {
                            LinearLayout mItemView = (LinearLayout) bargainListView.getChildAt(i);
                            // Wraps the existing child view in a new holder only to reach its
                            // subviews; nothing is rebound through the adapter.
                            BargainAdapter.BargainViewHolder holder = mBargainAdapter.new BargainViewHolder(mItemView);
                            // Status "0" counts down bargainTime. Statuses "1" and "2" count down
                            // bargainPayTime, set their own status text, show the buy button and
                            // hide share.
                            if ("0".equals(bargainBean.getStatus())) {
                                mBargainAdapter.setTimeText(holder, bargainBean.getBargainTime());
                            } else if ("1".equals(bargainBean.getStatus())) {
                                mBargainAdapter.setTimeText(holder, bargainBean.getBargainPayTime());
                                holder.bargainStatusTv.setText(R.string.bargain_complete);
                                holder.bargainBuyTv.setVisibility(View.VISIBLE);
                                holder.bargainShareTv.setVisibility(View.GONE);
                            } else if ("2".equals(bargainBean.getStatus())) {
                                mBargainAdapter.setTimeText(holder, bargainBean.getBargainPayTime());
                                holder.bargainStatusTv.setText(R.string.bargaining_end);
                                holder.bargainBuyTv.setVisibility(View.VISIBLE);
                                holder.bargainShareTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
            // Refreshes the topic list after the bargain area changes.
            imagerLoaderAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.e(e.getMessage(), e.getCause());
        }
    }


    // Does nothing when logged out or when a timer already exists, so repeated calls do not stack
    // timers.
    public void startTimer() {
        if (!Util.getLoginStatus(mActivity))
            return;
        if (mTimer == null) {
            mTimer = new Timer();
            // The first run happens at once (delay 0), then every DATA_TIME milliseconds on the
            // Timer's background thread.
            mTimer.scheduleAtFixedRate(new TimerTask() {// 在一个时间段重复调用
                @Override
                public void run() {
                    // Posts to dataHandler, so the check and the load run on the handler's thread
                    // instead of the Timer thread.
                    dataHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Requires the host to be MainActivity; it loads only while that
                            // activity's current fragment is a GoodsFragment.
                            if (((MainActivity) getActivity()).getCurrentFragment() instanceof GoodsFragment) {
                                loadBargainListData();
                            }
                        }
                    });
                }
            }, 0, DATA_TIME);
        }
    }

    // 砍价List数据填充
    public List<BargainBean> bargainList;

    // A null or unsuccessful response is ignored. An empty list empties and drops the current
    // adapter; a non-empty list sets visibility from the login state and rebuilds the adapter
    // through initBarginView.
    public void loadBargainListData() {
        RxHttpUtils.createApi(ApiService.class)
                .bargainList()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BargainListBean>(mContext) {

                    @Override
                    public void onSuccess(BargainListBean response) {
                        if (response == null || !response.success())
                            return;
                        bargainList = response.getGoods();
                        if (bargainList == null || bargainList.isEmpty()) {
                            updateBargainView();
                            if (mBargainAdapter != null) {
                                mBargainAdapter.setListData(bargainList);
                                mBargainAdapter.notifyDataSetChanged();
                            }
                            // With the reference dropped, the next non-empty response builds a new
                            // adapter in initBarginView.
                            mBargainAdapter = null;
                            return;
                        }
                        setBargainListVisibility(Util.getLoginStatus(mActivity));
                        initBarginView();
                    }
                });
    }


    /**
     * 若砍价区域数据为空，则盖住砍价开始部分
     *
     * @param bShow 是否已登录
     * @return 砍价区域是否显示
     */
    private boolean setBargainListVisibility(boolean bShow) {
        // Shown only when logged in and the list has items; logged in with an empty list gives
        // GONE for both views and returns false.
        bShow = (bShow && bargainList != null && !bargainList.isEmpty() ? true : false);
        if (barLayout != null)
            barLayout.setVisibility(bShow ? View.VISIBLE : View.GONE);
        if (topSeparate != null)
            topSeparate.setVisibility(bShow ? View.VISIBLE : View.GONE);
        return bShow;
    }


    /**
     * 对整体字符进行大小的分割
     */
    private SpannableStringBuilder setFlashDownTV(String textString) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textString);
        char[] chars = textString.toCharArray();
        for (int i = 0; i < textString.length(); ++i) {
            if (Character.isDigit(chars[i]) || ".".contains(Character.toString(chars[i]))) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(26, true);// 数字大小
                builder.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(11, true);// 符号大小
                builder.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public class BargainOnItemListener implements BargainAdapter.OnRecyclerViewItemClickListener {

        @Override
        public void onItemClick(View view, BargainBean bargainBean) {
            // A null bean is ignored; otherwise its bargain URL opens in the promotion page.
            if (bargainBean != null) {
                startWebViewActivity(bargainBean.getBargainUrl());
            }
        }
    }

    /**
     * 启动砍价界面
     *
     * @param url 砍价页地址
     */
    private void startWebViewActivity(String url) {
        Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", url);
        // Tags the share source so the opened page can share through the friend-request flow.
        intent.putExtra("share_source", ShareDialog.ShareSource.REQUEST_FRIEND);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataSpeciallist tmpSpecial = (DataSpeciallist) imagerLoaderAdapter.getItem(position);
        if (tmpSpecial == null)
            return;
        JumpPageData jumpPageData;
        if (tmpSpecial.linkId == null || tmpSpecial.linkId.equals("")) {
        } else {
            analysisView = view;
            // Runs before the jump so the last page code is this page's code before navigation.
            resetPageCode();
            jumpPageData = new JumpPageData();
            jumpPageData.setLinkId(tmpSpecial.linkId);
            jumpPageData.setType(tmpSpecial.type);
            jumpPageData.setImgUrl(tmpSpecial.imgUrl);
            jumpPageData.setName(tmpSpecial.title);
            CommJumpPage.JumpTo(getActivity(), jumpPageData, tmpSpecial);
            // Called after the jump with the clicked view and its JumpPageData.
            aspectOnClick(view, jumpPageData);
        }
    }

    public void resetPageCode() {
        // Sends the pending page-action request, then records this fragment's page code as the
        // last page code.
        AnalysisManager.requestPageActionHttp();
        AnalysisManager.setLastPageCode(getCurrentPageCode());
    }

    // The body is empty; the @ClickTrace annotation marks this call as the click-trace point, with
    // the view and jump data as arguments.
    @ClickTrace
    public void aspectOnClick(View view, Object jumpData) {
    }

    // Empty hook for subclasses; handlerLoader calls it for non-footer responses, and only when
    // the earlier key reads succeed.
    public void jsonCallBack(JSONObject json) {
    }

    // Sizes the text from the start through the first "¥" inclusive: in "price ¥99", "price ¥"
    // gets textSize and "99" keeps the view's size.
    public void setTextViewSpannabel(TextView tView, String itemString, int textSize) {
        SpannableStringBuilder ss = new SpannableStringBuilder(itemString);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan((int) textSize, true);
        int indexYuan = itemString.indexOf("¥");
        ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, indexYuan + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tView.setText(ss);
    }

    // Cancels the timer and clears the field, so a later startTimer can create a new one.
    public void stopTimer() {
        if (mTimer == null)
            return;
        mTimer.cancel();
        mTimer = null;
    }
}
