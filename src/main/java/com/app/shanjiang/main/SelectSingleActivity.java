/*
 * Shows a paged, pull-to-refresh list of entries fetched through the baskOrder API for the goods
 * id in the launching intent, and returns the tapped entry to the caller as an activity result.
 * onCreate wires the refresh view and starts the first load. loadList sends the request with the
 * current offset, and parseJson turns each JSON entry into a HashMap appended to singleList, which
 * the inner adapter renders. index holds the next offset and totalNum the server total, which
 * isCanRefresh compares to allow further pages. The tapped position is stored in MainApp and read
 * back by the adapter to mark the selected row.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSingleActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, IsCanRefresh{
	private ListView listview;
	private PullToRefreshView pv;
	private List<HashMap<String,Object>> singleList;
	private SingleAdapter singleAdapter;
	/**
	 * Overwritten in getView with MainApp's stored selection each time a row is bound.
	 */
	private int cur_pos;//点选的位置
	public  Context context;
	/** 分页请求参数 */
	private int totalNum,index;
	private TextView text_have;

	/**
	 * isCanRefresh, parseJson and the item click handler all dereference singleList, so none of
	 * them may run after this.
	 */
	@Override
	public void clearData() {
		listview = null;
		pv = null;
		singleAdapter = null;
		singleList = null;
	}

	/**
	 * Serialises a single "page" key holding a fixed code; the params object is cleared once the
	 * string has been formed.
	 */
	@Override
	public String getCurrentPageCode() {
		RequestParams params = new RequestParams();
		params.put("page", "07300000000");
		String re = params.formJsonString();
		params.clear();
		return re;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_view);
		context = this;
		listview = (ListView) findViewById(R.id.listView1);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		text_have = (TextView) findViewById(R.id.text_have);
		singleList = new ArrayList<HashMap<String,Object>>();

		//调用刷新
		pv = (PullToRefreshView) findViewById(R.id.pscrollView1);
		pv.setOnHeaderRefreshListener(this);
		pv.setOnFooterRefreshListener(this);
		pv.setIsCanRefresh(this);
		// The bottom text is blanked, and the first load passes a null view so loadList shows the
		// full-screen loading layout; index starts at 0, so it asks for the first page.
		pv.setDefOnFoot();
		pv.setBottomText("");
		loadList(null, false);

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
									int position, long arg3) {
				// Stored app-wide so that getView marks this position as selected whenever rows
				// are drawn.
				MainApp.getAppInstance().setIsSelect(position);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// parseJson stored goods_id as an Integer, so it is turned into a string and
				// parsed back into an int here. The price gets the currency suffix appended, and
				// the integer order_time is formatted by Util.getDataTime.
				bundle.putInt("goods_id", Integer.valueOf(singleList.get(position).get("goods_id").toString()));
				bundle.putString("spec_id", singleList.get(position).get("spec_id").toString());
				bundle.putString("goods_name", singleList.get(position).get("goods_name").toString());
				bundle.putString("pic", singleList.get(position).get("pic").toString());
				bundle.putString("price", singleList.get(position).get("price")+getString(R.string.gs_yuan));
				bundle.putString("skusize", singleList.get(position).get("skusize").toString());
				bundle.putString("color", singleList.get(position).get("color").toString());
				bundle.putString("order_time", Util.getDataTime(singleList.get(position).get("order_time").toString()));
				intent.putExtras(bundle);
				// RESULT_OK together with the bundle hands the chosen entry to the activity that
				// started this one, which this screen then closes.
				SelectSingleActivity.this.setResult(Activity.RESULT_OK, intent);
				SelectSingleActivity.this.finish();
			}

		});
	}

	/**
	 * More pages are allowed while the server total exceeds the loaded count. For example, totals
	 * 25 with 20 rows loaded gives true, and with 25 loaded it gives false. Before any response,
	 * totalNum is 0, so the result is false.
	 */
	public boolean isCanRefresh()
	{
		return totalNum > singleList.size();
	}

	@Override public void onHeaderRefresh(PullToRefreshView view)
	{
		// Resetting the offset makes parseJson clear the list, so the first page replaces the rows
		// instead of being appended.
		index = 0;
		loadList(view, true);
	}

	@Override public void onFooterRefresh(PullToRefreshView view)
	{
		// index still equals the current list size, so the request asks for the rows that follow
		// those already shown.
		loadList(view, false);
	}

	/**
	 * Sends goods_id (the intent's "gsId", defaulting to 0) and the current offset. With a null
	 * view this is the initial load: the loading layout is shown and then hidden in doOnCompleted.
	 * With a pull view, parseJson completes that view's own indicator.
	 */
	public void loadList(final PullToRefreshView view, final boolean isHeaderRefresh)
	{
		final RelativeLayout loadingLayout = (RelativeLayout) findViewById(R.id.layoutLoading);
		Map<String, String> params = new HashMap<>();
		params.put("goods_id", String.valueOf(getIntent().getIntExtra("gsId", 0)));
		params.put("index", "" + index);
		if(view == null) {
			loadingLayout.setVisibility(View.VISIBLE);
			RxHttpUtils.createApi(ApiService.class)
					.baskOrder(params)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<String>(context) {
						@Override
						public void onSuccess(String result) {
							try {
								JSONObject jsonObject = new JSONObject(result);
								parseJson(view, jsonObject, isHeaderRefresh);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						@Override
						public void doOnCompleted() {
							super.doOnCompleted();
							loadingLayout.setVisibility(View.GONE);
						}
					});
		}else{
			RxHttpUtils.createApi(ApiService.class)
					.baskOrder(params)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<String>(context) {
						@Override
						public void onSuccess(String result) {
							try {
								JSONObject jsonObject = new JSONObject(result);
								parseJson(view, jsonObject, isHeaderRefresh);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}
	/**
	 * Only a response whose result is 1 is handled; any other value leaves the list and any pull
	 * indicator untouched.
	 */
	public void parseJson(PullToRefreshView view, JSONObject jsonObject, boolean isHeaderRefresh) throws Exception {
		if(jsonObject == null)
			return;
		if(jsonObject.getInt("result") == 1) {
			// The list is cleared only for a header refresh, which sets index to 0. The initial
			// load passes a null view and simply fills the empty list.
			if(view != null && index == 0)
				singleList.clear();
			try
			{
				// When the server reports no entries, the hint text is hidden, the adapter is
				// detached and any pull refresh is completed.
				if(jsonObject.getInt("totals") == 0)
				{
					text_have.setVisibility(View.GONE);
					listview.setAdapter(null);
					singleAdapter = null;
					if(view != null)
					{
						if(isHeaderRefresh)
							view.onHeaderRefreshComplete();
						else
							view.onFooterRefreshComplete();
					}
					return;
				} else
					text_have.setVisibility(View.VISIBLE);
				if(jsonObject.getInt("result") == 1) {
					totalNum = jsonObject.getInt("totals");
					JSONArray singleArray = jsonObject.getJSONArray("baskList");
					for (int i = 0; i < singleArray.length(); i++) {
						JSONObject jb = singleArray.getJSONObject(i);
						HashMap<String,Object> map = new HashMap<>();
						// order_time is kept as an int and formatted later. price keeps the raw
						// JSON value, so it may be a number or a string; both sites read it
						// through string concatenation.
						map.put("order_time", jb.getInt("orderTime"));
						map.put("price",jb.get("price"));
						
						map.put("pic", jb.getString("pic"));
						map.put("goods_id", jb.getInt("goodsId"));
						map.put("goods_name", jb.getString("goodsName"));
						map.put("spec_id", jb.getString("specId"));
						map.put("color", jb.getString("color"));
						map.put("skusize", jb.getString("skusize"));
						singleList.add(map);
					}
					if(index < 1)
						index = 0;

					if(view != null)
					{
						if(isHeaderRefresh)
						{
							view.onHeaderRefreshComplete();
							// After a header refresh the footer is put back into its default
							// state, so further pages can be pulled.
							view.setDefOnFoot();
						} else
							view.onFooterRefreshComplete();
					}
					// The next offset is the number of rows now held. For example, a first page of
					// 10 rows makes the next footer request send index 10.
					index = singleList.size();
					// The adapter shares singleList, so later pages only need
					// notifyDataSetChanged. When totals is 0, the adapter is set to null, so the
					// next non-empty response builds a new one.
					if(singleAdapter == null) {
						singleAdapter = new SingleAdapter(context, singleList);
						listview.setAdapter(singleAdapter);
					} else
						singleAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Renders the same list object that parseJson fills, so additions show up after
	 * notifyDataSetChanged without passing the list again.
	 */
	public class SingleAdapter extends BaseAdapter {
		public Context context;
		/** LayoutInflater */
		public LayoutInflater layoutInflater;
		public ImageView item_check;
		/** 所有布局 */
		public List<HashMap<String, Object>> singList;
		public int flag;

		public SingleAdapter(Context context,List<HashMap<String,Object>> list) {
			this.context = context;
			this.layoutInflater = LayoutInflater.from(context);
			this.singList = list;
		}

		@Override
		public int getCount() {
			return singList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call instead of reusing convertView.
			convertView = layoutInflater.inflate(R.layout.single_list_item, null);
			ImageView item_check = (ImageView) convertView.findViewById(R.id.imageView1);
			ImageView imageView_good = (ImageView) convertView.findViewById(R.id.imageView_good);
			TextView name_detail = (TextView) convertView.findViewById(R.id.textView2);
			TextView price_detail = (TextView) convertView.findViewById(R.id.textView3);
			TextView skusize_detail = (TextView) convertView.findViewById(R.id.txt_size);
			TextView color_detail = (TextView) convertView.findViewById(R.id.txt_color);
			TextView order_time_detail = (TextView) convertView.findViewById(R.id.textView4);
			// The selection is read from MainApp each time, so a stored position beyond the list
			// marks no row.
			cur_pos = MainApp.getAppInstance().getIsSelect();
			// Only the stored selected row gets the pressed radio box.
			if(position == cur_pos){
				item_check.setImageResource(R.drawable.order_rec_radiobox_press);
			}
			else{
				item_check.setImageResource(R.drawable.order_rec_radiobox);
			}
			// A field whose string is empty leaves that view at its layout default. toString is
			// called on every field read here.
			if(!Util.isEmpty(singList.get(position).get("pic").toString())) {
				APIManager.loadUrlImage(singList.get(position).get("pic").toString(), imageView_good);
			}
			if(!Util.isEmpty(singList.get(position).get("goods_name").toString())) {
				name_detail.setText(singList.get(position).get("goods_name").toString());
			}
			if(!Util.isEmpty(singList.get(position).get("price").toString())) {
				price_detail.setText(singList.get(position).get("price").toString() + getString(R.string.gs_yuan));
			}
			// Colour and size are joined with two spaces, and the size is followed by the yard
			// suffix. For example, color "red" and skusize "42" give "red  42" plus the suffix.
			// When color is empty, the text starts with the two spaces.
			String ys = "";
			if(!Util.isEmpty(singList.get(position).get("color").toString())) {
				ys += singList.get(position).get("color").toString();
			}
			if(!Util.isEmpty(singList.get(position).get("skusize").toString())) {
				ys += "  "+singList.get(position).get("skusize").toString()+getString(R.string.gs_yard);
			}
			skusize_detail.setText(ys);
			if(!Util.isEmpty(singList.get(position).get("order_time").toString())) {
				order_time_detail.setText(Util.getDataTime(singList.get(position).get("order_time").toString()));
			}
			return convertView;
		}
	}
}
