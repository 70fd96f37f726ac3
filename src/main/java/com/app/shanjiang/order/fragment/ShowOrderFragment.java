/*
 * Shows a pageable list of shared-order posts in one of two modes: the user's own or liked posts
 * (isShowMe, chosen by tab), or the posts of one goods item filtered by a style or category tag
 * (type). loadList builds a query from url, the page index and filterId; parseJson appends results
 * to mList and stores the next index and total; updateView then sets empty-state views and the tag
 * bar and binds OrderItemAdapter. Pull-down resets through refreshData. Row actions hand off to
 * DeleteClickListener and LikeClickListener, which write back into mList, mAdapter and view.
 */
package com.app.shanjiang.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.ShowOrderActivity;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.order.views.CatTagFlowLayout;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.PullToRefreshView.OnFooterRefreshListener;
import com.app.shanjiang.view.PullToRefreshView.OnHeaderRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 晒单列表
 */
public class ShowOrderFragment extends ContentFragment2 implements OnHeaderRefreshListener, OnFooterRefreshListener, IsCanRefresh, OnClickListener {
    /**
     * The photo grid height is this many rows times the cell width.
     */
    public static final int PIC_ROW_LIMIT = 1;//默认显示一行（即3个）
    /**
     * Rows of tags shown while the tag bar is collapsed; more rows than this reveal the expand
     * button.
     */
    public static final int CAT_ROW_LIMIT = 2;//默认显示2行分类

    /**
     * Shared with DeleteObserver, which removes entries, and with the adapter, which renders them
     * in order.
     */
    public List<BaskModel> mList = new ArrayList<BaskModel>();
    /**
     * Page cursor appended to url: 0 for the first page, then the server's next-page value as set
     * by parseJson.
     */
    private int index;
    /**
     * Root view, inflated once and reused across onCreateView calls; package-visible so
     * DeleteObserver can toggle its empty-state children.
     */
    View view;
    public OrderItemAdapter mAdapter;
    private String gsId;
    private String url;
    /**
     * Total entries reported by the server; isCanRefresh compares it with mList.size().
     */
    private int totalNum;
    /**
     * Drives delete-button visibility in setRecyleView; the adapter keeps its own flag for the
     * rows it binds.
     */
    public boolean isRecyleBack;
    private ListView mListView;
    private View layoutLoading;
    private LinearLayout mCartMainLayout;
    private CatTagFlowLayout mCartFlowlayout;
    private ImageView mShowMoreCatImag;
    /**
     * True while the tag bar is collapsed to CAT_ROW_LIMIT rows.
     */
    private boolean mShowMoreCat = true;
    /**
     * Guards the one-time default tag selection and the one-time row measurement in showCatData.
     */
    private boolean isFistLoad = true;
    private String userId;
    private RelativeLayout layout_bottom;
    private int available_count;
    /**
     * True for the user's own lists. False for a goods list, which adds tag filtering and updates
     * the host's indicator.
     */
    boolean isShowMe;
    /**
     * 分类类型 1：风格印象,2：分类
     */
    private int type;
    /**
     * 我的晒单 tab：1 晒单，2喜欢
     */
    int tab;
    /**
     * Host activity used as the context for requests, dialogs and intents; set by the constructors
     * or restored in onCreate.
     */
    public Activity mAc;
    private List<CatTypeModel> catTypeList = new ArrayList<CatTypeModel>();//分类列表
    /**
     * Stays empty until a tag is tapped, so the first goods request sends an empty impressId or
     * catId.
     */
    private String filterId = "";//筛选参数id 分类id或impressId

    /**
     * Used when the framework recreates the fragment; url stays null here, and onCreate rebuilds
     * it from the saved state.
     */
    public ShowOrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public ShowOrderFragment(Activity ac, int tab) {
        super();
        userId = MainApp.getAppInstance().getUser_id();
        this.tab = tab;
        if (tab == 1) {
            // user_id is fixed here; loadList appends the page index to the end for each request.
            url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
        } else {
            url = "m=bask_order&a=userLikeList" + "&index=";
        }
        isShowMe = true;
        this.mAc = ac;
    }

    @SuppressLint("ValidFragment")
    public ShowOrderFragment(ShowOrderActivity ac, int type, String gsId) {
        super();
        userId = MainApp.getAppInstance().getUser_id();
        this.mAc = ac;
        this.type = type;
        this.gsId = gsId;
        // The page key ends the url because loadList appends index right after it, followed by the
        // tag filter.
        url = "m=bask_order&a=lists" + "&goods_id=" + this.gsId + "&type=" + this.type + "&user_id=" + userId + "&nowpage=";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 130 matches the request code used by start(); a result code of 300 from that screen
        // reloads the whole list.
        if (requestCode == 130 && resultCode == 300) {
            refreshData(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initListener() {
        mShowMoreCatImag.setOnClickListener(this);

        // relativeLayout1 is looked up in the host activity, not in this fragment's view, so the
        // host layout must contain it.
        getActivity().findViewById(R.id.relativeLayout1)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (!Util.getLoginStatus(mAc)) {
                            // A logged-out user logs in first; after success, the same
                            // loginHasShowOrder check decides whether to open the release screen
                            // or show a toast.
                            LoginHolder.newInstance(mAc, new LoginHolder.LoginCallBackListener() {
                                @Override
                                public void onLoginSuccess() {
                                    if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                                        start();
                                    } else {
                                        Toast.makeText(mAc, getString(R.string.no_deliver_data),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).startLoginActivity(110);
                        } else {
                            if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                                start();
                            } else {
                                Toast.makeText(mAc, getString(R.string.no_deliver_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the tag bar from the first goods response. Later calls return early once catTypeList
     * holds tags; if the server sent none, the list stays empty and this runs again on each page.
     */
    private void showCatData(ShowOrderModel showOrderModel) {
        // 注意：因为数据只加载一次，并且该数据不会改变，所以可以只初始化一次
        if (catTypeList.size() != 0) {
            return;
        }
        // type 1 uses impression tags and type 2 category tags; any other type leaves the list
        // empty, so the bar is never made visible.
        if (type == 1) {
            // 风格标签数据
            catTypeList = showOrderModel.getImpressList();
            //首次加载默认选中0
            if (isFistLoad && catTypeList != null && catTypeList.size() > 0) {
                // Marks the first tag as chosen only visually; filterId stays empty until a tap,
                // so this selection does not filter the request.
                catTypeList.get(0).setChoose(true);
            }
        } else if (type == 2) {
            //分类标签数据
            catTypeList = showOrderModel.getCatTypeList();
        }
        // Replaces a null list from the model so the size checks and the TagAdapter below get a
        // list.
        if (catTypeList == null) {
            catTypeList = new ArrayList<CatTypeModel>();
        }
        if (catTypeList.size() > 0) {
            //有标签数据显示标签布局
            mCartMainLayout.setVisibility(View.VISIBLE);
        }
        // Each tag is a fresh TextView. Its style depends on its chosen state and, for style tags,
        // on getFlag().
        TagAdapter mTagAdapter = new TagAdapter<CatTypeModel>(catTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel t) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_showorder_cattype, parent, false);
                if (type == 1) {//风格
                    tv.setText(t.getImpressName());
                    if (t.isChoose()) {//选中
                        tv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yellow_bg));
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.cat_choose_color));
                    } else {
                        if (t.getFlag()) {//红色
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.pick_discount_color));
                            tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_good_impres));
                        } else {//非选中
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                            tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                        }
                    }
                } else if (type == 2) {//分类
                    tv.setText(t.getCatName());
                    if (t.isChoose()) {//选中
                        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_scene_select));
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.cat_choose_color));
                    } else {//非选中
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                    }
                }
                return tv;
            }
        };
        mCartFlowlayout.setAdapter(mTagAdapter);
        mCartFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override//任意一个分类标签被点击，都修改选中状态，同时更新筛选参数
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                updateChooseStatus(position);
                return false;
            }
        });
        //加入树形监听器，因为在onCreate或onCreateView中无法获取到已完全初始化控件的大小
        mCartFlowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The row count is only known after layout, so the first layout pass decides. More
                // than CAT_ROW_LIMIT rows shows the expand button and collapses to 2 rows;
                // otherwise the button is hidden and a 13dp bottom margin is set. The listener
                // stays registered, but isFistLoad makes later passes skip this.
                if (isFistLoad) {//只执行一次
                    isFistLoad = false;
                    if (mCartFlowlayout.getTotalRow() > CAT_ROW_LIMIT) {//分类行数超过2行显示展开收起按钮
                        mShowMoreCatImag.setVisibility(View.VISIBLE);
                        //只显示2行
                        mCartFlowlayout.setShowCount(CAT_ROW_LIMIT);
                    } else {//分类行不超过规定行
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCartFlowlayout.getLayoutParams();
                        params.setMargins(0, 0, 0, UITool.dip2px(13));
                        mShowMoreCatImag.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 更新筛选栏是否选中：单选/不选
     *
     * @param position 当前点击的标签索引
     */
    private void updateChooseStatus(int position) {
        // Single choice: the tapped tag becomes the only chosen one, and its impress or category
        // id becomes filterId. Tapping the chosen tag again keeps it chosen and reloads.
        for (int i = 0; i < catTypeList.size(); i++) {
            if (i == position) {//将当前的分类标签设为选中状态
                catTypeList.get(i).setChoose(true);
                if (type == 1) {
                    filterId = catTypeList.get(i).getImpressId();
                } else if (type == 2) {
                    filterId = catTypeList.get(i).getCatId();
                }
            } else {
                catTypeList.get(i).setChoose(false);
            }
        }
        // Reloads from page 0 with the new filter, then repaints the tags with the new chosen
        // state.
        refreshData(null);
        mCartFlowlayout.getAdapter().notifyDataChanged();
    }


    /**
     * Only looks up child views, so view must already be inflated.
     */
    private void initViews() {
        layoutLoading = view.findViewById(R.id.loading);
        layout_bottom = (RelativeLayout) view.findViewById(R.id.relativeLayout1);
        PullToRefreshView pullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setIsCanRefresh(this);
        pullToRefreshView.setDefOnFoot();
        pullToRefreshView.setBottomText(getString(R.string.go_last));
        mListView = (ListView) view.findViewById(R.id.listView1);
        //筛选
        mCartMainLayout = (LinearLayout) view.findViewById(R.id.cart_main_layout);
        mCartFlowlayout = (CatTagFlowLayout) view.findViewById(R.id.cart_flowlayout);
        mShowMoreCatImag = (ImageView) view.findViewById(R.id.show_more_imag);
    }

    /**
     * Resets the cursor and clears the list before loading, and notifies the adapter at once so
     * old rows vanish while the request runs. A null pull view is allowed; the completion calls
     * then skip it.
     */
    final void refreshData(PullToRefreshView pullToRefreshView) {
        index = 0;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        loadList(pullToRefreshView, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = MainApp.getAppInstance().getUser_id();
        // A recreated goods fragment has isShowMe false and no gsId, so type and gsId are read
        // back from the saved state; this path relies on a non-null savedInstanceState.
        if (!isShowMe && gsId == null) {
            gsId = savedInstanceState.getString("show_id");
            type = savedInstanceState.getInt("show_type");
            mAc = getActivity();
        }

        // An empty url means the fragment was recreated. A restored gsId rebuilds the goods list
        // url; otherwise it is rebuilt as one of the user list urls from the saved tab.
        if (TextUtils.isEmpty(url)) {
            if (gsId != null) {
                url = "m=bask_order&a=lists" + "&goods_id=" + gsId + "&type=" + type + "&user_id=" + userId + "&nowpage=";
            } else {
                tab = savedInstanceState.getInt("tab");
                if (tab == 1) {
                    url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
                } else {
                    url = "m=bask_order&a=userLikeList" + "&index=";
                }
                isShowMe = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the cached view. It must leave its old parent first, if it still has one, since
        // a view can have only one parent. No reload happens on reuse.
        if (view != null) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            return view;
        }
        // First creation only: inflate the layout, look up the views, wire the bottom bar, and
        // load page 0 without a pull view.
        view = inflater.inflate(R.layout.show_order_list, container, false);
        initViews();
        initListener();
        loadList(null, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sets the support Fragment's private mChildFragmentManager field to null by reflection
        // after detach. If the field is absent or not accessible, the checked exception is
        // rethrown as a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A pull-up passes isRefresh false, so the current index loads the next page and parseJson
        // appends it.
        loadList(view, false);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshData(view);
    }

    /**
     * Builds the request as HOST + url + index + filter. Example: a goods list at index 2 with
     * type 2 and filterId 7 ends in &nowpage=2&catId=7. The user's own lists never add a filter.
     */
    public void loadList(final PullToRefreshView view, final boolean isRefresh) {
        String urlParams = "";
        if (!isShowMe) {
            urlParams = (type == 1 ? "&impressId=" : "&catId=") + filterId;//传参标签，查询
        }
        Log.e("------------", "loadList: " + JsonRequest.HOST + url + index + urlParams);
        Log.e("------------", "loadList: " + "---------" + url + index + urlParams);
        // mAc is the request context and getActivity() is handed to the handler, so the fragment
        // must be attached when loadList runs.
        JsonRequest.get(mAc, JsonRequest.HOST + url + index + urlParams, new FastJsonHttpResponseHandler<ShowOrderModel>(getActivity(), ShowOrderModel.class) {
            @Override
            public void onSuccess(int httpcode, Header[] headers, ShowOrderModel jsonResp) {
                try {
                    // A non-success response leaves the list untouched but completes the pull
                    // view. Exceptions from parseJson are swallowed so the loading indicator still
                    // completes.
                    if (jsonResp.success()) {
                        parseJson(view, jsonResp, isRefresh);
                    } else {
                        completeRefresh(view, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    completeRefresh(view, isRefresh);
                }
                ((CustomClipLoading) layoutLoading).loadingCompleted();
            }
        });
    }

    /**
     * Ends the matching pull animation without touching the data; a null view, as passed from
     * onCreateView or refreshData(null), is skipped.
     */
    private void completeRefresh(PullToRefreshView view, boolean isRefresh) {
        if (view != null) {
            if (isRefresh) {
                view.onHeaderRefreshComplete();
            } else {
                view.onFooterRefreshComplete();
            }
        }
    }

    /**
     * Appends rather than replaces, so a reload relies on refreshData having cleared mList first.
     */
    public void parseJson(PullToRefreshView view, ShowOrderModel jsonResp, boolean isRefresh) throws Exception {
        if (isShowMe)
            totalNum = jsonResp.getTotals();
        else
            totalNum = jsonResp.getTotals();

        // An empty next page gives 0 and "3" gives 3. A non-numeric value throws before the page
        // is appended, and the catch in loadList absorbs it.
        index = StringUtils.isEmpty(jsonResp.getNextPage()) ? 0 : Integer.parseInt(jsonResp.getNextPage());

        // A null page list adds nothing, but the pull view and the other views are still updated.
        if (jsonResp.getBaskList() != null) {
            mList.addAll(jsonResp.getBaskList());
        }
        if (view != null) {
            if (isRefresh) {
                view.onHeaderRefreshComplete();
                // Only a header refresh resets the footer to its default state.
                view.setDefOnFoot();
            } else {
                view.onFooterRefreshComplete();
            }
        }
        updateView(jsonResp);
    }

    /**
     * Empty state for goods lists: no entries with a positive available count shows textView2; no
     * entries with a zero count shows layout_no; in every other case textView1 and textView2 are
     * hidden.
     */
    private void setVisiableView() {
        if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
            view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_no).setVisibility(View.GONE);
        } else if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
            view.findViewById(R.id.textView1).setVisibility(View.GONE);
            view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.textView1).setVisibility(View.GONE);
            view.findViewById(R.id.textView2).setVisibility(View.GONE);
        }
    }

    /**
     * Called after each parsed page. Goods mode pushes type and total to the host's indicator,
     * which requires a ShowOrderActivity host. User mode shows layout_no for an empty tab 1 or
     * layout_no_good for an empty tab 2.
     */
    public void updateView(ShowOrderModel showOrderModel) {
        if (!isShowMe) {
            ((ShowOrderActivity) mAc).setIndicatorNum(type, totalNum);
            setVisiableView();
        }
        if (isShowMe) {
            view.findViewById(R.id.layout_no).setVisibility(mList.size() == 0 && tab == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.layout_no_good).setVisibility(mList.size() == 0 && tab == 2 ? View.VISIBLE : View.GONE);
            if (tab == 1) {
                // img_del lives in the host activity. On tab 1, it and MySingleActivity.hasList
                // follow whether any entries are loaded, and the cast requires that host.
                getActivity().findViewById(R.id.img_del).setVisibility((mList.size() > 0 && tab == 1) ? View.VISIBLE : View.GONE);
                if (mList.size() > 0) {
                    ((MySingleActivity) getActivity()).hasList = true;
                } else {
                    ((MySingleActivity) getActivity()).hasList = false;
                }
            }
        } else {
            // Goods mode also builds the tag bar, which only does work while no tags are stored.
            showCatData(showOrderModel);
            if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
                view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_no).setVisibility(View.GONE);
            } else if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
                view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_no).setVisibility(View.GONE);
            }
        }
        // The adapter is created with the first parsed page and only notified after that.
        if (mAdapter == null) {
            mAdapter = new OrderItemAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // A false show flag, as set by LikeObserver and UnlikeObserver, hides img_del once here
        // and is then set back to true.
        if (!MainApp.getAppInstance().isShow()) {
            getActivity().findViewById(R.id.img_del).setVisibility(View.GONE);
            MainApp.getAppInstance().setShow(true);
        }

        // Re-bound on every update; btn_no sends the user to the home screen.
        view.findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });
    }

    /**
     * Binds mList rows. A recycled view is reused only when its tag equals the row's bo_id;
     * otherwise a new row is inflated, so the listeners set in initView stay with their model.
     */
    public class OrderItemAdapter extends BaseAdapter {
        /**
         * Controls the delete button on rows bound from now on; rows already on screen are updated
         * by setRecyleView through the fragment's own flag.
         */
        public Boolean isRecyleBack = false;

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final BaskModel model = mList.get(position);
            if (convertView == null) {
                convertView = initView(model, position);
            } else {
                // The tag is the bo_id String set in initView, so a recycled row for the same
                // entry keeps its listeners and its like icon.
                if (!((String) convertView.getTag()).equals(model.getBoId())) {
                    convertView = initView(model, position);
                }
            }
            // Delete-button visibility is applied again on every bind, whether or not the row was
            // rebuilt.
            updateView(convertView);
            return convertView;
        }

        /**
         * Shows the item's own impression tags; a null list leaves the flow layout without an
         * adapter.
         */
        private void showItemImpressData(TagFlowLayout tagFlowLayout, List<CatTypeModel> catTypeList) {
            if (catTypeList == null) {
                return;
            }
            //初始化订单晒单标签
            TagAdapter mTagAdapter = new TagAdapter<CatTypeModel>(catTypeList) {
                @Override
                public View getView(FlowLayout parent, int position, CatTypeModel t) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_showorder_impress, parent, false);
                    tv.setText(t.getImpressName());
                    if (t.getFlag()) {//红色
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.pick_discount_color));
                        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_good_impres));
                    } else {
                        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                    }
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(mTagAdapter);
        }

        /**
         * Builds a full row for one model; getView calls it only when no recycled view carries the
         * same bo_id.
         */
        public View initView(final BaskModel model, final int position) {
            View itemView = View.inflate(mAc, R.layout.show_order_item, null);
            itemView.setTag(model.getBoId());
            TextView userTV = (TextView) itemView.findViewById(R.id.tv_user);
            TextView nameTV = (TextView) itemView.findViewById(R.id.tv_name);
            TextView priceTV = (TextView) itemView.findViewById(R.id.price);
            ImageView tag = (ImageView) itemView.findViewById(R.id.iv_left);
            ImageView img = (ImageView) itemView.findViewById(R.id.head_pic);//用户头像
            //推荐标签，热秀，最新
            TextView tagTV = (TextView) itemView.findViewById(R.id.text_tag);
            TextView mDiscounTv = (TextView) itemView.findViewById(R.id.discount);
            //商品印象
            TagFlowLayout mImpressFlowlayout = (TagFlowLayout) itemView.findViewById(R.id.impress_flowlayout);
            //商品名称和价格layout
            LinearLayout mNameAndPriceLayout = (LinearLayout) itemView.findViewById(R.id.price_and_name_layout);
            LinearLayout mTagLayout = (LinearLayout) itemView.findViewById(R.id.layout_tag);
            userTV.setText(model.getUserName());
            if (!TextUtils.isEmpty(model.getHeadIcon())) {
                APIManager.loadUrlImage(model.getHeadIcon(), img);
            } else {
                img.setImageResource(R.drawable.non_member_head);
            }
            // Only modes with type above 1 show a ribbon: row 0 gets the hot-show text and row 3
            // the newest text, and every other row hides it.
            if (type > 1) {
                mTagLayout.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mTagLayout.setVisibility(View.VISIBLE);
                    tagTV.setText(getString(R.string.hotshow));
                } else if (position == 3) {
                    mTagLayout.setVisibility(View.VISIBLE);
                    tagTV.setText(getString(R.string.best_new));
                } else {
                    mTagLayout.setVisibility(View.GONE);
                }
            } else {
                mTagLayout.setVisibility(View.GONE);
            }

            String title = null;
            Spanned name = null;
            // The goods name is always blue; only the state picks the corner image, and an unknown
            // state leaves the image unchanged.
            if (getString(R.string.hot_sale).equals(model.getState())) {
                title = "<font color=#179AEE>" + model.getGoodsName() + "</font>";
                name = Html.fromHtml(title);
                tag.setImageResource(R.drawable.order_tag1);
            } else if (getString(R.string.alr_undercarriage).equals(model.getState())) {
                title = "<font color=#179AEE>" + model.getGoodsName() + "</font>";
                name = Html.fromHtml(title);
                tag.setImageResource(R.drawable.order_tag2);
            } else if (getString(R.string.sale_finish).equals(model.getState())) {
                title = "<font color=#179AEE>" + model.getGoodsName() + "</font>";
                name = Html.fromHtml(title);
                tag.setImageResource(R.drawable.order_tag3);
            } else {
                title = "<font color=#179AEE>" + model.getGoodsName() + "</font>";
                name = Html.fromHtml(title);
            }
            // Style mode hides name and price. Otherwise the price is formatted with the money
            // string, and the cut price shows only when non-empty.
            if (type == 1) {
                mNameAndPriceLayout.setVisibility(View.GONE);
            } else {
                mNameAndPriceLayout.setVisibility(View.VISIBLE);
                nameTV.setText(name);
                //该商品价格
                priceTV.setText(String.format(getActivity().getResources().getString(R.string.money), model.getCrazyPrice()));

                if (!StringUtils.isEmpty(model.getCutPrice())) {//原价存在，显示原价
                    mDiscounTv.setVisibility(View.VISIBLE);
                    mDiscounTv.setText(model.getCutPrice());
                } else {
                    mDiscounTv.setVisibility(View.GONE);
                }

            }
            // Impression tags show in category mode and on both user tabs. tab is 0 in goods mode,
            // so style mode hides them.
            if (type == 2 || tab == 1 || tab == 2) {
                mImpressFlowlayout.setVisibility(View.VISIBLE);
                List<CatTypeModel> impressList = model.getImpressList();
                showItemImpressData(mImpressFlowlayout, impressList);
            } else {
                mImpressFlowlayout.setVisibility(View.GONE);
            }

            TextView scaleTV = (TextView) itemView.findViewById(R.id.tv_Attr);
            // Hidden when both size and color are empty. With no color, only the size label and
            // value show, e.g. the size label followed by M.
            scaleTV.setVisibility(Util.isEmpty(model.getSkusize()) && Util.isEmpty(model.getColor()) ? View.GONE : View.VISIBLE);
            scaleTV.setText(Util.isEmpty(model.getColor()) ? getString(R.string.order_size) + model.getSkusize()
                    : getString(R.string.order_color) + model.getColor() + "   " + getString(R.string.order_size) + model.getSkusize());
            TextView timeTV = (TextView) itemView.findViewById(R.id.tv_time);
            timeTV.setText(model.getBaskTime());
            // 文本内容
            TextView contentTV = (TextView) itemView.findViewById(R.id.tv_content);
            // Comment text shows in style mode and on tab 1, and an empty comment hides its block;
            // other modes always hide it.
            if (type == 1 || tab == 1) {
                if (TextUtils.isEmpty(model.getComment())) {
                    itemView.findViewById(R.id.layout_name).setVisibility(View.GONE);
                    contentTV.setText("");
                } else {
                    itemView.findViewById(R.id.layout_name).setVisibility(View.VISIBLE);
                    contentTV.setText(model.getComment());
                }
            } else {
                itemView.findViewById(R.id.layout_name).setVisibility(View.GONE);
            }

            //晒单跳转商品详情
            itemView.findViewById(R.id.layout_main).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods removed from sale only show a toast. Other goods store a DataGoods
                    // built by getDatagoods in MainApp, then open the detail screen with
                    // SINGLE_TOP.
                    if (getString(R.string.alr_undercarriage).equals(model.getState())) {//下架
                        Toast.makeText(getActivity(), getString(R.string.goods_alr_undercarriage), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent gshow = new Intent(getActivity(), GoodsDetailActivity.class);
                        gshow.putExtra("fromPage", "晒单");
                        gshow.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        MainApp.getAppInstance().setTmpDataGoods(getDatagoods(model));
                        startActivity(gshow);
                    }
                }
            });
            //删除
            itemView.findViewById(R.id.btn_del).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDelDialog(model);
                }
            });

            // 喜欢数量
            final TextView mLikeNum = (TextView) itemView.findViewById(R.id.tv_like_num);
            mLikeNum.setText(String.valueOf(model.getLike()));
            final ImageView mLikeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            // A logged-in user gets the server's praise flag, which is also written to the cache.
            // A logged-out user with praise 0 gets the cached state. Every other case resets the
            // cache to 0 and leaves the icon as inflated.
            if (!Util.isEmpty(userId) && model.getPraise() == 1) {//1，已赞;0，未赞
                mLikeIcon.setImageResource(R.drawable.photograph_liked);
                setLikeState(model.getBoId(), 1);
            } else if (Util.isEmpty(userId) && model.getPraise() == 0) {
                int state = getLikeState(model.getBoId());
                mLikeIcon.setImageResource(state == 0 ? R.drawable.photograph_like : R.drawable.photograph_liked);
            } else {
                setLikeState(model.getBoId(), 0);
            }
            itemView.findViewById(R.id.layout_like).setOnClickListener(new LikeClickListener(this, ShowOrderFragment.this, model, mLikeIcon, mLikeNum));
            // Photos show only when the photo list is non-empty. Cell width is the screen width
            // minus 13dp on each side, split by 3 and reduced by 2dp for dividers. Example: 1080
            // px at 3x density gives (1080 - 78) / 3 - 6 = 328 px, and one row makes the grid 328
            // px tall.
            if (model.getPhoto() != null && model.getPhoto().size() > 0) {
                // 相片展示列表
                int width = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(null, 13) * 2) / 3
                        - Util.dip2px(null, 2);// 因为分割线的宽度
                GridView gridView = (GridView) itemView.findViewById(R.id.gridView1);
                ShImgAdapter shImgAdapter = new ShImgAdapter(model.getThumbs(), mAc, width);
                gridView.setAdapter(shImgAdapter);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * PIC_ROW_LIMIT);
                params.setMargins(0, UITool.dip2px(15), 0, UITool.dip2px(18));
                gridView.setLayoutParams(params);
                gridView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0,
                                            View view, int index, long arg3) {

                        // The viewer gets the tapped index, the full images, the thumbnails and
                        // the goods id.
                        Intent intent = new Intent(mAc, ImagesActivity.class);
                        intent.putExtra("ImagesActivity_index", index);
                        intent.putExtra("ImagesActivity_show", true);
                        intent.putExtra("ImagesActivity_imgs", model.getPics());
                        intent.putExtra("ImagesActivity_thumbs", model.getThumbs());
                        intent.putExtra("ImagesActivity_gsId", model.getGoodsId());
                        startActivity(intent);
                    }
                });
            }
            return itemView;
        }

        public Boolean getIsRecyleBack() {
            return isRecyleBack;
        }

        public void setIsRecyleBack(Boolean isRecyleBack) {
            this.isRecyleBack = isRecyleBack;
        }

        // 1：点过赞 0：没有点赞
        public void setLikeState(String boId, int state) {
            // One cache entry per post in shared preferences, under "state" + bo_id; commit writes
            // synchronously on the calling thread.
            MainApp.mShard.edit().putInt("state" + boId, state).commit();
        }

        public int getLikeState(String boId) {
            // Entries never stored read as 0, meaning not liked.
            int state = MainApp.mShard.getInt("state" + boId, 0);
            return state;
        }

        public void updateView(View view) {
            view.findViewById(R.id.btn_del).setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Passes only the goods id, spec id and the two prices to the detail screen.
     */
    private DataGoods getDatagoods(BaskModel model) {
        DataGoods g = new DataGoods();
        g.gsId = model.getGoodsId();
        g.specId = model.getSpecId();
        g.cutPrice = model.getCutPrice();
        g.flashPrice = model.getFlashPrice();
        return g;

    }

    /**
     * Confirmation dialog: the sure button hands off to DeleteClickListener, and the cancel button
     * only closes the dialog.
     */
    public void showDelDialog(final BaskModel model) {
        final Dialog dialog = new CustomDialog(mAc, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt = (TextView) dialog.findViewById(R.id.txt_content);
        txt.setText(getString(R.string.confir_delete_bask_order));
        dialog.show();
        View btn_sure = dialog.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new DeleteClickListener(this, dialog, model));

        View btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies the fragment's isRecyleBack only to the delete buttons of rows now attached to the
     * list; other rows follow the adapter's flag when they are bound.
     */
    public void setRecyleView() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            mListView.getChildAt(i).findViewById(R.id.btn_del)
                    .setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Request code 130 is matched in onActivityResult, which reloads the list after a successful
     * release.
     */
    public void start() {
        Intent intent = new Intent(mAc, ReleaseSingleActivity.class);
        startActivityForResult(intent, 130);
    }

    @Override
    public void onClick(View view) {
        // Toggles the tag bar between setShowCount(0) and CAT_ROW_LIMIT rows and swaps the arrow
        // icon to match.
        switch (view.getId()) {
            case R.id.show_more_imag:
                if (mShowMoreCat) {//点击更多
                    mCartFlowlayout.setShowCount(0);
                    mShowMoreCat = false;
                    mShowMoreCatImag.setImageResource(R.drawable.me_iconopen);
                } else {
                    mShowMoreCat = true;
                    mCartFlowlayout.setShowCount(CAT_ROW_LIMIT);
                    mShowMoreCatImag.setImageResource(R.drawable.me_iconclose);
                }
                break;
        }
    }

    public OrderItemAdapter getShowOrderAdapter() {
        return mAdapter;
    }

    @Override
    public void onResume() {
        // Runs on every resume, before the superclass resume.
        MainApp.getAppInstance().getSingleList(0, null, null);
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves what onCreate needs to rebuild url after recreation: type, tab and gsId.
        super.onSaveInstanceState(outState);
        outState.putInt("show_type", type);
        outState.putInt("tab", tab);
        outState.putString("show_id", gsId);
    }

    @Override
    public boolean isCanRefresh() {
        // More pages exist while the server total exceeds the loaded count: a total of 25 with 20
        // loaded allows another pull, while 25 of 25 does not.
        return totalNum > mList.size();
    }
}
