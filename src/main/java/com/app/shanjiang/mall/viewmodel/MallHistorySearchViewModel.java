/*
 * Drives the search screen: saved search history and server-supplied hot keywords appear as tag
 * rows, with a two-column guess-you-like goods grid below them. Chosen or typed keywords are
 * handed to the binding's data view model, which runs the actual search. The constructor reads
 * sex, the default key and the source type from the intent, wires the show/hide toggle, then
 * starts the chained loads: hot keywords first, then guess-like goods after either outcome of that
 * request. History rows come from the keyword DAO and are written back only on typed searches. The
 * guess-like toggle state lives in SharedSetting, so it persists across screens.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class MallHistorySearchViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityHistorySearchBinding> {

	private Context mContext;
	private ActivityHistorySearchBinding binding;
	/**
	 * Current search text. It is set from the default key, from tapped tags and from typed
	 * searches, and read back by the typed-search path before actionSearch is called.
	 */
	public ObservableField<String> keyword = new ObservableField<>();
	//搜索的关键字集合限定的最大值
	public final int limitNumer = 10;

	/**
	 * Sent as the sex parameter of the hot-keyword request; it is null if the intent lacks the
	 * extra, and HashMap accepts null as a value.
	 */
	private String sex;
	private String defaultKey;
	/**
	 * Only TREND changes behaviour: it adds from_trend=1 to the guess-like request.
	 */
	private JumpPageData.FromType mFromType;

	public MallHistorySearchViewModel(ActivityHistorySearchBinding binding, Intent intent) {
		super(R.layout.item_goods_info);
		sex = intent.getStringExtra("sex");
		defaultKey = intent.getStringExtra("default_key");
		if (!TextUtils.isEmpty(defaultKey)) {
			keyword.set(defaultKey);
			// The initializer at clickKeyword's declaration runs before this constructor body, so
			// this true is not overwritten later; it marks the default key as an already chosen
			// keyword.
			setClickKeyword(true);
		}
		mFromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
		this.binding = binding;
		mContext = binding.getRoot().getContext();
		// Two-column vertical grid for the guess-like goods.
		super.setLayoutManager(LayoutManagers.grid(2, LinearLayoutManager.VERTICAL, false));
		binding.guessGoodsRecycler.setHasFixedSize(true);
		binding.guessGoodsRecycler.setItemAnimator(new NoAlphaItemAnimator());
		// Flips the persisted flag and the grid visibility together. The icon mapping (display
		// when shown, hide when hidden) must match setGuessLayout, which applies the same flag at
		// start.
		binding.headKeywordLayout.showHideIv.setOnClickListener(view -> {
			if (SharedSetting.isShowGuessGoods(MainApp.getAppInstance())) {
				binding.guessGoodsRecycler.setVisibility(View.GONE);
				binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_hide);
				SharedSetting.setShowGuessGoods(MainApp.getAppInstance(), false);
			} else {
				binding.guessGoodsRecycler.setVisibility(View.VISIBLE);
				binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_display);
				SharedSetting.setShowGuessGoods(MainApp.getAppInstance(), true);
			}
		});
		// Starts the hot-keyword request, whose callbacks later fill items, so the grid and
		// binding must already be configured above.
		initKeywordLayout();
		setGuessLayout(binding);
	}

	/**
	 * 保存搜索关键字（最多保留前 limitNumer 个字符）
	 *
	 * @param keyword 新插入的关键字
	 * @return 是否保存成功
	 */
	private boolean createKeywordEntity(String keyword) {
		// Example: a 15-character keyword keeps its first 10 characters, while a 4-character one
		// is stored whole; the method returns the DAO's insert result.
		int index = keyword.length() <= limitNumer ? keyword.length() : limitNumer;
		keyword = keyword.substring(0, index);
		return MainApp.getDaoSession(mContext).getCbdKeywordDao().insertKeyword(keyword);
	}

	//获取搜索关键字集合
	private List<CbdKeyword> getKeyWords() {
		// limitNumer is passed as the argument here, besides being the character cap used when
		// saving.
		List<CbdKeyword> keywordList = MainApp.getDaoSession(mContext).getCbdKeywordDao().findByKeywords(limitNumer);
		return keywordList;
	}

	//取第一个选中位置的关键字，未选中时返回空字符串
	private String getSelectedKeyword(Set<Integer> selectPosSet, TagFlowLayout tagFlowLayout, boolean isHot) {
		String keyword;
		// A null or empty selection yields an empty string, which both select listeners still pass
		// on to actionSearch.
		if (selectPosSet == null || selectPosSet.isEmpty()) {
			keyword = "";
		} else {
			keyword = null;
			if (isHot) {
				// The adapter type must match isHot: hot rows hold KeywordBean and history rows
				// hold CbdKeyword. A mismatch throws ClassCastException when the item is read.
				TagAdapter<KeywordBean> tagAdapter = (TagAdapter<KeywordBean>) tagFlowLayout.getAdapter();
				// Only the first position the set's iterator yields is used; the break stops after
				// one item.
				for (int selectVal : selectPosSet) {
					keyword = tagAdapter.getItem(selectVal).getName();
					break;
				}
			} else {
				TagAdapter<CbdKeyword> tagAdapter = (TagAdapter<CbdKeyword>) tagFlowLayout.getAdapter();
				for (int selectVal : selectPosSet) {
					keyword = tagAdapter.getItem(selectVal).getKeyword();
					break;
				}
			}
		}
		return keyword;
	}

	private void initHotKeywordDatas(List<KeywordBean> keywordList) {
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		if (keywordList != null && !keywordList.isEmpty()) {
			binding.headKeywordLayout.hotHistoryLayout.setVisibility(View.VISIBLE);
			binding.headKeywordLayout.hotKeywordFlowlayout.setAdapter(new TagAdapter<KeywordBean>(keywordList) {
				@Override
				public View getView(FlowLayout parent, int position, KeywordBean keywordBean) {
					TextView tv = (TextView) mInflater.inflate(R.layout.history_keyword_tv, binding.headKeywordLayout.keywordFlowlayout, false);
					tv.setTag(keywordBean);
					tv.setText(keywordBean.getName());
					// A non-empty colour string must be in a form Color.parseColor accepts, such
					// as #RRGGBB, or it throws IllegalArgumentException. An empty string keeps the
					// layout's colour.
					if (!TextUtils.isEmpty(keywordBean.getFontColor())) {
						tv.setTextColor(Color.parseColor(keywordBean.getFontColor()));
					}
					return tv;
				}
			});
		} else {
			// Hidden on a null or empty list; no new adapter is set in that case.
			binding.headKeywordLayout.hotHistoryLayout.setVisibility(View.GONE);
		}
	}

	private void initKeywordDatas() {
		// Shown first, then hidden below if the DAO returns nothing.
		binding.headKeywordLayout.historyLayout.setVisibility(View.VISIBLE);
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		List<CbdKeyword> keywordList = getKeyWords();
		if (keywordList != null && !keywordList.isEmpty()) {
			binding.headKeywordLayout.keywordFlowlayout.setAdapter(new TagAdapter<CbdKeyword>(keywordList) {
				@Override
				public View getView(FlowLayout parent, int position, CbdKeyword s) {
					TextView tv = (TextView) mInflater.inflate(R.layout.history_keyword_tv, binding.headKeywordLayout.keywordFlowlayout, false);
					tv.setTag(s);
					tv.setText(s.getKeyword());
					return tv;
				}
			});
		} else {
			binding.headKeywordLayout.historyLayout.setVisibility(View.GONE);
		}
	}

	//初始化关键字
	private void initKeywordLayout() {
		initKeywordDatas();
		binding.headKeywordLayout.keywordFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				// Tag taps search without saving to history, unlike searchKeyword(String).
				String keyword = getSelectedKeyword(selectPosSet, binding.headKeywordLayout.keywordFlowlayout, false);
				getKeyword().set(keyword);
				Util.hidekeyboard(mContext, binding.searchCompleteTv);
				clickKeyword = true;
				binding.headKeywordLayout.keywordFlowlayout.onChanged();
				// The search itself is run by the data view model exposed on the binding, not by
				// this class.
				binding.getDataViewModel().actionSearch(keyword);
			}
		});
		//热门关键字集合
		loadHotKeywordData();
		binding.headKeywordLayout.hotKeywordFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
			@Override
			public void onSelected(Set<Integer> selectPosSet) {
				String keyword = getSelectedKeyword(selectPosSet, binding.headKeywordLayout.hotKeywordFlowlayout, true);
				getKeyword().set(keyword);
				Util.hidekeyboard(mContext, binding.searchCompleteTv);
				clickKeyword = true;
				binding.headKeywordLayout.hotKeywordFlowlayout.onChanged();
				binding.getDataViewModel().actionSearch(keyword);
			}
		});
	}

	public boolean isClickKeyword() {
		return clickKeyword;
	}

	public void setClickKeyword(boolean clickKeyword) {
		this.clickKeyword = clickKeyword;
	}

	private boolean clickKeyword = false;

	//热门关键字接口数据
	private void loadHotKeywordData() {
		// The indicator started here is ended by endRefreshing in the guess-like callbacks, which
		// run after the hot-keyword reply, whatever it is.
		binding.dataLayout.loading.beginLoading();
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("sex", sex);
		RxHttpUtils.createApi(ApiService.class)
				.hotKeyword(requestMap)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<KeywordListBean>(mContext) {
					@Override
					public void onSuccess(KeywordListBean response) {
						// A null or unsuccessful reply leaves the hot-keyword section untouched.
						if (response != null && response.success()) {
							initHotKeywordDatas(response.getKeywords());
						}
						// Guess-like goods are requested after the hot-keyword reply, so the two
						// loads always run in that order.
						loadGuessLikeGoodsData();
					}

					@Override
					public void onError(String errorMsg) {
						// The superclass handles the error message first; the guess-like load
						// follows anyway.
						super.onError(errorMsg);
						loadGuessLikeGoodsData();
					}
				});
	}

	/**
	 * 猜你喜欢
	 */
	private void loadGuessLikeGoodsData() {
		Map<String, String> params = new HashMap<>();
		if (mFromType == JumpPageData.FromType.TREND) {
			params.put("from_trend", "1");
		}
		RxHttpUtils.createApi(ApiService.class)
				.GuessLike(params)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<MallGoodsListBean>(mContext) {
					@Override
					public void onSuccess(MallGoodsListBean listBean) {
						// 在主线程更新列表
						ThreadUtil.runInUIThread(new Runnable() {
							@Override
							public void run() {
								if (listBean != null && listBean.success()) {
									// Appends without clearing. Only the hot-keyword callbacks
									// call this method, one per request, so the list is filled
									// once per screen.
									items.addAll(listBean.getGoodsList());
								}
								// Runs whether or not the reply succeeded, ending the indicator
								// begun in loadHotKeywordData.
								endRefreshing();
							}
						});
					}

					@Override
					public void onError(String errorMsg) {
						super.onError(errorMsg);
						endRefreshing();
					}
				});
	}

	@Override
	public void onItemClick(View v, int position, View v2, MallGoodsInfoBean itemViewModel) {
		if (itemViewModel != null) {
			Intent intent = new Intent(mContext, GoodsDetailActivity.class);
			// The goods id is sent as a String, for example id 123 becomes "123"; fromPage marks
			// the search screen as the source.
			intent.putExtra("fromPage", "搜索");
			intent.putExtra("GoodsDetailActivity_gsId", String.valueOf(itemViewModel.getGoodsId()));
			// SINGLE_TOP reuses a detail activity already at the top of the task instead of
			// stacking another.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mContext.startActivity(intent);
		}
	}

	//结束刷新
	public void endRefreshing() {
		binding.dataLayout.loading.loadingCompleted();
	}

	public ObservableField<String> getKeyword() {
		return keyword;
	}

	public void setKeyword(ObservableField<String> keyword) {
		this.keyword = keyword;
	}

	/**
	 * 删除搜索记录
	 */
	public void deleteALLKeywords() {
		// Clears every saved keyword row, then swaps in an empty adapter so the flow layout shows
		// no tags; with zero items, getView is never reached.
		MainApp.getDaoSession(mContext).getCbdKeywordDao().deleteAll();
		binding.headKeywordLayout.keywordFlowlayout.setAdapter(new TagAdapter<String>(new ArrayList<String>()) {
			@Override
			public View getView(FlowLayout parent, int position, String s) {
				return null;
			}
		});
		binding.headKeywordLayout.keywordFlowlayout.getAdapter().notifyDataChanged();
		binding.headKeywordLayout.historyLayout.setVisibility(View.GONE);
	}

	/**
	 * 确认时执行的搜索
	 */
	public void searchKeyword() {
		// Reads the text field directly, trimmed, rather than the keyword field.
		searchKeyword(binding.searchCompleteTv.getText().toString().trim());
	}

	public void searchKeyword(final String thisKeyword) {
		// Null or empty input does nothing at all. The no-argument path also turns whitespace-only
		// text into empty by trimming it.
		if (TextUtils.isEmpty(thisKeyword)) {
			return;
		}
		Util.hidekeyboard(mContext, binding.searchCompleteTv);
		// The saved copy is cut to limitNumer characters, but the search below uses the full
		// keyword: 15 characters typed, 10 saved, 15 searched. The search goes ahead whatever the
		// insert returns.
		createKeywordEntity(thisKeyword);
		getKeyword().set(thisKeyword);
		binding.getDataViewModel().actionSearch(getKeyword().get());
	}

	/**
	 * Applies the persisted flag once at construction, using the icon mapping the toggle listener
	 * uses.
	 */
	private void setGuessLayout(ActivityHistorySearchBinding binding) {
		if (SharedSetting.isShowGuessGoods(MainApp.getAppInstance())) {
			binding.guessGoodsRecycler.setVisibility(View.VISIBLE);
			binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_display);
		} else {
			binding.guessGoodsRecycler.setVisibility(View.GONE);
			binding.headKeywordLayout.showHideIv.setImageResource(R.drawable.goodlist_hide);
		}
	}
}
