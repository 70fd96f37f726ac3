/*
 * Drives the add-or-edit delivery address screen. The constructor either binds an empty bean (add
 * mode) or fetches an existing address by id and binds it when the reply arrives. A three-wheel
 * province/city/district picker is filled from a local region database. Its change and scroll
 * listeners call updateChooseAreaData, which reloads the next wheel's list and writes ids and
 * names into the shared addressDetail bean. saveAddressDetail validates the form, posts to the add
 * or edit endpoint, and on success hands an Intent describing the address to the caller's
 * callback.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.databinding.ActivityUserAddressDetailBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.adapter.BestTimeAdapter;
import com.app.shanjiang.user.adapter.RegionAdapter;
import com.app.shanjiang.user.model.UserAddressBean;
import com.app.shanjiang.user.model.UserAddressDetailBean;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAddressDetailViewModel extends BaseViewModel<ActivityUserAddressDetailBinding> {

	/**
	 * True selects add mode. It decides between an empty bean and a network load, between the add
	 * and edit endpoints, and whether the server's returned data becomes addressId.
	 */
	private boolean addAddress = false;
	private boolean setDefault = false;//新增收货地址时，是否设为默认地址

	/**
	 * Only assigned in openChooseAreaDialog, so the region list helpers must not run before the
	 * dialog is first built.
	 */
	private CbdChinaRegionDao regionDao;//省市区数据库操作接口

	private CustomDialog bestTimeDialog;//送货时段选择弹出框
	private CustomDialog progressDialog;//提交进度提示
	private CustomDialog chooseAreaDialog;//选择地址弹出对话框
	//省市区三级联动
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView areaWheel;
	/**
	 * Lists currently backing each wheel. Each begins with a placeholder whose region id is -1, so
	 * wheel index 0 means nothing is chosen.
	 */
	private List<CbdChinaRegion> areaList;
	private List<CbdChinaRegion> cityList;
	private List<CbdChinaRegion> proviceList;

	private Context mContext;
	/**
	 * Bound to the layout; the picker and the delivery-time dialog write into it, and saving reads
	 * from it. In edit mode it stays null until the detail request succeeds.
	 */
	private UserAddressDetailBean addressDetail;
	private String addressId;

	private ActivityUserAddressDetailBinding binding;
	public UserAddressDetailViewModel(ActivityUserAddressDetailBinding binding, Intent intent) {
		super(binding);
		this.binding = binding;
		mContext = binding.getRoot().getContext();
		addAddress = intent.getBooleanExtra("add_address", false);
		setDefault = intent.getBooleanExtra("set_default", false);
		if (addAddress) {
			addressDetail = new UserAddressDetailBean();
			binding.setModel(addressDetail);
		} else {
			addressId = intent.getStringExtra("address_id");
			// The loading view is ended from the request's success handler or its failure-click
			// handler.
			beginRefreshing();
			setUserAddressDetail(addressId);
		}
	}

	/**
	 * 验证输入数据是否无误
	 */
	private boolean checkInputEdit() {
		// Rules run in order and only the first failing one shows a toast. The trimmed name needs
		// at least 2 characters, the address at least 5, and the mobile exactly 11 characters
		// (length only).
		if(binding.nameEditText.getText().toString().trim().equals("")){
			Toast.makeText(mContext,mContext.getString(R.string.not_empty_addressor), Toast.LENGTH_SHORT).show();
		}else if(binding.nameEditText.getText().toString().trim().length() < 2){
			Toast.makeText(mContext,mContext.getString(R.string.error_addressor), Toast.LENGTH_SHORT).show();
		}else if(binding.regionChooseTv.getText().toString().trim().equals("")){
			Toast.makeText(mContext,mContext.getString(R.string.not_empty_area), Toast.LENGTH_SHORT).show();
		}else if(binding.addressEditText.getText().toString().trim().equals("")){
			Toast.makeText(mContext,mContext.getString(R.string.not_empty_address), Toast.LENGTH_SHORT).show();
		}else if(binding.addressEditText.getText().toString().trim().length() < 5){
			Toast.makeText(mContext,mContext.getString(R.string.input_address), Toast.LENGTH_SHORT).show();
		}else if(binding.mobileEditText.getText().toString().trim().length() != 11){
			Toast.makeText(mContext,mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
		}else if(binding.deliveryTimeViewTv.getText().toString().trim().equals("")){
			Toast.makeText(mContext,mContext.getString(R.string.not_empty_date), Toast.LENGTH_SHORT).show();
		}else if(addressDetail.getProvince() == -1 || addressDetail.getCity() == -1 || "-1".equals(addressDetail.getDistrict())){
			Toast.makeText(mContext,R.string.select_add, Toast.LENGTH_SHORT).show();
		}else{
			return true;
		}
		return false;
	}

	/**
	 * 地址选择框中一项
	 */
	@NonNull
	private CbdChinaRegion createChooseItemEntity(RegionType type) {
		// Builds the heading row that opens each wheel. Ids of -1 make it match no real region,
		// and the region type 1, 2 or 3 mirrors RegionType's ids.
		CbdChinaRegion cbdChinaRegion = new CbdChinaRegion();
		cbdChinaRegion.setParentId(-1);
		cbdChinaRegion.setRegionId(-1);
		if(RegionType.PROVICE == type){
			cbdChinaRegion.setRegionName(mContext.getString(R.string.province));
			cbdChinaRegion.setRegionType(1);
		}else if(RegionType.CITY == type){
			cbdChinaRegion.setRegionName(mContext.getString(R.string.city));
			cbdChinaRegion.setRegionType(2);
		}else if(RegionType.AREA == type){
			cbdChinaRegion.setRegionName(mContext.getString(R.string.area));
			cbdChinaRegion.setRegionType(3);
		}
		return cbdChinaRegion;
	}

	/**
	 * 地址选择框中区县
	 */
	@NonNull
	private List<CbdChinaRegion> getAreaList(int cityId) {
		List<CbdChinaRegion> proviceList = new ArrayList<>(0);
		proviceList.add(createChooseItemEntity(RegionType.AREA));
		// A city id of -1 or 0 yields a list holding only the heading row.
		if(cityId > 0){
			proviceList.addAll(getChildData(cityId));
		}
		return proviceList;
	}

	/**
	 * 地址选择框中查找子项
	 */
	private List<CbdChinaRegion> getChildData(int regionId) {
		return regionDao.findByRegions(regionId);
	}

	/**
	 * 地址选择框中城市
	 */
	@NonNull
	private List<CbdChinaRegion> getCityList(int proviceId) {
		List<CbdChinaRegion> proviceList = new ArrayList<>(0);
		proviceList.add(createChooseItemEntity(RegionType.CITY));
		// Unlike getAreaList, children are queried for any id above -1.
		if(proviceId > -1){
			proviceList.addAll(getChildData(proviceId));
		}
		return proviceList;
	}

	/**
	 * 当前地址选择框内容
	 */
	private int getCurrentItem(List<CbdChinaRegion> chinaRegions, int id) {
		int size = chinaRegions.size();
		int currentItem = 0;
		// Linear scan for the region id; returns 0 (the placeholder) when nothing matches, and the
		// last index when several match. Example: ids [-1, 10, 11] with id 11 gives 2.
		for(int index = 0; index < size; index++){
			if(chinaRegions.get(index).getRegionId().equals(id)){
				currentItem = index;
			}
		}
		return currentItem;
	}

	private CustomDialog getProgressDialog() {
		// Created once and reused; it is not cancelable, so it stays up while the save request
		// runs.
		if(progressDialog == null){
			progressDialog = CustomDialog.createDialog(mContext);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(mContext.getString(R.string.loading_commit));
		}
		return progressDialog;
	}

	/**
	 * 地址选择框中省
	 */
	@NonNull
	private List<CbdChinaRegion> getProviceList() {
		List<CbdChinaRegion> proviceList = new ArrayList<>(0);
		proviceList.add(createChooseItemEntity(RegionType.PROVICE));
		// Provinces are found by region type 1, not by parent id.
		proviceList.addAll(regionDao.findByRegionType(RegionType.PROVICE.getId()));
		return proviceList;
	}

	private void setViewFullAreaName() {
		StringBuilder sb = new StringBuilder(addressDetail.getProvinceText());
		// For province ids that isMunicipality accepts, the city name is left out, giving province
		// + district; otherwise the name is province + city + district.
		if(!isMunicipality(addressDetail.getProvince())){
			sb.append(addressDetail.getCityText());
		}
		sb.append(addressDetail.getDistrictText());
		addressDetail.setFullAreaName(sb.toString());
	}

	/**
	 * 保存收货人信息结果
	 */
	private void update(SaveAddressDetailCallback saveAddressDetailCallback, BaseResponce addressBean) {
		// A null response is ignored; a failed one shows the server's message.
		if (addressBean != null) {
			if (addressBean.success()) {
				if (addAddress) {
					// In add mode, the response's data field is taken as the new address id.
					addressId = addressBean.getData();
				}
				if (saveAddressDetailCallback != null) {
					Intent intent = new Intent();
					// Callers read this array by index: consignee, full area name plus street,
					// mobile, delivery time.
					String[] addressInfo = new String[4];
					addressInfo[0] = addressDetail.getConsignee();
					addressInfo[1] = addressDetail.getFullAreaName() + addressDetail.getAddress();
					addressInfo[2] = addressDetail.getMobile().trim();
					addressInfo[3] = addressDetail.getBestTime().trim();
					intent.putExtra("addressId",addressId);
					intent.putExtra("addressInfo",addressInfo);
					intent.putExtra("set_default",setDefault);
					saveAddressDetailCallback.callback(intent);
				}
			} else {
				Toast.makeText(mContext, addressBean.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * finish is false from the change listener and true after a scroll ends or in a cascade. While
	 * finish and isChange are both false, the wheels are positioned to the ids already stored in
	 * addressDetail. Otherwise the wheel's current item becomes the new selection and its id and
	 * name are written to the bean.
	 */
	private void updateChooseAreaData(WheelView wheelView, RegionType regionType, boolean finish) {
		if(regionType == RegionType.PROVICE){
			if(proviceList == null || proviceList.isEmpty()){
				return;
			}
			// Restoring an existing selection: only names and child lists are refreshed, and the
			// stored ids stay as they are.
			if(!finish && !isChange){
				int provice = getCurrentItem(this.proviceList, addressDetail.getProvince());
				addressDetail.setProvinceText(this.proviceList.get(provice).getRegionName());
				this.cityList = getCityList(addressDetail.getProvince());
				cityWheel.setViewAdapter(new RegionAdapter(mContext, cityList));
				int city = getCurrentItem(this.cityList, addressDetail.getCity());
				cityWheel.setCurrentItem(city);
			}else{
				// A user-chosen province overwrites the province id and name.
				CbdChinaRegion newProvice = proviceList.get(wheelView.getCurrentItem());
				int proviceId = newProvice.getRegionId();
				addressDetail.setProvinceText(newProvice.getRegionName());
				addressDetail.setProvince(proviceId);

				this.cityList = getCityList(proviceId);
				cityWheel.setViewAdapter(new RegionAdapter(mContext, this.cityList));
				// Example: 5 entries (heading plus 4 cities) lands on index 2. With 2 or fewer
				// entries, the wheel rests on the heading.
				if(cityList.size() > 2){
					cityWheel.setCurrentItem(cityList.size()/2);
				}else{
					cityWheel.setCurrentItem(0);
				}
				// Cascades with finish true, so the city id and the district list follow the new
				// province at once.
				updateChooseAreaData(cityWheel, RegionType.CITY, true);
			}
		}else if(regionType == RegionType.CITY){
			if(cityList == null || cityList.isEmpty()){
				return;
			}
			if(!finish && !isChange){
				this.areaList = getAreaList(addressDetail.getCity());
				areaWheel.setViewAdapter(new RegionAdapter(mContext, this.areaList));

				int localCity = getCurrentItem(this.cityList, addressDetail.getCity());
				addressDetail.setCityText(this.cityList.get(localCity).getRegionName());

				// The district id is stored as a string and parsed back to an int to find its
				// wheel index.
				int localArea = getCurrentItem(this.areaList, Integer.parseInt(addressDetail.getDistrict()));
				areaWheel.setCurrentItem(localArea);
			}else{
				CbdChinaRegion newCity = cityList.get(wheelView.getCurrentItem());
				int cityId = newCity.getRegionId();
				addressDetail.setCityText(newCity.getRegionName());
				addressDetail.setCity(cityId);

				this.areaList = getAreaList(cityId);
				areaWheel.setViewAdapter(new RegionAdapter(mContext, this.areaList));

				// A new city always resets the district wheel to its heading row.
				areaWheel.setCurrentItem(0);
			}
		}else if(regionType == RegionType.AREA){
			if(areaList != null && !areaList.isEmpty()) {
				// A finished scroll takes the wheel's item. With no scroll, a stored district is
				// looked up and re-stored. An empty district becomes "-1" with an empty name,
				// which checkInputEdit then rejects.
				if (finish) {
					CbdChinaRegion region = this.areaList.get(wheelView.getCurrentItem());
					addressDetail.setDistrictText(region.getRegionName());
					addressDetail.setDistrict(String.valueOf(region.getRegionId()));
				} else if (!TextUtils.isEmpty(addressDetail.getDistrict())) {
					int index = getCurrentItem(this.areaList, Integer.parseInt(addressDetail.getDistrict()));
					addressDetail.setDistrictText(this.areaList.get(index).getRegionName());
					addressDetail.setDistrict(String.valueOf(this.areaList.get(index).getRegionId()));
				} else {
					addressDetail.setDistrictText("");
					addressDetail.setDistrict("-1");
				}
				//设置省市区名称
				setViewFullAreaName();
			}
		}
	}

	public void beginRefreshing() {
		binding.loading.beginLoading();
	}

	public void endRefreshing() {
		binding.loading.loadingCompleted();
	}

	public void onDestroy() {
		// Drops references; a later openChooseAreaDialog would build the dialog, wheels and DAO
		// anew.
		regionDao = null;
		areaList = null;
		cityList = null;
		proviceList = null;
		bestTimeDialog = null;
		progressDialog = null;
		chooseAreaDialog = null;
	}

	/**
	 * 打开选择地址弹出框DIALOG
	 */
	public void openChooseAreaDialog() {
		// In edit mode this is null until the detail request returns, so the picker cannot open
		// before then.
		if (addressDetail == null) {
			return;
		}
		// The dialog, wheels, DAO and province list are built on first use and then reused.
		if(chooseAreaDialog == null){
			chooseAreaDialog = new CustomDialog(mContext, R.style.Theme_dialog);
			chooseAreaDialog.setContentView(R.layout.listview_dialog1);
			chooseAreaDialog.setCancelable(true);
			//省市区三级联动
			provinceWheel = (WheelView) chooseAreaDialog.findViewById(R.id.province);
			provinceWheel.setVisibleItems(3);
			cityWheel = (WheelView) chooseAreaDialog.findViewById(R.id.city);
			cityWheel.setVisibleItems(3);
			areaWheel = (WheelView) chooseAreaDialog.findViewById(R.id.area);
			areaWheel.setVisibleItems(3);

			regionDao = MainApp.getDaoSession(mContext).getCbdChinaRegionDao();
			proviceList = getProviceList();
			provinceWheel.setViewAdapter(new RegionAdapter(mContext, getProviceList()));
			cityWheel.setViewAdapter(new RegionAdapter(mContext, getCityList(-1)));
			areaWheel.setViewAdapter(new RegionAdapter(mContext, getAreaList(-1)));
			// All wheels start on their heading rows before listeners are attached.
			provinceWheel.setCurrentItem(0);
			cityWheel.setCurrentItem(0);
			areaWheel.setCurrentItem(0);
			provinceWheel.addChangingListener(new RegionChangedListener(RegionType.PROVICE));
			provinceWheel.addScrollingListener(new RegionScrollListener(RegionType.PROVICE));
			cityWheel.addChangingListener(new RegionChangedListener(RegionType.CITY));
			cityWheel.addScrollingListener(new RegionScrollListener(RegionType.CITY));
			areaWheel.addChangingListener(new RegionChangedListener(RegionType.AREA));
			areaWheel.addScrollingListener(new RegionScrollListener(RegionType.AREA));

			chooseAreaDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling clears isChange, so changes made when the picker is reopened
					// again restore from the stored ids instead of overwriting them.
					isChange = false;
				}
			});
		}
		// Positions the province wheel on the stored province; an unknown id resolves to the
		// heading row at index 0.
		int provice = getCurrentItem(proviceList, addressDetail.getProvince());
		provinceWheel.setCurrentItem(provice);
		chooseAreaDialog.show();
	}

	public void progressDialogDismiss() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 保存收货人信息
	 */
	public void saveAddressDetail(final SaveAddressDetailCallback saveAddressDetailCallback) {
		if (!checkInputEdit()) {
			return;
		}
		// params carries the region ids with a fixed country of "1"; goodsList carries the trimmed
		// contact fields. Both go to the endpoint together.
		Map<String, String> params = new HashMap<>();
		params.put("country", "1");
		params.put("province", addressDetail.getProvince() + "");
		params.put("city", addressDetail.getCity() + "");
		params.put("district", addressDetail.getDistrict());
		Map<String, String> goodsList = new HashMap<>();
		goodsList.put("consignee", addressDetail.getConsignee().trim());
		goodsList.put("address", addressDetail.getAddress().trim());
		goodsList.put("mobile", addressDetail.getMobile().trim());
		goodsList.put("best_time", addressDetail.getBestTime().trim());
		progressDialog = getProgressDialog();
		progressDialog.show();
		if (addAddress) {
			// A new address takes its default flag from the launching intent, while an edit sends
			// the bean's own default value.
			if (setDefault) {
				params.put("default", "1");
			} else {
				params.put("default", "0");
			}
			RxHttpUtils.createApi(ApiService.class).addAddress(params, goodsList)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(mContext, progressDialog) {
						@Override
						public void onSuccess(BaseResponce addressBean) {
							update(saveAddressDetailCallback, addressBean);
						}
					});
		} else {
			// The edit request identifies the address by the id received in the intent.
			params.put("address_id", addressId);
			params.put("default", addressDetail.getDefaultValue() + "");
			RxHttpUtils.createApi(ApiService.class).editAddress(params, goodsList)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(mContext, progressDialog) {
						@Override
						public void onSuccess(BaseResponce addressBean) {
							update(saveAddressDetailCallback, addressBean);
						}
					});
		}
	}

	/**
	 * 查看用户地址
	 */
	public void setUserAddressDetail(String addressId) {
		// Fetches one address by id; on success, the full area name is built before the bean is
		// bound so the view shows it.
		Map<String, String> params = new HashMap<>();
		params.put("address_id", addressId);
		RxHttpUtils.createApi(ApiService.class).addrdetail(params)
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<UserAddressBean>(mContext) {
					@Override
					public void onSuccess(UserAddressBean addressBean) {
						endRefreshing();
						if (addressBean != null) {
							if (addressBean.success()) {
								addressDetail = addressBean.getData();
								if (addressDetail != null) {
									setViewFullAreaName();
									binding.setModel(addressDetail);
								}
							}
						}
					}

					@Override
					public void onFailureClick() {
						super.onFailureClick();
						endRefreshing();
					}
				});

	}

	/**
	 * 选择送货时段弹窗
	 */
	public void showBestTimeDialog() {
		// Built once from the delivery_date string array and reused on later calls.
		if (bestTimeDialog == null) {
			bestTimeDialog = new CustomDialog(mContext, R.style.Theme_dialog);
			bestTimeDialog.setContentView(R.layout.listview_dialog);
			bestTimeDialog.setCancelable(true);
			ListView listView = (ListView) bestTimeDialog.findViewById(R.id.listView2);
			String[] bestTimes = mContext.getResources().getStringArray(R.array.delivery_date);
			BestTimeAdapter timeAdapter = new BestTimeAdapter(mContext, bestTimes);
			listView.setAdapter(timeAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					bestTimeDialog.dismiss();
					// The chosen text goes straight into the bean's best-time field, which
					// checkInputEdit later requires to be non-empty.
					String bestTime = (String) parent.getAdapter().getItem(position);
					addressDetail.setBestTime(bestTime);
				}
			});
		}
		bestTimeDialog.show();
	}

	/**
	 * 是否为直辖市
	 */
	private boolean isMunicipality(int province) {
		// Province ids whose city level is left out of the full area name.
		return province == 2 || province == 25 || province == 27 || province == 32;
	}

	/**
	 * 保存收货人信息回调
	 */
	public interface SaveAddressDetailCallback {
		/**
		 * Receives the result Intent with addressId, addressInfo and set_default extras after a
		 * successful save.
		 */
		void callback(Intent intent);
	}

	/**
	 * False means wheel changes restore from addressDetail. It is set true when a scroll ends and
	 * cleared when the picker is cancelled.
	 */
	private boolean isChange = false;
	public class RegionChangedListener implements OnWheelChangedListener {

		private RegionType regionType;

		public RegionChangedListener(RegionType regionType) {
			this.regionType = regionType;
		}

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Changes during a drag are skipped; the update runs once in onScrollingFinished.
			if(!scrolling){
				updateChooseAreaData(wheel, regionType, false);
			}
		}
	}

	private boolean scrolling = false;
	public class RegionScrollListener implements OnWheelScrollListener {

		private RegionType regionType;

		public RegionScrollListener(RegionType regionType) {
			this.regionType = regionType;
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {
			scrolling = true;
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Set before the update so updateChooseAreaData takes the branch that stores the newly
			// chosen item.
			isChange = true;
			scrolling = false;
			updateChooseAreaData(wheel, regionType, true);
		}
	}

	/**
	 * 自定义省市县枚举
	 */
	public enum RegionType {
		/**
		 * The ids match the region type numbers used by the heading rows and by the province
		 * query.
		 */
		PROVICE(1),
		CITY(2),
		AREA(3);

		private int type;

		RegionType(int type) {
			this.type = type;
		}

		public int getId(){
			return type;
		}
	}

}
