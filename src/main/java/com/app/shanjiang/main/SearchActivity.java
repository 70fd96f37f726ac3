/*
 * Runs a paged product search behind a search box and shows either saved keyword history or the
 * results in a two-column grid. A search starts when Enter is pressed in the box or a history tag
 * is tapped. Either path sets keyword, calls resetLoadData and then loadGoodsOrSpecialItem. Each
 * response updates the shared nextPage and totals fields. The results go to
 * setGoodsSpecailApdater, which builds the adapter on the first call and appends on later calls.
 * The load-more delegate, the scroll listener and clearAllUi all read or reset this same state, so
 * a new search must call resetLoadData before loading.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SearchSpecialGoodsAdapter;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJMoreViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;

/**
 * Registers itself as the click, key, load-more, item-click and clear callback for its own views,
 * so all user events land in the methods below.
 */
public class SearchActivity extends SwipeBackBaseActivity implements View.OnClickListener,
		View.OnKeyListener, BGARefreshLayout.BGARefreshLayoutDelegate, SearchSpecialGoodsAdapter.OnGoodsViewItemClickListener, SearchSpecialGoodsAdapter.OnSpecialViewItemClickListener, SearchTextView.ClearCallBack {

	/**
	 * Request code passed to the login screen and matched again in onActivityResult to open
	 * favorites after a successful login.
	 */
	public static final int LIKE = 104;
	private TextView searchCancelTv;
	private SearchTextView searchTv;

	/**
	 * Current search term, set by the Enter key or a history tap; it is sent with every page
	 * request and handed to the adapter after each result.
	 */
	private String keyword;
	private View noDataLayout;
	private View historyLayout;
	private TagFlowLayout keywordLayout;

	private RecyclerView goodsSpecailRecycler;

	private View likeBtn, listTopBtn;
	private View indexRelayBtn;
	private TextView gsIndexTextTv;
	private TextView gsTotalTextTv;

	private BGARefreshLayout loadMoreLayout;
	private CustomClipLoading mLogingLayout;

	/**
	 * Stays null until the first non-empty result; later searches clear and reuse it rather than
	 * replacing it.
	 */
	private SearchSpecialGoodsAdapter mAdapter = null;

	/**
	 * Total hit count from the latest response, shown as the denominator of the scroll position
	 * indicator.
	 */
	private int totals;
	/**
	 * Page number sent with the next request. It starts at 1 and is overwritten from each
	 * response; 0 means the server gave no next page, and onBGARefreshLayoutBeginLoadingMore stops
	 * fetching then.
	 */
	private int nextPage = 1;

	/**
	 * Upper bound on how many history keywords are read from the database for the tag layout.
	 */
	public static final int LIMIT_NUM = 10;

	private View goodsSpecailLayout;

	/**
	 * Opens this screen with the given term stored under the "keyword" extra.
	 */
	public static void start(Context context, String keyword) {
		Intent intent = new Intent();
		intent.putExtra("keyword", keyword);
		intent.setClass(context, SearchActivity.class);
		context.startActivity(intent);
	}

	private void initFloatActionView() {
		likeBtn = findViewById(R.id.like_btn);
		listTopBtn = findViewById(R.id.list_top_btn);
		indexRelayBtn = findViewById(R.id.gs_gridview_index_relay);

		gsIndexTextTv = (TextView) findViewById(R.id.gs_gridview_index_text);
		gsTotalTextTv = (TextView) findViewById(R.id.gs_gridview_total_text);

		likeBtn.setOnClickListener(this);
		listTopBtn.setOnClickListener(this);
	}

	private void initView() {
		mLogingLayout = (CustomClipLoading) findViewById(R.id.loading);
		noDataLayout = findViewById(R.id.search_no_data_layout);
		historyLayout = findViewById(R.id.history_layout);

		searchTv = (SearchTextView) findViewById(R.id.search_complete_tv);
		searchTv.setOnKeyListener(this);
		searchTv.setClearCallBack(this);

		findViewById(R.id.clear_keyword_iv).setOnClickListener(this);

		searchCancelTv = (TextView) findViewById(R.id.search_cancel_tv);
		searchCancelTv.setOnClickListener(this);

		keywordLayout = (TagFlowLayout) findViewById(R.id.keyword_flowlayout);

		goodsSpecailRecycler = (RecyclerView) findViewById(R.id.goods_specail_recycler);
		// Two columns, vertical scrolling; the scroll listener casts the layout manager back to
		// GridLayoutManager, so this type must stay.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
		goodsSpecailRecycler.setLayoutManager(layoutManager);
		goodsSpecailRecycler.setHasFixedSize(true);
		goodsSpecailRecycler.setItemAnimator(new NoAlphaItemAnimator());
		// The listener's constructor reads the layout manager from the recycler, so it must be
		// created after setLayoutManager.
		GoodsScrollListener scrollListener = new GoodsScrollListener();
		goodsSpecailRecycler.addOnScrollListener(scrollListener);

		initKeywordDatas();

		keywordLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				// Unlike the Enter path, a tapped tag is searched without being inserted into the
				// history again.
				keyword = getSelectedKeyword(selectPosSet);
				searchTv.setText(keyword);
				resetLoadData();
				loadGoodsOrSpecialItem();
				keywordLayout.onChanged();
				Util.hidekeyboard(SearchActivity.this, searchTv);
			}
		});

		goodsSpecailLayout = findViewById(R.id.goods_special_relative_Layout);
		loadMoreLayout = (BGARefreshLayout) findViewById(R.id.goods_special_Layout);
		loadMoreLayout.setDelegate(this);
		loadMoreLayout.setPullDownRefreshEnable(false);
		loadMoreLayout.setIsShowLoadingMoreView(true);
		BGASDJJMoreViewHolder loadMoreViewHolder = new BGASDJJMoreViewHolder(this, true);
		loadMoreLayout.setRefreshViewHolder(loadMoreViewHolder);

		initFloatActionView();
	}

	/**
	 * Shows the floating buttons once the last visible item passes position 12 and hides them when
	 * it drops back. itemLoad makes the show and hide animations run once per crossing instead of
	 * on every scroll event.
	 */
	public class GoodsScrollListener extends RecyclerView.OnScrollListener {

		public GridLayoutManager layoutManager;

		GoodsScrollListener() {
			this.layoutManager = (GridLayoutManager) goodsSpecailRecycler.getLayoutManager();
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			int lastPosition = layoutManager.findLastVisibleItemPosition();
			// Example: scrolling until item 13 is the last visible one slides the buttons in and
			// makes the indicator read "14" over totals.
			if (lastPosition > 12) {
				if (!itemLoad) {
					itemLoad = true;
					myLike(true, likeBtn, listTopBtn);
					listNumber(true, listTopBtn);
					listNumber(true, indexRelayBtn, listTopBtn);
				}
				updateGoodsSpecialPostionValue(lastPosition);
			} else {
				if (itemLoad) {
					itemLoad = false;
					myLike(false, likeBtn, listTopBtn);
					listNumber(false, listTopBtn);
					listNumber(false, indexRelayBtn, listTopBtn);
					indexRelayBtn.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// When scrolling stops, the position indicator is swapped back for the back-to-top
			// button, so the indicator is only seen during a scroll.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				indexRelayBtn.setVisibility(View.GONE);
				listTopBtn.setVisibility(View.VISIBLE);
			}
		}
	}

	private void updateGoodsSpecialPostionValue(int pos) {
		// Converts the zero-based adapter position to a one-based count, e.g. position 19 shows as
		// 20.
		gsIndexTextTv.setText(String.valueOf(pos + 1));
		gsTotalTextTv.setText(String.valueOf(totals));
		indexRelayBtn.setVisibility(View.VISIBLE);
		listTopBtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * Slides the favorites button to translationY 0 when shown. When hidden it moves down by the
	 * back-to-top button's height plus bottom margin, e.g. 120 px + 30 px = 150 px.
	 */
	private void myLike(boolean isVisible, View like_image, View list_top_image) {
		int temporaryLocation;
		if (isVisible) {
			temporaryLocation = 0;
		} else {
			temporaryLocation = list_top_image.getHeight() + getMarginBottom(list_top_image);
		}

		ViewPropertyAnimator
				.animate(like_image)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(200L)
				.translationY(temporaryLocation);
	}

	// 商品列表视图显示状态
	private void showRecyclerView(boolean shown) {
		goodsSpecailLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	// 历史关键词视图显示状态
	private void showHistoryKeyWordView(boolean shown) {
		historyLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	// 无数据时页面的显示状态
	private void showNoDataLayoutView(boolean shown) {
		noDataLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear_keyword_iv:
				deleteALLKeywords();
				break;
			case R.id.back_btn: // 点击退出
				Util.hidekeyboard(this, searchTv);
				finish();
				break;
			case R.id.like_btn: // 我的收藏
				// A logged-out user is sent to login with request code LIKE. Favorites then open
				// from the callback or from onActivityResult; a logged-in user goes straight
				// there.
				boolean isLogin = Util.getLoginStatus(this);
				if (!isLogin) {
					LoginHolder.newInstance(SearchActivity.this, new LoginHolder.LoginCallBackListener() {
						@Override
						public void onLoginSuccess() {
							startFavActivity();
						}
					}).startLoginActivity(LIKE);
				} else {
					startFavActivity();
				}
				break;
			case R.id.list_top_btn: // 滑到顶端
				goodsSpecailRecycler.scrollToPosition(0);
				break;
			case R.id.search_cancel_tv:
				Util.hidekeyboard(this, searchTv);
				finish();
				break;
		}
	}

	private void startFavActivity() {
		Intent intent = new Intent(SearchActivity.this, FavorActivity.class);
		// Tells the favorites screen to show the goods list.
		intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
		startActivity(intent);
	}

	/**
	 * Same slide as myLike, but the hidden offset is measured from the back-to-top button rather
	 * than from the view being animated.
	 */
	private void listNumber(boolean isVisible, View multipleImg, View list_top_image) {
		int temporaryLocation;
		if (isVisible) {
			temporaryLocation = 0;
		} else {
			temporaryLocation = list_top_image.getHeight() + getMarginBottom(list_top_image);
		}
		ViewPropertyAnimator
				.animate(multipleImg)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(200L)
				.translationY(temporaryLocation);
	}

	/**
	 * 获取MarginBottom
	 */
	private int getMarginBottom(View view) {
		// Returns 0 when the view's layout params carry no margins.
		int height = 0;

		ViewGroup.LayoutParams vl = view.getLayoutParams();
		if (vl instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mml = (ViewGroup.MarginLayoutParams) vl;
			height = mml.bottomMargin;
		}

		return height;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only the Enter key-down is handled; every other key, and Enter key-up, returns false so
		// normal typing still reaches the text view.
		if (KeyEvent.KEYCODE_ENTER != keyCode || event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}

		String inputKeyword = searchTv.getText().toString().trim();
		// A blank entry still consumes Enter (returns true) but starts no search.
		if (!TextUtils.isEmpty(inputKeyword)) {
			Util.hidekeyboard(this, searchTv);
			// The term is saved to history before the request, whether or not it later returns
			// results.
			createKeywordEntity(inputKeyword);
			this.keyword = inputKeyword;
			resetLoadData();
			loadGoodsOrSpecialItem();
		}
		return true;
	}

	/**
	 * Puts paging back at page 1, empties any adapter and hides the result, history and no-data
	 * views, so nothing shows until the response arrives.
	 */
	private void resetLoadData() {
		nextPage = 1;
		if (mAdapter != null) {
			mAdapter.clearDatas();
			mAdapter.clearFooterView();
			mAdapter.notifyDataSetChanged();
		}
		showNoDataLayoutView(false);
		showHistoryKeyWordView(false);
		showRecyclerView(false);
	}

	private boolean createKeywordEntity(String keyword) {
		// The boolean from insertKeyword is returned, but the Enter handler ignores it.
		return MainApp.getDaoSession(this).getCbdKeywordDao().insertKeyword(keyword);
	}

	private List<CbdKeyword> getKeyWords() {
		return MainApp.getDaoSession(this).getCbdKeywordDao().findByKeywords(LIMIT_NUM);
	}

	private void deleteALLKeywords() {
		MainApp.getDaoSession(this).getCbdKeywordDao().deleteAll();
		// Replaces the history tags with an empty adapter after the table is wiped; getView is
		// never reached because the list is empty.
		keywordLayout.setAdapter(new TagAdapter(new ArrayList<CbdKeyword>()) {
			@Override
			public View getView(FlowLayout parent, int position, Object o) {
				return null;
			}
		});
		keywordLayout.getAdapter().notifyDataChanged();
	}

	/**
	 * Returns the keyword of the first position the set yields, so with several selected tags the
	 * choice depends on the set's iteration order. An empty or null selection yields "".
	 */
	private String getSelectedKeyword(Set<Integer> selectPosSet) {
		if (selectPosSet == null || selectPosSet.isEmpty()) {
			return "";
		}
		TagAdapter adapter = (TagAdapter) keywordLayout.getAdapter();
		for (Integer pos : selectPosSet) {
			CbdKeyword cbdKeyword = (CbdKeyword) adapter.getItem(pos);
			return cbdKeyword.getKeyword();
		}
		return null;
	}

	private void initKeywordDatas() {
		final LayoutInflater inflater = LayoutInflater.from(this);
		// History is re-read from the database on every call, so it reflects any insertions or
		// deletions made since the last call.
		keywordLayout.setAdapter(new TagAdapter<CbdKeyword>(getKeyWords()) {
			@Override
			public View getView(FlowLayout parent, int position, CbdKeyword s) {
				TextView keyworkTv = (TextView) inflater.inflate(R.layout.history_keyword_tv, keywordLayout, false);
				keyworkTv.setTag(s);
				keyworkTv.setText(s.getKeyword());
				return keyworkTv;
			}
		});
	}

	private void loadGoodsOrSpecialItem() {
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("keyword", keyword);
		requestMap.put("nowpage", nextPage + "");
		// Captured because onSuccess overwrites nextPage before the empty-result check; the copy
		// still says which page this response answers.
		final int requestPage = nextPage;

		RxHttpUtils
				.createApi(ApiService.class)
				.getGoodsList(requestMap)
				.compose(Transformer.<SearchSpecialGoodsBean>switchSchedulers())
				.subscribe(new CommonObserver<SearchSpecialGoodsBean>(this) {
					@Override
					public void onSuccess(SearchSpecialGoodsBean response) {
						if (response == null) {
							return;
						}
						String nextPageStr = response.getNextPage();
						totals = response.getTotals();
						// Example: "3" sets nextPage to 3; null or "" sets it to 0, which ends
						// load-more. A non-numeric value makes parseInt throw.
						if (nextPageStr != null && !"".equals(nextPageStr)) {
							nextPage = Integer.parseInt(nextPageStr);
						} else {
							nextPage = 0;
						}
						showRecyclerView(true);

						List<SearchSpecialGoodsBean.SearchGoodData> goodsList = response.getGoods();
						// Goods take precedence: specials are shown only when the goods list is
						// null or empty. If both are empty on the first page, the list shown just
						// above is hidden again and the no-data view appears.
						if (goodsList != null && !goodsList.isEmpty()) {
							setGoodsSpecailApdater(new ArrayList<Object>(goodsList), false);
						} else {
							List<SearchSpecialGoodsBean.SearchSpecailData> spList = response.getSpecials();
							if (spList != null && !spList.isEmpty()) {
								setGoodsSpecailApdater(new ArrayList<Object>(spList), true);
							} else {
								// An empty later page only stops the load-more spinner and keeps
								// the rows already shown.
								loadMoreLayout.endLoadingMore();
								if (requestPage == 1) {
									showHistoryKeyWordView(false);
									showRecyclerView(false);
									showNoDataLayoutView(true);
								}
							}
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code LIKE opens favorites; any other result just reaches the
		// superclass.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case LIKE: // 从登录的界面返回后的处理
					startFavActivity();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Util.hidekeyboard(this, searchTv);
	}

	/**
	 * A second result callback that drives mLogingLayout. Its success logic matches onSuccess
	 * above, except it shows the no-data view on any empty page, not just page 1, and does not end
	 * load-more on that path.
	 */
	public class SearchResultHandler extends FastJsonHttpResponseHandler<SearchSpecialGoodsBean> {

		public SearchResultHandler(Context context, Class<SearchSpecialGoodsBean> clazz) {
			super(context, clazz, SearchActivity.this.mLogingLayout);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, SearchSpecialGoodsBean response) {
			if (response == null) {
				return;
			}
			String nextPageStr = response.getNextPage();
			totals = response.getTotals();
			if (nextPageStr != null && !"".equals(nextPageStr)) {
				nextPage = Integer.parseInt(nextPageStr);
			} else {
				nextPage = 0;
			}
			showRecyclerView(true);

			List<SearchSpecialGoodsBean.SearchGoodData> goodsList = response.getGoods();
			if (goodsList != null && !goodsList.isEmpty()) {
				setGoodsSpecailApdater(new ArrayList<Object>(goodsList), false);
			} else {
				List<SearchSpecialGoodsBean.SearchSpecailData> spList = response.getSpecials();
				if (spList != null && !spList.isEmpty()) {
					setGoodsSpecailApdater(new ArrayList<Object>(spList), true);
				} else {
					showHistoryKeyWordView(false);
					showRecyclerView(false);
					showNoDataLayoutView(true);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Stops the loading animation so its failure state can take over; onFailureClick then
			// retries.
			SearchActivity.this.mLogingLayout.loadingCompleted();
		}

		@Override
		public void onFailureClick() {
			// The retry reuses the current keyword and nextPage, so it asks for the same page
			// again.
			loadGoodsOrSpecialItem();
		}
	}

	/**
	 * On the first call this creates the adapter, wires both item-click listeners, ends the
	 * loading view and schedules startFobAction 200 ms later. startFobAction reads getTop and
	 * getHeight, which are only meaningful once layout has run. Later calls append.
	 */
	private void setGoodsSpecailApdater(List<Object> data, boolean isSpecial) {
		if (mAdapter == null) {
			mAdapter = new SearchSpecialGoodsAdapter(this, data);
			mAdapter.setSpecial(isSpecial);
			mAdapter.setOnGoodsItemClickListener(this);
			mAdapter.setOnSpecialViewItemClickListener(this);
			goodsSpecailRecycler.setAdapter(mAdapter);
			mLogingLayout.loadingCompleted();
			// 延时动画效果
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startFobAction();
				}
			}, 200L);
		} else {
			// The special flag is set again on every append, so a page of specials after a page of
			// goods switches the adapter's mode.
			mAdapter.setSpecial(isSpecial);
			mAdapter.addDatas(data);
		}
		// The adapter always gets the keyword the current results belong to.
		mAdapter.setKeyword(keyword);
		loadMoreLayout.endLoadingMore();
	}

	private void loadMoreEndFooter() {
		View loadMoreEndView=View.inflate(this, R.layout.refresh_footer, null);
		loadMoreEndView.findViewById(R.id.textView1).setVisibility(View.VISIBLE);
		// Appends the end-of-results footer under view type 101.
		mAdapter.addFooterView(101,loadMoreEndView);
		mAdapter.notifyItemInserted(mAdapter.getItemCount());
	}

	/**
	 * Parks the floating buttons off-screen below the anchor view; the scroll animations later
	 * bring them to translationY 0. Example: anchor top 1500, button height 120, margin 30 gives
	 * likeBtnTop 300. The favorites button then sits at 1500 and the other two at 1800.
	 */
	private void startFobAction() {
		int listRelayUp = findViewById(R.id.list_top_acion).getTop();
		int listTopBtnHeight = listTopBtn.getHeight();
		int listTopBtnMarginBottom = getMarginBottom(listTopBtn);
		int likeBtnTop = (listTopBtnHeight + listTopBtnMarginBottom) * 2;

		ViewHelper.setTranslationY(likeBtn, listRelayUp);
		ViewHelper.setTranslationY(listTopBtn, listRelayUp + likeBtnTop);
		ViewHelper.setTranslationY(indexRelayBtn, listRelayUp + likeBtnTop);
	}

	/**
	 * True while the floating buttons are slid in; read and flipped only by GoodsScrollListener.
	 */
	private boolean itemLoad = false;

	/**
	 * Variant whose hidden offset uses the animated view's own height and margin.
	 */
	private void listNumber(boolean isVisible, View image_listNumber) {
		int temporaryLocation;
		if (isVisible) {
			temporaryLocation = 0;
		} else {
			temporaryLocation = image_listNumber.getHeight() + getMarginBottom(image_listNumber);
		}
		ViewPropertyAnimator
				.animate(image_listNumber)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setDuration(200L)
				.translationY(temporaryLocation);
	}

	@Override
	public void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);
		setContentView(R.layout.mall_search);
		initView();
	}

	@Override
	public String getCurrentPageCode() {
		RequestParams param = new RequestParams();
		// Builds the page code as a JSON string through RequestParams and clears the params once
		// serialized.
		param.put("page", "07200000000");
		String postParamStr = param.formJsonString();
		param.clear();
		return postParamStr;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Fetches the next page while one exists. When nextPage is 0 it adds the end footer and
		// returns false so the layout does not enter loading-more.
		if (nextPage > 0) {
			loadGoodsOrSpecialItem();
			return true;
		} else {
			loadMoreEndFooter();
			return false;
		}
	}

	@Override
	public void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData goodsData) {
		if (goodsData == null) {
			return;
		}
		Intent goodsDetailIntent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
		goodsDetailIntent.putExtra("fromPage", "搜索");
		// The goods id is passed as a string, and SINGLE_TOP reuses a detail screen that is
		// already on top.
		goodsDetailIntent.putExtra("GoodsDetailActivity_gsId", String.valueOf(goodsData.getGoodsId()));
		goodsDetailIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.startActivity(goodsDetailIntent);
	}

	@Override
	public void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData specialData) {
		if (specialData == null) {
			return;
		}

		JumpPageData jumpData = pageSpecialData(specialData);
		CommJumpPage.JumpTo(this, jumpData, null);
	}

	private JumpPageData pageSpecialData(SearchSpecialGoodsBean.SearchSpecailData spData) {
		JumpPageData jumpData = new JumpPageData();
		jumpData.setLinkId(spData.getLinkId());
		// saleType must be numeric text, or parseInt throws before the jump happens.
		jumpData.setType(Integer.parseInt(spData.getSaleType()));
		jumpData.setName(spData.getTitle());
		jumpData.setImgUrl(spData.getImgUrl());
		return jumpData;
	}

	@Override
	public void clearAllUi() {
		// Does nothing while the box still holds non-blank text.
		if (searchTv.getText() != null && !"".equals(searchTv.getText().toString().trim())) {
			return;
		}
		// Restores the history view, empties the adapter and resets paging to page 1, so the next
		// search starts clean. It then reloads the tags from the database.
		showRecyclerView(false);
		showNoDataLayoutView(false);
		showHistoryKeyWordView(true);
		if (mAdapter != null) {
			mAdapter.clearDatas();
			mAdapter.clearFooterView();
			mAdapter.notifyDataSetChanged();
		}
		nextPage = 1;
		initKeywordDatas();
	}
}
