/*
 * Backs a list of bask entries shown in one of four modes read from the fragment arguments. It
 * loads pages from the server and keeps a row of filter tags, and it handles likes, deletes and
 * item taps. getUrl must run first: it fixes the mode and builds a base query ending in
 * "nowpage=". loadData adds the page number and tag filter to that query and turns it into a
 * parameter map. Its result goes to showData, which records the next page, builds the tags once
 * and replaces or appends items. The like and delete flows cast the context to BaskSingleActivity,
 * so the view model must be created with that activity.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.databinding.FragmentBaskSingleBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaskSingleFragmentViewModel extends
		BaseRecyclerViewModel<BaskModel, FragmentBaskSingleBinding> {

	/**
	 * Number of tag rows shown while the tag bar is collapsed; the expand icon appears only when
	 * the tags need more rows than this.
	 */
	public static final int CAT_ROW_LIMIT = 2; // 标签显示行数限制
	public static final int BASK_SINGLE_ADD_PRAISE = 0x0a; // 添加点赞

	private Context mContext;
	private FragmentBaskSingleBinding mBinding;
	private String mUrl;
	private BaskSingleTypeEnum mBaskSingleType;
	/**
	 * Page sent as "nowpage"; 0 after a refresh and also when the server returns no next page,
	 * which makes loadMoreData refuse to load.
	 */
	private int mNextpage = 0;
	private int mTotalNum = 0;
	/**
	 * Id of the chosen tag, sent as impressId or catId by getExtraParameters; it starts empty, so
	 * the first request carries an empty filter value.
	 */
	private String mFilterId = "";
	/**
	 * True while the tag bar is collapsed to CAT_ROW_LIMIT rows; showMoreCatData flips it.
	 */
	private boolean mShowMoreCat = true;
	/**
	 * Cleared by the first layout pass of the tag bar, so the preselection and row limit are
	 * applied only once.
	 */
	private boolean mIsFistLoad = true;
	private List<CatTypeModel> mCatTypeList = new ArrayList<CatTypeModel>();
	
	public BaskSingleFragmentViewModel(Context context, FragmentBaskSingleBinding baskSingleBinding, Bundle args) {
		super(R.layout.item_rv_bask_single);
		mContext = context;
		mBinding = baskSingleBinding;
		// getUrl also sets mBaskSingleType, so it has to run before loadData and anything else
		// that branches on the mode.
		mUrl = getUrl(args);
		setRefreshLayout();
		loadData(false,true);
	}
	
	private void endLoadingMore() {
		mBinding.baskSingleRefreshLayout.endLoadingMore(); 
	}
	
	/***
	 * 构建跳转商品详情用的数据
	 * @return  DataGoods
	 */
	private DataGoods getDatagoods(BaskModel baskModel) {
		DataGoods datagoods = new DataGoods();
		datagoods.gsId = baskModel.getGoodsId();
		datagoods.specId = baskModel.getSpecId();
		datagoods.cutPrice = baskModel.getCutPrice();
		datagoods.flashPrice = baskModel.getFlashPrice();
		return datagoods;
	}
	
	/***
	 * 用来记录点赞用
	 *
	 * @param baskId
	 */
	public static int getLikeState(String baskId) {
		// Reads the flag saved by setLikeState under the key "state" plus the id, e.g. id "42"
		// gives "state42"; an id never stored reads as 0.
		return MainApp.mShard.getInt("state" + baskId, 0);
	}

	/***
	 * 记录点赞状态
	 * baskId 唯一标志值
	 * state: 0: 用户没有点赞, 1: 用户已经点赞
	 */
	private void setLikeState(String baskId, int state) {
		MainApp.mShard.edit().putInt("state" + baskId, state).apply();
	}
	
	private void setRefreshLayout() {
		BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
		mBinding.baskSingleRefreshLayout.setRefreshViewHolder(refreshViewHolder);
		mBinding.baskSingleRefreshLayout.setEnabled(true);
	}

	/***
	 * 显示标签数据
	 */
	private void showCatData(final ShowOrderModel mShowOrderModel) {
		// The tag bar is built only once: after a response brings tags, later responses skip this.
		// While the list is still empty, each response tries again.
		if (mCatTypeList.size() != 0) return;

		if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
			mCatTypeList = mShowOrderModel.getImpressList();
			// On the first load of CURRENT_GOODS the first tag is only marked chosen; mFilterId
			// keeps its value until a tag is tapped.
			if (mIsFistLoad && mCatTypeList != null && mCatTypeList.size() > 0) {
				mCatTypeList.get(0).setChoose(true);
			}
		} else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
			mCatTypeList = mShowOrderModel.getCatTypeList();
		}
		// MY_BASK_SINGLE and MY_FOLLOW never assign a list here, and the server may send none, so
		// an empty list keeps the adapter and later size checks working.
		if (mCatTypeList == null) {
			mCatTypeList = new ArrayList<CatTypeModel>();
		}
		if (mCatTypeList.size() > 0) {
			mBinding.cartMainLayout.setVisibility(View.VISIBLE);
		}
		final TagAdapter<CatTypeModel> mTagAdapter = new TagAdapter<CatTypeModel>(mCatTypeList) {
			@Override
			public View getView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
				TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_showorder_cattype, parent, false);
				if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
					tv.setText(catTypeModel.getImpressName());
					// A chosen tag wins over the flag style, so a flagged tag that is chosen is
					// drawn in the chosen colours.
					if (catTypeModel.isChoose()) {
						tv.setBackgroundResource(R.drawable.color_red_selector);
						tv.setTextColor(ContextCompat.getColor(mContext, R.color.cat_choose_color));
					} else if (catTypeModel.getFlag()) {
						tv.setTextColor(ContextCompat.getColor(mContext, R.color.pick_discount_color));
						tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_good_impres));
					} else {
						tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray_text_color));
						tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_return_border));
					}
				} else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
					tv.setText(catTypeModel.getCatName());
					if (catTypeModel.isChoose()) {
						tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.color_red_selector));
						tv.setTextColor(ContextCompat.getColor(mContext, R.color.cat_choose_color));
					} else {
						tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray_text_color));
						tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.order_detail_return_border));
					}
				}
				return tv;
			}
		};
		mBinding.cartFlowlayout.setAdapter(mTagAdapter);
		mBinding.cartFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				updateChooseStatus(position);
				// Returning false leaves the click to the flow layout's own handling after the
				// choice is recorded.
				return false;
			}
		});
		mBinding.cartFlowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself so it runs on one layout pass only.
				mBinding.cartFlowlayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (!mIsFistLoad) return;
				mIsFistLoad = false;
				// Example: tags that wrap onto 3 rows exceed the limit of 2, so the expand icon is
				// shown and only 2 rows are kept; 2 rows or fewer get fixed margins instead.
				if (mBinding.cartFlowlayout.getTotalRow() > CAT_ROW_LIMIT) {
					mBinding.showMoreImag.setVisibility(View.VISIBLE);
					mBinding.cartFlowlayout.setShowCount(CAT_ROW_LIMIT);
				} else {
					((LinearLayout.LayoutParams) mBinding.cartFlowlayout.getLayoutParams()).setMargins(UITool.dip2px(12f), UITool.dip2px(10f), UITool.dip2px(5f), UITool.dip2px(18f));
					mBinding.showMoreImag.setVisibility(View.GONE);
				}
			}
		});
	}

	private void showData(boolean isLoadMore, ShowOrderModel body) {
		// Example: a next page of "3" makes the next load-more request nowpage=3, while an empty
		// or null value sets 0 and ends paging.
		mTotalNum = body.getTotals();
		if (StringUtils.isEmpty(body.getNextPage())) {
			mNextpage = 0;
		} else {
			mNextpage = Integer.parseInt(body.getNextPage()); // 当前页
		}
		showCatData(body);
		if (isLoadMore) {
			endLoadingMore();
		} else {
			endRefreshing();
			// A refresh clears the list before adding the new page; a load-more keeps the existing
			// items and appends.
			items.clear();
		}
		if (body.getBaskList() != null && body.getBaskList().size() > 0 ) {
			items.addAll(body.getBaskList());
			updateEmptyView(false, isLoadMore);
		} else {
			updateEmptyView(true, isLoadMore);
		}
	}
	/***
	 * 局部刷新标签
	 */
	private void updateChooseStatus(int position) {
		// Exactly one tag ends up chosen, and the filter comes from the impress id or the category
		// id depending on the mode.
		for (int i = 0; i < mCatTypeList.size(); i++) {
			if (i == position) {
				mCatTypeList.get(i).setChoose(true);
				if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
					mFilterId = mCatTypeList.get(i).getImpressId();
				} else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
					mFilterId = mCatTypeList.get(i).getCatId();
				}
			} else {
				mCatTypeList.get(i).setChoose(false);
			}
		}
		// The refresh layout's own refresh is started so the list reloads with the new filter; the
		// adapter is then told to redraw the tag colours.
		mBinding.baskSingleRefreshLayout.beginRefreshing();
		mBinding.cartFlowlayout.getAdapter().notifyDataChanged();
	}
	
	/***
	 * 更新emptyView
	 *
	 * @param isEmpty
	 */
	private void updateEmptyView(boolean isEmpty, boolean isLoadMore) {
		// A load-more never touches the empty view, so an empty later page keeps the items already
		// on screen.
		if(isLoadMore) return;
		if (isEmpty) {
			mBinding.emptyView.setVisibility(View.VISIBLE);
			if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS
					|| mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
				mBinding.emptyView.setImageResource(R.drawable.photo_bg1);
				((RelativeLayout.LayoutParams) mBinding.emptyView.getLayoutParams()).topMargin = UITool.dip2px(10f);
			} else if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE) {
				mBinding.emptyView.setImageResource(R.drawable.photo_bg2);
			} else if (mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
				mBinding.emptyView.setImageResource(R.drawable.photo_bg3);
			}
		} else {
			mBinding.emptyView.setVisibility(View.GONE);
		}
	}

	/***
	 * url请求参数转换成map
	 * @param url
	 * @return
	 */
	private Map<String, String> url2map(String url) {
		// Example: "m=bask_order&a=userLikeList&nowpage=0" gives m, a and nowpage with "0". A bare
		// "nowpage=" gives an empty value, and a piece with more than one "=" is dropped.
		Map<String, String> map = new HashMap<>();
		if(TextUtils.isEmpty(url))return map;
		// A string with no "&" yields an empty map even if it holds a single pair; every query
		// built by getUrl has one.
		if(!url.contains("&")) return map;
		String[] params = url.split("&");
		for (String item : params) {
			if(TextUtils.isEmpty(item) || !item.contains("="))continue;
			String[] keyValue = item.split("=");
			if(keyValue.length == 2){
				map.put(keyValue[0], keyValue[1]);
			}else if(keyValue.length == 1){
				map.put(keyValue[0], "");
			}
		}
		return map;
	}

	/***
	 * 添加和取消点赞
	 * @param itemView itemView
	 * @param baskModel
	 */
	public void addWithCancelLike(final View itemView, final BaskModel baskModel) {
		// The flag saved here is keyed by the bask id and read back through getLikeState.
		final ImageView iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
		// The icon and the stored like state flip before the request returns. The model's praise
		// and count change only when the result is "1". Any other result restores the icon and the
		// stored state. States
		// other than 0 and 1 do nothing.
		int state = baskModel.getPraise();
		if (state == 0) { //没有点赞
			setLikeState(baskModel.getBoId(), 1);
			iv_like.setImageResource(R.drawable.photograph_liked);
			Map<String, String> map = new HashMap<>();
			map.put("bo_id", baskModel.getBoId());
			RxHttpUtils.createApi(ApiService.class).userLike(map)
					.compose(Transformer.<BaseResponce>switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(mContext){
						@Override
						public void onSuccess(BaseResponce body) {
							// A null body changes nothing, so the icon and stored flag keep their
							// new values.
							if(null != body){
								if (body.getResult().equals("1")) {//点赞成功
									baskModel.setLike(baskModel.getLike() + 1);
									baskModel.setPraise(1);
									((BaskSingleActivity) mContext).getBinding().getViewModel().setDataChange(true);
									MainApp.getAppInstance().setShow(false);
								} else {
									ToastUtils.showToast(body.getMessage());
									setLikeState(baskModel.getBoId(), 0);
									iv_like.setImageResource(R.drawable.photograph_like);
								}
							}
						}
					});
		} else if (state == 1) { // 已经点赞
			setLikeState(baskModel.getBoId(), 0);
			iv_like.setImageResource(R.drawable.photograph_like);
			Map<String, String> map = new HashMap<>();
			map.put("bo_id", baskModel.getBoId());
			RxHttpUtils.createApi(ApiService.class).userUnLike(map)
					.compose(Transformer.<BaseResponce>switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(mContext){
						@Override
						public void onSuccess(BaseResponce body) {
							if(null != body){
								if (body.getResult().equals("1")) {//取消成功
									baskModel.setLike(baskModel.getLike() - 1);
									baskModel.setPraise(0);
									// Keeps the count from dropping below zero, e.g. a stale count
									// of 0 becomes -1 and is reset to 0.
									if (baskModel.getLike() < 0) {
										baskModel.setLike(0);
									}
									MainApp.getAppInstance().setShow(false);
									// In the follow list the whole list is reloaded from page 0
									// after a successful unlike.
									if(mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW){
										refreshData();
									}
									((BaskSingleActivity) mContext).getBinding().getViewModel().setDataChange(true);
								} else {
									ToastUtils.showToast(body.getMessage());
									setLikeState(baskModel.getBoId(), 1);
									iv_like.setImageResource(R.drawable.photograph_liked);
								}
							}
						}
					});
		}
	}
	
	/**
	 * Stops both the pull-to-refresh indicator and the loading view, so a first load and a refresh
	 * end the same way.
	 */
	public void endRefreshing() {
		mBinding.baskSingleRefreshLayout.endRefreshing();
		mBinding.loading.loadingCompleted();
	}

	public BaskSingleTypeEnum getBaskSingleType() {
		return mBaskSingleType;
	}

	/**
	 * Example: CURRENT_GOODS with filter "7" gives "&impressId=7"; the two personal modes add
	 * nothing.
	 */
	public String getExtraParameters() {
		StringBuilder sb = new StringBuilder();
		if(mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS){
			sb.append("&impressId=").append(mFilterId);
		}else if(mBaskSingleType == BaskSingleTypeEnum.HOT_SALE){
			sb.append("&catId=").append(mFilterId);
		}
		return sb.toString();
	}

	public String getUrl(Bundle args) {
		// The goods id is read with getSerializable and cast to String, so the argument has to be
		// stored as a String or be absent.
		mBaskSingleType = (BaskSingleTypeEnum) args.getSerializable("bask_single_type");
		String goodsId = (String) args.getSerializable("goods_id");
		StringBuilder sb = new StringBuilder();
		if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
			sb.append("m=bask_order&a=lists&goods_id=")
					.append(goodsId)
					.append("&type=1")
					.append("&user_id=").append(MainApp.getAppInstance().getUser_id())
					.append("&nowpage=");
		} else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
			sb.append("m=bask_order&a=lists&goods_id=")
					.append(goodsId)
					.append("&type=2")
					.append("&user_id=").append(MainApp.getAppInstance().getUser_id())
					.append("&nowpage=");
		} else if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE) {
			sb.append("m=bask_order&a=userList")
					.append("&user_id=").append(MainApp.getAppInstance().getUser_id())
					.append("&nowpage=");
		} else if (mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
			// Only this mode leaves out user_id; every branch ends with "nowpage=" so loadData can
			// append the page number directly.
			sb.append("m=bask_order&a=userLikeList")
					.append("&nowpage=");
		}
		return sb.toString();
	}
	
	public void loadData(final boolean isLoadMore, boolean showProgress) {
		// A non-load-more request always starts again from page 0.
		if (!isLoadMore) {
			mNextpage = 0;
		}
		String extraUrl = getExtraParameters();
		String nextpageUrl = mNextpage + "";
		// Example: MY_FOLLOW on page 0 sends "m=bask_order&a=userLikeList&nowpage=0", which
		// url2map turns into three parameters.
		Map<String, String> map = url2map(mUrl + nextpageUrl + extraUrl);
		RxHttpUtils.createApi(ApiService.class).baskSingleFragment(map)
				.compose(Transformer.<ShowOrderModel>switchSchedulers())
				.subscribe(new CommonObserver<ShowOrderModel>(mContext){
					@Override
					public void onSuccess(ShowOrderModel body) {
						// When success() is false the matching indicator is still stopped, but the
						// items and empty view are left unchanged.
						if(body.success()){
							showData(isLoadMore, body);
						} else if (isLoadMore) {
							endLoadingMore();
						} else {
							endRefreshing();
						}
					}
				});
	}

	public boolean loadMoreData() {
		// The returned value tells the caller whether a load-more request was started; false means
		// there is no next page.
		if (mNextpage <= 0) {
			return false;
		} else {
			loadData(true, false);
			return true;
		}
	}
	public void refreshData() {
		mNextpage = 0;
		loadData(false, false);
	}

	/***
	 * 删除晒单
	 */
	public void showDelDialog(final BaskModel model) {
		// 对话框
		final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
		dialog.setContentView(R.layout.custom_dialog);

		// 对话框提示文字
		TextView mContent = (TextView) dialog.findViewById(R.id.txt_content);
		mContent.setText(mContext.getString(R.string.confir_delete_bask_order));
		dialog.show();
		dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				Map<String, String> map = new HashMap<>();
				map.put("bo_id", model.getBoId());
				RxHttpUtils.createApi(ApiService.class).deleteShaiDan(map)
						.compose(Transformer.<BaseResponce>switchSchedulers())
						.subscribe(new CommonObserver<BaseResponce>(mContext){
							@Override
							public void onSuccess(BaseResponce body) {
								dialog.dismiss();
								if(null != body && body.success()){
									// When the model is no longer found in items, nothing is
									// removed.
									if (items.indexOf(model) >= 0) {
										items.remove(items.indexOf(model));
									}
									if (items.size() == 0) {
										mBinding.emptyView.setVisibility(View.VISIBLE);
										// When the last entry of the user's own or followed list
										// is gone, the activity's delete button is also hidden.
										if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE
												|| mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
											((BaskSingleActivity) mContext).findViewById(R.id.img_del).setVisibility(View.GONE);
										}
									}
									Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						});
			}
		});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	public void showMoreCatData() {
		if (mShowMoreCat) {
			// While collapsed, a count of 0 is set and the icon switches; the next call puts the
			// limit of CAT_ROW_LIMIT rows back.
			mBinding.cartFlowlayout.setShowCount(0);
			mShowMoreCat = false;
			mBinding.showMoreImag.setImageResource(R.drawable.me_iconopen);
		} else {
			mShowMoreCat = true;
			mBinding.cartFlowlayout.setShowCount(CAT_ROW_LIMIT);
			mBinding.showMoreImag.setImageResource(R.drawable.me_iconclose);
		}
	}


	@Override
	public void onItemClick(View parent, int position, View view, BaskModel item) {
		// Items whose state matches the string resource alr_undercarriage only show a toast; all
		// others open the goods detail page.
		if(!mContext.getString(R.string.alr_undercarriage).equals(item.getState())){
			Intent intent = new Intent(mContext,GoodsDetailActivity.class);
			//区分是从哪一页跳转过去的
			intent.putExtra("fromPage","晒单");
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The goods data travels through the app instance rather than the intent, so it must
			// be set before the activity starts.
			MainApp.getAppInstance().setTmpDataGoods(getDatagoods(item));
			mContext.startActivity(intent);
		}else {
			Toast.makeText(mContext,mContext.getString(R.string.goods_alr_undercarriage),Toast.LENGTH_SHORT).show();
		}
	}
}
