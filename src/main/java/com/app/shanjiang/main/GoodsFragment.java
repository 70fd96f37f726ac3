/*
 * Builds and drives the shop home screen from one JSON response: initHomeData fetches it into
 * homeJson, and updateHomePage parses it into the banner carousel, the category tab strip, the
 * floor templates, the brand grid, the member area and the colour style. Scroll callbacks show a
 * sticky copy of the tab strip and a position counter that turns into a back-to-top button after
 * scrolling stops, using delayHandler and the shared fields visibleItem and isScrollStop. onResume
 * refreshes login state, unread messages, the floating red-packet badge and the first tab's
 * highlight, while notice dialogs, the hot search keyword and the marquee feed are fetched in
 * separate requests. The fragment registers on the event bus in onCreate and unregisters in
 * onDestroy, and it reloads the page after login results or matching bus events. Analytics hooks
 * map the clicked target or the last tapped view to function names and page codes.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.logreport.http.CustomObserver;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.adapter.HomeBannerAdapter;
import com.app.shanjiang.model.HomeBannerBean;
import com.app.shanjiang.model.HomeBoostAmountResponse;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.model.HomeSearchKeyBean;
import com.app.shanjiang.model.MemberLabelListBean;
import com.app.shanjiang.model.NoticeResponce;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.ImageUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.MemberPayDialog;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.ui.NoticeDialog;
import com.app.shanjiang.ui.RenewalsFragment;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.MessageCenterActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.MessageUtils;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.RedPacketModel;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.HomeTemplatesView;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.view.PullToRefreshView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.http.Header;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Extends SpecialListFragment, so fields used here but not declared here (gridView, gvIndex*,
 * style, memberBean, mPullToRefreshView, imagerLoaderAdapter and others) are inherited from it.
 */
public class GoodsFragment extends SpecialListFragment {
	private static final String TAG = "GoodsFragment";
	/**
	 * Message code that the idle-scroll thread sends after its delay; delayHandler tests for the
	 * literal 100, so the two values must stay equal.
	 */
	private static final int WAIT_SHOW = 100;
	/**
	 * Static, so every instance shares it; onResume sets it from Util.getLoginStatus, and
	 * changeShowMove and the favourite and message buttons read it.
	 */
	public static boolean islogin = false;
	private ImageView ivFav;
	private ImageView ivMessage;
	private ImageView ivSex;
	private View messageBtn;

	/**
	 * Last parsed home response; null makes onCreateView fetch again, while a non-null value lets
	 * a recreated view be rebuilt without a request. onCreateView resets it to null after a login
	 * or preference change.
	 */
	public JSONObject homeJson;
	public DataHomeType[] mTypes;
	public List<HomeResponce.Templates> templates;
	private List<HomeBannerBean> banners;
	private List<MarqueeGroupModel> mNewNoticeData;
	private NoticeView mNoticeView;
	private TextView tvTopNotice;
	/**
	 * Pixel height of one bargain row, measured once in initView by inflating bargain_item
	 * unattached; updateBargainView multiplies it by the row count.
	 */
	private int bargainItemHeight;
	/**
	 * Set true only after a successful marquee fetch and false on error;
	 * NoticeNotifyListener.extractData refetches only while it is true.
	 */
	private boolean webEnable = false;

	private FlowIndicator mallIndicator;
	private MyAdGallery bannerGallery;
	private HomeBannerAdapter bannerAdapter;
	private RedPacketModel mRedPacketModel;
	private FrameLayout mFloatLayout;
	private TextView mFloatMoney;
	private TextView mFloatWithdraw;
	public View mHeader;

	private LinearLayout tabLayuout;
	private LinearLayout typesLayout;
	private LinearLayout brandsLayout;
	private HorizontalScrollView tabScrollView;
	/**
	 * Position passed to changeShowMove (last visible position minus one); the value 8 is the
	 * threshold for the counter and top button.
	 */
	private int visibleItem;
	/**
	 * Cleared when a touch scroll starts past position 8 and set again when scrolling goes idle
	 * there; delayHandler shows the top button only while it is true.
	 */
	private boolean isScrollStop = true;

	//动画
	public LinkedBlockingDeque<HomeBoostAmountResponse.HomeBoostAmount> mAmountQueue = new LinkedBlockingDeque<>();
	private final int DEFAULT_ANIMATION_DURATION = 5000;
	/**
	 * Handles taps on the tab strip. Category tabs carry their DataHomeType as tag, while the
	 * leading home tab has none, so a tap on it skips navigation and tracking. The loop then hides
	 * the underline of every other tab and shows the tapped tab's underline unless its type is 1.
	 */
	public View.OnClickListener footClik = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			DataHomeType type = (DataHomeType)v.getTag();
			if(type != null) {
				goClassifyAct(type);
				aspectOnClick(v, type);
			}
			int count = tabLayuout.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = tabLayuout.getChildAt(i);
				View leftLine = view.findViewById(R.id.foot_leftLine);
				TextView foot_txt = (TextView) view.findViewById(R.id.foot_txt);
				ImageView foot_img = (ImageView) view.findViewById(R.id.foot_img);
				if (view == v) {
					if (type != null && type.type != 1) leftLine.setVisibility(View.VISIBLE);
				} else {
					leftLine.setVisibility(View.INVISIBLE);
				}
			}
		}
	};
	private TextView btnGotoLoginReg;

	/**
	 * The constructor sets layoutId and url through initImgData, so both are in place before any
	 * lifecycle callback runs.
	 */
	public GoodsFragment() {
		this.mActivity = getActivity();
		this.initImgData();
	}

	private TextView tvSearchKey;

	public static GoodsFragment newInstance() {
		return new GoodsFragment();
	}

	private void openMemberCenter(View view) {
		MemberCenterActivity.start(mActivity);
	}

	/**
	 * Rebuilds the brand grid under the header: rows of four tiles, one row opened each time i % 4
	 * == 0, then a spacer and an optional recommendation title. Example on a 1080 px screen:
	 * itemWidth 270, row height (int)(270 * 0.7222222f) = 194; six brands make rows 2 and fill 4 +
	 * 2 tiles.
	 */
	private void addBrandsLayoutView(List<HomeResponce.BrandBean> brands, IconBean iconBean) {
		brandsLayout.removeAllViews();
		int width = MainApp.getAppInstance().getScreenWidth();
		// With no brands the grid and spacer are skipped, but the recommendation title below can
		// still be added.
		if (brands != null && !brands.isEmpty()) {
			brandsLayout.addView(createBarndsTitleView(R.string.mall_brands_recommed));
			double tempCount = brands.size();
			tempCount /= 4;
			// Since the list is non-empty here, rows is at least 1, so only i % 4 decides when a
			// new row starts.
			int rows = (int) Math.ceil(tempCount);
			int height = Util.dip2px(getActivity(), 60);
			int maginLeft = Util.dip2px(getActivity(), 40);
			int itemWidth = width / 4;
			int itemHeight = (int) (itemWidth * 0.7222222f);
			LinearLayout lly = null;
			for (int i = 0; i < brands.size(); i++) {
				final HomeResponce.BrandBean bara = brands.get(i);
				if ((i % 4) == 0 && rows >= 1) {
					LinearLayout mShopLinear = (LinearLayout) View
							.inflate(mActivity, R.layout.home_type_item, null);
					mShopLinear.setLayoutParams(new LinearLayout.LayoutParams(
							width, itemHeight));
					brandsLayout.addView(mShopLinear);
					lly = mShopLinear;
				}
				LinearLayout llyp = new LinearLayout(mActivity);
				LinearLayout.LayoutParams paramsp = new LinearLayout.LayoutParams(
						itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
				llyp.setBackgroundResource(R.drawable.mall_brand_item_bg);
				llyp.setLayoutParams(paramsp);
				llyp.setOrientation(LinearLayout.VERTICAL);
				llyp.setGravity(Gravity.CENTER);
				ImageView image = new ImageView(mActivity);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setId(R.id.brand_iv);
				// Despite the local names, the logo is 60 dp wide and 40 dp tall; the spacer below
				// reuses the 40 dp value divided by four, giving a 10 dp line.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, maginLeft);
				layoutParams.gravity = (Gravity.CENTER);
				image.setLayoutParams(layoutParams);
				// The brand bean is stored as the tag so BrandClickListener and getCodeParams can
				// read it back from the clicked view.
				image.setTag(bara);
				if (!TextUtils.isEmpty(bara.getImgUrl())) {
					APIManager.loadUrlImage(bara.getImgUrl(), image);
				}
				image.setOnClickListener(new BrandClickListener());
				llyp.addView(image);
				if (lly != null) {
					lly.addView(llyp);
				}
			}
			View line = new View(getActivity());
			line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maginLeft / 4));
			line.setBackgroundColor(Color.parseColor("#efeff4"));
			brandsLayout.addView(line);
		}
		// Without an IconBean (loadIconBean returned null) no recommendation title is drawn.
		if (iconBean == null) return;
		if(!StringUtils.isEmpty(iconBean.getRecommendTitle())){
			TextView txRecommend = new TextView(getContext());
			txRecommend.setLayoutParams(new LinearLayout.LayoutParams(width, Util.dip2px(getContext(),62)));
			txRecommend.setText(iconBean.getRecommendTitle());
			txRecommend.setTextSize(16);
			txRecommend.setGravity(Gravity.CENTER);
			txRecommend.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(),R.color.main_text_color));
			brandsLayout.addView(txRecommend);
		}
	}

	/**
	 * Binds the banner gallery only for a non-empty list; each call makes a new adapter and
	 * restarts the gallery timer. The click handler reads memberBean when tapped, so it uses the
	 * member data current at that moment.
	 */
	private void bindBannerViewData(final List<HomeBannerBean> bannerBeans, MyAdGallery bannerGallery) {
		if (bannerBeans != null && !bannerBeans.isEmpty()) {
			bannerAdapter = new HomeBannerAdapter(getContext(),bannerBeans);
			bannerGallery.setAdapter(bannerAdapter);
			bannerGallery.startTimer();
			bannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The adapter maps the gallery position to a banner index before it goes to
					// the indicator dot.
					mallIndicator.setSeletion(bannerAdapter.getPosition(position));
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
			bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {	//banner 条目点击事件
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					HomeBannerBean bannerBean = (HomeBannerBean) parent.getAdapter().getItem(position);
					CommJumpPage.JumpTo(mActivity,pageMallBannerData(bannerBean, JumpPageData.FromType.HOME, memberBean),null);
				}
			});
		}
	}

	/**
	 * Converts a banner into jump data for CommJumpPage. Banner types 4 and 5 swap (4 becomes 5, 5
	 * becomes 4), 6 becomes 8, 7 becomes 9, and every other type passes through unchanged; the
	 * member type is copied only when memberBean is non-null.
	 */
	public static JumpPageData pageMallBannerData(HomeBannerBean bean, JumpPageData.FromType fromType, HomeMemberBean memberBean) {
		JumpPageData jumpPageData = new JumpPageData();
		jumpPageData.setLinkId(bean.getLink());
		jumpPageData.setFromType(fromType);
		if (memberBean != null) {
			jumpPageData.setMemberType(memberBean.getMemberType());
		}
		if (4 == bean.getType()) {
			jumpPageData.setType(5);
		} else if (5 == bean.getType()) {
			jumpPageData.setType(4);
		} else if (6 == bean.getType()) {
			jumpPageData.setType(8);
		} else if (7 == bean.getType()) {
			jumpPageData.setType(9);
		} else {
			jumpPageData.setType(bean.getType());
		}
		return jumpPageData;
	}

	/**
	 * Inflates the brand section heading; the argument goes to setText as a string resource id,
	 * and the title is hidden when that text is empty.
	 */
	private View createBarndsTitleView(int catId) {
		View view = View.inflate(mActivity, R.layout.home_brand_type_title, null);
		LinearLayout titleBarLayout = (LinearLayout) view.findViewById(R.id.title_bar_layout);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBarLayout.getLayoutParams();
		layoutParams.setMargins(0, Util.dip2px(getContext(), 10), 0, 0);
		TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
		titleTv.setText(catId);
		titleTv.setVisibility(TextUtils.isEmpty(titleTv.getText().toString()) ? View.GONE : View.VISIBLE);
		return view;
	}

	/**
	 * Updates the position counter and decides whether it shows. With i = 11 and count = 50 it
	 * shows 10 of 47. While logged out, a position of 8 or less also hides the back-to-top button.
	 */
	public void changeShowMove(int i, int count) {
		visibleItem = i;
		if (!islogin) {
			if (i > 8) {
				gvIndexRelay.setVisibility(View.VISIBLE);
			} else {
				gvIndexRelay.setVisibility(View.GONE);
				gvIndexTop.setVisibility(View.GONE);
			}
		} else {
			if (i > 8) {
				gvIndexRelay.setVisibility(View.VISIBLE);
			} else {
				gvIndexRelay.setVisibility(View.GONE);
			}
		}
		gvIndexTv.setText(String.valueOf(i - 1));
		gvtotalTv.setText(String.valueOf(count - 3));
	}

	/**
	 * Shows the floating tab strip once the header has scrolled nearly out of view. scrollY is how
	 * far the first child has moved up, plus the header height when that child is a LinearLayout.
	 * Example: header 800 px and 22 dp = 66 px give a threshold of 734 px.
	 */
	public void changeShowTab(AbsListView view) {
		View c = view.getChildAt(0);
		if(c!=null && mHeader!=null) {
			int scrollY = -c.getTop();
			if (c instanceof LinearLayout) {
				scrollY = scrollY + mHeader.getHeight();
			}
			boolean isShow = scrollY > (mHeader.getHeight() - Util.dip2px(null, 22));
			if (isShow) {
				// The visibility checks make the show or hide animation run only on a change of
				// state, not on every scroll event.
				if (tabScrollView.getVisibility() == View.INVISIBLE) {
					showTabLayout(true);
				}
			} else {
				if (tabScrollView.getVisibility() == View.VISIBLE) {
					showTabLayout(false);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void goClassifyAct(DataHomeType type) {
		Intent intent = null;
		if (type.type == 1) {
			intent = new Intent(mActivity, PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_activeUrl", type.catId);
		} else if (type.type == 2) {
			intent = new Intent(mActivity, SpecialGoodsActivity.class);
			intent.putExtra("SpecialGoodsActivity_gsId", type.catId);
			intent.putExtra("fromType", "首页");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		} else {
			intent = new Intent(mActivity, ClassifyActivity.class);
			intent.putExtra("ClassifyActivity_cartId", type.catId);
			intent.putExtra("ClassifyActivity_title", type.catName);
		}
		mActivity.startActivity(intent);
	}

	/**
	 * Sets up the indicator and the gallery auto-scroll for the current banners; it expects
	 * banners to be non-null, so updateHomePage calls it only for a non-empty list. A single
	 * banner hides the indicator.
	 */
	private void initBanner() {
		mallIndicator = (FlowIndicator) banner.findViewById(R.id.mall_indicator);
		bannerGallery = (MyAdGallery) banner.findViewById(R.id.mall_banner);
		int count = banners.size();
		mallIndicator.setCount(count);
		mallIndicator.setDrawHuan();
		mallIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
		bannerGallery.setScrollProp(5000, count);
		bindBannerViewData(banners, bannerGallery);
	}

	/**
	 * refresh=true replaces the JSON, clears the adapter and redraws. The first load also swaps
	 * the loading view for the content. On first load, the notice is skipped while the start popup
	 * is pending and not yet recorded in POPINFO, and otherwise loads only while showNotice is
	 * set. Parse errors are printed and reported with the error dialog.
	 */
	private void initHomeData(final boolean refresh) {
		RxHttpUtils.createApi(ApiService.class).getHomeData()
				.compose(Transformer.<String>switchSchedulers())
				.subscribe(new CommonObserver<String>(mActivity) {
					@Override
					public void onSuccess(String response) {
						// The search hint is refreshed on every successful response, before the
						// body is parsed, so it updates even if parsing then fails.
						initSearchKey();
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (refresh) {
								homeJson = jsonObject;
								// Existing list items are cleared before updateHomePage rebuilds
								// the page from the new JSON.
								imagerLoaderAdapter.clear();
								updateHomePage(false);
							} else {
								homeJson = jsonObject;
								view.findViewById(R.id.loading).setVisibility(View.GONE);
								view.findViewById(R.id.pullFrame).setVisibility(View.VISIBLE);
								initUpdateData();
								if (MainApp.getAppInstance().getStartData() != null && MainApp.getAppInstance().getStartData().isShowPopup()
										&& !SPUtils.get("POPINFO", false)) return;
								if (MainApp.getAppInstance().showNotice) {
									loadNotice();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							APIManager.showErrorDialog(mActivity);
						}
					}

					@Override
					public void onError(String errMsg) {
						super.onError(errMsg);
						APIManager.showErrorDialog(mActivity);
					}
				});
	}
	
	/**
	 * layoutId and url are inherited fields; setting them here in the constructor makes them ready
	 * before the view is created.
	 */
	private void initImgData(){
		layoutId = R.layout.goods_list;
		url = "m=Goods&a=home";
	}
	
	/**
	 * Wires the header buttons. Favourites and messages need a login: when logged out, LoginHolder
	 * runs the login and the callback opens the target, and the request codes REL_LIKE and
	 * REL_MESSAGE are also handled in onActivityResult.
	 */
	private void initListner() {
		ivFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!islogin) {
					LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {

						@Override
						public void onLoginSuccess() {
							Intent intent = new Intent(getActivity(), FavorActivity.class);
							intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
							getActivity().startActivity(intent);

						}
					}).startLoginActivity(REL_LIKE);
				} else {
					Intent intent = new Intent(getActivity(), FavorActivity.class);
					intent.putExtra("favor_type",  FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
					getActivity().startActivity(intent);
				}

			}
		});
		messageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!islogin) {
					LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {

						@Override
						public void onLoginSuccess() {
							Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
							startActivity(intent);

						}
					}).startLoginActivity(REL_MESSAGE);
				} else {
					Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
					startActivity(intent);
				}

			}
		});

		ivSex.setOnClickListener(new View.OnClickListener() {
			// getEventCode below builds the event parameters for the iv_sex view id.
			@ClickTrace
			@Override
			public void onClick(View view) {
				((HomeActivity)getActivity()).loadUserPreference();
			}
		});

		mFloatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 1 opens the red packet's action URL and type 2 opens the wait-help order
				// list, with a login first when needed (request code 6); any other type or a null
				// model does nothing.
				if(mRedPacketModel != null){
					if(mRedPacketModel.getType() == 1){
						PromotionDetailActivity.start(getActivity(), mRedPacketModel.getActionUrl(),"");
					}else if(mRedPacketModel.getType() == 2){
						if(!Util.getLoginStatus(mContext)){
							LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
								@Override
								public void onLoginSuccess() {
									UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
								}
							}).startLoginActivity(LOGIN_FOR_WAIT_HELP);
						}else{
							UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
						}
					}
				}
			}
		});

		//回到顶部按钮
		gvIndexAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gvIndexRelay.setBackgroundResource(R.drawable.list_numb_press);
				gvIndexRelay.post(new Runnable() {

					@Override
					public void run() {
						// If the first list item has viewType "1", it jumps to position 0;
						// otherwise it jumps to viewTypeCount - 10, so 12 view types give position
						// 2.
						if("1".equals(((DataSpeciallist)imagerLoaderAdapter.getItem(0)).viewType)){
							gridView.setSelection(0);
						}else{
							int selection = gridView.getAdapter().getViewTypeCount() - 10 ;
							gridView.setSelection(selection);
						}

					}
				});
				// After 300 ms on the app handler, the index counter is restored and the
				// top button hidden.
				MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						gvIndexRelay.setBackgroundResource(R.drawable.list_numb_press);
						view.findViewById(R.id.gs_gridview_index_line).setVisibility(View.VISIBLE);
						gvIndexTv.setVisibility(View.VISIBLE);
						gvtotalTv.setVisibility(View.VISIBLE);
						gvIndexTop.setVisibility(View.GONE);
					}
				}, 300);

			}
		});
	}

	//获取热搜关键字
	private void initSearchKey() {
		RxHttpUtils.createApi(ApiService.class)
				.getHomeSearchKey()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomObserver<HomeSearchKeyBean>(){
					@Override
					public void onNext(HomeSearchKeyBean bean) {
						if(bean.success() && tvSearchKey != null){
							tvSearchKey.setText(bean.getDefaultKeyword());
						}
					}
				});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so bus events still arrive while the view
		// is destroyed but the fragment itself lives.
		EventBusUtils.register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (MainApp.isLogin || MainApp.getAppInstance().isPreferenceSetting()) {
			this.view = null;
			homeJson = null;
			// Clearing the login flag makes the forced rebuild happen only once per login.
			MainApp.isLogin = false;
			mAdapter = null;
		}
		if (this.view != null) {
			return this.view;
		}
		this.view = inflater.inflate(R.layout.goods_list, container, false);
		// Views are bound in initView before initListner attaches click handlers to them, so this
		// order must be kept.
		initGvIndex();
		initView();
		initListner();
		if (isAdded()) {
			setStatusTitleBarHeight();
		}
		// Falls back to the inflater's context when mActivity was not yet set.
		if (mActivity == null) {
			mActivity = (Activity) inflater.getContext();
		}
		// After a completed lottery, the renewal offer is requested; loadRenewalsData resets that
		// flag once the dialog is shown.
		if (UserInfoCache.getInstance().getLoteryComplete(getActivity())) {
			loadRenewalsData();
		}
		// With no cached JSON, a fresh request is made; otherwise the page is rebuilt from
		// homeJson without network.
		if (homeJson == null) {
			Logger.e("initHomeData:onCreateView ");
			initHomeData(false);
		} else {
			initUpdateData();
		}
		return this.view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the inherited timer as well as the default teardown.
		super.stopTimer();
		//移除订阅
		EventBusUtils.unregister(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Marks the refresh as coming from the header before reloading with refresh=true.
		headOrFoot = 1;
		Logger.e("initHomeData: onHeaderRefresh");
		initHomeData(true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		changeShowTab(view);
		// The counter uses the last visible position minus one, not firstVisibleItem.
		changeShowMove(gridView.getLastVisiblePosition() - 1, totalItemCount);
	}

	/**
	 * The red-packet float shows only when the list is idle and the amount is positive, and hides
	 * while scrolling. Going idle starts a thread that sleeps 800 ms and then asks delayHandler to
	 * swap the counter for the top button.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mRedPacketModel != null && mRedPacketModel.getAmount() > 0
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			mFloatLayout.setVisibility(View.VISIBLE);
		} else {
			mFloatLayout.setVisibility(View.GONE);
		}
		gvIndexTop.setVisibility(View.INVISIBLE);
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			// Past position 8, a touch scroll shows the counter and clears isScrollStop so
			// delayHandler will not show the top button mid-scroll.
			if (visibleItem > 8) {
				gvIndexRelay.setVisibility(View.VISIBLE);
				isScrollStop = false;
			}
			gvIndexTop.setVisibility(View.INVISIBLE);
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (visibleItem > 8) {
				isScrollStop = true;
			}
			//停止滚动后延时切换右侧按钮
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(800);
						delayHandler.sendEmptyMessage(WAIT_SHOW);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		changeShowTab(view);
	}

	/**
	 * Builds the list header and adds it to gridView. The bargain RecyclerView never scrolls
	 * itself, so the outer list carries the scroll and updateBargainView sizes it to fit all rows.
	 * The start data on HomeActivity loads one second later.
	 */
	@Override
	@SuppressLint("NewApi")
	public void addHeadView() {
		if (mActivity == null) {
			mActivity = getActivity();
		}
		mHeader = View.inflate(mActivity, R.layout.top_stock, null);
		typesLayout = (LinearLayout) mHeader.findViewById(R.id.top_types);
		barLayout = (LinearLayout) mHeader.findViewById(R.id.bar_layout);
		bargainListView = (RecyclerView) mHeader.findViewById(R.id.bargain_list);
		brandsLayout = (LinearLayout) mHeader.findViewById(R.id.brands_layout);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		bargainListView.setHasFixedSize(true);
		bargainListView.setLayoutManager(layoutManager);
		bargainListView.setItemAnimator(new NoAlphaItemAnimator());
		initHeadView(mHeader);
		gridView.addHeaderView(mHeader);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() instanceof HomeActivity) {
					((HomeActivity) getActivity()).loadStartData();
				}
			}
		}, 1000);
		banner = mHeader.findViewById(R.id.banner);
		refreshHeadVIPInfo();
	}

	/**
	 * Shows the member panel when logged in, or the login button otherwise; login from that button
	 * uses request code 106, which onActivityResult and the callback both answer by reloading the
	 * home data.
	 */
	private void refreshHeadVIPInfo() {
		if (UserInfoCache.getInstance().isLogin(getActivity())) {
			view.findViewById(R.id.btn_goto_login).setVisibility(View.GONE);
			view.findViewById(R.id.member_layout).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.member_layout).setVisibility(View.GONE);
			view.findViewById(R.id.btn_goto_login).setVisibility(View.VISIBLE);
			btnGotoLoginReg = (TextView) view.findViewById(R.id.btn_goto_login);
			btnGotoLoginReg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!UserInfoCache.getInstance().isLogin(getActivity())) {
						LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
							@Override
							public void onLoginSuccess() {
								Logger.e("initHomeData:refreshHeadVIPInfo");
								initHomeData(true);
							}
						}).startLoginActivity(106);
					}
				}
			});
		}
	}

	/**
	 * On API 19 and up the title bar sits under a translucent status bar, so heights are
	 * recomputed. Height = status bar + 2 * top_title_height - 20 dp; with 144 px for
	 * top_title_height, 60 px for 20 dp and a 72 px status bar this gives 72 + 288 - 60 = 300 px.
	 * Content and the sticky tab strip are pushed down by the same amount.
	 */
	private void setStatusTitleBarHeight() {
		if (Build.VERSION.SDK_INT >= 19) {
			LinearLayout titleLayout = (LinearLayout) this.view.findViewById(R.id.rlt);
			View statusBar = this.view.findViewById(R.id.status_bar_view);
			statusBar.setVisibility(View.VISIBLE);
			float titleHeight = getResources().getDimension(R.dimen.top_title_height) * 2
					- UITool.dip2px(20);
			int topHeight = (int) (super.getStatusBarHeight() + titleHeight);
			titleLayout.getLayoutParams().height = topHeight;
			((LinearLayout.LayoutParams) statusBar.getLayoutParams()).height = getStatusBarHeight();
			LinearLayout contentLayout = (LinearLayout) this.view.findViewById(R.id.home_content_layout);
			((RelativeLayout.LayoutParams) contentLayout.getLayoutParams()).setMargins(0, topHeight, 0, 0);
			((RelativeLayout.LayoutParams) tabScrollView.getLayoutParams()).setMargins(0, topHeight, 0, 0);
		}
	}

	/**
	 * Shows the renewal dialog when the server says a renewal is due, then resets the lottery flag
	 * so the next onCreateView does not request it again.
	 */
	private void loadRenewalsData() {
		RxHttpUtils.createApi(ApiService.class)
				.tempMember()
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<RenewwalsBean>(mActivity) {
					@Override
					public void onSuccess(RenewwalsBean bean) {
						if (bean != null && bean.success() && bean.isRenew()) {
							RenewalsFragment.getInstance(bean, 2)
									.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
							UserInfoCache.getInstance().setLotteryComplete(mActivity, false);
						}
					}
				});
	}

	/**
	 * Uses cached GIF bytes for the pull-to-refresh animation when present; otherwise it downloads
	 * them, caches them and shows them. A failed download leaves the current image.
	 */
	private void loadGifImage() {
		byte[] gifBytes = ImageUtil.getGifTemp(style.getLoadingGif());
		if (gifBytes != null && gifBytes.length > 0) {
			try {
				GifDrawable gifDrawable = new GifDrawable(gifBytes);
				mPullToRefreshView.getGifImage().setImageDrawable(gifDrawable);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			JsonRequest.httpByteRequest(getActivity(), style.getLoadingGif(), new BinaryHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
					try {
						ImageUtil.saveGifTemp(getActivity(), binaryData, style.getLoadingGif());
						GifDrawable gifDrawable = new GifDrawable(binaryData);
						mPullToRefreshView.getGifImage().setImageDrawable(gifDrawable);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
				}
			});
		}
	}

	/**
	 * Rebuilds the member benefit labels. A label without an icon URL takes the default icon at
	 * its own index, and there are three defaults, so a fourth icon-less label raises an
	 * exception; the outer catch logs it and leaves the labels added so far. A bad colour string
	 * is handled the same way.
	 */
	private void setMemberLablesView() {
		try {
			int[] defaultIcons = {R.drawable.member_label_discount,
					R.drawable.member_label_cachet, R.drawable.member_label_chat};
			List<MemberLabelListBean> labelList = memberBean.getLabelList();
			if (labelList != null && !labelList.isEmpty()) {
				memberLabelsLayout.removeAllViews();
				Iterator<MemberLabelListBean> iterator = labelList.iterator();
				int index = 0;
				while (iterator.hasNext()) {
					MemberLabelListBean labelBean = iterator.next();
					View labelView = View.inflate(mActivity, R.layout.item_home_member_label, null);
					labelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
					TextView labelTv = (TextView) labelView.findViewById(R.id.label_tv);
					ImageView labelIcon = (ImageView) labelView.findViewById(R.id.label_icon_iv);
					if (!TextUtils.isEmpty(labelBean.getIcon())) {
						APIManager.loadUrlImage(labelBean.getIcon(), labelIcon);
					} else if (isAdded()) {
						labelIcon.setImageDrawable(getResources().getDrawable(defaultIcons[index]));
					}
					if (!TextUtils.isEmpty(memberBean.getTextFontColor())) {
						labelTv.setTextColor(Color.parseColor(memberBean.getTextFontColor()));
					}
					labelTv.setText(labelBean.getLabelName());
					memberLabelsLayout.addView(labelView);
					index++;
				}
			}
		} catch (Exception e) {
			Logger.e("setMemberLablesView error" + e.getMessage());
		}
	}
	
	private void initView() {
		// The adapter is created before super.init runs.
		imagerLoaderAdapter = new SpecialTopicImageAdapter();
		Logger.e("initHeadView==>view=" + view);
		memberIncome = ((TextView) view.findViewById(R.id.my_income_member));
		Logger.e("initHeadView==>memberIncome=" + memberIncome);
		ivRuleMember = (ImageView) this.view.findViewById(R.id.iv_rule_member);
		super.init();
		tvTopNotice = (TextView) this.view.findViewById(R.id.tv_top_notice);
		tabLayuout = (LinearLayout) this.view.findViewById(R.id.tabLayout);
		tabScrollView = (HorizontalScrollView) this.view.findViewById(R.id.tabScrollView);
		ivFav = (ImageView) this.view.findViewById(R.id.iv_fav);
		ivSex = (ImageView) this.view.findViewById(R.id.iv_sex);
		messageBtn = this.view.findViewById(R.id.message);
		ivMessage = (ImageView) this.view.findViewById(R.id.message_icon);

		mNoticeView = (NoticeView) this.view.findViewById(R.id.homeNoticeView);
		mFloatLayout = (FrameLayout) this.view.findViewById(R.id.red_packet_layout);
		mFloatMoney = (TextView) this.view.findViewById(R.id.tv_float_money);
		mFloatWithdraw = (TextView) this.view.findViewById(R.id.tv_float_withdraw);

		View bar = View.inflate(mActivity, R.layout.bargain_item, null);
		// Measuring the unattached row with unspecified specs gives its natural height for the
		// bargain list sizing.
		bar.measure(0,0);
		bargainItemHeight = bar.getMeasuredHeight();
		mNoticeView.setNotify(new NoticeNotifyListener());
		// The first marquee fetch passes isUpdate=true so the result is set on the NoticeView
		// directly.
		loadNewsStockInfo(true);

		tvSearchKey = (TextView) view.findViewById(R.id.tv_search);
		tvSearchKey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MallSearchActivity.start(getActivity(), UserInfoCache.getInstance().getSex(getActivity()), tvSearchKey.getText().toString());
			}
		});
	}

	/**
	 * Caches the red-packet model for the float's click handler and for onScrollStateChanged, and
	 * shows the float only for a positive amount. Type 2 shows the not-withdrawn label and every
	 * other type the discount label.
	 */
	public void getFloatWindowInfo(){
		RxHttpUtils.createApi(ApiService.class)
				.getFloatWindowInfo()
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<RedPacketModel>(mActivity) {
					@Override
					public void onSuccess(RedPacketModel respose) {
						if (respose.success()) {
							mRedPacketModel = respose;
							if(mRedPacketModel.getAmount() > 0){
								mFloatLayout.setVisibility(View.VISIBLE);
								SpannableTextViewUtils.setTextViewSpannabel(mFloatMoney, "¥" + mRedPacketModel.getAmount(), 10);
								mFloatWithdraw.setText(mRedPacketModel.getType() == 2? R.string.not_take_cash : R.string.discount_has);
							}else{
								mFloatLayout.setVisibility(View.GONE);
							}
						}
					}
				});
	}

	/**
	 * Opens the brand's goods list. Setting analysisView first makes getCurrentPageCode report the
	 * brand page code, and aspectOnClick passes the brand to getCodeParams.
	 */
	public class BrandClickListener implements View.OnClickListener {
		private BrandClickListener() {
		}

		@Override
		public void onClick(View v) {
			HomeResponce.BrandBean bar = (HomeResponce.BrandBean) v.getTag();
			if (bar != null) {
				analysisView = v;
				resetPageCode();
				Intent intent = new Intent(GoodsFragment.this.getActivity(), SpecialGoodsActivity.class);
				intent.putExtra("fromType", "首页");
				intent.putExtra("SpecialGoodsActivity_isBrand", true);
				intent.putExtra("isDown", true);
				intent.putExtra("SpecialGoodsActivity_gsId", bar.getBrandId());
				intent.putExtra("SpecialGoodsActivity_title", bar.getBrandName());
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				aspectOnClick(v, bar);
				mActivity.startActivity(intent);
			}
		}
	}

	/**
	 * Runs on a background thread; only the two event codes shown trigger a full refresh.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void refreshHomeData(Event event) {
		if (65544 == event.getEventCode()
				|| 65552 == event.getEventCode()) {
			Log.e(TAG,"initHomeData: refreshHomeData");
			initHomeData(true);
		}
	}

	/**
	 * Only member events of type 2 open the payment dialog, anchored at the bottom and closable by
	 * tapping outside.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void renewVIP(MemberTypeEvent event){
		if(event.type == 2){
			Dialog renewalsAlert = new MemberPayDialog(mActivity,event.memberType,event.yearType,event.explain,event.price);
			if(renewalsAlert.getWindow() != null) renewalsAlert.getWindow().setGravity(Gravity.BOTTOM);
			renewalsAlert.setCanceledOnTouchOutside(true);
			renewalsAlert.setCancelable(true);
			renewalsAlert.show();
		}
	}

	@Override
	public void onPause() {
		// The marquee is paused here and restarted at the end of onResume.
		super.onPause();
		if(mNoticeView != null) mNoticeView.pause();
		mAmountQueue.clear();
		super.stopTimer();
	}

	@Override
	@SuppressLint("NewApi")
	public void onResume() {
		// Login state is read fresh on every resume because it can change while another screen is
		// on top.
		islogin = Util.getLoginStatus(mActivity);
		Logger.e("setHomeBannerStatus:onResume");
		setHomeBannerStatus();

		view.findViewById(R.id.message).setVisibility(islogin ? View.VISIBLE:View.INVISIBLE);
		if (islogin) {
			isNoReadMessage();
		} else {
			stopTimer();
		}
		showNewUserGetStockInfo();
		getFloatWindowInfo();
		// Resets the tab strip so the first (home) tab is underlined in the style's main font
		// colour, or white when no style is loaded.
		if(tabLayuout != null) {
			int count = tabLayuout.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = tabLayuout.getChildAt(i);
				View leftLine = view.findViewById(R.id.foot_leftLine);
				TextView foot_txt = (TextView) view.findViewById(R.id.foot_txt);
				ImageView foot_img = (ImageView) view.findViewById(R.id.foot_img);
				if (i == 0) {
					leftLine.setVisibility(View.VISIBLE);

					if(style != null) {
						int textColor = Color.parseColor(style.getMainFontColor());
						leftLine.setBackgroundColor(textColor);
						foot_txt.setTextColor(textColor);
					}else{
						leftLine.setBackgroundColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
						foot_txt.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
					}
				} else {
					leftLine.setVisibility(View.INVISIBLE);
				}
			}
		}
		// The tab strip scrolls back to its start and any visible top notice is hidden.
		tabScrollView.scrollTo(0, 0);
		if (tvTopNotice.getVisibility() == View.VISIBLE)
			tvTopNotice.setVisibility(View.GONE);
		super.onResume();
		if(mNoticeView != null) mNoticeView.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Activity context = getActivity();
		if (resultCode == context.RESULT_OK) {
			switch (requestCode) {
				case REL_LIKE:
					Intent intent = new Intent(getActivity(), FavorActivity.class);
					intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
					startActivity(intent);
					break;
				case REL_MESSAGE:
					Intent messageCenter = new Intent(getActivity(), MessageCenterActivity.class);
					startActivity(messageCenter);
					break;
				case 106:
					Log.e(TAG,"initHomeData: onActivityResult");
					initHomeData(true);
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void scrollTo() {
		View view = this.view.findViewById(R.id.scrollView1);
		view.scrollTo(0, 0);
	}

	/*
	 * 免费领取库存
	 */
	private void showNewUserGetStockInfo() {
		String info = SharedSetting.getNewStock(getActivity());
		if (info != null && !"".equals(info)) {
			Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
			SharedSetting.setNewStock(getActivity(), "");
		}
	}

	/**
	 * Fetches the notice dialog content. The same popup check as initHomeData runs again, and a
	 * result of "1" clears showNotice so the notice is not requested again. Text notices take
	 * precedence over picture notices; with again "0" the notice shows only if its code differs
	 * from the stored one, e.g. stored "A" and new "A" shows nothing. Any other again value shows
	 * it on every fetch.
	 */
	public void loadNotice() {
		RxHttpUtils.createApi(ApiService.class)
				.getNotice()
				.compose(Transformer.<NoticeResponce>switchSchedulers())
				.subscribe(new CommonObserver<NoticeResponce>(mContext) {
					@Override
					public void onSuccess(NoticeResponce responce) {
						if (responce != null) {
							if (MainApp.getAppInstance().getStartData() != null && MainApp.getAppInstance().getStartData().isShowPopup()
									&& !SPUtils.get("POPINFO",false)) return;
							if (responce.getResult().equals("1") && isAdded()) {
								MainApp.getAppInstance().showNotice = false;
								if (responce.getWords() != null) {
									if (responce.getWords().getAgain().equals("0")) {
										//公告码与本地记录不同时才显示公告
										if (!responce.getWords().getNoticeCode()
												.equals((SharedSetting.getNoticeCode(getActivity())))) {
											new NoticeDialog(getActivity(), R.style.Dialog_Notice, responce, null).show();
										}
										// The code is stored whether or not it was shown, so the
										// next fetch with the same code stays silent.
										SharedSetting.setNoticeCode(getActivity(), responce.getWords().getNoticeCode());
									} else {
										new NoticeDialog(getActivity(), R.style.Dialog_Notice, responce, null).show();
									}
								} else if (responce.getPicture() != null) {
									if (responce.getPicture().getAgain().equals("0")) {
										//公告码与本地记录不同时才显示公告
										if (!responce.getPicture().getNoticeCode()
												.equals((SharedSetting.getNoticeCode(getActivity())))) {
											showPicNotice(responce);
										}
										SharedSetting.setNoticeCode(getActivity(), responce.getPicture().getNoticeCode());
									} else {
										showPicNotice(responce);
									}
								}
							}
						}
					}

				});
	}

	/**
	 * The picture dialog opens only after the image has loaded.
	 */
	private void showPicNotice(final NoticeResponce notice) {
		//图片公告特殊处理
		APIManager.loadImage(getActivity(), notice.getPicture().getImgUrl(), new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
				new NoticeDialog(getActivity(), R.style.Dialog_Notice, notice, bitmap).show();
			}
		});

	}

	//是否有未读消息请求
	private void isNoReadMessage() {
		final MessageUtils messageUtils = new MessageUtils();
		messageUtils.requestNoReadNumber(getActivity(), new MessageUtils.NoReadNumber() {
			@Override
			public void result(int number) {
				TextView messageNum = (TextView)view.findViewById(R.id.message_num_tv);
				messageNum.setText(messageUtils.getNumber(number));
				messageNum.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
				ShortcutBadger.applyCount(getActivity(), number);
			}
		});

	}

	/**
	 * Copies optional keys from the home JSON; isNull is true for absent keys too, so missing
	 * fields keep their defaults. A value of the wrong type makes the whole method return null,
	 * and updateHomePage then skips the icon section.
	 */
	private IconBean loadIconBean(JSONObject response) {
		IconBean iconBean = new IconBean();
		try {
			if(!response.isNull("recommendTitle")) iconBean.setRecommendTitle(response.getString("recommendTitle"));
			if(!response.isNull("sex")) iconBean.setSex(response.getString("sex"));
			if(!response.isNull("likeIcon")) iconBean.setLikeIcon(response.getString("likeIcon"));
			if(!response.isNull("sexIcon")) iconBean.setSexIcon(response.getString("sexIcon"));
			if(!response.isNull("msgIcon")) iconBean.setMsgIcon(response.getString("msgIcon"));
			if(!response.isNull("catTypeIcon")) iconBean.setCatTypeIcon(response.getString("catTypeIcon"));
			if(!response.isNull("total_boost_amount")) iconBean.setTotalBoostAmount(response.getDouble("total_boost_amount"));
			if(!response.isNull("boost_rule_url")) iconBean.setBoostRuleUrl(response.getString("boost_rule_url"));
			if(!response.isNull("amount")) iconBean.setAmount(response.getDouble("amount"));
			if(!response.isNull("boostUrl")) iconBean.setBoostUrl(response.getString("boostUrl"));
		} catch (Exception e) {
			return null;
		}
		return iconBean;
	}

	/**
	 * Header icons and amounts taken from the home JSON; getSex2 is the getter for the sex field.
	 */
	public class IconBean implements Serializable {
		private String recommendTitle;
		private String sex;
		private String likeIcon;
		private String sexIcon;
		private String msgIcon;
		private String catTypeIcon;
		private double totalBoostAmount;
		private String boostRuleUrl;
		private double amount;
		private String boostUrl;

		private IconBean() {
		}

		public String getRecommendTitle() {
			return recommendTitle;
		}

		public void setRecommendTitle(String recommendTitle) {
			this.recommendTitle = recommendTitle;
		}

		public String getMsgIcon() {
			return msgIcon;
		}

		public void setMsgIcon(String msgIcon) {
			this.msgIcon = msgIcon;
		}

		public String getLikeIcon() {
			return likeIcon;
		}

		public void setLikeIcon(String likeIcon) {
			this.likeIcon = likeIcon;
		}

		public String getSex2() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getSexIcon() {
			return sexIcon;
		}

		public void setSexIcon(String sexIcon) {
			this.sexIcon = sexIcon;
		}

		public String getCatTypeIcon() {
			return catTypeIcon;
		}

		public void setCatTypeIcon(String catTypeIcon) {
			this.catTypeIcon = catTypeIcon;
		}

		public double getTotalBoostAmount() {
			return totalBoostAmount;
		}

		public void setTotalBoostAmount(double totalBoostAmount) {
			this.totalBoostAmount = totalBoostAmount;
		}

		public String getBoostRuleUrl() {
			return boostRuleUrl;
		}

		public void setBoostRuleUrl(String boostRuleUrl) {
			this.boostRuleUrl = boostRuleUrl;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public String getBoostUrl() {
			return boostUrl;
		}

		public void setBoostUrl(String boostUrl) {
			this.boostUrl = boostUrl;
		}
	}

	public void initUpdateData() {
		// Marks the pull-to-refresh view as having no footer before drawing the page.
		mPullToRefreshView.setNotOnFoot();
		updateHomePage(false);
	}

	/**
	 * Rebuilds the whole page from homeJson and returns at once when it is null. A pending
	 * preference change forces updHeader so the stored sex choice wins over the server's, and the
	 * flag is cleared further down.
	 */
	public void updateHomePage(boolean updHeader) {
		if (this.homeJson == null) {
			return;
		}
		if (MainApp.getAppInstance().isPreferenceSetting()) {
			updHeader = true;
		}

		try{
			if(homeJson.has("bannerBg")){
				APIManager.loadImage(getActivity(), homeJson.getString("bannerBg"), new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
						banner.setBackground(new BitmapDrawable(bitmap));
					}
				});
			}

			// A missing banners key throws JSONException, which is caught; the banner keeps its
			// previous visibility and the rest of the page still updates.
			String bannerList = homeJson.getString("banners");
			banners = JSON.parseArray(bannerList, HomeBannerBean.class);
			if (banners != null && !banners.isEmpty()) {
				banner.setVisibility(View.VISIBLE);
				initBanner();
			} else {
				banner.setVisibility(View.GONE);
			}
		}catch (JSONException e){
			e.printStackTrace();
		}


		// The same IconBean feeds the icons, the income text, the rule link and the brand section
		// title.
		final IconBean iconBean = loadIconBean(this.homeJson);

		if (iconBean != null) {
			updateSexView(iconBean, updHeader);
			if (!Util.isEmpty(iconBean.likeIcon)) {
				APIManager.loadUrlImage(iconBean.likeIcon, ivFav);
			}
			if (!Util.isEmpty(iconBean.msgIcon)) {
				APIManager.loadUrlImage(iconBean.msgIcon, ivMessage);
			}

			Logger.e("updateHomePage:memberIncome==>" + memberIncome);
			SpannableTextViewUtils.setTextViewSpannabel(memberIncome, "¥" + iconBean.getAmount(), 12);
			getActivity().findViewById(R.id.tv_total_income_member).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (Util.getLoginStatus(getActivity())) {
						PromotionDetailActivity.start(getActivity(), iconBean.getBoostUrl(), "");
					}
				}
			});
		}

		ivRuleMember.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (iconBean != null && !TextUtils.isEmpty(iconBean.getBoostRuleUrl())) {
					PromotionDetailActivity.start(getActivity(), iconBean.getBoostRuleUrl(), "");
				}
			}
		});

		// Cleared only after updateSexView has seen it, so a single pass uses it.
		MainApp.getAppInstance().setPreferenceSetting(false);
		//update classify container

		//首页分类
		mTypes = ParseJsonData.parseDataHomeTypes(this.homeJson);
		//楼层配置
		templates = ParseJsonData.parseDataTemplates(this.homeJson);
		//品牌制造商
		List<HomeResponce.BrandBean> barBeen = ParseJsonData.parseDataBrands(this.homeJson);
		// style and memberBean must be parsed before updateMemberView and updateViewStyle, and
		// before updateFootView, which reads style for tab colours.
		style = ParseJsonData.parseDataHomeStyle(this.homeJson);
		memberBean = ParseJsonData.parseDataMemberBean(this.homeJson);
		updateMemberView();
		updateViewStyle();

		MainApp.getAppInstance().setDataClassify(mTypes);

		super.handlerLoader(this.homeJson,null);

		//楼层view
		HomeTemplatesView homeTemplatesView = new HomeTemplatesView(mActivity, typesLayout, templates, new OnResetCodeListener() {
			@Override
			public void onResetCode(String pageCode, String contentCode, String position) {
				GoodsFragment.this.pageCode = pageCode;
				GoodsFragment.this.contentCode = contentCode;
				GoodsFragment.this.position = position;
				GoodsFragment.this.analysisView = typesLayout;
				resetPageCode();
			}
		});
		addBrandsLayoutView(barBeen, iconBean);

		updateFootView();

		loadTopNotice(homeJson);
	}

	/**
	 * With updHeader set, the icon comes from the locally stored sex code and server icons are
	 * ignored; otherwise a non-empty server sex value is saved locally and shown with the server
	 * icons.
	 */
	public void updateSexView(IconBean iconBean, boolean updHeader) {
		String sex = iconBean.getSex2();
		if (updHeader) {
			String sexCode = SharedSetting.getSexCode(getActivity());
			if (!Util.isEmpty(sexCode)) {
				setSexImageView(null, sexCode);
			}
		} else if (!Util.isEmpty(sex)) {
			if (!sex.equals(SharedSetting.getSexCode(getActivity()))) {
				SharedSetting.setSexCode(getActivity(), sex);
			}
			setSexImageView(iconBean, sex);
		}
	}

	/**
	 * Picks the header sex icon. For a value that is neither empty nor MAN: server sex icon, else
	 * the built-in woman icon for WOMAN, else the all icon. For MAN or empty: server category
	 * icon, else the built-in category icon. Without an IconBean only the built-in icons are used.
	 */
	private void setSexImageView(IconBean iconBean, String sex) {
		if (iconBean != null) {
			if (!UserDialogFragment.Sex.MAN.getId().equals(sex) && !TextUtils.isEmpty(sex)) {
				if (!Util.isEmpty(iconBean.getSexIcon())) {
					APIManager.loadUrlImage(iconBean.getSexIcon(), ivSex);
				} else if (UserDialogFragment.Sex.WOMAN.getId().equals(sex)) {
					ivSex.setImageResource(R.drawable.home_woman);
				} else {
					ivSex.setImageResource(R.drawable.home_all);
				}
			} else if (!Util.isEmpty(iconBean.getCatTypeIcon())) {
				APIManager.loadUrlImage(iconBean.getCatTypeIcon(), ivSex);
			} else {
				ivSex.setImageResource(R.drawable.home_cat_icon);
			}
		} else if (!UserDialogFragment.Sex.MAN.getId().equals(sex) && !TextUtils.isEmpty(sex)) {
			if (UserDialogFragment.Sex.WOMAN.getId().equals(sex)) {
				ivSex.setImageResource(R.drawable.home_woman);
			} else {
				ivSex.setImageResource(R.drawable.home_all);
			}
		} else {
			ivSex.setImageResource(R.drawable.home_cat_icon);
		}
	}

	/**
	 * Plays the opening animation, waits 800 ms after it ends, then plays the closing animation
	 * and hides the text when that ends.
	 */
	public void showTopNoticeAnim(String hintMsg){
		tvTopNotice.setText(hintMsg);
		tvTopNotice.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.home_notice_start);
		tvTopNotice.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				MainApp.getAppInstance().mHandler.postDelayed(new Runnable(){
					@Override
					public void run() {
						final Animation closeAnim = AnimationUtils.loadAnimation(mActivity, R.anim.home_notice_close);
						GoodsFragment.this.tvTopNotice.clearAnimation();
						GoodsFragment.this.tvTopNotice.setAnimation(closeAnim);
						closeAnim.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {}
							@Override
							public void onAnimationRepeat(Animation animation) {}
							@Override
							public void onAnimationEnd(Animation animation) {
								GoodsFragment.this.tvTopNotice.setVisibility(View.GONE);
							}
						});
						closeAnim.start();
					}
				}, 800);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		animation.start();
	}
	/**
	 * Any running animation is cleared first so repeated toggles do not overlap.
	 */
	public void  showTabLayout(boolean show){
		tabScrollView.clearAnimation();
		tabScrollView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		Animation animel = AnimationUtils.loadAnimation(mActivity, show ? R.anim.tip_good_start : R.anim.tip_good_close);
		tabScrollView.setAnimation(animel);
		animel.start();
	}

	/**
	 * NoticeView callbacks: extractData refetches the feed quietly (isUpdate=false), and
	 * notifyDataSetChanged hands over the latest cached list when it is non-empty.
	 */
	public class NoticeNotifyListener implements NoticeView.Notify {
		private NoticeNotifyListener() {
		}

		@Override
		public void extractData() {
			if(webEnable){
				loadNewsStockInfo(false);
			}
		}

		@Override
		public void notifyDataSetChanged() {
			if(mNewNoticeData != null && !mNewNoticeData.isEmpty()) {
				mNoticeView.setUpdateList(mNewNoticeData);
			}
		}
	}

	/**
	 * Builds mTypes.length + 1 tabs, the first being the home tab. With more than four types each
	 * tab is a sixth of the screen wide so the strip scrolls, e.g. 6 types on 1080 px give 7 tabs
	 * of 180 px = 1260 px. With four or fewer they share the width, e.g. 3 types give 4 tabs of
	 * 270 px.
	 */
	@SuppressLint("NewApi")
	public void updateFootView() {
		tabLayuout.removeAllViews();
		int height = Util.dip2px(mActivity, 28);
		if (this.mTypes == null) {
			return;
		}
		LinearLayout.LayoutParams layoutParams = null;
		if (this.mTypes.length > 4) {
			int wid = MainApp.getAppInstance().getScreenWidth() / 6;
			layoutParams = new LinearLayout.LayoutParams(wid, height);
		} else {
			layoutParams = new LinearLayout.LayoutParams(
					MainApp.getAppInstance().getScreenWidth() / (mTypes.length + 1),
					height, 1.0f);
		}
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		for (int i = 0; i <= this.mTypes.length; i++) {
			View view = View.inflate(mActivity, R.layout.foot_item, null);
			tabLayuout.addView(view, layoutParams);
			TextView foot_txt = (TextView) view.findViewById(R.id.foot_txt);
			GifImageView foot_img = (GifImageView) view.findViewById(R.id.foot_img);
			if (i > 0) {
				DataHomeType dataHomeType = this.mTypes[i - 1];
				// Icon cases: with both icons and an http URL, a GIF shows as image and anything
				// else as text with a pressed-state drawable; with only a normal icon, the image
				// view is used. Without an icon, text shows the name only for type 0.
				if (!TextUtils.isEmpty(dataHomeType.icon)) {
					if (!TextUtils.isEmpty(dataHomeType.pressIcon)) {
						if (dataHomeType.icon.startsWith("http")) {
							if (dataHomeType.icon.toLowerCase().endsWith("gif")) {
								foot_txt.setVisibility(View.GONE);
								foot_img.setVisibility(View.VISIBLE);
								APIManager.loadGifImage(getContext(), dataHomeType.icon, foot_img);
							} else {
								foot_txt.setVisibility(View.VISIBLE);
								foot_img.setVisibility(View.GONE);
								setTextDrawableStateList(foot_txt, dataHomeType);
							}
						}
					} else {
						foot_txt.setVisibility(View.GONE);
						foot_img.setVisibility(View.VISIBLE);
						if (dataHomeType.icon.startsWith("http")) {
							if (dataHomeType.icon.toLowerCase().endsWith("gif")) {
								APIManager.loadGifImage(getContext(), dataHomeType.icon, foot_img);
							} else {
								APIManager.loadUrlImage(dataHomeType.icon, foot_img);
							}
						}
					}
				} else {
					if (dataHomeType.type == 0) {
						foot_txt.setText(dataHomeType.catName);
					}
					if(style != null) {
						foot_txt.setTextColor(Color.parseColor(style.getMainFontColor()));
					}else{
						foot_txt.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(),R.color.white));
					}
				}
				view.setTag(dataHomeType);
			} else {
				foot_txt.setText("首页");
				View leftLine = view.findViewById(R.id.foot_leftLine);
				leftLine.setVisibility(View.VISIBLE);

				if(style != null) {
					int textColor = Color.parseColor(style.getMainFontColor());
					leftLine.setBackgroundColor(textColor);
					foot_txt.setTextColor(textColor);
				}else{
					leftLine.setBackgroundColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
					foot_txt.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
				}

			}
			view.setOnClickListener(footClik);
		}
	}

	@SuppressLint("StaticFieldLeak")
	private void setTextDrawableStateList(final TextView textView, final DataHomeType dataHomeType) {
		new AsyncTask<Void, Void, Drawable>() {
			@Override
			protected Drawable doInBackground(Void... voids) {
				StateListDrawable stateListDrawable = new StateListDrawable();
				Drawable drawablePressed = loadImageFromNetwork(dataHomeType.pressIcon);
				Drawable drawableNormal = loadImageFromNetwork(dataHomeType.icon);
				stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
				stateListDrawable.addState(new int[]{}, drawableNormal);
				return stateListDrawable;
			}

			@Override
			protected void onPostExecute(Drawable result) {
				super.onPostExecute(result);
				textView.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null);
			}
		}.execute();
	}

	/**
	 * Opens the URL stream directly and decodes it; an IOException is logged and null returned,
	 * and the stream is closed in every case.
	 */
	private Drawable loadImageFromNetwork(String url) {
		Drawable drawable = null;
		InputStream in = null;
		try {
			in = new URL(url).openStream();
			drawable = Drawable.createFromStream(
					in, "image.jpg");
		} catch (IOException e) {
			Logger.d("loadImageFromNetwork on error",e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		return drawable;
	}

	@Override
	public TracePathInfo tracePathInfo() {
		return new TracePathInfo(getClass().getName(),"首页");
	}

	/**
	 * Maps the tracked target to function name and type: brand, template jump (category,
	 * new-customer or channel), non-template jump (zone), category tab, or the top notice view id.
	 * A null target or any other case falls back to the parent.
	 */
	@Override
	public CbdAnalysis getCodeParams(final Object target, View view) {
		CbdAnalysis cbd = TraceUtil.getBaseCbdAnalysis(getActivity());
		if(target != null) {
			if(target instanceof HomeResponce.BrandBean){
				cbd.setFunName("首页$_$品牌");
				cbd.setFunType("H01_4");
			}else if(target instanceof JumpPageData ){
				JumpPageData jumpPageData = (JumpPageData) target;
				if(jumpPageData != null){
					if(jumpPageData.isTemplates()){
						if(jumpPageData.type == 6){
							cbd.setFunName("首页$_$分类");
							cbd.setFunType("H02");
							cbd.setParam1(jumpPageData.name);
							cbd.setParam2(jumpPageData.linkId);
							cbd.setParam3(String.valueOf(jumpPageData.getPosition()));
						}else {
							if(jumpPageData.isNewUser()){
								cbd.setFunName("首页$_$新客页面");
								cbd.setFunType("H01_2");
							}else {
								cbd.setFunName("首页$_$频道");
								cbd.setFunType("H01_3");
							}
						}
					}else {
						cbd.setFunName("首页$_$专区");
						cbd.setFunType("H01_5");
					}
				}
			}else if(target instanceof DataHomeType){
				DataHomeType dataHomeType = (DataHomeType) target;
				cbd.setFunName("首页$_$分类");
				cbd.setFunType("H02");
				cbd.setParam1(dataHomeType.catName);
				cbd.setParam2(dataHomeType.catId);
				cbd.setParam3(String.valueOf(dataHomeType.position));
			}else if(view.getId() == R.id.tv_top_notice){
				cbd.setFunName("闪降");
				cbd.setFunType("SJ01");
				cbd.setParam1(String.valueOf(target));
			}else {
				return super.getCodeParams(target,view);
			}
			return cbd;
		}
		return super.getCodeParams(target,view);
	}

	/**
	 * Reads analysisView once and clears it, so each tracked click reports its page code a single
	 * time. No tracked view gives the default page code, and an id outside the three cases adds no
	 * page key.
	 */
	@Override
	public String getCurrentPageCode(){
		RequestParams cbdParam = new RequestParams();
		if(analysisView!= null) {
			switch (analysisView.getId()) {
				case R.id.brand_iv: //品牌ImageView
					cbdParam.put("page","00402700000");
					break;
				case R.id.spec_main_layout:
					cbdParam.put("page","00401400000");
					break;
				case R.id.top_types: //首页楼层
					cbdParam.put("page",pageCode);
					cbdParam.put("content_id",contentCode);
					cbdParam.put("position",position);
					break;
			}
			analysisView = null;
		}else {
			cbdParam.put("page", "00400000000");
		}
		String params = cbdParam.formJsonString();
		cbdParam.clear();
		return params;
	}

	/**
	 * Only the sex icon has event parameters; every other id returns an empty string.
	 */
	@Override
	public String getEventCode(int id) {
		if (id == R.id.iv_sex) {
			RequestParams cbdParam = new RequestParams();
			cbdParam.put("page", "00400000000");
			cbdParam.put("action_code", "003");
			cbdParam.put("z_action_code", "000");
			String params = cbdParam.formJsonString();
			cbdParam.clear();
			return params;
		}
		return "";
	}

	public final static int BARGAIN_PAY = 200;
	@Override
	public boolean updateBargainView() {
		//视图是否已初始化
		if(barLayout == null) return false;
		boolean isShow = bargainList != null && !bargainList.isEmpty();
		if(isShow){
			int parentMargin = Util.dip2px(mActivity,11);
			int showHeight = parentMargin + bargainList.size() * bargainItemHeight;
			barLayout.getLayoutParams().height = showHeight;
		}else {
			barLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		return true;
	}

	/**
	 * Request codes for login flows started here; 106, used for the reload after login, appears as
	 * a literal instead.
	 */
	private final static int LOGIN_FOR_WAIT_HELP = 6;
	public final static int REL_LIKE = 104;
	public final static int REL_MESSAGE = 105;
	private View banner;

	/* 右边按钮消失 延迟Handler */
	@SuppressLint("HandlerLeak")
	public Handler delayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(100 == msg.what){
				gvIndexRelay.setVisibility(View.INVISIBLE);
				if(visibleItem > 8 && isScrollStop) {
					gvIndexTop.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * Called after memberBean is parsed so the VIP state updates the header.
	 */
	private void updateMemberView() {
		if (memberBean != null) {
			Logger.e("setHomeBannerStatus:updateMemberView");
			setHomeBannerStatus();
		}
	}

	/**
	 * Logged in: shows the member panel and hides the open-membership button for VIP and SVIP
	 * members. Logged out: shows the login button, whose login result (code 106) reloads the page.
	 */
	public void setHomeBannerStatus() {
		if(Util.getLoginStatus(getActivity())){
			view.findViewById(R.id.member_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.btn_goto_login).setVisibility(View.GONE);
			if(memberBean != null && (MemberTypeEnum.VIP.getValue() == memberBean.getMemberType()
					|| MemberTypeEnum.SVIP.getValue() == memberBean.getMemberType())){
				view.findViewById(R.id.register_btn).setVisibility(View.GONE);
			}else {
				view.findViewById(R.id.register_btn).setVisibility(View.VISIBLE);
			}
		}else {
			view.findViewById(R.id.member_layout).setVisibility(View.GONE);
			view.findViewById(R.id.register_btn).setVisibility(View.GONE);
			view.findViewById(R.id.btn_goto_login).setVisibility(View.VISIBLE);
			btnGotoLoginReg = (TextView) view.findViewById(R.id.btn_goto_login);
			btnGotoLoginReg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!UserInfoCache.getInstance().isLogin(getActivity())) {
						LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
							@Override
							public void onLoginSuccess() {
								Logger.e("initHomeData:setHomeBannerStatus");
								initHomeData(true);
							}
						}).startLoginActivity(106);
					}
				}
			});
		}
	}

	/**
	 * Needs a non-null style, which its caller updateViewStyle checks.
	 */
	private void setTopLoading() {
		APIManager.loadImage(getActivity(), style.getLoadingBg(), new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
				mPullToRefreshView.getLoadingBg().setImageBitmap(bitmap);
			}
		});
		APIManager.loadImage(getActivity(), style.getLoading(), new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
				mPullToRefreshView.getCircleLoading().setImageBitmap(bitmap);
			}
		});
	}

	/**
	 * Applies the server style colours and images to the title bar, status bar, tab strip and
	 * refresh header; without a style it falls back to #333333 and built-in images.
	 */
	private void updateViewStyle() {
		if (style != null) {
			int color = Color.parseColor(style.getBgColor());
			tabScrollView.setBackgroundColor(color);
			mPullToRefreshView.setRefreshHeadBackground(color);
			this.view.findViewById(R.id.scrollView1).setBackgroundColor(color);
			setTopLoading();
			this.view.findViewById(R.id.rlt).setBackgroundColor(color);
			this.view.findViewById(R.id.status_bar_view).setBackgroundColor(color);
			APIManager.loadImage(getActivity(), style.getNoLoginBg(), new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
					view.findViewById(R.id.btn_goto_login).setBackground(new BitmapDrawable(bitmap));
				}
			});
			// This button is looked up through the activity and only configured when found.
			ImageView registerBtn = (ImageView) getActivity().findViewById(R.id.register_btn);
			if (registerBtn != null) {
				APIManager.loadImage(style.getGetStockIcon(), registerBtn);
				registerBtn.setOnClickListener(view1 -> openMemberCenter(view1));
			}
		} else {
			this.view.findViewById(R.id.rlt).setBackgroundColor(Color.parseColor("#333333"));
			this.view.findViewById(R.id.status_bar_view).setBackgroundColor(Color.parseColor("#333333"));
			tabScrollView.setBackgroundColor(Color.parseColor("#333333"));

			this.view.findViewById(R.id.scrollView1).setBackgroundColor(
					ContextCompat.getColor(getActivity(), R.color.home_header_bg_color));
			mPullToRefreshView.setRefreshHeadBackground(
					ContextCompat.getColor(getActivity(), R.color.home_header_bg_color));
			mPullToRefreshView.getLoadingBg().setImageResource(R.drawable.head_loading_pic);
			mPullToRefreshView.getCircleLoading().setImageResource(R.drawable.head_loading_circle);
			((ImageView) this.view.findViewById(R.id.register_btn)).setImageResource(R.drawable.home_member_open);
			this.view.findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MemberCenterActivity.start(mActivity);
				}
			});
		}
	}

	/**
	 * isUpdate=true sets the new list on the NoticeView; false only caches it for
	 * notifyDataSetChanged. webEnable follows the success or failure of this request.
	 */
	private void loadNewsStockInfo(final boolean isUpdate) {
		RxHttpUtils.createApi(ApiService.class)
				.getNoticeData()
				.compose(Transformer.<GroupListSuccessBean>switchSchedulers())
				.subscribe(new CommonObserver<GroupListSuccessBean>(getContext()){
					@Override
					public void doOnError(String errMsg) {
						super.doOnError(errMsg);
						webEnable = false;
					}

					@Override
					public void onSuccess(GroupListSuccessBean respose) {
						if (respose.success()) {
							webEnable = true;
							mNewNoticeData = respose.getItems();
							if (mNewNoticeData != null && isUpdate) {
								mNoticeView.setNoticeList(mNewNoticeData);
							}
						}
					}
				});
	}

	public interface OnResetCodeListener{
		void onResetCode(String pageCode, String contentCode, String position);
	}

	/**
	 * 闪降
	 */
	private void loadTopNotice(JSONObject body){
		try{
			String hintMsg = body.isNull("hintMsg") ? null : body.getString("hintMsg");
			if(body.isNull("hintCode")) return;
			final String hintCode = body.getString("hintCode");
			if(!TextUtils.isEmpty(hintCode) && !hintCode.equals(SharedSetting.getTopNoticeCode(getActivity()))){
				showTopNoticeAnim(hintMsg);
			}
			SharedSetting.setTopNoticeCode(getActivity(),hintCode);
		}catch (Exception e){

		}
	}
}
