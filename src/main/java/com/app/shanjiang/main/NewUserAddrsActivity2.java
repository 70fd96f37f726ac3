/*
 * Lists the user's saved delivery addresses, lets a tapped row become the default address, and
 * supports adding, editing and deleting entries. addressList() fetches the first page from the
 * server into addressList. The activity and its AddressAdapter share that one list, so removals
 * made in the adapter are seen by the activity. Choosing, deleting or returning from the detail
 * screen sets this activity's result to the chosen address id plus a four-string info array for
 * the caller. When started with isOrder, a confirmed choice finishes the screen so the caller
 * receives that result.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址管理
 */
public class NewUserAddrsActivity2 extends BaseActivity {

	/**
	 * Rows as string maps keyed by snake_case names ("address_id", "city_text", "default" and so
	 * on), filled in addressList(); the adapter holds this same instance.
	 */
	private List<HashMap<String, Object>> addressList;
	private AddressAdapter addsAdapter;
	private ListView listview;
	public Context context;
	
	/**
	 * Address id passed in by the caller; onActivityResult forwards an edited or new address only
	 * when this is non-empty.
	 */
	private String selectedAddressId;
	
	private ImageView text_no;
	/**
	 * Id of the address whose "default" flag is 1, set by loading and by setDefaultAdress; a
	 * deletion compares against it to decide whether another row must be promoted.
	 */
	private String defautAddressId;

	/**
	 * Requests page 1 of the addresses, converts each JSON entry into a row map and installs a new
	 * adapter. Rows are appended, so a caller that reloads must clear addressList first, as
	 * onActivityResult does.
	 */
	private void addressList() {
		// The loading view stays visible until the request either succeeds or fails.
		final View loading = (View) this.findViewById(R.id.loading);
		loading.setVisibility(View.VISIBLE);

		Map<String, String> params = new HashMap<>();
		params.put("nowpage", "1");
		RxHttpUtils.createApi(ApiService.class).getUsrAddress4Json(params)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<String>(this) {
					@Override
					public void onSuccess(String response) {
						loading.setVisibility(View.GONE);
						try {
							JSONObject json = new JSONObject(response);
							int totals = json.getInt("totals");
							// A zero total shows the empty-state image and detaches the adapter,
							// leaving the rows themselves untouched.
							if (totals == 0) {
								text_no.setVisibility(View.VISIBLE);
								listview.setAdapter(null);
								return;
							} else {
								text_no.setVisibility(View.GONE);
							}
							// Rows are built only when result is the string "1"; otherwise the
							// list keeps whatever it already held.
							if ("1".equals(json.getString("result"))) {
								JSONArray jsonArr = json.getJSONArray("data");
								HashMap<String, Object> adsMap;
								for (int i = 0; i < jsonArr.length(); i++) {
									adsMap = new HashMap<String, Object>();
									JSONObject adJson = jsonArr.getJSONObject(i);
									adsMap.put("address_id", adJson.getString("addressId"));
									adsMap.put("user_id", adJson.getString("userId"));
									adsMap.put("consignee", adJson.getString("consignee"));

									adsMap.put("province", adJson.getString("province"));
									adsMap.put("city", adJson.getString("city"));
									adsMap.put("district", adJson.getString("district"));

									adsMap.put("province_text",
											adJson.getString("provinceText"));
									adsMap.put("city_text", adJson.getString("cityText"));
									adsMap.put("district_text",
											adJson.getString("districtText"));

									adsMap.put("address", adJson.getString("address"));
									adsMap.put("mobile", adJson.getString("mobile"));
									adsMap.put("best_time", adJson.getString("bestTime"));
									// The flag is stored as a string such as "0" or "1"; both this
									// loop and getView parse it with Integer.valueOf.
									adsMap.put("default", adJson.getString("default"));
									// If several entries carry 1, the last one wins as
									// defautAddressId.
									if (Integer.valueOf(adJson.getString("default").toString()).intValue() == 1) {
										defautAddressId = adJson.getString("addressId");
									}
									addressList.add(adsMap);
								}
								// A fresh adapter is created on each load, but it wraps the same
								// addressList instance.
								addsAdapter = new AddressAdapter(context, addressList);
								listview.setAdapter(addsAdapter);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void doOnError(String msg) {
						super.doOnError(msg);
						loading.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Clears every local default flag, asks the server to make the row at position the default,
	 * and on success makes that row the activity result. ishowDialog is true for a tap and false
	 * after a deletion. Example: with rows [A(default), B], deleting A at 0 leaves [B] and calls
	 * this with 0, so B is sent with default 1 and becomes the result.
	 */
	private void setDefaultAdress(final int position, final boolean ishowDialog) {
		if (addressList != null && !addressList.isEmpty()) {
			// A position past the end, for example when the last row was just deleted, stops here
			// and sends no request.
			if (addressList.size() <= position) {
				return;
			}
			for (HashMap<String, Object> adsMap : addressList) {
				if (adsMap.containsKey("default")) {
					adsMap.put("default", "0");
				}
			}
			final HashMap<String, Object> _adsMap = addressList.get(position);
			// Only the tap path sets the local flag to 1 before the request; the delete path
			// leaves every local flag at 0.
			if (ishowDialog) {
				_adsMap.put("default", "1");
			}
			defautAddressId = (String) _adsMap.get("address_id");

			Map<String, String> maps = new HashMap<>();
			maps.put("address_id", (String) _adsMap.get("address_id"));
			maps.put("consignee", (String) _adsMap.get("consignee"));
			maps.put("country", "1");
			maps.put("province", (String) _adsMap.get("province"));
			maps.put("city", (String) _adsMap.get("city"));
			maps.put("district", (String) _adsMap.get("district"));
			maps.put("address", (String) _adsMap.get("address"));
			maps.put("mobile", (String) _adsMap.get("mobile"));
			maps.put("best_time", (String) _adsMap.get("best_time"));
			// The server request carries default 1 whatever ishowDialog is.
			maps.put("default", "1");

			Map<String, String> header = new HashMap<>();
			RxHttpUtils.createApi(ApiService.class).editAddress(maps, header)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(this) {
						@Override
						public void onSuccess(BaseResponce response) {
							// Any result other than "1" keeps the local flags already changed but
							// skips setting the result and refreshing.
							if (!"1".equals(response.getResult())) {
								return;
							}
							setSelectedAddress(position);
							if (ishowDialog) {
								// isOrder from the launching intent means the screen was opened to
								// pick an address, so it closes with the result just set.
								if (getIntent().getBooleanExtra("isOrder", false)) {
									finish();
								} else {
									if (addsAdapter != null) {
										addsAdapter.notifyDataSetChanged();
									}
								}
							} else {
								if (addsAdapter != null) {
									addsAdapter.notifyDataSetChanged();
								}
							}
						}

						@Override
						public void doOnError(String msg) {
							super.doOnError(msg);
						}
					});

		} else {
			// With no rows left, the caller receives an empty addressInfo string.
			Intent intent = new Intent();
			intent.putExtra("addressInfo", "");
			setResult(RESULT_OK, intent);
			if (ishowDialog) {
				if (getIntent().getBooleanExtra("isOrder", false)) {
					finish();
				}
			}
		}
	}

	/**
	 * Puts the row's address id into the activity result, with an array of consignee, full
	 * address, mobile and best time. The full address joins province, city, district and street
	 * text. For example, "Zhejiang", "Hangzhou", "Xihu" and "No.1 Road" give
	 * "ZhejiangHangzhouXihuNo.1 Road", and the city part is replaced by "" when Util.isEmpty
	 * reports it empty.
	 */
	private void setSelectedAddress(int position) {
		Intent intent = new Intent();
		HashMap<String, Object> _adsMap = (HashMap<String, Object>) addressList.get(position);
		String tmp = _adsMap.get("city_text").toString();
		if (Util.isEmpty(tmp)) {
			tmp = "";
		}
		String addrsInfo = (String) _adsMap.get("province_text") + tmp + _adsMap.get("district_text")
				+ _adsMap.get("address");
		StringBuilder ads = new StringBuilder(addrsInfo);
		String addrs[] = { (String) _adsMap.get("consignee"), ads.toString(),
				(String) _adsMap.get("mobile"), (String) _adsMap.get("best_time") };
		intent.putExtra("addressId", (String) _adsMap.get("address_id"));
		intent.putExtra("addressInfo", addrs);
		setResult(RESULT_OK, intent);
	}

	/**
	 * Drops the references to the list, the adapter and the list view.
	 */
	@Override
	public void clearData() {
		addressList = null;
		addsAdapter = null;
		listview = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setContentView(R.layout.useraddrs_view);

		((TextView) findViewById(R.id.title_tv)).setText(getResources().getString(R.string.address_list_title));
		listview = (ListView) findViewById(R.id.listView1);
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		text_no = (ImageView) findViewById(R.id.text_no);

		addressList = new ArrayList<>();
		
		selectedAddressId = getIntent().getStringExtra("selectedAddressId");
		addressList();
		((ListView) findViewById(R.id.listView1))
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						addsAdapter.notifyDataSetChanged();
						// A tap always takes the dialog path of setDefaultAdress, so with isOrder
						// set the screen closes once the server confirms.
						setDefaultAdress(position, true);
					}
				});

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At most 10 addresses are allowed; with 10 already present a toast shows instead
				// of the add screen.
				if(addressList.size() < 10) {
					Intent intent = new Intent(NewUserAddrsActivity2.this, UserAddressDetailActivity.class);
					intent.putExtra("add_address", true);
					// The first address the user adds is flagged to become the default.
					if(addressList.size() == 0) {
						intent.putExtra("set_default", true);
					}
					// Request code 200 is shared with the edit link in each row, so
					// onActivityResult handles add and edit the same way.
					startActivityForResult(intent, 200);
				}else{
					Toast.makeText(context, getString(R.string.max_address), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Public entry that reloads from the server; callers must clear addressList first to avoid
	 * duplicate rows.
	 */
	public void updateAdapter(){
		addressList();
	}

	/**
	 * Renders each row map with its default marker, consignee, full address and best time, and
	 * wires the edit and delete actions; its list is the activity's addressList.
	 */
	public class AddressAdapter extends BaseAdapter {
		public int flag;
		public ImageView item_check;
		public Context context;
		public List<HashMap<String, Object>> addsList;
		public LayoutInflater layoutInflater;

		public AddressAdapter(Context context, List<HashMap<String, Object>> addsList) {
			this.context = context;
			layoutInflater = LayoutInflater.from(context);
			this.addsList = addsList;
		}

		@Override
		public int getCount() {
			return addsList.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = layoutInflater.inflate(R.layout.address_item, null);
			TextView chose_iv = (TextView) view.findViewById(R.id.choose_iv);
			TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
			TextView mobile_tv = (TextView) view.findViewById(R.id.mobile_tv);
			TextView full_address_tv = (TextView) view.findViewById(R.id.full_address_tv);
			TextView best_time = (TextView) view.findViewById(R.id.best_time_tv);
			TextView edit_tv = (TextView) view.findViewById(R.id.edit_tv);
			TextView delete_tv = (TextView) view.findViewById(R.id.delete_tv);

			// A row whose "default" parses to 1 shows the selected icon and current-address text;
			// any other value shows the option to set it.
			if (Integer.valueOf(addsList.get(position).get("default").toString()).intValue() == 1) {
				Drawable ic = getResources().getDrawable(R.drawable.comment_selecte);
				ic.setBounds(0, 0, ic.getMinimumWidth(), ic.getMinimumHeight());
				chose_iv.setCompoundDrawables(ic, null, null, null);
				chose_iv.setText(R.string.current_address);
			} else {
				chose_iv.setText(R.string.set_current_address);
				Drawable ic = getResources().getDrawable(R.drawable.comment_noselecte);
				ic.setBounds(0, 0, ic.getMinimumWidth(),	ic.getMinimumHeight());
				chose_iv.setCompoundDrawables(ic, null, null, null);
			}
			HashMap<String, Object> adsMap = (HashMap<String, Object>) addsList.get(position);
			mobile_tv.setText(adsMap.get("mobile").toString());

			// Consignee, address and best-time lines are filled only when non-empty; otherwise
			// those views keep their layout defaults.
			if (!Util.isEmpty(adsMap.get("consignee").toString())) {
				name_tv.setText(String.format(
						getResources().getString(R.string.reject_consignee),
						adsMap.get("consignee").toString()));
			}

			if (!Util.isEmpty(adsMap.get("address").toString())) {
				String tmp = adsMap.get("city_text").toString();
				if (Util.isEmpty(tmp)) {
					tmp = "";
				}
				String addrsInfo = adsMap.get("province_text").toString() + tmp
						+ adsMap.get("district_text").toString()	+ adsMap.get("address").toString();
				StringBuilder ads = new StringBuilder(addrsInfo);
				full_address_tv.setText(String.format(
						getResources().getString(R.string.reject_address),
						ads.toString()));
			}

			if (!Util.isEmpty(adsMap.get("best_time").toString())) {
				best_time.setText(String.format(
						getResources().getString(R.string.reject_best_time),
						adsMap.get("best_time").toString()));
			}

			edit_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, UserAddressDetailActivity.class);
					intent.putExtra("address_id", addsList.get(position).get("address_id").toString());
					// Opens the detail screen to edit this row's id, using the same request code
					// 200 as adding.
					startActivityForResult(intent, 200);
				}
			});

			delete_tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							del_dialog(position);
						}
					});
			return view;
		}

		/**
		 * Asks for confirmation, then removes the row locally before the server delete, so the
		 * list changes whatever the request's outcome. If the deleted row was the default, the row
		 * that moved into its position is promoted through setDefaultAdress. Otherwise the first
		 * remaining row becomes the activity result.
		 */
		private void del_dialog(final int position) {
			CommonPopDialog.create(getSupportFragmentManager()).setTitle("提示")
					.setBodyMessage("是否确认删除？")
					.titleIsBoldStyle(true)
					.setCancelContent(R.string.cancel)
					.setSureContent(R.string.sure)
					.setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
						@Override
						public void onClick() {
							String addressId = null;
							// A position no longer in range, for example after an earlier delete
							// shifted the rows, aborts without a request.
							if (addsList.size() > position) {
								addressId = addsList.get(position).get("address_id").toString();
								addsList.remove(position);
								notifyDataSetChanged();
							} else {
								return;
							}
							if (addsList.size() == 0) {
								text_no.setVisibility(View.VISIBLE);
							}
							del_address(addressId);
							// addressId is non-null here because the out-of-range branch has
							// already returned.
							if (addressId.equals(defautAddressId)) {
								setDefaultAdress(position, false);
							} else {
								// addressList and addsList are the same list, so this checks the
								// rows left after the removal.
								if (addressList != null && !addressList.isEmpty()) {
									setSelectedAddress(0);
								}
							}
						}
					}).show();
		}

		/**
		 * Sends the delete for one id; on success it shows the server's message and refreshes
		 * again. This observer overrides only onSuccess.
		 */
		private void del_address(String addressId) {
			Map<String, String> params = new HashMap<>();
			params.put("address_id", addressId);
			RxHttpUtils.createApi(ApiService.class).delUsrAddress(params)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(NewUserAddrsActivity2.this) {
						@Override
						public void onSuccess(BaseResponce response) {
							if (response != null && response.success()) {
								Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
								notifyDataSetChanged();
							}
						}
					});
		}
	}

	/**
	 * Handles returns from the detail screen for both add and edit.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 200 && resultCode == RESULT_OK) {
			// Clearing before the reload is needed because addressList() appends rows.
			addressList.clear();
			if (addsAdapter != null) {
				addsAdapter.notifyDataSetChanged();
			}
			updateAdapter();
			String addrsId = data.getStringExtra("addressId");
			// The result is replaced only when the caller passed a selected id and either that
			// same address was edited or the detail screen reported set_default.
			if (!TextUtils.isEmpty(selectedAddressId)){
				boolean setDefault = data.getBooleanExtra("set_default", false);
				if (selectedAddressId.equals(addrsId) || setDefault) {
					Intent intent = new Intent();
					String addrs[] = data.getStringArrayExtra("addressInfo");
					intent.putExtra("addressId", addrsId);
					intent.putExtra("addressInfo", addrs);
					setResult(RESULT_OK, intent);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a JSON string holding a fixed page code for the statistics library; params are
	 * cleared after serialization.
	 */
	@Override
	public String getCurrentPageCode() {
		RequestParams params = new RequestParams();
		params.put("page", "06000000000");
		String formJsonString = params.formJsonString();
		params.clear();
		return formJsonString;
	}
}
