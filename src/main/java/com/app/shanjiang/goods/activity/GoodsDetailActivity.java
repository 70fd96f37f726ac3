/*
 * Runs the goods detail screen: it fetches one product's data, fills the price, promotion, member,
 * review, shop and image sections, and drives buying, adding to the cart, favoriting, calling
 * customer service and choosing paired collocation goods. onCreate takes a DataGoods left in
 * MainApp or a goods id from the intent, then calls netData; its success callback parses
 * goodsDetail, dgns and mDataGs and then calls initView, getGoodsAttr and the update* methods in
 * that order. Buy, add-to-bag and activity clicks go through a login step (a LoginHolder callback
 * or an onActivityResult request code) into showGoodDialog, which either calls entraceOrderView at
 * once or first opens the spec popup built in showGoodDlg. Several steps read and change shared
 * state: item (the order line being built), norm (this goods' spec group) and the isCanClick and
 * isAdd flags, while favorite requests report back through rsHandler.
 */
package com.app.shanjiang.goods.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.ant.liao.GifView;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.GsDetailImgAdapter;
import com.app.shanjiang.adapter.MyViewPagerAdapter;
import com.app.shanjiang.dao.CbdGoods;
import com.app.shanjiang.dao.CbdGoodsDao;
import com.app.shanjiang.data.BottomDialog;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.DataGoodsDetailAttr;
import com.app.shanjiang.data.DataGoodsDetailRec;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.databinding.ItemRvPickGoodsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.goods.adapter.GoodsDetailVerticalMarqueeViewAdapter;
import com.app.shanjiang.goods.model.BaskInfoModel;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.GoodsDetailViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderItemView;
import com.app.shanjiang.main.OrderItemView.OnSpecSelectlistener;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.ImgGridView;
import com.app.shanjiang.ui.MyScrollView;
import com.app.shanjiang.ui.MyViewPager;
import com.app.shanjiang.ui.ZoomableLayout;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.JuZanAlert;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PhoneBindUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.util.UMLouDou;
import com.app.shanjiang.view.CircleImageView;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.marquee.XMarqueeView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ProductDetail;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Besides being the screen, the activity serves as the pull-to-refresh footer listener and refresh
 * gate, the cart-size listener kept in MainApp.onChangeLis, the scroll listener that toggles the
 * back-to-top button, the touch listener on the scroll view, and the NoticeView callback that
 * feeds notice data.
 */
@SuppressLint("HandlerLeak")
public class GoodsDetailActivity extends SwipeBackBaseActivity implements PullToRefreshView.OnFooterRefreshListener, IsCanRefresh,
        MainApp.OnOrderListSizeChangeListener, MyScrollView.ScrollViewListener, View.OnTouchListener, NoticeView.Notify {
    /**
     * Request codes passed to startLoginActivity; onActivityResult matches them to resume the
     * action the user picked before logging in. For example, BUYRETURN with RESULT_OK calls
     * showGoodDialog(0) again, while FAVRETURN is checked against the login state rather than the
     * result code.
     */
    private static final int FAVRETURN = 100;
    private static final int BUYRETURN = 101;
    private static final int ACTIONRETURN = 102;
    private static final int BAGRETURN = 103;
    private static final int LOGIN_SUCCESS = 104;
    private static final int LOGIN_SUCCESS_FOR_CHAT = 105;
    private static final int LOGIN_COUPONS = 106;
    private static final int LOGIN_COLLOCATION = 107;
    private static final int LOGIN_MEMBER = 108;

    /**
     * Height in dp of the bottom action bar. The spec popup is sized to the screen height minus
     * this bar and the status bar, so the bar stays visible below it: on a 1920 px screen at 3x
     * density with a 72 px status bar the popup is 1920 - 192 - 72 = 1656 px tall.
     */
    private static final int BOTTOM_VIEW_HEIGHT = 64;
    /**
     * Milliseconds in a day (86,400,000) and in an hour (3,600,000); both fit in an int.
     * setLimitHourMinStr compares countdowns against them to choose a display pattern.
     */
    public static final int TIME_DAY = 1000 * 60 * 60 * 24;
    public static final int TIME_HOUR = 1000 * 60 * 60;

    private TextView tvBagNum, tvPreferentialPrice, tvSettlementPrice;
    /**
     * Shared match-width, wrap-height params used when a popup spec selector view is added to
     * mLayout.
     */
    public LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private MyViewPager mViewPager;
    private PullToRefreshView mPullView;
    private Dialog mCallServiceDialog;
    private FlowIndicator mIndicator;
    private RelativeLayout buyLayout;
    private TextView tvAddBag;
    private GoodsDetailVerticalMarqueeViewAdapter viewAdapter;
    private ZoomableLayout mImgLayout;
    private LinearLayout bagLayout, likeLayout;
    private MyScrollView mscroll;
    private CustomWebView detailWvTop, detailWvBottom;
    public GifView loadAttrGif;
    public GifImageView top_gif;
    /**
     * Decoded cover GIF; once it is set, a tap on the first pager page returns early instead of
     * downloading the GIF again.
     */
    public GifDrawable gdrawable = null;
    private ImageView iv_top, iv_bag, img_cover, iv_activity;
    private int statusBarHeight;
    private LinearLayout serviceLayout, serviceLin, layoutDesc, layoutRecommend;
    /**
     * Gates the add-to-bag and buy listeners. It is cleared when stock is below 1 or the goods
     * state is not 0 (updateStockNum), and while a flash discount is outside its open window.
     */
    private boolean isCanClick = true;
    /**
     * Always set together with isCanClick in the flash-sale timing branches.
     */
    public boolean isCanBillClick = true;
    /**
     * True when a new add-to-bag may start. AddOrderItem clears it for type 2, and it is set again
     * when the fly-to-bag animation ends, when the per-goods limit rejects the add, or when
     * entraceOrderView skips the animation. While it is false, initBuyBag and
     * onOrderListSizeChange leave the badge alone so the animation can update it at the end.
     */
    private boolean isAdd = true;
    /**
     * Last scroll offset reported by onScrollChanged.
     */
    private int curScrollY;
    private LinearLayout attrLayout;
    public PopupWindow mSpecPopWindow;
    private Bitmap blurBmp;
    private View blurView;
    public LinearLayout mLayout;
    private List<View> viewList = new ArrayList<View>();
    public OrderItem item, conllocationItem;
    /**
     * isRefresh is what isCanRefresh returns and is cleared once data is shown; isReturn makes the
     * activity button ask for login on its first logged-out tap; isSale makes setFlashEndTextView
     * set its label only once.
     */
    private boolean isRefresh = true, isReturn = true, isSale = false;
    /**
     * Spec groups parsed from the goods response; dgns[0] also supplies the fallback thumbnail for
     * the popup and receives the main image URL.
     */
    public DataGoodsNorms[] dgns;
    /**
     * norm is this goods' spec group, found by goods id in dgns, and its buyup_num caps cart
     * quantities; collocationNormse holds the collocation goods' spec group while a login is
     * pending.
     */
    public DataGoodsNorms norm, collocationNormse;
    /**
     * oiv is the selector inside the spec popup and attrIv the inline selector on the page; each
     * holds the other in otherView.
     */
    public OrderItemView oiv, attrIv;
    private String activityUrl, mCartGoodsResource;
    public Context context;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur script;
    private DataGoods mDataGs;
    private DataGoodsDetail goodsDetail;
    private ImageView btnCollect;
    /**
     * 1 while a goods request is running, 2 when its response could not be parsed as JSON;
     * onFooterRefresh retries only in state 2.
     */
    private int favCount, netState;
    /**
     * Current favorite state; a tap on the like layout adds the favorite when false and removes it
     * when true.
     */
    private boolean collect;
    /**
     * Favorite record id: taken from goodsDetail.fav_id and replaced by the id returned from a
     * successful add.
     */
    public String recId;
    private String goodsId, specialId;
    private List<MarqueeGroupModel> mList;
    private NoticeView mNoticeView;
    private TextView mBaskSingleNumTv;
    private XMarqueeView mXMarQueeView;
    private View flashTimeLayout;
    private TextView flashTimeTv, flashTimeHintTv;
    /**
     * Server time in milliseconds taken from goodsDetail; SaleStateUpdater adds 1000 ms to it on
     * each tick, so countdowns follow server time rather than the device clock.
     */
    private long currentTime;
    public Animation anim;
    private ViewGroup anim_fav_layout, anim_mask_layout;
    /**
     * Stored into MainApp by AddOrderItem after each successful non-bargain add.
     */
    public JSONObject jsb;
    public FlashCountdownUpdater limitTime;

    private StartResponce startData;
    private Dialog mGoodsServiceDialog;
    private TagFlowLayout mImpressTagFlowLayout;
    private LinearLayout mImpressMainLayout, mPickGoodsMainLayout, mPickGoodsLayout;
    private View mTranslucenceView;
    /**
     * Copied from goodsDetail when isWap is 1; a value of 1 lets the activity flow (type 1) go
     * ahead in showGoodDialog before a spec is chosen.
     */
    private int isSelectSpec;
    /**
     * View passed to both spec selectors via setClickTextView; reset to null when the spec popup
     * is dismissed.
     */
    private TextView mClickTextView;
    private GoodsDetailViewModel viewModel;
    /**
     * Collocation bean kept from the view-model callback so a LOGIN_COLLOCATION result can resume
     * chooseSpecDialogEvent with it.
     */
    public CollocationGoodsDetailBean collocationBean;

    // Results of the favorite requests: 0 removed, 1 added, 404 request finished, 504 failed, 604 already added
    public Handler rsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // AddFavorites and CancelFavorites send one outcome code and then 404 from their
            // finally block, so the like layout they disabled is turned back on after every
            // request, whatever the outcome.
            switch (msg.what) {
                case 1:
                    // favCount has already been incremented by AddFavorites, so the label shows
                    // the new total.
                    btnCollect.setImageResource(R.drawable.det_like_press);
                    ImageView img = new ImageView(context);
                    img.setImageResource(R.drawable.det_like_press);
                    updateLikeNum(favCount, true);
                    Toast.makeText(GoodsDetailActivity.this, getString(R.string.fav_success), Toast.LENGTH_SHORT).show();
                    break;

                case 404:
                    likeLayout.setEnabled(true);
                    break;

                case 504:
                    Toast.makeText(GoodsDetailActivity.this, getString(R.string.fav_fail), Toast.LENGTH_SHORT).show();
                    break;

                case 604:
                    btnCollect.setImageResource(R.drawable.det_like_press);
                    Toast.makeText(GoodsDetailActivity.this, getString(R.string.faved), Toast.LENGTH_SHORT).show();
                    break;

                case 0:
                    btnCollect.setImageResource(R.drawable.det_like);
                    if (favCount == 0) {
                        TextView textViewLike = (TextView) findViewById(R.id.textViewLike);
                        textViewLike.setVisibility(View.INVISIBLE);
                    }
                    updateLikeNum(favCount, false);
                    Toast.makeText(GoodsDetailActivity.this, getString(R.string.fav_fail), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Hides the back-to-top button; onTouch removes any pending post of this runnable from the app
     * handler on move, up and cancel.
     */
    private Runnable hideViewRunnable = new Runnable() {
        @Override
        public void run() {
            iv_top.setVisibility(View.GONE);
        }
    };

    /**
     * Reports a spec-selection action to the server with action_from set to the given type; the
     * response body is not used.
     */
    public void commitAttrInfo(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("action_from", "" + type);
        RxHttpUtils.createApi(ApiService.class).actionSpec(map)
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean responce) {
                    }
                });
    }

    /**
     * True only when the pager has more than one page and the touch y lies above the part of the
     * pager still on screen. For a 1080 px pager scrolled up by 300 px, touches with y below 780
     * allow horizontal paging.
     */
    public boolean canHorizontalScroll(int y) {
        if (mViewPager.getChildCount() > 1 && y < (mViewPager.getHeight() - mscroll.getScrollY())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Event bus subscriber run on the main thread; for event code 65538 the payload is a
     * DataGoodsNorms, and the flow continues without a collocation bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSpecDialogEventBus(Event event) {
        int eventCode = event.getEventCode();
        if (65538 == eventCode) {
            DataGoodsNorms norm = (DataGoodsNorms) event.getData();
            chooseSpecDialogEvent(null, norm);
        }
    }

    /**
     * Prepares the main goods line before opening the collocation screen. A goods with neither
     * colors nor sizes has only fixed attrs, so its first attr's specId is chosen with quantity 1.
     * A chosen spec (specId above -1) opens CollocationActivity directly; otherwise the spec popup
     * is shown first.
     */
    private void chooseSpecDialogEvent(CollocationGoodsDetailBean bean, DataGoodsNorms norm) {
        // Reads this.norm, the main goods' spec group, not the collocation norm passed in.
        if (this.norm.colors == null && this.norm.sizes == null) {
            item.specId = this.norm.attrs[0].specId;
            item.num = 1;
        }
        if (item.specId > -1) {
            startCollocationActivity(bean, norm);
        } else {
            showCooloGoodDailog(bean, norm);
        }
    }

    /**
     * Works like showGoodDlg but its confirm path opens CollocationActivity instead of an order
     * flow. The PopupWindow is built once, stored in mSpecPopWindow and reused; later calls only
     * refresh its content.
     */
    private void showCooloGoodDailog(final CollocationGoodsDetailBean bean, DataGoodsNorms norm) {
        // Popup height is screen height minus the bottom bar and status bar, the same size
        // showGoodDlg uses, so both paths share one window.
        if (mSpecPopWindow == null) {
            mSpecPopWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT,
                    MainApp.getAppInstance().getScreenHeight() - UITool.dip2px(BOTTOM_VIEW_HEIGHT) - StatusBarUtils.getStatusBarHeight());
            View view = View.inflate(this, R.layout.good_det_bg, null);
            mSpecPopWindow.setContentView(view);
            mSpecPopWindow.setFocusable(false);
            mSpecPopWindow.setOutsideTouchable(false);
            mSpecPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mSpecPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
            mLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
            view.findViewById(R.id.button1).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    dismissSpecPop();
                }
            });
        }
        final ImageView img = (ImageView) mSpecPopWindow.getContentView().findViewById(R.id.goods_pic);
        TextView price = (TextView) mSpecPopWindow.getContentView().findViewById(
                R.id.goods_price);
        TextView color_desc = (TextView) mSpecPopWindow.getContentView().findViewById(
                R.id.color_desc);
        try {
            // Shows the image of the chosen color if there is one, else the first spec's small
            // image; an exception such as an empty dgns or attrs array only skips the image.
            APIManager.loadUrlImage(!StringUtils.isEmpty(item.chooseSpecImagUrl) ? item.chooseSpecImagUrl
                    : dgns[0].attrs[0].smallImgUrl, img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(goodsDetail.proposal)) {
            color_desc.setVisibility(View.GONE);
        } else {
            color_desc.setText(Html.fromHtml(goodsDetail.proposal));
        }
        // Confirm button: it needs loaded specs and a chosen spec (specId not below 0) before it
        // opens the collocation screen.
        mSpecPopWindow.getContentView().findViewById(R.id.textView1).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (GoodsDetailActivity.this.dgns == null) {
                    return;
                }
                if (item.specId < 0) {
                    Toast.makeText(GoodsDetailActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                startCollocationActivity(bean, norm);
                // The inline selector sits at index 1 of attrLayout (see addAttrIv); removing and
                // re-adding it rebuilds it from item, so it shows the spec chosen in the popup.
                attrLayout.removeViewAt(1);
                addAttrIv();
                dismissSpecPop();
            }
        });

        // Cleared so each opening builds a fresh OrderItemView from the current item.
        mLayout.removeAllViews();
        oiv = new OrderItemView(GoodsDetailActivity.this, dgns, true, item, null, false,
                new OnSpecSelectlistener() {

                    @Override
                    public void onSelect(final String info) {
                        if (!StringUtils.isEmpty(info)) {
                            price.setText(info);
                        }

                    }
                });
        mLayout.addView(oiv.view, this.lp);
        oiv.setOnColorSelectlistener(new OrderItemView.OnColorSelectlistener() {
            @Override
            public void onSelect(String colorUrl) {
                ImageView img = (ImageView) mSpecPopWindow.getContentView().findViewById(R.id.goods_pic);
                if (!StringUtils.isEmpty(colorUrl)) {
                    APIManager.loadUrlImage(colorUrl, img);
                    item.chooseSpecImagUrl = colorUrl;
                }
            }
        });
        // Each selector gets a reference to the other through otherView.
        oiv.otherView = attrIv;
        attrIv.otherView = oiv;


        final LinearLayout layout = (LinearLayout) mSpecPopWindow.getContentView()
                .findViewById(R.id.spec_ll);

        // After layout, spec content taller than the popup is given fill gravity, and shorter
        // content sits at the bottom of the popup.
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layout.getHeight() > mSpecPopWindow.getHeight()) {
                    ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity =
                            FrameLayout.LayoutParams.FILL_PARENT;
                } else {
                    ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity
                            = Gravity.BOTTOM;
                }
            }
        });

        // When the popup is already showing, a second call acts like the confirm button, with the
        // same checks for loaded specs and a chosen spec.
        if (mSpecPopWindow != null && mSpecPopWindow.isShowing()) {
            if (dgns == null) {
                return;
            }
            if (item.specId < 0) {
                Toast.makeText(GoodsDetailActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                return;
            }
            startCollocationActivity(bean, norm);
            attrLayout.removeViewAt(1);
            addAttrIv();
            dismissSpecPop();
        } else {
            // The translucent overlay is shown under the popup; dismissSpecPop hides it again.
            mTranslucenceView.setVisibility(View.VISIBLE);
            mSpecPopWindow.showAtLocation(blurView, Gravity.BOTTOM, 0, MainApp.getAppInstance().getScreenHeight() - UITool.dip2px(BOTTOM_VIEW_HEIGHT) - StatusBarUtils.getStatusBarHeight());
        }
    }

    /**
     * Hands the main order line, the collocation spec group, the goods detail and the collocation
     * bean to CollocationActivity as intent extras.
     */
    private void startCollocationActivity(CollocationGoodsDetailBean bean, DataGoodsNorms norm) {
        Intent intent = new Intent(this, CollocationActivity.class);
        intent.putExtra("main_goods", item);
        intent.putExtra("collocation_goods", norm);
        intent.putExtra("goods_detail", goodsDetail);
        intent.putExtra("collocation_item", bean);
        startActivity(intent);
    }

    /**
     * Builds the inline spec selector from dgns, item and the size-table URL and inserts it at
     * index 1 of attrLayout. A color picked here is stored in item.chooseSpecImagUrl, which the
     * popup later shows as its image.
     */
    public void addAttrIv() {
        attrIv = new OrderItemView(this, dgns, false,
                item, goodsDetail.sizeTableUrl, false, null);
        LinearLayout.LayoutParams matchWrapParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        matchWrapParams.topMargin = Util.dip2px(null, 0);
        matchWrapParams.bottomMargin = Util.dip2px(null, 10);
        attrLayout.addView(attrIv.view, 1, matchWrapParams);
        attrIv.setOnColorSelectlistener(new OrderItemView.OnColorSelectlistener() {
            @Override
            public void onSelect(String colorUrl) {
                if (!StringUtils.isEmpty(colorUrl)) {
                    item.chooseSpecImagUrl = colorUrl;
                }
            }
        });
    }

    /**
     * Blurs a bitmap with RenderScript's intrinsic blur. The RenderScript context and script are
     * created on first use and reused. The input is copied as a mutable bitmap of the same config
     * that receives the result, so the input bitmap is left unchanged and the caller owns the
     * returned one; the intrinsic blur accepts radii above 0 up to 25.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, int r) {
        Bitmap inBit, outBit;
        inBit = bitmap;
        outBit = inBit.copy(inBit.getConfig(), true);
        if (renderScript == null) {
            renderScript = RenderScript.create(context);
            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        }
        Allocation inAlloc = Allocation.createFromBitmap(renderScript, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());
        script.setRadius(r);
        script.setInput(inAlloc);
        script.forEach(outAlloc);
        outAlloc.copyTo(outBit);
        return outBit;
    }

    /**
     * Draws the scroll view into a bitmap of the view's width and the given height, with the
     * canvas shifted by h. A negative h moves the content up, so the strip captured starts h
     * pixels down the content.
     */
    public static Bitmap getBitmapByView(ScrollView v, int h, int height) {

        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, h);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Captures the strip of scroll content just below the visible area: with scrollY 500 and view
     * height 1600, h is -2100, so content from y 2100 down for gsd_bottom_h pixels is drawn,
     * blurred with radius 5 and set as the background of blurView.
     */
    public void setBlurImg() {
        Bitmap bitmapByView = getBitmapByView(mscroll, -mscroll.getScrollY() - mscroll.getHeight(), statusBarHeight);
        // The previous blur bitmap is recycled before it is replaced, and the unblurred capture is
        // recycled right after blurring, so only one blurred bitmap is kept.
        if (blurBmp != null && !blurBmp.isRecycled()) {
            blurBmp.recycle();
        }
        blurBmp = blurBitmap(this, bitmapByView, 5);
        bitmapByView.recycle();
        blurView.setBackgroundDrawable(new BitmapDrawable(blurBmp));
    }

    /**
     * Fills window params with the full screen width and the screen height minus the top of the
     * visible frame, i.e. minus the status bar.
     */
    private void setParams(WindowManager.LayoutParams p) {
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        p.height = d.heightPixels - frame.top;
        p.width = d.widthPixels;
    }

    /**
     * Handles goods that have no colors or sizes, so no choice is needed. It returns false when
     * the user must choose a color or size. Otherwise it picks the only attr's specId, sets
     * quantity 1, runs the action for the type (0 buy, 1 activity page, 2 add to bag) and returns
     * true so showGoodDlg skips the popup.
     */
    public boolean noNormAttr(int type) {
        if (norm.colors != null || norm.sizes != null) {
            return false;
        }
        item.specId = norm.attrs[0].specId;
        item.num = 1;
        switch (type) {
            case 0:
                entraceOrderView(type);
                break;
            case 1:
                String urlparams = getParamsUrl();
                sendGiftUrl(urlparams);
                break;
            case 2:
                entraceOrderView(type);
                break;
        }

        return true;
    }

    /**
     * Entry point for the buy (0), activity (1) and add-to-bag (2) actions once data has loaded. A
     * bargain goods (sale type 4) with a remembered bargain spec and count goes straight to the
     * order flow. If a spec is chosen, or the activity flow allows no spec (isSelectSpec 1), the
     * action runs at once unless item.history is set; after a previous add or confirm, the spec
     * popup opens again so the user can choose again.
     */
    public void showGoodDialog(int type) {
        if (item == null || dgns == null || norm == null) {
            Toast.makeText(this, "无商品详细信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mDataGs.gsSaleType == 4 && mDataGs.cBargainSpecId > 0
                && mDataGs.cBargainGoodsNum > 0) {
            entraceOrderView(type);
        } else if (item.specId > -1 || (type == 1 && isSelectSpec == 1)) {
            if (!item.history) {
                entraceOrderView(type);
            } else {
                showGoodDlg(type);
            }
        } else {
            showGoodDlg(type);
        }
    }


    /**
     * Performs the chosen action and then always closes the spec popup. Type 0 buys, type 1 opens
     * the activity page built by getParamsUrl, and type 2 adds the line to the cart and, when the
     * goods is not a bargain and the cart is not at its limit, plays the fly-to-bag animation.
     */
    public void entraceOrderView(int type) {
        switch (type) {
            case 0:
                if (mDataGs.gsSaleType == 4) {
                    // For a bargain goods, the first buy stores the chosen quantity and spec in
                    // mDataGs; later buys copy the stored ones back into item, so the bargain line
                    // keeps its first choice.
                    if (mDataGs.cBargainSpecId <= 0) {
                        mDataGs.cBargainGoodsNum = item.num;
                        mDataGs.cBargainSpecId = item.specId;
                    } else {
                        item.num = mDataGs.cBargainGoodsNum;
                        item.specId = mDataGs.cBargainSpecId;
                    }
                    // The bargain buy first shows a share dialog; only its buy button calls
                    // AddOrderItem(0), which adds to the bargain list and opens the order screen.
                    new ShareDialog(context, false, 0, null, mDataGs,
                            null, 0, null, true, ShareDialog.ShareSource.GOODS_DETAILST_DISCOUNT_BUY).setBuyOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddOrderItem(0);
                        }
                    });
                } else {
                    AddOrderItem(type);
                    startOrderView();
                }
                break;
            case 1:
                String urlparams = getParamsUrl();
                sendGiftUrl(urlparams);
                break;
            case 2:
                AddOrderItem(type);
                // No animation is played for a bargain goods or when the cart is at its limit;
                // isAdd is restored in that case because no animation end will do it.
                boolean noAddFlag = mDataGs.gsSaleType == 4
                        || MainApp.getAppInstance().isCartGoodsNumberUpperLimit();
                if (!noAddFlag) {
                    UMLouDou.cartPageShow(getApplicationContext());
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;
                    // The animation starts at the screen center shifted 35 dp left: on a 1080x1920
                    // screen at 3x density the start point is (540 - 105, 960) = (435, 960).
                    int pointX = width / 2;
                    int pointY = height / 2;
                    pointX -= Util.dip2px(context, 35);
                    int[] start_location = new int[]{pointX, pointY};
                    ImageView img = new ImageView(context);
                    img.setImageResource(R.drawable.shopping_icon);
                    setAnim(img, start_location);
                } else {
                    isAdd = true;
                }
                break;
        }
        dismissSpecPop();
    }

    /**
     * Also hides the translucent overlay, even when the popup was never created; mTranslucenceView
     * must already be bound by initView.
     */
    public void dismissSpecPop() {
        if (mSpecPopWindow != null) {
            mSpecPopWindow.dismiss();
        }
        mTranslucenceView.setVisibility(View.GONE);
    }

    /**
     * Opens the activity web page with the built URL and the goods' share flag, and records the
     * goods id as the current special id in MainApp.
     */
    public void sendGiftUrl(String urlparams) {
        Intent intent = new Intent(this, PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", urlparams);
        intent.putExtra("WebviewActivity_isShare", goodsDetail.isShare);
        MainApp.getAppInstance().setSpecial_id(mDataGs.gsId);
        startActivity(intent);
    }

    /**
     * Returns false for every length, so getGsDesc puts every attribute into the two-column list.
     */
    public boolean isMax(int length) {
        return false;
    }

    /**
     * Starts a fresh order line for this goods with its id, image, description, sale type and
     * source path, and finds its spec group in dgns. Goods whose group has neither sizes nor
     * colors get no inline selector; otherwise the attribute section is shown and the selector
     * added. One second later, stock below 1 greys out every cell of that selector.
     */
    public void getGoodsAttr(JSONObject temp) {
        item = new OrderItem();
        item.gsId = mDataGs.gsId;
        item.gsImgSmallUrl = mDataGs.gsImgSmallUrl;
        item.gsDesc = mDataGs.gsDesc;
        item.source = getSourcePath();
        item.saleType = mDataGs.gsSaleType;
        norm = MainApp.getDataGoodsNormsById(item.gsId, dgns);

        // The attribute loading GIF and its layout are hidden as soon as spec data is ready.
        findViewById(R.id.attr_gif_layout).setVisibility(View.GONE);
        loadAttrGif.setVisibility(View.GONE);
        if (norm == null || (norm.sizes == null && norm.colors == null)) {
            findViewById(R.id.attr_gif_top_line).setVisibility(View.GONE);
        } else {
            attrLayout = (LinearLayout) findViewById(R.id.layout_attr);
            attrLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_attr_total).setVisibility(View.VISIBLE);
            addAttrIv();
            attrLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDataGs.gsStockNum < 1) {
                        attrIv.setAllGridNotSele();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Adds the main line and the collocation line to the cart as one pair, then opens the order
     * screen with the collocation flag.
     */
    private void conllocationCart() {
        List<OrderItem> conList = new ArrayList<OrderItem>();
        conList.add(item);
        conList.add(conllocationItem);
        MainApp.getAppInstance().addCollocationGoodsCartList(conList);
        startOrderView(true);
    }

    /**
     * Stores a read mark for this goods with the current date; a non-numeric goods id or an insert
     * error is caught and only printed.
     */
    private void createGoodsReadEntity(CbdGoodsDao dao) {
        try {
            CbdGoods goods = new CbdGoods();
            goods.setGoodsId(Integer.parseInt(mDataGs.gsId));
            goods.setCreateDate(new Date());
            goods.setRead(true);
            dao.insert(goods);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getCurrentTimeMillis(long time) {
        if (time > System.currentTimeMillis()) {
            long diff = time - System.currentTimeMillis();
            return System.currentTimeMillis() + diff;
        }
        if (time < System.currentTimeMillis()) {
            long diff = System.currentTimeMillis() - time;
            return System.currentTimeMillis() - diff;
        }
        return System.currentTimeMillis();
    }


    /**
     * Rebuilds the attribute section from the goods attributes, each shown as grey HTML text of
     * name and value. Two attributes go in each row, there are ceil(n/2) rows, and rows after the
     * third are hidden. For n = 5: i = 0, 2 and 4 add rows 1-3, and reading item 5 throws, which
     * ends the loop, so the last row keeps its layout's default second text. For n = 4, i = 4
     * inflates a row that is not added before the read throws.
     */
    public void getGsDesc(final DataGoodsDetailAttr[] attr) {
        if (attr == null) {
            return;
        }
        layoutDesc.removeAllViews();
        if (attr.length > 0) {
            findViewById(R.id.layout_arr).setVisibility(View.VISIBLE);
        }
        List<String> noMaxList = new ArrayList<>();
        List<String> maxList = new ArrayList<>();
        for (int i = 0; i < attr.length; i++) {
            DataGoodsDetailAttr object = new DataGoodsDetailAttr();
            object = attr[i];
            // The name and value lengths go to isMax to choose a single-column or two-column row.
            String str = object.attributeName + object.attributeValue;
            if (this.isMax(str.length())) {
                maxList.add("<font color=#808080>" + object.attributeName + "</font> " + "<font color=#808080>" + object.attributeValue + "</font>");
            } else {
                noMaxList.add("<font color=#808080>" + object.attributeName + "</font> " + "<font color=#808080>" + object.attributeValue + "</font>");
            }
        }
        try {
            // With no long entries, every attribute goes into two-column rows.
            if (maxList.size() == 0) {
                final int max = 3;
                int showCount = 0;
                int id = 0;
                try {
                    // two attributes per row; the loop ends when reading past the list throws
                    for (int i = 0; i <= noMaxList.size(); i++) {
                        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.good_desc_double, null);
                        // Rows are added only while id is below half the entry count rounded up,
                        // so a row inflated past the last pair is not attached.
                        if (id < (int) Math.ceil(Double.valueOf(noMaxList.size()) / 2)) {
                            layout.setId(id);
                            layoutDesc.addView(layout);
                            showCount++;
                            // showCount counts the rows added; rows after the third are set to
                            // GONE.
                            if (showCount > max) {
                                layout.setVisibility(View.GONE);
                            }
                            id++;
                        }
                        TextView tv1 = (TextView) layout.findViewById(R.id.textView1);
                        TextView tv2 = (TextView) layout.findViewById(R.id.textView2);
                        tv1.setText(Html.fromHtml(noMaxList.get(i)));
                        i++;
                        tv2.setText(Html.fromHtml(noMaxList.get(i)));
                    }
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            } else {
                // With long entries, the first long entry gets a single-column row. At i = 1 the
                // inner loop writes all pairs; when it throws at the end of the list, i is stepped
                // back and isGoOn set, so the next pass, and every later one, writes long entries
                // from index 1 as single rows. The order is: first long entry, all pairs,
                // remaining long entries.
                final int max = 3;
                int showCount = 0;
                int id = 0;
                for (int i = 0; i < maxList.size(); i++) {
                    if (i == 0 || isGoOn) {
                        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.good_desc_single, null);
                        layout.setId(i);
                        layoutDesc.addView(layout);
                        showCount++;
                        if (showCount > max) {
                            layout.setVisibility(View.GONE);
                        }
                        TextView tv = (TextView) layout.findViewById(R.id.textView1);
                        tv.setText(Html.fromHtml(maxList.get(i)));
                    } else {
                        try {
                            for (int a = 0; a <= noMaxList.size(); a++) {
                                LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.good_desc_double, null);
                                if (id < (int) Math.ceil(Double.valueOf(noMaxList.size()) / 2)) {
                                    layout.setId(id);
                                    layoutDesc.addView(layout);
                                    showCount++;
                                    if (showCount > max) {
                                        layout.setVisibility(View.GONE);
                                    }
                                    id++;
                                }
                                TextView tv1 = (TextView) layout.findViewById(R.id.textView1);
                                TextView tv2 = (TextView) layout.findViewById(R.id.textView2);
                                tv1.setText(Html.fromHtml(noMaxList.get(a)));
                                a++;
                                tv2.setText(Html.fromHtml(noMaxList.get(a)));
                            }
                        } catch (Exception e) {
                            i--;
                            isGoOn = true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * Set by the long-entry branch of getGsDesc once the two-column rows are written; it is a
     * field, so its value persists between calls.
     */
    private boolean isGoOn = false;

    /**
     * Shows the recommended goods' images in a grid inside layoutRecommend. A tap opens
     * SpecialGoodsActivity for that entry's specialId, with the single-top flag so a screen
     * already on top is reused.
     */
    public void getGsRecommend(final DataGoodsDetailRec[] rec) throws Exception {
        if (rec == null) {
            return;
        }
        layoutRecommend.removeAllViews();
        if (rec.length > 0) {
            findViewById(R.id.layout_rec).setVisibility(View.VISIBLE);
        }
        String[] strarr = new String[rec.length];
        for (int i = 0; i < rec.length; i++) {
            strarr[i] = rec[i].imgurl;
        }
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.gs_gridview_layout, null);
        ImgGridView gv = (ImgGridView) layout.findViewById(R.id.gridView4);
        gv.setAdapter(new GsDetailImgAdapter(strarr, this));
        layoutRecommend.addView(layout);

        gv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "商品详情，推荐商品");
                intent.putExtra("SpecialGoodsActivity_gsId", String.valueOf(rec[arg2].specialId));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });
    }

    public void netData(boolean showDialog, final String gsId) {
        // Marks the request as running; the success callback sets 2 only when the body is not
        // JSON.
        netState = 1;
        Map<String, String> map = new HashMap<>();
        // A goods already loaded wins over the gsId argument, which is why refreshes can pass
        // null.
        map.put("goods_id", mDataGs != null ? mDataGs.gsId : gsId);
        if (!TextUtils.isEmpty(specialId)) {
            map.put("special_id", specialId);
        }
        // Optional extras: the special id chosen in onCreate and an ad source from the intent are
        // sent only when non-empty.
        String ad_source = getIntent().getStringExtra("adSource");
        if (!TextUtils.isEmpty(ad_source)) {
            map.put("ad_source", ad_source);
        }
        RxHttpUtils.createApi(ApiService.class).getGoodsInfo(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(this) {
                    @Override
                    public void onSuccess(String responce) {
                        JSONObject temp = null;
                        try {
                            temp = new JSONObject(responce);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Notice and marquee data are requested on every response, before the body
                        // is checked.
                        loadCommodityNoticeData(true);
                        loadScrollingMessageData();
                        // The footer spinner is closed when it is in state 4 and goods data
                        // already existed.
                        if (mDataGs != null && mPullView.getFootState() == 4) {
                            mPullView.onFooterRefreshComplete();
                        }
                        // A body that is not JSON sets state 2 so a footer pull can retry through
                        // onFooterRefresh.
                        if (temp == null) {
                            netState = 2;
                            return;
                        }
                        try {
                            int result = temp.getInt("result");

                            // A result below 1 wires only the back button, and nothing else on the
                            // page is filled.
                            if (result < 1) {
                                findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GoodsDetailActivity.this.finish();
                                    }
                                });
                                return;
                            }
                            // The detail, the spec groups and the view model are built before
                            // mDataGs is replaced, because the view-model callback reads
                            // goodsDetail.normses by position.
                            goodsDetail = ParseJsonData.parseDataGoodsDetail(temp);
                            dgns = ParseJsonData.parseDataGoodsNorms(temp);
                            goodsDetail.mainNormses = dgns;
                            conllocationItem = new OrderItem();
                            // When a collocation item is chosen, the bean and its spec group are
                            // saved first, so that a login through LOGIN_COLLOCATION can resume
                            // with them in onActivityResult.
                            viewModel = new GoodsDetailViewModel(goodsDetail, conllocationItem, GoodsDetailActivity.this, new GoodsDetailViewModel.CollocationCallback() {
                                @Override
                                public void call(final CollocationGoodsDetailBean bean, final int position) {
                                    collocationBean = bean;
                                    collocationNormse = goodsDetail.normses[position];
                                    if (!Util.getLoginStatus(GoodsDetailActivity.this)) {
                                        LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                                            @Override
                                            public void onLoginSuccess() {
                                                chooseSpecDialogEvent(bean, goodsDetail.normses[position]);
                                            }
                                        }).startLoginActivity(LOGIN_COLLOCATION);
                                    } else {
                                        chooseSpecDialogEvent(bean, goodsDetail.normses[position]);
                                    }
                                }
                            });
                            mDataGs = ParseJsonData.parseDataGoodsItem(temp.getJSONObject("data"));
                            if (mDataGs != null) {
                                // Values from the goods item are copied into dgns[0] and
                                // goodsDetail so the popup and the price views use the fresh image
                                // and prices.
                                dgns[0].img320url = mDataGs.gsImgUrl2;
                                goodsDetail.goodsPrice = String.valueOf(mDataGs.gsLowPrice);
                                goodsDetail.cutPirce = mDataGs.cutPrice;
                                // initView runs before the update* calls because it binds the view
                                // fields they use.
                                initView();
                            }
                            // Order matters: getGoodsAttr creates item and attrIv, which
                            // updateDetailView, updateStockNum and the spec dialogs later read.
                            initWeviewData();
                            getGoodsAttr(temp);
                            updateDetailView();
                            updateImpressView();
                            updatePickGoodsView();
                            updateBaskView();
                            updateShopInfo(temp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (temp == null) {
                            btnCollect.setVisibility(View.VISIBLE);
                            AlphaAnimation alpha = new AlphaAnimation(0.0f, 0.5f);
                            alpha.setDuration(1000);
                            alpha.setRepeatCount(0);
                            alpha.setRepeatMode(Animation.RESTART);
                            alpha.setFillEnabled(true);
                            alpha.setFillAfter(true);
                            btnCollect.setAnimation(alpha);
                            alpha.startNow();
                        } else {
                            btnCollect.setVisibility(View.VISIBLE);
                        }
                        updateFavCount();
                        updateImgsView();
                        updateRecView();
                        if (goodsDetail == null || mDataGs == null) {
                            return;
                        }
                        // Stock and sold counts from the detail replace those of mDataGs, which
                        // may have come from the previous screen through MainApp.
                        if (goodsDetail.gsStockNum != mDataGs.gsStockNum) {
                            mDataGs.gsStockNum = goodsDetail.gsStockNum;
                            mDataGs.baseMarketNum = goodsDetail.baseMarketNum;
                        }
                        // With isWap equal to 1, the activity button is shown only when btnShow is
                        // 1, and activityUrl is kept for getParamsUrl.
                        if (goodsDetail.isWap == 1) {
                            isSelectSpec = goodsDetail.isSelectSpec;
                            if (goodsDetail.btnShow == 1) {
                                APIManager.loadUrlImage(goodsDetail.btnIcon, iv_activity);
                                activityUrl = goodsDetail.activityUrl;
                                iv_activity.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_activity.setVisibility(View.GONE);
                        }
                        // updateStockNum may disable the buttons, so it runs after all views are
                        // filled.
                        updateStockNum();
                        isRefresh = false;
                        // Countdowns start from the server time in the response.
                        currentTime = goodsDetail.currentTime;
                        updateSaleType();
                    }
                });
    }


    /**
     * Formats a duration in milliseconds as a time of day in GMT, so the pattern fields read as
     * elapsed hours, minutes and seconds without any zone offset: 3,723,000 ms gives HH 01, mm 02,
     * ss 03. HH wraps after 24 hours, which is why setLimitHourMinStr adds a day count.
     */
    @SuppressLint("SimpleDateFormat")
    public String getTimeStr(long time, String pattern) {
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);
        format1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format1.format(time);
    }



    /**
     * Opens another detail screen for a recommended goods; the GoodsData is read from the view's
     * tag, and a view without a tag does nothing.
     */
    public class PickGoodsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            GoodsData pickItem = (GoodsData) v.getTag();
            if (pickItem == null) {
                return;
            }
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "商品详情页");
            intent.putExtra("GoodsDetailActivity_gsId",
                    pickItem.getGoodsId());
            startActivity(intent);
        }
    }

    /**
     * Shows the coupon dialog for the goods' coupons, after a login if needed (request code
     * LOGIN_COUPONS); with no coupons nothing is shown.
     */
    public class CouponClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (Util.getLoginStatus(context)) {
                BottomDialog dialog = new BottomDialog(GoodsDetailActivity.this,
                        null, false);
                if (goodsDetail.coupons == null || goodsDetail.coupons.isEmpty()) {
                    return;
                }
                dialog.showEventReceiveCouponDialog(goodsDetail.coupons);
            } else {
                LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        BottomDialog dialog = new BottomDialog(GoodsDetailActivity.this,
                                null, false);
                        if (goodsDetail.coupons == null || goodsDetail.coupons.isEmpty()) {
                            return;
                        }
                        dialog.showEventReceiveCouponDialog(goodsDetail.coupons);
                    }
                }).startLoginActivity(LOGIN_COUPONS);
            }
        }
    }

    /**
     * Only hides the flash countdown bar.
     */
    public void updateSaleType() {
        flashTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the top info block from mDataGs and goodsDetail and rebuilds the image pager. When a
     * cover URL exists, the first page is the GIF cover page, followed by one page per top image.
     * Each page starts with a placeholder (the main image for the first one) and is resized when
     * its bitmap arrives.
     */
    @SuppressLint("NewApi")
    public void updateDetailView() {
        if (mDataGs == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDataGs.gsBreakText)) {
            findViewById(R.id.RelativeLayout4).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textView1)).setText(mDataGs.gsBreakText);
        }
        // The customer service button is hidden when neither chat nor phone contact is available.
        if (isKeFuGone()) {
            serviceLin.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.left_tv)).
                setText(getString(R.string.stock) + String.valueOf(mDataGs.gsStockNum));
        ((TextView) findViewById(R.id.right_tv)).
                setText(getString(R.string.sold) + String.valueOf(mDataGs.baseMarketNum));
        TextView shopPriceTv = (TextView) findViewById(R.id.shop_price_tv);
        // The original price is drawn with a strike-through line.
        shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        shopPriceTv.getPaint().setAntiAlias(true);
        setMemberInfoText();
        setFlashPriceText();
        setGoodNameText();
        setSalePointAndFlashStockText();
        setThreeServiceLayout();

        setSpecialNoteText();
        setDiscountInfo();

        setDiscountText();
        if (!TextUtils.isEmpty(mDataGs.iconLabel)) {
            APIManager.loadUrlImage(mDataGs.iconLabel, (ImageView) findViewById(R.id.goods_label));
        }
        if (!TextUtils.isEmpty(mDataGs.entryLabel)) {
            mBaskSingleNumTv.setText(mDataGs.entryLabel);
        }

        if (!TextUtils.isEmpty(mDataGs.gsBreakImg) && !TextUtils.isEmpty(mDataGs.gsBreakTit)) {
            findViewById(R.id.layoutbreak).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textView10)).setText(mDataGs.gsBreakTit);
            APIManager.loadUrlImage(mDataGs.gsBreakImg, (ImageView) findViewById(R.id.imageView1));
        }
        // The high price is shown as the struck-out original price, with its ¥ sign set to 12 dp.
        String info = "¥" + Util.floatTrans(mDataGs.gsHighPrice);
        ((TextView) findViewById(R.id.shop_price_tv)).setText(info);
        setTextViewSpannabel(((TextView) findViewById(R.id.shop_price_tv)), info, 12);
        @SuppressLint("InflateParams") View gifLayout = View.inflate(this, R.layout.gsd_gif_view, null);
        top_gif = (GifImageView) gifLayout.findViewById(R.id.imageviewGif);
        img_cover = (ImageView) gifLayout.findViewById(R.id.imgCover);
        // The round badge background gets alpha 90 of 255.
        gifLayout.findViewById(R.id.layout_round).getBackground().setAlpha(90);
        // Cleared first so that a second response does not add the pages again.
        viewList.clear();
        if (goodsDetail != null && !Util.isEmpty(mDataGs.coverurl)) {
            APIManager.loadUrlImage(mDataGs.coverurl, img_cover);
            viewList.add(gifLayout);
        }
        if (mDataGs.topImgUrl != null) {
            for (int i = 0; i < mDataGs.topImgUrl.length; i++) {
                View layout = View.inflate(this, R.layout.gs_top_item, null);
                final ImageView img = ((ImageView) layout.findViewById(R.id.topImg));
                if (i == 0) {
                    APIManager.loadUrlImage(mDataGs.gsImgUrl2, img);
                } else {
                    img.setImageResource(R.drawable.ic_default);
                }
                // The bitmap's aspect ratio decides the size: landscape takes the screen width,
                // portrait takes the screen width as height, square takes both. On a 1080 px
                // screen, 800x600 gives 1080x810 and 600x800 gives 810x1080.
                APIManager.urlImage(mDataGs.topImgUrl[i], img, new APIManager.LoadEndCallBackBitmap() {
                    @Override
                    public void callback(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        if (w == 0 || h == 0) {
                            return;
                        }
                        float hw = ((float) h / (float) w);
                        if (w > h) {
                            img.getLayoutParams().width = MainApp.getAppInstance().getScreenWidth();
                            img.getLayoutParams().height = (int) (MainApp.getAppInstance().getScreenWidth() * hw);
                        } else if (w < h) {
                            img.getLayoutParams().height = MainApp.getAppInstance().getScreenWidth();
                            img.getLayoutParams().width = (int) (MainApp.getAppInstance().getScreenWidth() / hw);
                        } else {
                            img.getLayoutParams().width = MainApp.getAppInstance().getScreenWidth();
                            img.getLayoutParams().height = MainApp.getAppInstance().getScreenWidth();
                        }
                        img.setImageBitmap(bitmap);
                    }
                });
                viewList.add(layout);
            }
        }

        // The indicator count always matches the page count, including the cover page.
        mIndicator.setCount(viewList.size());
        mViewPager.setAdapter(new MyViewPagerAdapter(viewList));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                mIndicator.setSeletion(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * The discount label uses the flash-discount format for sale type 3 and the normal format
     * otherwise.
     */
    private void setDiscountText() {
        if (!TextUtils.isEmpty(mDataGs.gsDiscount)) {
            final TextView rightDiscount = findViewById(R.id.right_discount);
            rightDiscount.setVisibility(View.VISIBLE);
            if (isFlashDiscount()) {
                rightDiscount.setText(String.format(getResources().getString(R.string.gs_flash_numzhe), mDataGs.gsDiscount));
            } else {
                rightDiscount.setText(String.format(getResources().getString(R.string.gs_numzhe), mDataGs.gsDiscount));
            }
        }
    }


    /**
     * With a flash price, the name line reads flash price, a middle dot, then the goods name.
     */
    private void setGoodNameText() {

        if (mDataGs.gsName != null) {
            TextView gsNameTv = (TextView) findViewById(R.id.goods_name_tv);
            if (!Util.isEmpty(mDataGs.flashPrice)) {
                StringBuilder stringBuffer = new StringBuilder(mDataGs.flashPrice);
                stringBuffer.append(" · ").append(mDataGs.gsName);
                gsNameTv.setText(stringBuffer);
            } else {
                gsNameTv.setText(mDataGs.gsName);
                gsNameTv.invalidate();
            }
        }
    }

    /**
     * Builds the price label as ¥ plus the low price, with cutPrice appended for sale types 3 and
     * 4. The ¥ sign is at index 0, so the 15 dp span from 0 to yuanIndex + 1 covers only that
     * sign.
     */
    private void setFlashPriceText() {
        try {
            TextView crazyPriceTv = (TextView) findViewById(R.id.crazy_price_tv);
            StringBuilder crazyPriceInfo = new StringBuilder("¥");
            crazyPriceInfo.append(Util.floatTrans(mDataGs.gsLowPrice));
            if ((mDataGs.gsSaleType == 3 || mDataGs.gsSaleType == 4)
                    && !Util.isEmpty(mDataGs.cutPrice)) {
                crazyPriceInfo.append(mDataGs.cutPrice);
                SpannableStringBuilder ssb = new SpannableStringBuilder(crazyPriceInfo.toString());
                int yuanIndex = crazyPriceInfo.indexOf("¥");
                int zheIndex = crazyPriceInfo.indexOf("-");
                ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, yuanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                crazyPriceTv.setText(ssb);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(crazyPriceInfo.toString());
                int yuanIndex = crazyPriceInfo.indexOf("¥");
                ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, yuanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                crazyPriceTv.setText(ssb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for sale type 3.
     */
    private boolean isFlashDiscount() {
        return mDataGs != null && mDataGs.gsSaleType == 3;
    }

    /**
     * Fills the member price block when member info exists. The explanation text highlights its
     * numbers in red and opens the member center, after a login through LOGIN_MEMBER when logged
     * out. The NON and SVIP member types show the first badge image; every other type shows the
     * second.
     */
    private void setMemberInfoText() {
        if (goodsDetail.memberInfo != null) {
            TextView priceTv = (TextView) findViewById(R.id.member_price_tv);
            TextView memberLabelTv = (TextView) findViewById(R.id.member_icon_tv);
            TextView tv_t1 = (TextView) findViewById(R.id.tv_t1);
            TextView tv_t2 = (TextView) findViewById(R.id.tv_t2);
            TextView tv_discount = (TextView) findViewById(R.id.tv_discount);
            ImageView iv_vip_type = (ImageView) findViewById(R.id.iv_vip_type);
            SpannableTextViewUtils.setTextViewSpannabel(priceTv, goodsDetail.memberInfo.getMemberPrice(), 16);
            memberLabelTv.setText(goodsDetail.memberInfo.getT3());
            tv_t1.setText(goodsDetail.memberInfo.getT1());
            tv_t2.setText(goodsDetail.memberInfo.getT2());
            tv_discount.setText(goodsDetail.memberInfo.getDiscount());
            TextView memberExplainTv = (TextView) findViewById(R.id.member_explain_tv);
            memberExplainTv.setText(SpannableTextViewUtils.getIntNumberHighLightStyle(
                    goodsDetail.memberInfo.getMemberExplain(), getResources().getColor(R.color.flash_red)));
            memberExplainTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Util.getLoginStatus(GoodsDetailActivity.this)) {
                        LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                MemberCenterActivity.start(GoodsDetailActivity.this, true);
                            }
                        }).startLoginActivity(LOGIN_MEMBER);
                    } else {
                        MemberCenterActivity.start(GoodsDetailActivity.this, true);
                    }
                }
            });
            if (MemberTypeEnum.NON.getValue().intValue() == goodsDetail.memberInfo.getMemberType()
                    || MemberTypeEnum.SVIP.getValue().intValue() == goodsDetail.memberInfo.getMemberType()) {
                iv_vip_type.setImageResource(R.drawable.image_svip1);
            } else {
                iv_vip_type.setImageResource(R.drawable.image_svip2);
            }
        }
    }

    /**
     * The promotion list is shown only when the detail has at least one promotion.
     */
    private void setSalePointAndFlashStockText() {
        LinearLayout promotionsLayout = (LinearLayout) findViewById(R.id.promotions_layout);
        if (goodsDetail.promotions != null && goodsDetail.promotions.length > 0) {
            promotionsLayout.setVisibility(View.VISIBLE);
            addPromotionItemView(promotionsLayout, goodsDetail.promotions);
        } else {
            promotionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row per promotion. A row with a link shows an arrow and opens the promotion page
     * for the URL kept in its tag. A type 3 row shows an arrow and opens the coupon dialog
     * instead, replacing any link listener. Every row's divider except the last gets a 13 dp left
     * margin.
     */
    private void addPromotionItemView(LinearLayout layout, DataGoodsDetail.PromotionDetail[] promotionsDetail) {
        int lineMargin = Util.dip2px(this, 13);
        for (int i = 0, len = promotionsDetail.length; i < len; i++) {
            DataGoodsDetail.PromotionDetail detail = promotionsDetail[i];
            View itemView = View.inflate(GoodsDetailActivity.this, R.layout.gs_promotion_item, null);
            itemView.setTag(detail.promotionLink);
            TextView labelTv = (TextView) itemView.findViewById(R.id.item_label_tv);
            String labelInfo = detail.promotionLabel;
            if (StringUtils.isEmpty(labelInfo)) {
                labelTv.setVisibility(View.GONE);
            } else {
                labelTv.setVisibility(View.VISIBLE);
            }
            labelTv.setText(labelInfo);
            TextView infoTv = (TextView) itemView.findViewById(R.id.item_hint_tv);
            infoTv.setText(detail.promotionInfo);
            if (!StringUtils.isEmpty(detail.promotionLink)) {
                itemView.findViewById(R.id.arrow_iv).setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsDetailActivity.this, PromotionDetailActivity.class);
                        intent.putExtra("PromotionDetailActivity_activeUrl", (String) v.getTag());
                        startActivity(intent);
                    }
                });

            }
            if (detail.type == 3) {
                itemView.findViewById(R.id.arrow_iv).setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new CouponClickListener());
            }
            if (len - 1 != i) {
                View lineView = itemView.findViewById(R.id.item_line);
                LinearLayout.LayoutParams linePP = (LinearLayout.LayoutParams) lineView.getLayoutParams();
                linePP.setMargins(lineMargin, 0, 0, 0);
            }
            layout.addView(itemView);
        }
    }

    /**
     * The service dialog is built on the first tap, sized to the full screen width at the bottom,
     * and reused after that.
     */
    private void setThreeServiceLayout() {
        serviceLayout = (LinearLayout) findViewById(R.id.three_service_layout);
        serviceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsServiceDialog == null) {
                    mGoodsServiceDialog = new Dialog(GoodsDetailActivity.this, R.style.dialog_choose_attr);
                    View dialogContent = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.item_dialog_goodsservice, null);
                    mGoodsServiceDialog.setContentView(dialogContent);
                    mGoodsServiceDialog.setCanceledOnTouchOutside(true);
                    ViewGroup.LayoutParams layoutParams = dialogContent.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    dialogContent.setLayoutParams(layoutParams);
                    Window window = mGoodsServiceDialog.getWindow();
                    window.setWindowAnimations(R.style.anim_pop_bottombar);
                    window.setGravity(Gravity.BOTTOM);
                }
                mGoodsServiceDialog.show();
            }
        });
    }

    /**
     * The note is rendered as HTML, and its layout is hidden when the note is null or empty.
     */
    private void setSpecialNoteText() {
        final View specialNoteLayout = findViewById(R.id.special_note_layout);
        if (mDataGs.specialNote != null && !"".equals(mDataGs.specialNote)) {
            specialNoteLayout.setVisibility(View.VISIBLE);
            TextView tv = (TextView) findViewById(R.id.special_note_tv);
            tv.setText(Html.fromHtml(mDataGs.specialNote));
        } else {
            specialNoteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the discount banner when a sale point is set. The pager indicator moves up 60 dp to
     * make room. Price and point colors are parsed from strings, and a bad color string is caught
     * so the default colors stay. The banner takes the height of its background image scaled to
     * screen width: 750x200 on a 1080 px screen gives 288 px.
     */
    private void setDiscountInfo() {
        if (!TextUtils.isEmpty(goodsDetail.salePoint)) {
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) mIndicator.getLayoutParams();
            layoutParam.setMargins(0, 0, 0, UITool.dip2px(60));
            final RelativeLayout discountLayout = (RelativeLayout) findViewById(R.id.discount_info_rela);
            discountLayout.setVisibility(View.VISIBLE);
            final LinearLayout realityLayout = (LinearLayout) findViewById(R.id.reality_layout);
            final TextView discountTv = (TextView) findViewById(R.id.discount_content);
            final ImageView bottomIcon = (ImageView) findViewById(R.id.bottom_icon);
            final TextView realityLabel = (TextView) findViewById(R.id.reality_label);
            final TextView realityMoney = (TextView) findViewById(R.id.reality_money);
            discountTv.setTextSize(20);
            realityLabel.setTextSize(16);
            discountTv.setText(SpannableTextViewUtils.getPriceBoldStyle(goodsDetail.salePoint, 20));
            realityMoney.setText(SpannableTextViewUtils.getPriceBoldStyle("¥" + goodsDetail.buyPrice, 30));
            realityLabel.setText(goodsDetail.priceLabel);
            try {
                if (!TextUtils.isEmpty(goodsDetail.priceColor)) {
                    realityMoney.setTextColor(Color.parseColor(goodsDetail.priceColor));
                    realityLabel.setTextColor(Color.parseColor(goodsDetail.priceColor));
                }
                if (!TextUtils.isEmpty(goodsDetail.pointColor)) {
                    discountTv.setTextColor(Color.parseColor(goodsDetail.pointColor));
                }
            } catch (Exception e) {
                Logger.e("parseColor error");
            }
            APIManager.loadUrlImage(context, goodsDetail.bottomIcon, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bottomIcon.setImageBitmap(resource);
                    float bitmapWidth = resource.getWidth();
                    float screenWidth = MainApp.getAppInstance().getScreenWidth();
                    float bitmapHeight = resource.getHeight();
                    float imgHeight = (bitmapHeight / bitmapWidth) * screenWidth;
                    int imgHeightInt = (int) imgHeight;
                    bottomIcon.getLayoutParams().height = imgHeightInt;
                    discountLayout.getLayoutParams().height = imgHeightInt;
                    int below = Util.getYScale(bitmapHeight, imgHeight, 8);
                    RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) discountTv.getLayoutParams();
                    tvParams.setMargins(Util.dip2px(context, 10), 0, 0, below);
                    RelativeLayout.LayoutParams liParams = (RelativeLayout.LayoutParams) realityLayout.getLayoutParams();
                    liParams.width = Util.getXScale(bitmapWidth, screenWidth, 110);
                    liParams.setMargins(0, 0, 0, below);
                }
            });
        }
    }

    /**
     * Shrinks the text from the start up to and including the first ¥ sign to the given size in
     * dp.
     */
    private void setTextViewSpannabel(TextView priceTv, String priceInfo, int textSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(priceInfo);
        int yuanIndex = priceInfo.indexOf("¥");
        ssb.setSpan(new AbsoluteSizeSpan(textSize, true), 0, yuanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTv.setText(ssb);
    }

    /**
     * Fills the review section from mDataGs.baskInfo. A total of "0" shows only the empty review
     * entry. Otherwise the top review is shown with up to 3 images of 104 dp each; the middle one
     * gets equal side margins from the spare width, e.g. at 3x on a 1080 px screen (1080 - 936 -
     * 78) / 2 = 33 px.
     */
    private void updateBaskView() {
        BaskInfoModel baskInfo = mDataGs.baskInfo;
        if (baskInfo == null) {
            return;
        }
        if ("0".equals(baskInfo.getTotal())) {
            findViewById(R.id.bask_single_main_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_hot_remark).setVisibility(View.VISIBLE);
            TextView tvRemarkNum = findViewById(R.id.tv_remark_num);
            CircleImageView ivHeadIcon = findViewById(R.id.iv_head_icon);
            TextView tvUserName = findViewById(R.id.tv_user_name);
            TextView tvRemarkDate = findViewById(R.id.tv_remark_date);
            TextView tvHotRemark = findViewById(R.id.tv_hot_remark);
            LinearLayout orderImageLayout = findViewById(R.id.order_image_layout);
            if (!TextUtils.isEmpty(mDataGs.baskInfo.getTotal())) {
                tvRemarkNum.setText(String.format(getResources().getString(R.string.bask_num), mDataGs.baskInfo.getTotal()));
            }
            APIManager.loadImage(baskInfo.getAvatar(), ivHeadIcon);
            tvUserName.setText(baskInfo.getNickName());
            tvRemarkDate.setText(baskInfo.getDate());
            tvHotRemark.setText(baskInfo.getContent());
            if (!baskInfo.getImages().isEmpty()) {
                orderImageLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3 && i < baskInfo.getImages().size(); i++) {
                    ImageView child = new ImageView(this);
                    child.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(this, 104), Util.dip2px(this, 104));
                    if (i == 1) {
                        params.leftMargin = params.rightMargin =
                                (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(this, 104) * 3 - Util.dip2px(this, 13) * 2) / 2;
                    }
                    child.setLayoutParams(params);
                    APIManager.loadImage((String) mDataGs.baskInfo.getImages().get(i), child);
                    orderImageLayout.addView(child);
                }
            }
        }
    }

    /**
     * Service is hidden when chat is off (kfShow null or "0") and the goods has no phone numbers.
     */
    private boolean isKeFuGone() {
        return (mDataGs.kfShow == null || mDataGs.kfShow.equals("0")) && goodsDetail.phones == null;
    }

    /**
     * Shows the server's favorite count and state and wires the like button. A tap disables the
     * button until rsHandler receives 404, so only one favorite request runs at a time. When
     * logged out, the action waits for a login under FAVRETURN.
     */
    private void updateFavCount() {
        updateLikeNum(goodsDetail.favCount, false);
        favCount = goodsDetail.favCount;
        recId = String.valueOf(goodsDetail.fav_id);
        if (goodsDetail.isfav == 1) {
            collect = true;
            btnCollect.setImageResource(R.drawable.det_like_press);
            TextView textViewLike = (TextView) findViewById(R.id.textViewLike);
            textViewLike.setTextColor(Color.parseColor("#4d4d4d"));
        }

        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Util.getLoginStatus(GoodsDetailActivity.this)) {
                    likeLayout.setEnabled(false);
                    if (!collect) {
                        AddFavorites();
                    } else {
                        CancelFavorites();
                    }
                } else {
                    LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            likeLayout.setEnabled(false);
                            if (!collect) {
                                AddFavorites();
                            } else {
                                CancelFavorites();
                            }
                        }
                    }).startLoginActivity(FAVRETURN);
                }
            }
        });
    }

    /**
     * The attribute text and recommendations are rebuilt from the detail; an error from the
     * recommendations is caught and only printed.
     */
    private void updateRecView() {
        getGsDesc(goodsDetail.dgdAtt);
        TextView tvDec = findViewById(R.id.tv_dec);
        tvDec.setVisibility(TextUtils.isEmpty(goodsDetail.introduceDec) ? View.GONE : View.VISIBLE);
        tvDec.setText(goodsDetail.introduceDec);
        try {
            getGsRecommend(goodsDetail.dgdRec);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one placeholder row per detail image, with the size table first when present, so each
     * async callback can swap its row in by index. A loaded image is scaled to screen width minus
     * 20 dp: at 3x on 1080 px that is 1020 px, so a 750x1000 image becomes 1020x1360. Titles from
     * gsTit use the same index, including the size-table slot.
     */
    private void updateImgsView() {
        if (goodsDetail == null) {
            return;
        }
        // Once data is shown, the footer pull no longer refreshes.
        isRefresh = false;
        findViewById(R.id.layoutpull).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(goodsDetail.html)) {
            TextView tv = (TextView) findViewById(R.id.txt_gsd_det);
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(goodsDetail.html));
        } else {
            findViewById(R.id.txt_gsd_det2).setVisibility(View.VISIBLE);
        }
        // the size table, when present, is shown before the detail images
        int offset = TextUtils.isEmpty(goodsDetail.sizeTableUrl) ? 0 : 1;
        if (goodsDetail.imgUrl == null) {
            return;
        }
        if (goodsDetail.imgUrl.length == 0 && StringUtils.isEmpty(goodsDetail.sizeTableUrl)) {
            findViewById(R.id.goods_imgs_top_divider).setVisibility(View.GONE);
        }
        // With a size table, imgUrl[i - 1] fills slot i, so the last image is still loaded.
        int imgsCount = goodsDetail.imgUrl.length + offset;
        mImgLayout.removeAllViews();
        for (int i = 0; i < imgsCount; i++) {
            View layout = View.inflate(this, R.layout.gs_detail_img, null);
            mImgLayout.addView(layout);
            final int index = i;
            String imgUrl;
            if (offset != 0) {
                if (i == 0) {
                    imgUrl = goodsDetail.sizeTableUrl;
                } else {
                    imgUrl = goodsDetail.imgUrl[i - 1];
                }
            } else {
                imgUrl = goodsDetail.imgUrl[i];
            }
            APIManager.urlImage(imgUrl, (ImageView) layout.findViewById(R.id.imageView1),
                    new APIManager.LoadEndCallBackBitmap() {
                        @Override
                        public void callback(Bitmap bitmap) {
                            if (bitmap == null) {
                                return;
                            }
                            // mImgLayout is null after destoryView, so callbacks that arrive after
                            // the screen closes do nothing.
                            if (mImgLayout == null) {
                                return;
                            }
                            int width = bitmap.getWidth();
                            float height = bitmap.getHeight();
                            if (width == 0 || height == 0f) {
                                return;
                            }
                            final View layout = View.inflate(GoodsDetailActivity.this, R.layout.gs_detail_img, null);
                            ImageView imgView = (ImageView) layout.findViewById(R.id.imageView1);
                            if (goodsDetail.gsTit != null && index < goodsDetail.gsTit.length) {
                                final TextView textTtile = (TextView) layout.findViewById(R.id.textView1);
                                textTtile.setText(goodsDetail.gsTit[index]);
                            }
                            int w = MainApp.getAppInstance().getScreenWidth() - Util.dip2px(null, 20);
                            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            imgLayoutParams.width = w;
                            imgLayoutParams.height = (int) ((height / width) * w);
                            layout.setLayoutParams(imgLayoutParams);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                            lp.width = imgLayoutParams.width;
                            lp.height = imgLayoutParams.height;
                            imgView.setLayoutParams(lp);
                            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imgView.setImageBitmap(bitmap);

                            // The placeholder at the same index is replaced, which keeps the
                            // images in order whatever order they load in.
                            mImgLayout.removeViewAt(index);
                            mImgLayout.addView(layout, index);
                        }
                    });
        }
    }

    /**
     * Shows impression tags when the detail has any; flagged tags get the highlight colors, and a
     * tap on any tag opens the review list of type 0.
     */
    private void updateImpressView() {
        List impressList = goodsDetail.impressList;
        if (impressList == null || impressList.size() == 0) {
            return;
        }
        mImpressMainLayout.setVisibility(View.VISIBLE);
        TagAdapter adapter = new TagAdapter<CatTypeModel>(impressList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel model) {
                TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.item_goodsdetail_impress,
                        parent, false);
                tv.setText(model.getImpressName());
                if (model.getFlag()) {
                    tv.setTextColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.pick_discount_color));
                    tv.setBackground(ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.shape_bg_good_impres));
                } else {
                    tv.setTextColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.common_gray_text_color));
                    tv.setBackground(ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.order_detail_return_border));
                }
                return tv;
            }
        };
        mImpressTagFlowLayout.setAdapter(adapter);
        mImpressTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startShowList(0);
                return false;
            }
        });
    }

    /**
     * Shows at most 3 picked goods as square images of (screen width - 48 dp) / 3 each, e.g. (1080
     * - 144) / 3 = 312 px at 3x, bound through data binding with a shared click listener.
     */
    private void updatePickGoodsView() {
        List<GoodsData> pickGoodsList = goodsDetail.pickGoodsList;
        if (pickGoodsList == null || pickGoodsList.size() == 0) {
            return;
        }
        mPickGoodsMainLayout.setVisibility(View.VISIBLE);
        mPickGoodsLayout.removeAllViews();
        PickGoodsClickListener listener = new PickGoodsClickListener();
        int count = goodsDetail.pickGoodsList.size() > 3 ? 3 : goodsDetail.pickGoodsList.size();
        for (int i = 0; i < count; i++) {
            ItemRvPickGoodsBinding binding = (ItemRvPickGoodsBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                    .inflate(R.layout.item_rv_pick_goods, null));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.goodsPic.getLayoutParams();
            layoutParams.height = layoutParams.width = (MainApp.getAppInstance().getScreenWidth()
                    - UITool.dip2px(48)) / 3;
            layoutParams.setMargins(UITool.dip2px(11), 0, 0, 0);
            binding.setModel(goodsDetail.pickGoodsList.get(i));
            binding.setListener(listener);
            binding.executePendingBindings();
            mPickGoodsLayout.addView(binding.getRoot());
        }
    }

    /**
     * Counts below 1 show the generic collect text instead of a number.
     */
    private void updateLikeNum(int f, boolean state) {
        TextView textViewLike = (TextView) findViewById(R.id.textViewLike);
        textViewLike.setVisibility(View.VISIBLE);
        if (f < 1) {
            textViewLike.setText(getString(R.string.collect));
        } else {
            textViewLike.setText(String.valueOf(f));
        }
    }

    /**
     * The buttons are enabled only when stock is above 0 and the goods state is 0; otherwise they
     * are greyed out, the inline spec cells are disabled and the activity button loses its
     * listener.
     */
    public void updateStockNum() {
        if (mDataGs == null) {
            return;
        }
        if (mDataGs.gsStockNum > 0 && goodsDetail.state == 0) {
            isCanClick = true;
            setEnabelBackgroud();
        } else {
            isCanClick = false;
            setBackgroundResource();
            if (attrIv != null) {
                attrIv.setAllGridNotSele();
            }
            iv_activity.setOnClickListener(null);
        }
        if (goodsDetail == null) {
            return;
        }
    }

    /**
     * Binds the page views and wires their listeners. It runs from onCreate when goods data was
     * handed over and again after each successful response, so listeners are set again each time.
     * It reads mDataGs.memberPrice, so mDataGs must be set before it is called.
     */
    public void initView() {
        // This dimension is the height of the content strip that setBlurImg captures and blurs.
        statusBarHeight = (int) getResources().getDimension(R.dimen.gsd_bottom_h);
        mImpressTagFlowLayout = (TagFlowLayout) findViewById(R.id.impress_flowlayout);
        mImpressMainLayout = (LinearLayout) findViewById(R.id.impress_main_layout);
        mTranslucenceView = findViewById(R.id.translucence_view);
        mPickGoodsMainLayout = (LinearLayout) findViewById(R.id.pick_goods_main_layout);
        mPickGoodsLayout = (LinearLayout) findViewById(R.id.pick_goods_layout);
        mBaskSingleNumTv = (TextView) findViewById(R.id.bask_single_num_tv);
        mPullView = (PullToRefreshView) findViewById(R.id.PullToRefreshView2);
        mPullView.setOnFooterRefreshListener(this);
        mPullView.setIsCanRefresh(this);
        mPullView.setIsExtend(true);
        flashTimeLayout = findViewById(R.id.flash_time_layout);
        flashTimeTv = findViewById(R.id.tv_top_countdown);
        flashTimeHintTv = (TextView) findViewById(R.id.flash_time_hint_tv);
        mViewPager = (MyViewPager) findViewById(R.id.viewpager);
        mIndicator = (FlowIndicator) findViewById(R.id.mIndicator);
        mImgLayout = (ZoomableLayout) findViewById(R.id.layoutimgs);
        blurView = findViewById(R.id.relativeLayout1);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        serviceLin = (LinearLayout) findViewById(R.id.gs_detail_service_lin);
        iv_bag = (ImageView) findViewById(R.id.iv_bag);
        bagLayout = (LinearLayout) findViewById(R.id.layout_bag);
        tvBagNum = (TextView) findViewById(R.id.tv_bg_num);
        likeLayout = (LinearLayout) findViewById(R.id.layout_like);

        btnCollect = (ImageView) findViewById(R.id.buttonSave);

        buyLayout = (RelativeLayout) findViewById(R.id.buy_layout);
        tvAddBag = (TextView) findViewById(R.id.tv_add_bag);
        tvSettlementPrice = (TextView) findViewById(R.id.tv_price);
        tvPreferentialPrice = (TextView) findViewById(R.id.tv_price_preferential);
        // The first call from onCreate may come before goodsDetail exists, so the preferential
        // text is set only when it does.
        if (goodsDetail != null) {
            tvPreferentialPrice.setText(goodsDetail.makeAmount);
        }
        tvSettlementPrice.setText("¥" + Util.floatTrans(mDataGs.memberPrice));
        tvAddBag.setOnClickListener(new AddBagClickListener(tvAddBag));
        buyLayout.setOnClickListener(new BuyClickListener(tvSettlementPrice));
        mscroll = (MyScrollView) findViewById(R.id.scrollView1);
        Button btnTel = (Button) findViewById(R.id.btn_tel);
        String telStr = getResources().getString(R.string.tel);
        if (startData != null) {
            btnTel.setText(String.format(telStr, startData.getCustomerPhone()));
        }

        mscroll.setOnScrollViewListener(this);
        mscroll.setOnTouchListener(this);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The zoom layout gets the scroll view and the top of the visible frame, i.e. the status
        // bar height.
        mImgLayout.setParentView(mscroll, frame.top);
        // The bag icon opens the cart page; when logged out it asks for a login under
        // LOGIN_SUCCESS, and onActivityResult opens the cart once the result is OK.
        bagLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Util.getLoginStatus(context)) {
                    Intent intent = new Intent(GoodsDetailActivity.this,
                            OrderNewActivity.class);
                    intent.putExtra("fromPage", "购物车图标");
                    startActivity(intent);
                } else {
                    LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            Intent intent = new Intent(GoodsDetailActivity.this,
                                    OrderNewActivity.class);
                            intent.putExtra("fromPage", "购物车图标");
                        }
                    }).startLoginActivity(LOGIN_SUCCESS);
                }

            }
        });
        // The review entry opens the list of type 0 when impressions exist and type 1 otherwise.
        findViewById(R.id.bask_single_main_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsDetail != null && goodsDetail.impressList != null && goodsDetail.impressList.size() > 0) {
                    startShowList(0);
                } else {
                    startShowList(1);
                }
            }
        });

        // Service needs loaded goods data, then picks phone-or-chat choice, phone list or chat
        // according to getContactType; chat needs a login first.
        serviceLin.setOnClickListener(new OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(final View v) {
                if (item == null || dgns == null || norm == null) {
                    Toast.makeText(GoodsDetailActivity.this, "无商品详细信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                KEFU_CONTACT_TYPE contactType = getContactType();
                if (KEFU_CONTACT_TYPE.PHONE_IM == contactType) {
                    showChooseIMDialog();
                } else if (KEFU_CONTACT_TYPE.PHONE == contactType) {
                    showCustomerPhoneDialog();
                } else if (KEFU_CONTACT_TYPE.IM == contactType) {
                    if (!Util.getLoginStatus(context)) {
                        LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                consultIMService();
                            }
                        }).startLoginActivity(LOGIN_SUCCESS_FOR_CHAT);
                    } else {
                        consultIMService();
                    }
                }
            }
        });
        // On the first logged-out tap it asks for a login under ACTIONRETURN and clears isReturn;
        // later taps go straight to showGoodDialog(1).
        iv_activity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReturn) {
                    if (!Util.getLoginStatus(GoodsDetailActivity.this)) {
                        LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                showGoodDialog(1);
                            }
                        }).startLoginActivity(ACTIONRETURN);
                        isReturn = false;
                        return;
                    }
                }
                showGoodDialog(1);

            }
        });
        findViewById(R.id.ll_hot_remark).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startShowList(1);
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.home_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        findViewById(R.id.share_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(context, false, 0, null, mDataGs, null, 0, null);
            }
        });
        findViewById(R.id.btn_tel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (startData == null) return;
                Util.callPhone(context, startData.getCustomerPhone());
            }
        });

        // On the cover page the GIF is downloaded once and played in place; any other page, or the
        // first page when there is no cover, opens the full-screen image viewer at that index.
        mViewPager.setOnItemClickListener(new MyViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (index == 0 && !Util.isEmpty(mDataGs.coverurl)) {
                    if (gdrawable != null) {
                        return;
                    }
                    img_cover.setVisibility(View.GONE);
                    findViewById(R.id.layout_round).setVisibility(View.GONE);
                    findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                    // If the bytes cannot be decoded, gdrawable stays null, so the GIF view is
                    // shown empty and a later tap tries the download again.
                    JsonRequest.loadImageByte(context, mDataGs.gifurl, new APIManager.OnLoadBytes() {
                        @Override
                        public void onLoadBytesOk(byte[] bytes) {
                            try {
                                gdrawable = new GifDrawable(bytes);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            findViewById(R.id.progressBar1).setVisibility(View.GONE);
                            top_gif.setVisibility(View.VISIBLE);
                            top_gif.setImageDrawable(gdrawable);
                            if (gdrawable != null) {
                                gdrawable.start();
                                findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(GoodsDetailActivity.this, ImagesActivity.class);
                    intent.putExtra("ImagesActivity_index", index);
                    intent.putExtra("ImagesActivity_show", true);
                    intent.putExtra("ImagesActivity_imgs", mDataGs.topImgUrl);
                    intent.putExtra("ImagesActivity_thumbs", mDataGs.topImgUrl);
                    intent.putExtra("ImagesActivity_gsId", mDataGs.gsId);
                    startActivity(intent);
                }
            }
        });

        // The scroll back to the top runs 400 ms after the tap, posted to the app's shared
        // handler.
        iv_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mscroll.scrollTo(0, 0);
                    }
                }, 400);
            }
        });

        // This listener replaces the tv_more listener set above; both go to the home screen.
        findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });
        // The rest repeats header fields that need mDataGs.
        if (mDataGs == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDataGs.gsBreakText)) {
            findViewById(R.id.RelativeLayout4).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textView1)).setText(mDataGs.gsBreakText);
        }
        ((TextView) findViewById(R.id.left_tv)).
                setText(getString(R.string.stock) + String.valueOf(mDataGs.gsStockNum));
        ((TextView) findViewById(R.id.right_tv)).
                setText(getString(R.string.sold) + String.valueOf(mDataGs.baseMarketNum));
        setGoodNameText();
        setDiscountText();
    }

    /**
     * Loads the bag animation and registers this screen once as a cart listener; the contains
     * check keeps repeated onResume calls from adding it twice. When the cart has goods or an
     * unpaid order, the badge is refreshed 300 ms later unless an add animation is running.
     */
    public void initBuyBag() {
        anim = AnimationUtils.loadAnimation(this, R.anim.bag_start);
        if (!MainApp.getAppInstance().onChangeLis.contains(this)) {
            MainApp.getAppInstance().onChangeLis.add(this);
        }
        if (!MainApp.getAppInstance().getOrderList().isEmpty() || MainApp.getAppInstance().hasNoPay) {
            MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdd) {
                        findViewById(R.id.layout_bg_num).setVisibility(MainApp.getAppInstance().getOrderList().isEmpty() ? View.GONE : View.VISIBLE);
                        String number = MainApp.getAppInstance().getOrderList() != null ? String.valueOf(MainApp.getAppInstance().getShopCarGoodsTotalCount()) : "";
                        tvBagNum.setText(number);
                    }
                }
            }, 300);
        }
    }

    /**
     * Sets the flash label and button state from currentTime against the open and close times.
     * Before the open time the start label is shown; between open and close the end label is
     * shown; afterwards neither. For flash discounts (type 3) the buttons are enabled only between
     * open and close. Goods with both times at or below 0 are left unchanged.
     */
    public void initSaleTypeString() {

        long startTime = mDataGs.gsOpenTime;
        long endTime = mDataGs.gsCloseTime;
        if (startTime <= 0 && endTime <= 0) {
            return;
        }
        if (currentTime <= startTime) {
            flashTimeHintTv.setText(getResources().getString(R.string.flash_start_label));
            if (isFlashDiscount()) {
                isCanClick = isCanBillClick = false;
                setBackgroundResource();
            }
        } else if (currentTime <= endTime) {
            if (isFlashDiscount()) {
                isCanClick = isCanBillClick = true;
                setEnabelBackgroud();
            }
            setFlashEndTextView();
        } else {
            if (isFlashDiscount()) {
                isCanClick = isCanBillClick = false;
                setBackgroundResource();
            }
        }
    }

    /**
     * Disabled look: grey backgrounds, and white add-to-bag text, since -1 is the int value of
     * opaque white.
     */
    public void setBackgroundResource() {
        tvAddBag.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buyLayout.setBackgroundColor(Color.parseColor("#d2d2d2"));
        tvAddBag.setTextColor(-1);
        tvSettlementPrice.setTextColor(getResources().getColor(R.color.text_brown));
        tvPreferentialPrice.setTextColor(getResources().getColor(R.color.text_brown));
    }

    /**
     * Enabled look: the selector backgrounds for both buttons.
     */
    public void setEnabelBackgroud() {
        if (mDataGs.gsSaleType == 4) {
            tvAddBag.setBackgroundResource(R.drawable.selector_add_shopcar);
            buyLayout.setBackgroundResource(R.drawable.color_red_selector);
        } else {
            buyLayout.setBackgroundResource(R.drawable.color_red_selector);
            tvAddBag.setBackgroundResource(R.drawable.selector_add_shopcar);
        }
    }

    /**
     * The view is also given to both spec selectors when they exist.
     */
    public void setClickTextView(TextView mClickTextView) {
        this.mClickTextView = mClickTextView;
        if (oiv != null) {
            oiv.setClickTv(mClickTextView);
        }
        if (attrIv != null) {
            attrIv.setClickTv(this.mClickTextView);
        }
    }

    /**
     * Plays a like animation on an overlay added to the decor view. It starts at the favorite
     * button's window position shifted 15 dp right, scales from 0.3 to 1.5 while moving 80 dp left
     * and 80 dp up over 600 ms, and hides the view at the end.
     */
    public void setFavAnim(final View v) {
        v.setVisibility(View.VISIBLE);
        anim_fav_layout = null;
        anim_fav_layout = createAnimLayout();
        anim_fav_layout.addView(v);
        int[] location = new int[2];
        btnCollect.getLocationInWindow(location);
        location[0] += Util.dip2px(context, 15);
        final View view = addViewToAnimLayout(anim_fav_layout, v, location);

        ScaleAnimation sa = new ScaleAnimation(0.3f, 1.5f, 0.3f, 1.5f, -1, 0.0f, -1, 0.0f);
        sa.setDuration(600);

        int xScale = -Util.dip2px(context, 80);
        int yScale = -Util.dip2px(context, 80);
        TranslateAnimation ta2 = new TranslateAnimation(-10f, xScale, 0f, 0);
        ta2.setInterpolator(new LinearInterpolator());
        ta2.setRepeatCount(0);
        ta2.setFillAfter(true);
        TranslateAnimation ta3 = new TranslateAnimation(0, 0, 0f, yScale);
        ta3.setInterpolator(new AccelerateInterpolator());
        ta3.setRepeatCount(0);
        ta2.setFillAfter(true);

        AnimationSet as = new AnimationSet(false);
        as.setFillAfter(false);
        as.addAnimation(sa);
        as.addAnimation(ta3);
        as.addAnimation(ta2);
        as.setDuration(600);
        view.startAnimation(as);
        as.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fly-to-bag animation. After a 100 ms fade-in, the image shrinks to 0.18 and moves over 800
     * ms toward the bag. Its x shift is minus the start x plus 75 dp (45 dp when the service
     * button is hidden), and its y shift is the bag's y minus the start y. From (435, 960) at 3x
     * with the bag at y 1800: x -435 + 225 = -210, y 840.
     */
    private void setAnim(final ImageView v, int[] location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        final View view = addViewToAnimLayout(anim_mask_layout, v, location);
        // The bag's window position is read before the fade-in starts and used when the move
        // animation begins.
        final int[] b = new int[2];
        iv_bag.getLocationInWindow(b);

        AlphaAnimation alaphAnimation = new AlphaAnimation(0, 1);
        alaphAnimation.setDuration(100);
        v.startAnimation(alaphAnimation);
        alaphAnimation.startNow();
        alaphAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation sa = new ScaleAnimation(1.0f, 0.18f, 1.0f,
                        0.18f, -1, 0.0f, -1, 0.0f);
                sa.setDuration(1200);

                int xScale = 0 - location[0] + Util.dip2px(context, serviceLin.getVisibility() == View.GONE ? 45 : 75);
                int yScale = b[1] - location[1];
                TranslateAnimation ta2 = new TranslateAnimation(0, xScale, 0f, 0);
                ta2.setInterpolator(new LinearInterpolator());
                ta2.setRepeatCount(0);
                ta2.setFillAfter(true);
                TranslateAnimation ta3 = new TranslateAnimation(0, 0, 0f, yScale);
                ta3.setInterpolator(new AccelerateInterpolator());
                ta3.setRepeatCount(0);
                ta2.setFillAfter(true);
                AnimationSet as = new AnimationSet(false);
                as.setFillAfter(false);
                as.addAnimation(sa);
                as.addAnimation(ta3);
                as.addAnimation(ta2);
                as.setDuration(800);
                view.startAnimation(as);
                as.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                        v.setVisibility(View.VISIBLE);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    // At the end, the cart badge fades in with the current total, isAdd is set
                    // again so later adds and badge updates go ahead, and the overlay layer is
                    // removed from the decor view.
                    public void onAnimationEnd(Animation animation) {
                        v.setVisibility(View.GONE);
                        ValueAnimator alphaAnim = ObjectAnimator.ofFloat(findViewById(R.id.layout_bg_num), "alpha", 0.0f, 1.0f);
                        alphaAnim.setDuration(800);
                        alphaAnim.start();
                        findViewById(R.id.layout_bg_num).setVisibility(!MainApp.getAppInstance().getOrderList().isEmpty() ? View.VISIBLE : View.GONE);
                        String number = MainApp.getAppInstance().getOrderList() != null ? String.valueOf(MainApp.getAppInstance().getShopCarGoodsTotalCount()) : "";
                        tvBagNum.setText(number);
                        isAdd = true;
                        ViewGroup layer = (ViewGroup) v.getParent();
                        layer.removeView(v);
                        ((ViewGroup) getWindow().getDecorView()).removeView(layer);
                    }
                });

            }
        });
    }

    /**
     * Each call adds a new full-size transparent layer on top of the window's decor view; setAnim
     * removes its layer when the animation ends.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(R.id.gs_detail_fav_id);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Positions the view by left and top margins equal to its window coordinates; this works
     * because the layer covers the whole window from its top-left corner.
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] local) {
        int x = local[0];
        int y = local[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }


    public void hideSubtract() {
        flashTimeLayout.setVisibility(View.GONE);
    }


    public void goHome() {
        MainApp.getAppInstance().goHome();
    }


    /**
     * Shows the first shop entry from data.shopInfo. Any missing result, data, shop list or entry,
     * or a JSON error, hides the shop block and its divider. The detail button opens the shop
     * screen with the shop's JSON as a string extra.
     */
    private void updateShopInfo(JSONObject temp) {
        try {
            if (temp == null || temp.getInt("result") != 1 || temp.isNull("data") || temp.getJSONObject("data").isNull("shopInfo")) {
                findViewById(R.id.shop_top_divider).setVisibility(View.GONE);
                findViewById(R.id.rl_shop).setVisibility(View.GONE);
                return;
            }
            JSONArray analyze = temp.getJSONObject("data").getJSONArray("shopInfo");
            if (analyze == null || analyze.length() <= 0) {
                findViewById(R.id.shop_top_divider).setVisibility(View.GONE);
                findViewById(R.id.rl_shop).setVisibility(View.GONE);
                return;
            }
            final JSONObject shopObj = analyze.getJSONObject(0);
            if (shopObj == null) {
                findViewById(R.id.shop_top_divider).setVisibility(View.GONE);
                findViewById(R.id.rl_shop).setVisibility(View.GONE);
                return;
            }
            findViewById(R.id.shop_top_divider).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_shop).setVisibility(View.VISIBLE);
            ImageView iv_image = findViewById(R.id.iv_image);
            APIManager.loadUrlImage(shopObj.getString("avtar"), iv_image);
            TextView tvShopName = findViewById(R.id.tv_shop_name);
            tvShopName.setText(shopObj.getString("name"));
            ((TextView) findViewById(R.id.tv_shop_goods)).setText("商品：" + shopObj.getString("goodsNum"));
            ((TextView) findViewById(R.id.tv_shop_sales)).setText("销量：" + shopObj.getString("sales"));
            findViewById(R.id.btn_shop_detail).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoodsDetailActivity.this, GoodsShopActivity.class).putExtra("data", shopObj.toString()));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            findViewById(R.id.shop_top_divider).setVisibility(View.GONE);
            findViewById(R.id.rl_shop).setVisibility(View.GONE);
        }
    }

    /**
     * Hides each child from startIndex on, except the dropdown row, so the toggle stays reachable.
     */
    private void hideChildView(ViewGroup layout, int startIndex) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i >= startIndex && layout.getChildAt(i).getId() != R.id.dropdown_layout) {
                layout.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void showChildView(ViewGroup layout) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches again only when no detail exists and the last response failed to parse.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (goodsDetail == null && netState == 2) {
            netData(false, null);
        }
    }

    /**
     * Returns true until goods data has been displayed.
     */
    @Override
    public boolean isCanRefresh() {
        return isRefresh;
    }

    /**
     * Skipped while an add animation runs, since setAnim updates the badge when it ends. The badge
     * stays visible with an empty count when the cart is empty but an unpaid order exists.
     */
    @Override
    public void onOrderListSizeChange(int size) {
        if (isAdd) {
            findViewById(R.id.layout_bg_num).setVisibility(size <= 0 && !MainApp.getAppInstance().hasNoPay ? View.INVISIBLE : View.VISIBLE);
            String number = size > 0 ? String.valueOf(size) : "";
            tvBagNum.setText(number);
        }
    }

    /**
     * Adds a toggle row under the attributes; its tag "0" means collapsed and "1" expanded.
     * Expanding shows every child of layoutDesc, and collapsing hides those from hideFromIndex on.
     */
    private void addDropdownView(final int hideFromIndex) {
        View dropView = View.inflate(GoodsDetailActivity.this, R.layout.good_desc_dropdown, null);
        LinearLayout.LayoutParams matchWrapParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        matchWrapParams.setMargins(0, Util.dip2px(GoodsDetailActivity.this, 5), 0, 0);
        dropView.setPadding(0, Util.dip2px(GoodsDetailActivity.this, 5), 0, 0);
        dropView.setLayoutParams(matchWrapParams);
        layoutDesc.addView(dropView);
        dropView.setTag("0");
        dropView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String arrowTag = (String) dropView.getTag();
                ImageView dropdownIv = (ImageView) dropView.findViewById(R.id.dropdown_iv);
                if ("0".equals(arrowTag)) {
                    v.setTag("1");
                    dropdownIv.setImageResource(R.drawable.details_dropup);
                    showChildView(layoutDesc);
                } else {
                    v.setTag("0");
                    dropdownIv.setImageResource(R.drawable.details_dropdown);
                    hideChildView(layoutDesc, hideFromIndex);
                }
            }
        });
    }

    @Override
    public void scrollStart() {

    }

    @Override
    public void scrollStop() {

    }

    /**
     * The back-to-top button shows once the page is scrolled more than 1000 px and the scroll view
     * is not focused.
     */
    @Override
    public void onScrollChanged(int y) {
        curScrollY = y;
        if (y > 1000 && !mscroll.isFocused()) {
            iv_top.setVisibility(View.VISIBLE);
        } else {
            iv_top.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any pending hide of the back-to-top button; returning false leaves the touch for the
     * scroll view to handle.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                MainApp.getAppInstance().mHandler.removeCallbacks(hideViewRunnable);
                break;
            case MotionEvent.ACTION_UP:
                MainApp.getAppInstance().mHandler.removeCallbacks(hideViewRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                MainApp.getAppInstance().mHandler.removeCallbacks(hideViewRunnable);
                break;
        }
        return false;
    }

    /**
     * Sets up the screen and starts the first fetch.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        context = this;
        startData = MainApp.getAppInstance().getStartData();
        mCartGoodsResource = getIntent().getStringExtra("cart_goods_resource");
        UMLouDou.goodsPageShow(getApplicationContext(), getIntent().getStringExtra("fromPage"));
        setContentView(R.layout.gs_detail_new);

        loadAttrGif = (GifView) findViewById(R.id.attr_gif);
        loadAttrGif.setVisibility(View.VISIBLE);
        if (loadAttrGif != null) {
            Movie movie = MainApp.getAppInstance().getMovie();
            loadAttrGif.setMovie(movie);
        }


        initWebview();
        RelativeLayout viewpagerBg = (RelativeLayout) findViewById(R.id.viewpager_bg);
        viewpagerBg.getLayoutParams().height = MainApp.getAppInstance().getScreenWidth();
        layoutDesc = (LinearLayout) findViewById(R.id.layoutdesc);
        layoutRecommend = (LinearLayout) findViewById(R.id.layout_recommend);

        iv_activity = (ImageView) findViewById(R.id.iv_activity);

        mNoticeView = (NoticeView) findViewById(R.id.commodity_goods_notice);
        mXMarQueeView = (XMarqueeView) findViewById(R.id.marquee_view);
        mNoticeView.setNotify(this);

        // The goods handed over through MainApp is cleared right after it is read, so a later
        // detail screen does not pick it up.
        mDataGs = MainApp.getAppInstance().getTmpDataGoods();
        MainApp.getAppInstance().setTmpDataGoods(null);
        boolean isBrand = getIntent().getBooleanExtra("SpecialGoodsActivity_isBrand", false);
        // A brand entry ignores the stored special id; an empty stored value is sent as "0".
        if (MainApp.getAppInstance().getSpecial_id() != null && !isBrand) {
            specialId = TextUtils.isEmpty(MainApp.getAppInstance().getSpecial_id().toString()) ? "0" : MainApp.getAppInstance().getSpecial_id().toString();
        }
        initBg();
        // Without handed-over goods, a goods id extra is required, and the screen closes without
        // it. With handed-over goods, the page is filled at once and then refreshed from the
        // server.
        if (mDataGs == null) {
            goodsId = getIntent().getStringExtra("GoodsDetailActivity_gsId");
            if (TextUtils.isEmpty(goodsId)) {
                finish();
                return;
            }
            // Bound early because onResume's initBuyBag uses tvBagNum before initView runs after
            // the response.
            tvBagNum = (TextView) findViewById(R.id.tv_bg_num);
            netData(true, goodsId);
        } else {
            initView();
            netData(true, null);
        }
        EventBusUtils.register(this);
    }

    /**
     * The dotted lines get software layers, so their drawables are drawn without hardware
     * acceleration.
     */
    @SuppressLint("NewApi")
    public void initBg() {
        if (Build.VERSION.SDK_INT >= 11) {
            findViewById(R.id.dotted_line2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            findViewById(R.id.dotted_line3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The notice view runs only while the screen is in the foreground: it starts here and pauses
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        initBuyBag();
        if (mNoticeView != null) {
            mNoticeView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNoticeView != null) {
            mNoticeView.pause();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Back first closes an open spec popup and leaves the screen only when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (mSpecPopWindow != null && mSpecPopWindow.isShowing()) {
            dismissSpecPop();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both detail web views get the app's shared settings.
     */
    private void initWebview() {
        detailWvTop = (CustomWebView) findViewById(R.id.goods_detail_wv_top);
        detailWvBottom = (CustomWebView) findViewById(R.id.goods_detail_wv_bottom);
        MainApp.getAppInstance().setWebViewSetting(detailWvTop, true);
        MainApp.getAppInstance().setWebViewSetting(detailWvBottom, true);
    }

    /**
     * Both web views load the same cwap URL, and both sections are hidden when it is empty.
     */
    private void initWeviewData() {
        if (goodsDetail == null) {
            return;
        }
        String encodeData = goodsDetail.cwap;
        if (TextUtils.isEmpty(encodeData)) {
            findViewById(R.id.goods_detail_ll_top).setVisibility(View.GONE);
            findViewById(R.id.goods_detail_ll_bootom).setVisibility(View.GONE);
        } else {
            findViewById(R.id.goods_detail_ll_top).setVisibility(View.VISIBLE);
            findViewById(R.id.goods_detail_ll_bootom).setVisibility(View.VISIBLE);
            detailWvTop.loadUrl(encodeData);
            detailWvBottom.loadUrl(encodeData);
        }
    }

    /**
     * Add-to-bag button. It does nothing while isCanClick is false. When logged out, it resumes
     * after login through the callback and also through BAGRETURN. Goods that need an agreement
     * show it before the spec flow.
     */
    public class AddBagClickListener implements OnClickListener {
        private TextView textView;

        public AddBagClickListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        @ClickTrace
        public void onClick(View v) {
            if (isCanClick) {
                if (!Util.getLoginStatus(GoodsDetailActivity.this)) {
                    LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            if (mDataGs.agreement) {
                                showAgreementDialog(2);
                            } else {
                                showGoodDialog(2);
                            }
                        }
                    }).startLoginActivity(BAGRETURN);
                    return;
                }
                if (mDataGs.agreement) {
                    showAgreementDialog(2);
                } else {
                    showGoodDialog(2);
                }
                setClickTextView(textView);
            }

        }
    }

    /**
     * Buy button: the same flow as add-to-bag but with type 0 and request code BUYRETURN.
     */
    public class BuyClickListener implements OnClickListener {
        private TextView textView;

        public BuyClickListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            if (isCanClick) {
                if (!Util.getLoginStatus(GoodsDetailActivity.this)) {
                    LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            if (mDataGs.agreement) {
                                showAgreementDialog(0);
                            } else {
                                showGoodDialog(0);
                            }
                        }
                    }).startLoginActivity(BUYRETURN);
                    return;
                }
                if (mDataGs.agreement) {
                    showAgreementDialog(0);
                } else {
                    showGoodDialog(0);
                }
                setClickTextView(textView);
            }
        }
    }

    /**
     * Agreeing closes the dialog and continues the spec flow with the same action type.
     */
    private void showAgreementDialog(final int type) {

        final Dialog mCustomDialog = new CustomDialog(GoodsDetailActivity.this, R.style.dialog);
        mCustomDialog.setContentView(R.layout.agreement_dialog);
        mCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button agree = (Button) mCustomDialog.findViewById(R.id.agree_btn);
        agree.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                mCustomDialog.dismiss();
                showGoodDialog(type);
            }
        });
        mCustomDialog.show();
    }


    /**
     * Lets the user choose between phone and chat; the dialog is built once and reused, and chat
     * asks for a login under LOGIN_SUCCESS_FOR_CHAT when needed.
     */
    private void showChooseIMDialog() {
        if (mCallServiceDialog == null) {
            mCallServiceDialog = new Dialog(this, R.style.dialog_choose_attr);
            View dialogContent = LayoutInflater.from(this).inflate(R.layout.item_goodsdetail_services, null);
            mCallServiceDialog.setContentView(dialogContent);
            mCallServiceDialog.setCanceledOnTouchOutside(true);
            ViewGroup.LayoutParams layoutParams = dialogContent.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            dialogContent.setLayoutParams(layoutParams);
            TextView tvCallPhone = dialogContent.findViewById(R.id.call_phone_tv);
            TextView tvService = dialogContent.findViewById(R.id.call_service_tv);
            tvCallPhone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallServiceDialog.dismiss();
                    showCustomerPhoneDialog();
                }
            });
            tvService.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallServiceDialog.dismiss();
                    if (!Util.getLoginStatus(context)) {
                        LoginHolder.newInstance(GoodsDetailActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                consultIMService();
                            }
                        }).startLoginActivity(LOGIN_SUCCESS_FOR_CHAT);
                    } else {
                        consultIMService();
                    }
                }
            });

            Window window = mCallServiceDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_pop_bottombar);
        }
        mCallServiceDialog.show();
    }

    /**
     * Lists the goods' pre-sale and after-sale numbers; when the goods has none, a single
     * after-sale entry is made from the start data's customer phone. Only non-empty numbers get a
     * row, and nothing opens when start data is missing.
     */
    private void showCustomerPhoneDialog() {
        StartResponce startResponce = MainApp.getAppInstance().getStartData();
        if (startResponce == null) {
            return;
        }

        final Dialog dialog = new CustomDialog(GoodsDetailActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.customer_phone_dialog);
        DataGoodsDetail.PhoneDetail phoneDetail = goodsDetail.phones;
        if (phoneDetail == null) {
            phoneDetail = goodsDetail.new PhoneDetail();
            phoneDetail.afterSalePhone = startResponce.getCustomerPhone();
            phoneDetail.afterLabel = "售后   ".concat(startResponce.getCustomerPhone());
        }
        if (!Util.isEmpty(phoneDetail.preSalePhone)) {
            addPhoneViewItem(dialog, phoneDetail.preSalePhone, phoneDetail.preLabel);
        }
        if (!Util.isEmpty(phoneDetail.afterSalePhone)) {
            addPhoneViewItem(dialog, phoneDetail.afterSalePhone, phoneDetail.afterLabel);
        }
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The number is kept in the row's tag and dialed when the row is tapped, after the dialog
     * closes.
     */
    private void addPhoneViewItem(final Dialog dialog, final String serviceNumber,
                                  String label) {
        LinearLayout phoneLayout = (LinearLayout) dialog.findViewById(R.id.phones_layout);
        View itemView = LayoutInflater.from(this).inflate(R.layout.customer_phone_item, null);
        itemView.setTag(serviceNumber);
        TextView phoneIv = (TextView) itemView.findViewById(R.id.phone_tv);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String serviceNumner = (String) v.getTag();
                dialog.dismiss();
                callPhone(serviceNumner);
            }
        });
        phoneIv.setText(label);
        phoneLayout.addView(itemView);
    }

    /**
     * When the user has a saved phone and the number is an extension number, a bind request is
     * sent with its code before dialing; dialing happens in every case.
     */
    private void callPhone(String phone) {
        String userPhone = SharedSetting.getUserPhone(this, "");
        if (Util.isEmpty(userPhone)) {
            Util.callPhone(context, phone);
        } else {
            if (PhoneBindUtils.isExtPhone(phone)) {
                String code = PhoneBindUtils.getExtPhoneCode(phone);
                PhoneBindUtils.requestBindPhone(context, userPhone, code, phone);
            }
            Util.callPhone(context, phone);
        }
    }


    public void startOrderView() {
        startOrderView(false);
    }

    /**
     * Opens the order screen with flags for bargain goods (sale type 4) and collocation pairs.
     */
    public void startOrderView(boolean isCollocation) {
        Intent intent = new Intent(this, OrderNewActivity.class);
        intent.putExtra("OrderNewActivity_isShowNo", true);
        if (mDataGs.gsSaleType == 4) {
            intent.putExtra("bargain", true);
        }
        if (isCollocation) {
            intent.putExtra("collocation", true);
        }
        intent.putExtra("fromPage", "商品详情页");
        startActivity(intent);
    }

    /**
     * Opens this goods' review list only after data has loaded; type 0 or 1 is passed through.
     */
    public void startShowList(int type) {
        if (mDataGs != null && goodsDetail != null) {
            BaskSingleActivity.start(this, BaskSingleTypeEnum.CURRENT_GOODS, mDataGs.gsId, type, 0);
        }
    }

    /**
     * Puts the current order line into the cart. Bargain goods go to the bargain list and open the
     * order screen. Others must pass the cart limit and the per-goods limit: items of this goods
     * already in the cart plus item.num must not exceed norm.buyup_num. With a limit of 5 and 3 in
     * the cart, adding 2 is allowed and adding 3 is refused with a toast.
     */
    private void AddOrderItem(final int type) {
        if (mDataGs.gsSaleType == 4) {
            MainApp.getAppInstance().addBargainGoodsCartList(item.clone());
            startOrderView();
        } else {
            // isAdd is cleared by an add-to-bag (type 2) and set again when the fly-to-bag
            // animation in setAnim ends or does not play, or when the buy limit rejects the add.
            // While it is false, a further add returns here with no message.
            if (!isAdd) {
                return;
            }
            if (MainApp.getAppInstance().isCartGoodsNumberUpperLimit()) {
                Toast.makeText(this, getString(R.string.cart_upper_limit), Toast.LENGTH_SHORT).show();
                return;
            }
            // An existing line with the same spec is increased in place; a new spec is added as a
            // new line.
            OrderItem orderItem = MainApp.getAppInstance().getOrderItemByIdAndSpId(item.gsId, item.specId);
            // The count covers every spec of this goods, not only the chosen one.
            int localStoreNums = MainApp.getAppInstance().countnumById(item.gsId);
            boolean buyUpNumType = false;
            if (type == 2) {
                isAdd = false;
            }
            if (orderItem != null && orderItem.specId == item.specId) {
                int currentBuyNum = localStoreNums + item.num;
                if (currentBuyNum <= norm.buyup_num) {
                    orderItem.num = orderItem.num + item.num;
                    MainApp.getAppInstance().updateCartGsItem(orderItem);
                    MainApp.getAppInstance().addCartList(item.clone(), true);
                } else {
                    buyUpNumType = true;
                }
            } else {
                int currentBuyNum = localStoreNums + item.num;
                if (currentBuyNum <= norm.buyup_num) {
                    // The cart stores item.clone(), so later changes to item do not affect stored
                    // lines.
                    MainApp.getAppInstance().addOrderList(item.clone(), true);
                    MainApp.getAppInstance().addCartList(item.clone(), true);
                } else {
                    buyUpNumType = true;
                }
            }
            if (buyUpNumType) {
                Toast.makeText(this, "限购" + norm.buyup_num + "件", Toast.LENGTH_SHORT).show();
                isAdd = true;
                return;
            }
            // history makes the next showGoodDialog open the spec popup instead of repeating the
            // add.
            item.history = true;
            MainApp.getAppInstance().setJSONObjectTmp(jsb);
        }
    }

    /**
     * Sends the favorite request; spec ids 0 and -1 are sent as an empty spec. On success the
     * returned id becomes recId and favCount goes up. A result of "-604" is treated as already
     * favorited, other failures show the server message, and an exception posts 504. The finally
     * block always posts 404 to re-enable the button.
     */
    private void AddFavorites() {
        int specId = item.specId;
        String specIdnew;
        if (specId == 0 || specId == -1) {
            specIdnew = "";
        } else {
            specIdnew = String.valueOf(specId);
        }
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mDataGs.gsId);
        map.put("spec_id", specIdnew);
        RxHttpUtils.createApi(ApiService.class).favoritesAdd(map)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        try {
                            if (responce != null) {
                                if (responce.success()) {
                                    int likeNumId = Integer.parseInt(responce.getResult());
                                    collect = true;
                                    favCount++;
                                    recId = String.valueOf(likeNumId);
                                    rsHandler.sendEmptyMessage(1);
                                } else {
                                    if ("-604".equals(responce.getResult().toString())) {
                                        collect = true;
                                        rsHandler.sendEmptyMessage(604);
                                    } else {
                                        Toast.makeText(GoodsDetailActivity.this, responce.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            rsHandler.sendEmptyMessage(504);
                            e.printStackTrace();
                        } finally {
                            rsHandler.sendEmptyMessage(404);
                        }
                    }
                });
    }

    /**
     * A result of 1 marks the goods as no longer favorited and lowers favCount; an exception posts
     * 504, and 404 is always posted afterwards.
     */
    private void CancelFavorites() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", mDataGs.gsId);
        RxHttpUtils.createApi(ApiService.class).favoritesDel(map)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        try {
                            if (responce != null) {
                                int likeNumId = Integer.parseInt(responce.getResult());
                                if (likeNumId == 1) {
                                    collect = false;
                                    favCount--;
                                    rsHandler.sendEmptyMessage(0);
                                }
                            }
                        } catch (Exception e) {
                            rsHandler.sendEmptyMessage(504);
                            e.printStackTrace();
                        } finally {
                            rsHandler.sendEmptyMessage(404);
                        }
                    }
                });
    }


    /**
     * Releases listeners and views. The web views are hidden and destroyed only after the
     * zoom-controls timeout; the destroy is posted to the app's main handler because the Timer
     * runs on its own thread and WebView calls must run on the UI thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        MainApp.getAppInstance().onChangeLis.remove(this);
        // refreshTime is removed from MainApp's update list only when it was set.
        if (refreshTime != null) {
            MainApp.getAppInstance().removeUpdateTimeInterface(refreshTime);
        }
        // A failure while clearing views is logged so the web view cleanup below still runs.
        try {
            destoryView();
        } catch (Exception e) {
            Logger.e("GoodsDetailActivity destoryView ERROR  " + e.getMessage(), e);
        }
        if (EmptyUtil.isNotEmpty(detailWvTop)) {
            detailWvTop.getSettings().setBuiltInZoomControls(true);
            detailWvTop.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {

                    try {

                        MainApp.getAppInstance().mHandler.post(() -> {
                            detailWvTop.destroy();
                        });

                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                    timer.cancel();
                }
            }, timeout);
        }
        if (EmptyUtil.isNotEmpty(detailWvBottom)) {
            detailWvBottom.getSettings().setBuiltInZoomControls(true);
            detailWvBottom.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    try {
                        MainApp.getAppInstance().mHandler.post(() -> {
                            detailWvBottom.destroy();
                        });
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                    timer.cancel();
                }
            }, timeout);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The favorite action resumes whenever a login exists, whatever the result code.
        if (requestCode == FAVRETURN && Util.getLoginStatus(this)) {
            if (!collect) {
                AddFavorites();
            } else {
                CancelFavorites();
            }
            return;
        } else if (resultCode == RESULT_OK && requestCode == BUYRETURN) {
            showGoodDialog(0);
        } else if (resultCode == RESULT_OK && requestCode == LOGIN_MEMBER) {
            MemberCenterActivity.start(this, true);
        } else if (resultCode == RESULT_OK && requestCode == ACTIONRETURN) {
            // The activity flow fetches the goods again and then opens the dialog for type 1.
            netData(false, goodsId);
            showGoodDialog(1);
        } else if (resultCode == RESULT_OK && requestCode == BAGRETURN) {
            showGoodDialog(2);
        } else if (resultCode == RESULT_OK && requestCode == LOGIN_SUCCESS) {
            Intent intent = new Intent(this,
                    OrderNewActivity.class);
            intent.putExtra("fromPage", "购物车图标");
            startActivity(intent);
        } else if (resultCode == RESULT_OK && requestCode == LOGIN_COUPONS) {
            BottomDialog dialog = new BottomDialog(GoodsDetailActivity.this,
                    null, false);
            if (goodsDetail.coupons != null && !goodsDetail.coupons.isEmpty()) {
                dialog.showEventReceiveCouponDialog(goodsDetail.coupons);
            }

        } else if (resultCode == RESULT_OK && requestCode == LOGIN_SUCCESS_FOR_CHAT) {
            if (item == null || dgns == null || norm == null) {
                Toast.makeText(this, "无商品详细信息", Toast.LENGTH_SHORT).show();
                return;
            }
            consultIMService();
        } else if (resultCode == RESULT_OK && requestCode == LOGIN_COLLOCATION) {
            chooseSpecDialogEvent(collocationBean, collocationNormse);
        }
        // The superclass handler runs for every result except the FAVRETURN and missing-data chat
        // branches, which return early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends the query to activityUrl as it is, so that URL must already end where parameters can
     * follow. Example: user 7, goods 12, quantity 1 and no spec append
     * user_id=7&goods_id=12&num=1&spec_id=, with spec_id empty whenever specId is 0 or less.
     */
    private String getParamsUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(activityUrl)
                .append("user_id=").append(MainApp.getAppInstance().getUser_id())
                .append("&goods_id=").append(this.item.gsId)
                .append("&num=").append(this.item.num)
                .append("&spec_id=").append(this.item.specId > 0 ? (Object) this.item.specId : "");
        return sb.toString();
    }

    /**
     * The cart source from the intent is used when present, otherwise the navigation path.
     */
    private String getSourcePath() {
        return TextUtils.isEmpty(getCartGoodsResource()) ? getNavigationPath() : getCartGoodsResource();
    }

    public String getCartGoodsResource() {
        return mCartGoodsResource;
    }

    /**
     * Records the current path first when it does not already end with this page's label.
     */
    @Override
    public String getNavigationPath() {
        if (!super.getNavigationPath().endsWith("商品详情")) {
            super.tracePathInfoNow();
        }
        return super.getNavigationPath();
    }

    /**
     * Builds click-trace records. Any non-null object returns the page-level record with goods id,
     * name and source. With a null object, the buy and add-to-bag views get their own records, and
     * other views fall back to the superclass.
     */
    @Override
    public CbdAnalysis getCodeParams(Object obj, View view) {
        int id = view.getId();
        CbdAnalysis analysis = TraceUtil.getBaseCbdAnalysis(this);
        if (obj != null) {
            analysis.setFunName("商品详情页");
            analysis.setFunType("GW00");
            analysis.setParam1(goodsId);
            analysis.setParam2(mDataGs.gsName);
            analysis.setParam3(getSourcePath());
            return analysis;
        }
        if (id == R.id.buy_layout) {
            analysis.setFunName("赚");
            analysis.setFunType("D_09");
            analysis.setParam1(goodsId);
            analysis.setParam2(getSourcePath());
            if (obj instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) obj;
                analysis.setParam4(orderItem.color);
                analysis.setParam5(orderItem.size);
                analysis.setParam6("" + orderItem.num);
            }
            return analysis;
        }
        if (id == R.id.tv_add_bag) {
            analysis.setFunName("加入购物车");
            analysis.setFunType("D_11");
            analysis.setParam1(goodsId);
            analysis.setParam2(getSourcePath());
            if (obj instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) obj;
                analysis.setParam4(orderItem.color);
                analysis.setParam5(orderItem.size);
                analysis.setParam6("" + orderItem.num);
            }
            return analysis;
        }
        return super.getCodeParams(obj, view);
    }

    /**
     * Page code as JSON: a fixed page value and the goods id, taken from the loaded data or else
     * from the intent extra.
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "02700000000");
        params.put("content_id", mDataGs == null ? goodsId : mDataGs.gsId);
        String pageCode = params.formJsonString();
        params.clear();
        return pageCode;
    }

    /**
     * Only the add-to-bag view adds content and action fields; other views get just the page
     * value.
     */
    @Override
    public String getEventCode(int viewId) {
        RequestParams params = new RequestParams();
        params.put("page", "02700000000");
        if (viewId == R.id.tv_add_bag) {
            params.put("content_id", mDataGs == null ? goodsId : mDataGs.gsId);
            params.put("action_code", "017");
            params.put("z_action_code", "000");
        }
        String eventCode = params.formJsonString();
        params.clear();
        return eventCode;
    }


    /**
     * Chat is on when kfShow is "1": with phones as well it returns PHONE_IM, otherwise IM. Phones
     * alone give PHONE, and with neither it still returns IM.
     */
    private KEFU_CONTACT_TYPE getContactType() {
        if (mDataGs.kfShow != null && mDataGs.kfShow.equals("1") && goodsDetail.phones != null) {
            return KEFU_CONTACT_TYPE.PHONE_IM;
        }
        if (mDataGs.kfShow != null && mDataGs.kfShow.equals("1")) {
            return KEFU_CONTACT_TYPE.IM;
        }
        if (goodsDetail.phones != null) {
            return KEFU_CONTACT_TYPE.PHONE;
        }
        return KEFU_CONTACT_TYPE.IM;
    }

    public enum KEFU_CONTACT_TYPE {PHONE_IM, PHONE, IM}


    /**
     * Timer tick that moves currentTime forward 1000 ms and picks the sale state. State 2 disables
     * and hides the countdown. No stock or state 1 disables and counts down to close. Before open
     * it counts down to open, during the window it counts down to close, and afterwards it hides
     * the countdown. Only flash discounts toggle the buttons in the last three cases.
     */
    public class SaleStateUpdater implements MainApp.UpdateTimeInterface {
        @Override
        public void updateLimitTime() {
            // Goods without both open and close times are left unchanged.
            if (goodsDetail.gsOpenTime == 0 || goodsDetail.gsCloseTime == 0) {
                return;
            }
            if (goodsDetail.state == 2) {
                isCanClick = false;
                flashTimeLayout.setVisibility(View.GONE);
                setBackgroundResource();
                return;
            }
            currentTime = currentTime + 1000L;
            if (goodsDetail.gsStockNum < 1 || goodsDetail.state == 1) {
                isCanClick = false;
                flashTimeLayout.setVisibility(View.VISIBLE);
                // The cast to int holds countdowns up to about 24.8 days, since 2,147,483,647 ms
                // is that long.
                int countDown = (int) (goodsDetail.gsCloseTime - currentTime);
                setBackgroundResource();
                setLimitHourMinStr(countDown);
                return;
            }
            if (currentTime <= goodsDetail.gsOpenTime) {
                flashTimeLayout.setVisibility(View.VISIBLE);
                int countDownFlashStart = (int) (goodsDetail.gsOpenTime - currentTime);
                setLimitHourMinStr(countDownFlashStart);

                if (isFlashDiscount()) {
                    isCanClick = isCanBillClick = false;
                    setBackgroundResource();
                }

            } else if (currentTime <= goodsDetail.gsCloseTime) {
                flashTimeLayout.setVisibility(View.VISIBLE);
                setFlashEndTextView();
                long countDownFlashEnd = goodsDetail.gsCloseTime - currentTime;
                setLimitHourMinStr(countDownFlashEnd);

                if (isFlashDiscount()) {
                    isCanClick = isCanBillClick = true;
                    setEnabelBackgroud();
                }
            } else {
                flashTimeLayout.setVisibility(View.GONE);
                if (isFlashDiscount()) {
                    isCanClick = isCanBillClick = false;
                    setBackgroundResource();
                }
                hideSubtract();
            }
        }
    }

    /**
     * Countdown tick that uses the device clock instead of the server time: it shows the time left
     * to close and hides the bar after it.
     */
    public class FlashCountdownUpdater implements MainApp.UpdateTimeInterface {
        @Override
        public void updateLimitTime() {
            long currentTime = System.currentTimeMillis();
            if (goodsDetail.gsOpenTime <= 0 || goodsDetail.gsCloseTime <= 0) {
                return;
            }
            if (currentTime <= goodsDetail.gsCloseTime) {
                long limitTime = ((goodsDetail.gsCloseTime - currentTime));
                setLimitHourMinStr(limitTime);
            } else {
                flashTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the countdown format. A day or more shows the day count plus hours, minutes and
     * seconds: 90,061,000 ms shows 1 day and 01:01:01. More than an hour shows hours, minutes and
     * seconds, and anything shorter shows minutes and seconds.
     */
    public void setLimitHourMinStr(long limitTime) {
        if (limitTime >= TIME_DAY) {
            long day = limitTime / TIME_DAY;
            flashTimeTv.setText(day + "天" + getTimeStr(limitTime, "HH时mm分ss秒"));
        } else if (limitTime > TIME_HOUR) {
            flashTimeTv.setText(getTimeStr(limitTime, "HH时mm分ss秒"));
        } else {
            flashTimeTv.setText(getTimeStr(limitTime, "mm分ss秒"));
        }
    }

    /**
     * The end label is set once, on the first call, and isSale keeps later ticks from setting it
     * again.
     */
    private void setFlashEndTextView() {
        if (!isSale) {
            flashTimeHintTv.setText(getResources().getString(R.string.flash_end_label));
            isSale = true;
        }
    }


    /**
     * Timer hook for sale state; it is removed from MainApp in onDestroy when set.
     */
    public SaleStateUpdater refreshTime;

    /**
     * Runs on a background thread; event code 65544 fetches the goods again.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void refreshGoodsDetail(Event event) {
        int what = event.getEventCode();
        if (65544 == what) {
            netData(true, null);
        }
    }

    /**
     * Notice data is refreshed only after a first load has succeeded, which sets webEnable.
     */
    @Override
    public void extractData() {
        if (webEnable) {
            loadCommodityNoticeData(false);
        }
    }

    /**
     * The notice list is passed on only when it is non-empty.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        mNoticeView.setUpdateList(mList);
    }

    /**
     * Set by a successful notice load, cleared when the load fails.
     */
    private boolean webEnable = false;

    /**
     * Loads the notice list and keeps it in mList; with isStart it is also given to the notice
     * view as its first list.
     */
    private void loadCommodityNoticeData(final boolean isStart) {
        RxHttpUtils.createApi(ApiService.class).getNoticeData().compose(Transformer.<GroupListSuccessBean>switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(this) {
                    @Override
                    public void onSuccess(GroupListSuccessBean successBean) {
                        if (successBean.success()) {
                            webEnable = true;
                            mList = successBean.getItems();
                            if (isStart) {
                                mNoticeView.setNoticeList(successBean.getItems());
                            }
                        }
                    }

                    @Override
                    public void doOnError(String result) {
                        super.doOnError(result);
                        webEnable = false;
                    }
                });
    }

    /**
     * Loads the marquee messages; the adapter is created only for the first successful response.
     */
    private void loadScrollingMessageData() {

        RxHttpUtils.createApi(ApiService.class).getScrollingMessage().compose(Transformer.<GroupListSuccessBean>switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(this) {
                    @Override
                    public void onSuccess(GroupListSuccessBean successBean) {
                        if (successBean.success()) {
                            if (mXMarQueeView != null) {
                                if (viewAdapter == null) {
                                    viewAdapter = new GoodsDetailVerticalMarqueeViewAdapter(successBean.getData(), GoodsDetailActivity.this);
                                    mXMarQueeView.setAdapter(viewAdapter);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Drops view references and clears the lists so late callbacks, such as the detail-image
     * loads, find null fields and stop.
     */
    private void destoryView() {
        mscroll = null;
        mViewPager = null;
        mIndicator = null;
        mCallServiceDialog = null;
        viewAdapter = null;
        mXMarQueeView = null;
        if (viewList != null) {
            viewList.clear();
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (mImgLayout != null) {
            mImgLayout.removeAllViews();
            mImgLayout = null;
        }
    }

    /**
     * Runs once: on the first chat, a notification prompt is shown if notifications are off, and
     * the first-chat flag is then cleared either way.
     */
    public void showPushDialog() {
        if (SharedSetting.isFirstQiuyuIM(GoodsDetailActivity.this)) {
            if (!NotificationUtils.isNotificationEnabled(GoodsDetailActivity.this)) {
                JuZanAlert alert = JuZanAlert.newInstance(2f);
                alert.setHintContent(getString(R.string.notice_push_hint));
                alert.setHintMessage(getString(R.string.notice_hint_message));
                alert.setButtonName(getString(R.string.off_hand));
                alert.show(getSupportFragmentManager(), "pushDialog");
            }
            SharedSetting.setFirstQiuyuIM(GoodsDetailActivity.this, false);
        }
    }

    /**
     * Opens customer chat with this goods' shop, group and staff ids, the user's VIP level and a
     * product card. The link is built from the share template with the goods id, or taken from
     * mDataGs.shareUrl when the id is empty.
     */
    private void consultIMService() {
        showPushDialog();
        ConsultSourceBean consultSourceBean = new ConsultSourceBean();
        consultSourceBean.setShopId(mDataGs.shopId);
        consultSourceBean.setGroupId(mDataGs.groupId);
        consultSourceBean.setStaffId(mDataGs.staffId);
        consultSourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(context));
        String shareUrl = "";
        if (!Util.isEmpty(mDataGs.gsId)) {
            shareUrl = new MessageFormat(context.getString(R.string.share_good_url))
                    .format(new Object[]{mDataGs.gsId});
        } else {
            shareUrl = mDataGs.shareUrl;
        }
        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail productDetail = builder.create();
        builder.setTitle(mDataGs.gsName);
        builder.setDesc(mDataGs.gsName);
        builder.setPicture(mDataGs.gsImgUrl2);
        builder.setNote(getGoodsPrice());
        builder.setUrl(shareUrl);
        builder.setShow(1);
        builder.setAlwaysSend(true);
        MainApp.consultService(GoodsDetailActivity.this, shareUrl, getString(R.string.title_gs_detail), productDetail, consultSourceBean);
    }

    /**
     * Price text for the chat card: ¥ plus the low price, with cutPrice appended only for sale
     * type 3.
     */
    private String getGoodsPrice() {
        StringBuilder priceBuilder = new StringBuilder();
        priceBuilder.append("¥").append(Util.floatTrans(mDataGs.gsLowPrice));
        if (mDataGs.gsSaleType == 3) {
            priceBuilder.append(mDataGs.cutPrice);
        }
        return priceBuilder.toString();
    }

    /**
     * Opens the spec popup for the main goods, creating it on first use. Closing the popup clears
     * the click view. Goods with no color or size choice skip the popup through noNormAttr.
     * Confirming needs a chosen spec, runs the action, rebuilds the inline selector and sets
     * item.history; for type 1 the selector is built with its activity flag on.
     */
    public void showGoodDlg(int type) {
        if (mSpecPopWindow == null) {
            mSpecPopWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT,
                    MainApp.getAppInstance().getScreenHeight() - UITool.dip2px(BOTTOM_VIEW_HEIGHT) - StatusBarUtils.getStatusBarHeight());
            View view = View.inflate(this, R.layout.good_det_bg, null);
            mSpecPopWindow.setContentView(view);
            mSpecPopWindow.setFocusable(false);
            mSpecPopWindow.setOutsideTouchable(false);
            mSpecPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mSpecPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
            mLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
            view.findViewById(R.id.button1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissSpecPop();
                }
            });

            // Registered only when the popup is created; a popup first made by showCooloGoodDailog
            // has no such listener.
            mSpecPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setClickTextView(null);
                }
            });
        }
        if (noNormAttr(type)) {
            return;
        }
        final ImageView img = (ImageView) mSpecPopWindow.getContentView().findViewById(R.id.goods_pic);
        TextView price = (TextView) mSpecPopWindow.getContentView().findViewById(R.id.goods_price);

        TextView color_desc = (TextView) mSpecPopWindow.getContentView().findViewById(
                R.id.color_desc);
        try {
            APIManager.loadUrlImage(!StringUtils.isEmpty(item.chooseSpecImagUrl) ? item.chooseSpecImagUrl
                    : dgns[0].attrs[0].smallImgUrl, img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(goodsDetail.proposal)) {
            color_desc.setVisibility(View.GONE);
        } else {
            color_desc.setVisibility(View.VISIBLE);
            color_desc.setText(Html.fromHtml(goodsDetail.proposal));
        }
        // Confirm button: a spec must be chosen, then the action for this type runs and the inline
        // selector is rebuilt to match.
        mSpecPopWindow.getContentView().findViewById(R.id.textView1).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (GoodsDetailActivity.this.dgns == null) {
                    return;
                }
                if (item.specId < 0) {
                    Toast.makeText(GoodsDetailActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                entraceOrderView(type);
                attrLayout.removeViewAt(1);
                addAttrIv();

                item.history = true;
                dismissSpecPop();
            }
        });
        mLayout.removeAllViews();
        // The sixth argument is true only for the activity flow (type 1).
        oiv = new OrderItemView(GoodsDetailActivity.this, dgns, true, item, null, type == 1, new OnSpecSelectlistener() {
            @Override
            public void onSelect(String info) {
                if (!StringUtils.isEmpty(info)) {
                    price.setText(info);
                }

            }
        });
        oiv.setClickTv(mClickTextView);
        oiv.setOnColorSelectlistener(new OrderItemView.OnColorSelectlistener() {
            @Override
            public void onSelect(String colorUrl) {
                ImageView img = (ImageView) mSpecPopWindow.getContentView().findViewById(R.id.goods_pic);
                if (!StringUtils.isEmpty(colorUrl)) {
                    APIManager.loadUrlImage(colorUrl, img);
                    item.chooseSpecImagUrl = colorUrl;
                }
            }
        });
        mLayout.addView(oiv.view, this.lp);
        oiv.otherView = attrIv;
        attrIv.otherView = oiv;


        final LinearLayout layout = (LinearLayout) mSpecPopWindow.getContentView()
                .findViewById(R.id.spec_ll);

        // After layout, spec content taller than the popup fills it; shorter content sits at the
        // bottom.
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layout.getHeight() > mSpecPopWindow.getHeight()) {
                    ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity =
                            FrameLayout.LayoutParams.FILL_PARENT;
                } else {
                    ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity
                            = Gravity.BOTTOM;
                }
            }
        });

        // A call while the popup is showing acts like the confirm button, with the same spec
        // check.
        if (mSpecPopWindow != null && mSpecPopWindow.isShowing()) {
            if (dgns == null) {
                return;
            }
            if (item.specId < 0) {
                Toast.makeText(GoodsDetailActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                return;
            }
            entraceOrderView(type);
            attrLayout.removeViewAt(1);
            addAttrIv();

            item.history = true;
            dismissSpecPop();

        } else {
            // The translucent overlay is shown under the popup until dismissSpecPop hides it.
            mTranslucenceView.setVisibility(View.VISIBLE);
            mSpecPopWindow.showAtLocation(blurView, Gravity.BOTTOM, 0, MainApp.getAppInstance().getScreenHeight() - UITool.dip2px(BOTTOM_VIEW_HEIGHT) - StatusBarUtils.getStatusBarHeight());
        }
    }

}
