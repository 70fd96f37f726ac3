/*
 * Shows a paged, pull-to-refresh list of show-order entries, either the current user's own or
 * liked entries (isShowMe) or the entries for one goods id and type. A constructor or onCreate
 * builds url as a query prefix ending in index=, and loadList appends the current index, which
 * parseJson then sets to the list size so the next footer pull asks for the following page.
 * parseJson fills mList, records totalNum for isCanRefresh, ends the pull animation and calls
 * updateView, which creates ShowItemAdapter on first use. Each row offers a goods-detail link, an
 * image grid, an unlike control and a delete button that opens a confirm dialog.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShowOrderItem;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.net.JsonObjectHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.ShowOrderActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Lint is silenced because the fragment keeps non-default constructors; after recreation the state
 * they set is rebuilt in onCreate from the saved bundle.
 */
@SuppressLint("ValidFragment")
public class ShowLikeFragment extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, IsCanRefresh {

	public static final String TAG = "ShowOrderFragment";
	private View view;
	/**
	 * Offset sent with each request; reset to 0 on header refresh and by UnlikeObserver, and set
	 * to mList.size() after each page that parses with result 1.
	 */
	int index;
	private ListView mListView;
	public ShowItemAdapter mAdapter;
	/**
	 * Total count reported by the server, compared with mList.size() to decide whether footer
	 * loading may continue.
	 */
	private int totalNum;
	public String url;
	public String gsId;
	public String userId;
	public int tab;
	public boolean isShowMe;// 我的晒单
	public ArrayList<DataShowOrderItem> mList = new ArrayList<DataShowOrderItem>();
	public PullToRefreshView pv;
	/**
	 * Chooses which total field parseJson reads (2 reads totalsAll, any other value totalsGoods)
	 * and is passed to the item parser and to the host's indicator.
	 */
	private int type;
	public Activity mAc;
	public String uuid;
	/**
	 * Read by setRecyleView to show or hide the delete buttons of the rows currently on screen.
	 */
	public boolean isRecyleBack;
	public DataGoods dg;

	/**
	 * Footer loading is allowed while fewer rows are held than the server total; for example 20 of
	 * 35 permits another page, 35 of 35 does not.
	 */
	@Override
	public boolean isCanRefresh() {
		return totalNum > mList.size();
	}

	/**
	 * Fetches the page that starts at index. A null pullView marks the first load from
	 * onCreateView; otherwise the call comes from a pull gesture and refresh tells a header pull
	 * from a footer pull.
	 */
	public void loadList(final PullToRefreshView pullView, final boolean refresh) {
		if (pullView == null) {
			JsonRequest.get(mAc, JsonRequest.HOST + url + index,
					new JsonObjectHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject obj) {
							try {
								parseJson(pullView, obj, refresh);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The loading view is ended whether or not parsing succeeded, since
							// this runs after the try block.
							layoutLoading.loadingCompleted();
						}
					});
		} else {
			JsonRequest.get(mAc, JsonRequest.HOST + url + index,
					new JsonObjectHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject obj) {
							try {
								parseJson(pullView, obj, refresh);
							} catch (Exception e) {
								e.printStackTrace();
								// parseJson ends the pull animation only after a successful parse,
								// so on a parse failure the matching header or footer animation is
								// ended here.
								if (refresh) {
									pullView.onHeaderRefreshComplete();
								} else {
									pullView.onFooterRefreshComplete();
								}
							}
							layoutLoading.loadingCompleted();
						}
					});
		}
	}

	/**
	 * Adapter over mList; each row view is tagged with its entry's shId and is rebuilt instead of
	 * rebound when reused for another entry.
	 */
	public class ShowItemAdapter extends BaseAdapter {

		/**
		 * Exposed so UnlikeClickListener and UnlikeObserver can reach the fragment's list, index
		 * and pull view.
		 */
		final ShowLikeFragment fragment = ShowLikeFragment.this;

		/**
		 * Decides delete button visibility each time getView runs, through updateDelButton.
		 */
		public Boolean showDelete = false;

		public Boolean getShowDelete() {
			return showDelete;
		}

		public void setShowDelete(Boolean showDelete) {
			this.showDelete = showDelete;
		}

		/**
		 * Stores a per-entry int in MainApp.mShard under the key state plus shId; getItemState
		 * returns 0 for an id never stored.
		 */
		public void saveItemState(String shId, int good) {
			MainApp.mShard.edit().putInt("state" + shId, good).commit();
		}

		public int getItemState(String shId) {
			return MainApp.mShard.getInt("state" + shId, 0);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is kept only when its tag equals this entry's shId; any other shId
			// causes a fresh inflate, so a row never shows stale data. The delete button is
			// refreshed in both cases.
			DataShowOrderItem item = mList.get(position);
			if (convertView == null) {
				convertView = createItemView(item, position);
			} else {
				String shId = (String) convertView.getTag();
				if (!shId.equals(item.shId)) {
					convertView = createItemView(item, position);
				}
			}
			updateDelButton(convertView);
			return convertView;
		}

		public void updateDelButton(View v) {
			v.findViewById(R.id.btn_del).setVisibility(showDelete ? View.VISIBLE : View.GONE);
		}

		/**
		 * Inflates and fills one row from scratch, so no visibility or listener from an earlier
		 * entry carries over.
		 */
		public View createItemView(final DataShowOrderItem item,
				final int position) {
			View view = View.inflate(mAc, R.layout.show_order_item, null);
			view.setTag(item.shId);

			TextView tvUser = (TextView) view.findViewById(R.id.tv_user);
			TextView text_tag = (TextView) view.findViewById(R.id.text_tag);
			tvUser.setVisibility(View.GONE);
			// Positions 0 and 3 get tag labels from the hot and best_new resources; any positive
			// tab then hides the tag regardless of position.
			if (position == 0) {
				text_tag.setVisibility(View.VISIBLE);
				text_tag.setText(getString(R.string.hot));
			} else if (position == 3) {
				text_tag.setVisibility(View.VISIBLE);
				text_tag.setText(getString(R.string.best_new));
			} else {
				text_tag.setVisibility(View.GONE);
			}
			if (tab > 0) {
				text_tag.setVisibility(View.GONE);
			}
			TextView tvName = (TextView) view.findViewById(R.id.tv_name);
			// The name gets a coloured status suffix only for the hot_sale, alr_undercarriage and
			// sale_finish texts; any other status leaves the name view empty.
			if (getString(R.string.hot_sale).equals(item.status_text)) {
				Spanned fromHtml = Html
						.fromHtml("<font color=#179AEE>" + item.goodsName
								+ "</font><font color=#fe5d2d><small>[热销中]</small></font>");
				tvName.setText(fromHtml);
			} else if (getString(R.string.alr_undercarriage).equals(
					item.status_text)) {
				Spanned fromHtml = Html
						.fromHtml("<font color=#179AEE>" + item.goodsName
								+ "</font><font color=#aaaaaa><small>[已下架]</small></font>");
				tvName.setText(fromHtml);
			} else if (getString(R.string.sale_finish)
					.equals(item.status_text)) {
				Spanned fromHtml = Html
						.fromHtml("<font color=#179AEE>" + item.goodsName
								+ "</font><font color=#aaaaaa><small>[卖光了]</small></font>");
				tvName.setText(fromHtml);
			} else {
				tvName.setText(null);
			}
			TextView tvSize = (TextView) view.findViewById(R.id.tv_Attr);
			tvSize.setText(item.skusize + "  " + item.color);

			TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvTime.setText(item.time);

			TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
			// An empty or null comment hides the content view; no reset is needed because each row
			// is freshly inflated.
			if (TextUtils.isEmpty(item.comment)) {
				tvContent.setVisibility(View.GONE);
			} else {
				tvContent.setText(item.comment);
			}
			view.findViewById(R.id.layout_main).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// An entry whose status equals the alr_undercarriage text shows a
							// toast instead of opening the detail page; otherwise the goods object
							// is handed over through the app instance, not the intent.
							if (!getString(R.string.alr_undercarriage).equals(
									item.status_text)) {
								Intent intent = new Intent(getActivity(),
										GoodsDetailActivity.class);
								intent.putExtra("fromPage", "喜欢");
								// FLAG_ACTIVITY_SINGLE_TOP reuses a detail activity already on top
								// of the stack instead of stacking another.
								int flag = Intent.FLAG_ACTIVITY_SINGLE_TOP;
								intent.addFlags(flag);
								MainApp.getAppInstance().setTmpDataGoods(
										item.gs);
								startActivity(intent);
							} else {
								Toast.makeText(
										getActivity(),
										getString(R.string.goods_alr_undercarriage),
										Toast.LENGTH_SHORT).show();
							}
						}
					});

			view.findViewById(R.id.btn_del).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							showDelDialog(item);
						}
					});

			final TextView tvLike = (TextView) view
					.findViewById(R.id.tv_like_num);
			tvLike.setText(String.valueOf(item.favNum));

			final ImageView ivLike = (ImageView) view
					.findViewById(R.id.iv_like);
			View layoutLike = view.findViewById(R.id.layout_like);
			// Every row starts with the liked image; UnlikeClickListener changes the icon's
			// background on tap and restores it if the unlike fails.
			ivLike.setImageResource(R.drawable.photograph_liked);

			layoutLike.setOnClickListener(new UnlikeClickListener(this, ivLike, item, tvLike));
			// 限制GridView的高度
			String[] thumbs = item.thumbs;
			if (thumbs != null && thumbs.length > 0) {
				// The same width is given to ShImgAdapter and used as the height of each grid line
				// below.
				int gridWidth = (MainApp.getAppInstance().getScreenWidth()
						- Util.dip2px(null, 13) * 2) / 3 - Util.dip2px(null, 2);
				GridView gridView = (GridView) view
						.findViewById(R.id.gridView1);
				gridView.setAdapter(new ShImgAdapter(item.thumbs, mAc,
						gridWidth));
				// 根据item的多少来设置Gridview的高度
				int lines = (thumbs.length - 1) / 3 + 1;
				int gridHeight = gridWidth * lines;
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, gridHeight);
				gridView.setLayoutParams(param);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int index, long id) {
						// Opens the image viewer at the tapped position, passing full pictures,
						// thumbnails and the goods id.
						Intent intent = new Intent(mAc, ImagesActivity.class);
						intent.putExtra("ImagesActivity_index", index);
						intent.putExtra("ImagesActivity_show", true);
						intent.putExtra("ImagesActivity_imgs", item.pics);
						intent.putExtra("ImagesActivity_thumbs", item.thumbs);
						intent.putExtra("ImagesActivity_gsId", item.gs.gsId);
						startActivity(intent);
					}
				});
			}
			return view;
		}

	}

	/**
	 * Shows a confirm dialog; confirm runs DeleteClickListener, whose observer dismisses the
	 * dialog on a successful response, and cancel only dismisses it.
	 */
	public void showDelDialog(final DataShowOrderItem item) {

		final Dialog dialog = new CustomDialog(mAc, R.style.dialog);
		dialog.setContentView(R.layout.custom_dialog);
		TextView txtContent = (TextView) dialog.findViewById(R.id.txt_content);
		txtContent.setText(getString(R.string.confir_delete_bask_order));
		dialog.show();
		dialog.findViewById(R.id.btn_sure).setOnClickListener(
				new DeleteClickListener(this, item, dialog));
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	private CustomClipLoading layoutLoading;

	/**
	 * Constructor used when the framework recreates the fragment; fields are then rebuilt in
	 * onCreate.
	 */
	public ShowLikeFragment() {
	}

	/**
	 * User-list mode: tab 1 requests the user's own entries, any other tab the liked ones.
	 */
	public ShowLikeFragment(Activity mAc, int tab) {
		userId = MainApp.getAppInstance().getUser_id();
		this.tab = tab;
		if (tab == 1)
			url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
		else
			url = "m=bask_order&a=userLikeList&user_id=" + userId + "&index=";
		isShowMe = true;
		this.mAc = mAc;
	}

	/**
	 * Goods mode: entries for one goods id, filtered by type.
	 */
	public ShowLikeFragment(ShowOrderActivity mAc, int type, String gsId) {
		super();
		this.mAc = mAc;
		this.type = type;
		this.gsId = gsId;
		url = "m=bask_order&a=lists&goods_id=" + this.gsId + "&type="
				+ this.type + "&index=";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uuid = Util.getDeviceId(getContext());
		userId = MainApp.getAppInstance().getUser_id();
		// In goods mode after recreation, the goods id and type are read back from the keys
		// written by onSaveInstanceState, and the host activity replaces mAc.
		if (!isShowMe && gsId == null) {
			gsId = savedInstanceState.getString("show_id");
			type = savedInstanceState.getInt("show_type");
			mAc = getActivity();
			if (gsId != null) {
				url = "m=bask_order&a=lists&goods_id=" + gsId + "&type="
						+ type + "&index=";
			}
		}
		// url is still empty only after recreation of a user list. It is rebuilt from the saved tab.
		if (TextUtils.isEmpty(url)) {
			tab = savedInstanceState.getInt("tab");
			if (tab == 1) {
				url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
			} else {
				url = "m=bask_order&a=userLikeList&user_id=" + userId + "&index=";
			}
			isShowMe = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is cached across view recreation: it is detached from its old parent
		// and returned as it is, so no new load starts.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			return view;
		}
		view = inflater.inflate(R.layout.show_order_list, container, false);
		layoutLoading = (CustomClipLoading) view.findViewById(R.id.loading);

		pv = (PullToRefreshView) view.findViewById(R.id.scrollView1);
		pv.setOnHeaderRefreshListener(this);
		pv.setOnFooterRefreshListener(this);
		pv.setDefOnFoot();
		// The pull view asks this fragment through isCanRefresh whether footer loading can
		// continue.
		pv.setIsCanRefresh(this);
		pv.setBottomText(getString(R.string.go_last));
		mListView = (ListView) view.findViewById(R.id.listView1);
		// First page load with no pull view, so parseJson neither clears the list nor ends a pull
		// animation.
		loadList(null, false);

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Reset the support library's child fragment manager so it is not reused after detaching
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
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
		// Loads the next page from the current index; parseJson appends it to mList.
		loadList(view, false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The list is cleared and the adapter notified before the request so the rows disappear at
		// once; parseJson clears again when the response arrives.
		index = 0;
		mList.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		loadList(view, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys are read back in onCreate to rebuild url after recreation.
		outState.putInt("show_type", type);
		outState.putInt("tab", tab);
		outState.putString("show_id", gsId);
	}

	public void parseJson(PullToRefreshView pullView, JSONObject jobj,
			boolean isRefresh) throws Exception {
		if (jobj == null) {
			return;
		}
		// Only result 1 is handled; any other result changes nothing here.
		if (jobj.getInt("result") == 1) {
			JSONObject jsonData = jobj.getJSONObject("data");
			// User lists read totals; goods lists read totalsAll for type 2 and totalsGoods for
			// any other type.
			if (isShowMe) {
				totalNum = jsonData.getInt("totals");
			} else {
				if (type == 2)
					totalNum = jsonData.getInt("totalsAll");
				else
					totalNum = jsonData.getInt("totalsGoods");
			}
			// A header refresh replaces the list, while the first load and footer pages append to
			// it.
			if (pullView != null && isRefresh) {
				mList.clear();
			}
			if (isShowMe) {
				ParseJsonData.parseDataShowMyOrderItem(mList, jsonData);
			} else {
				ParseJsonData.parseDataShowOrderItem(mList, jsonData, type);
			}
			// Example: a first page of 10 rows sets index to 10, so the next footer request ends
			// in index=10.
			index = mList.size();
			if (pullView != null) {
				if (isRefresh) {
					pullView.onHeaderRefreshComplete();
					pullView.setDefOnFoot();
				} else {
					pullView.onFooterRefreshComplete();
				}
			}
			updateView();
		}
	}

	public void setRecyleView() {
		// Changes only rows currently attached to the ListView; rows built later take their
		// visibility from the adapter's showDelete instead.
		for (int i = 0; i < mListView.getChildCount(); i++) {
			mListView.getChildAt(i).findViewById(R.id.btn_del)
					.setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
		}
	}

	public void updateView() {
		// In goods mode the host is cast to ShowOrderActivity to update the count shown for this
		// type.
		if (!isShowMe)
			((ShowOrderActivity) mAc).setIndicatorNum(type, totalNum);
		if (isShowMe) {
			// The empty layout is shown while the list is empty and hidden otherwise.
			if (mList.size() == 0) {
				view.findViewById(R.id.layout_no_good).setVisibility(
						View.VISIBLE);
				view.findViewById(R.id.layout_no).setVisibility(View.GONE);
			} else {
				view.findViewById(R.id.layout_no_good).setVisibility(
						View.GONE);
				view.findViewById(R.id.layout_no).setVisibility(View.GONE);
			}
		} else {
			view.findViewById(R.id.textView1).setVisibility(
					mList.size() == 0 ? View.VISIBLE : View.GONE);
		}
		// The adapter is created on the first successful parse, not in onCreateView.
		if (mAdapter == null) {
			mAdapter = new ShowItemAdapter();
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		// The empty-state button sends the user home through the app instance.
		view.findViewById(R.id.btn_no).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MainApp.getAppInstance().goHome();
					}
				});
	}
}
