/*
 * Collects a feedback message and posts it to the feedback API: a feedback type chosen in a grid,
 * text of at least two characters, an optional QQ number and phone number, and optionally problem
 * orders picked on another screen. onCreate wires the views, the text watcher, the type grid and
 * the order list in that order, and mSelectOrderList is only created in setAdapter, so isEdit and
 * doSubmit need onCreate to have finished. Picking one of the first three types shows the required
 * marker, which makes doSubmit demand at least one order. Orders come back through
 * onActivityResult. Leaving with any input entered asks for confirmation first.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BaseAdapterHelper;
import com.app.shanjiang.adapter.QuickAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.adapter.ProblemOrderSelectAdapter;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.ProblemOrderActivity;
import com.app.shanjiang.user.model.FeedBackTypeModel;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends SwipeBackBaseActivity implements View.OnClickListener {

	private EditText mContentEt, mQQEt, mPhontEt;

	private GridView mSuggestTypeGv;

	private RelativeLayout mSelectOrderLayout;

	private ListView mOrderListView;

	private TextView mTvMustSelect;

	/**
	 * This same list instance is handed to mOrderAdapter, so changes are made by clearing and
	 * refilling it rather than assigning a new list.
	 */
	private List<OrderListDataModel>mSelectOrderList;

	private ProblemOrderSelectAdapter mOrderAdapter;

	private QuickAdapter<FeedBackTypeModel> mTypeAdapter;

	/**
	 * Holds the id of the chosen type, "1" for the first grid entry and so on; it stays null until
	 * a grid item is tapped, and doSubmit refuses to send while it is empty.
	 */
	private String typeId;
	private boolean isclick = false;


	/**
	 * Each check shows a toast and returns before any request is built, in this order: type,
	 * content, QQ, phone, then required orders.
	 */
	private void doSubmit() {
		String qq = mQQEt.getText().toString();
		String phont = mPhontEt.getText().toString();
		if (StringUtils.isEmpty(typeId)) {
			ToastUtils.showToast(getString(R.string.please_choose_feedback_type));
			return;
		}
		// For example, a single character "a" has length 1, so it passes the empty check and fails
		// here.
		if(mContentEt.getText().length()==0){
			Toast.makeText(this,"请填写反馈信息",Toast.LENGTH_SHORT).show();
			return;
		}else if(mContentEt.getText().length()<2){
			Toast.makeText(this,"输入字数不低于2位",Toast.LENGTH_SHORT).show();
			return;
		}

		// An empty QQ or phone value is accepted and only a non-empty value has to match the
		// format.
		if (!StringUtils.isEmpty(qq) && !StringUtils.isQQNum(qq)) {
			ToastUtils.showToast(getString(R.string.feedback_contact_match_hint));
			return;
		}
		if (!StringUtils.isEmpty(phont) && !StringUtils.isPhoneNum(phont)) {
			ToastUtils.showToast(getString(R.string.feedback_contact_match_hint));
			return;
		}

		if(mTvMustSelect.getVisibility()==View.VISIBLE){
			if(mSelectOrderList.size()==0){
				ToastUtils.showToast("请选择问题订单");
				return;
			}
		}

		// stringBuilder1 joins the order ids with ",", and stringBuilder2 joins each order's
		// selected goods ids with "|", with "," between orders. For example, order A with goods 1
		// and 2 plus order B with goods 3 gives "A,B" and "1|2,3". An order with no selected goods
		// leaves an empty group between the commas.
		StringBuilder stringBuilder1=new StringBuilder();
		StringBuilder stringBuilder2=new StringBuilder();
		for (int i=0;i<mSelectOrderList.size();i++){
			OrderListDataModel orderListDataModel=mSelectOrderList.get(i);
			stringBuilder1.append(orderListDataModel.getOrderId());
			if(i<mSelectOrderList.size()-1){
				stringBuilder1.append(",");
			}
			int size=orderListDataModel.getSeleGoods().size();
			for (int j=0;j<size;j++){
				stringBuilder2.append(((OrderGoodsModel) orderListDataModel.getSeleGoods().get(j)).getGoodsId());
				if(j<size-1){
					stringBuilder2.append("|");
				}
			}
			if(i<mSelectOrderList.size()-1){
				stringBuilder2.append(",");
			}

		}

		// isclick is set when the request is sent and cleared again after a failed response or an
		// error, so another tap sends the request again only once the previous one has failed.
		if(!isclick){
			isclick = true;

			// qq and mobile are sent even when empty, and version can be null when the package
			// lookup fails.
			Map<String, String> params = new HashMap<>();
			params.put("msg_content", mContentEt.getText().toString());
			params.put("opinion_type", typeId);
			params.put("qq", qq);
			params.put("mobile", phont);
			params.put("version", getVersionName());
			params.put("orderIds", stringBuilder1.toString());
			params.put("goodsIds", stringBuilder2.toString());

			RxHttpUtils.createApi(ApiService.class)
					.feedback(params)
					.compose(Transformer.switchSchedulers())
					.subscribe(new CommonObserver<BaseResponce>(this){
						@Override
						public void onSuccess(BaseResponce data) {
							// The success toast appears and the screen closes only when success()
							// is true.
							if(data!=null && data.success()){
								Toast.makeText(FeedbackActivity.this,"提交成功！",Toast.LENGTH_SHORT).show();
								FeedbackActivity.this.finish();
							} else {
								isclick = false;
								ToastUtils.showToast(getString(R.string.submit_fail));
							}
						}

						@Override
						public void onError(String msg) {
							super.onError(msg);
							isclick = false;
							ToastUtils.showToast(getString(R.string.submit_fail));
						}
					});

		}
	}

	/**
	 * Looks up versionName for a fixed package name. If that package is not installed, the
	 * exception is printed and null is returned.
	 */
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// 按固定包名读取版本名
		PackageInfo packInfo = null;
		String version = null;
		try {
			packInfo = packageManager.getPackageInfo("com.xuanshi.app.youpin", 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(getString(R.string.suggest));
		TextView confirm = (TextView) findViewById(R.id.text_action);
		confirm.setVisibility(View.VISIBLE);
		confirm.setText("提交");
		this.mContentEt = ((EditText) findViewById(R.id.edt_text));
		mSuggestTypeGv = (GridView) findViewById(R.id.suggest_type_gv);
		this.mQQEt = ((EditText) findViewById(R.id.contact_QQ));
		this.mPhontEt = ((EditText) findViewById(R.id.contact_phone));
		mSelectOrderLayout=(RelativeLayout)findViewById(R.id.rel_select_order);
		mTvMustSelect=(TextView)findViewById(R.id.tv_is_must);
		mOrderListView=(ListView)findViewById(R.id.order_select);
		mSelectOrderLayout.setOnClickListener(this);
	}

	/**
	 * Returns true as soon as any one field holds input (type, content, QQ, phone or selected
	 * orders), which is what decides whether leaving asks for confirmation.
	 */
	private boolean isEdit() {
		String qq = mQQEt.getText().toString();
		String phont = mPhontEt.getText().toString();
		if (!StringUtils.isEmpty(typeId)) {
			return true;
		}
		if (this.mContentEt.getText().length() != 0 ) {
			return true;
		}
		if(!StringUtils.isEmpty(qq)){
			return true;
		}
		if(!StringUtils.isEmpty(phont)){
			return true;
		}
		if(mSelectOrderList.size()!=0){
			return true;
		}
		return false;
	}

	/**
	 * Must run before isEdit, doSubmit or onActivityResult touch mSelectOrderList, since the list
	 * is null until here.
	 */
	private void setAdapter(){
		mSelectOrderList=new ArrayList<>();
		mOrderAdapter=new ProblemOrderSelectAdapter(this,mSelectOrderList);
		mOrderListView.setAdapter(mOrderAdapter);

	}

	private void setListener() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		mContentEt.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable edt) {
			}

			public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
			}

			// Only a warning is shown when the text reaches exactly 500 characters; no limit is
			// enforced here.
			public void onTextChanged(CharSequence content, int start, int before, int count) {
				if (content.length() == 500) {
					ToastUtils.showToast(getString(R.string.feedback_content_limit_hint));
				}
			}
		});

	}

	/**
	 * The sure button finishes the activity and then dismisses the dialog; cancel only dismisses
	 * it and keeps the input.
	 */
	private void showDialog() {
		final Dialog dialog = new CustomDialog(this, R.style.dialog);
		dialog.setContentView(R.layout.custom_dialog);
		TextView content = (TextView) dialog.findViewById(R.id.txt_content);
		content.setText(R.string.order_conform);
		dialog.show();
		dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	private void showTypeData() {
		String[] strArr = getResources().getStringArray(R.array.feedback_type_arr);
		final List<FeedBackTypeModel> types = new ArrayList<>();
		// Ids start at 1, so the entry at grid position p gets id p+1. For example, position 2
		// gets "3", the last id that makes an order required.
		for (int i = 1; i < strArr.length + 1; i++) {
			types.add(new FeedBackTypeModel("" + i, strArr[i - 1]));
		}

		mTypeAdapter = new QuickAdapter<FeedBackTypeModel>(this, R.layout.item_feedback_type, types) {
			@Override
			public void convert(BaseAdapterHelper helper, FeedBackTypeModel item) {
				helper.setText(R.id.type_name, item.getType());
				helper.setBackgroundResources(R.id.type_name, item.isChoose() ? R.drawable.shape_bg_scene_select:R.drawable.order_detail_return_border);
			}
		};
		mSuggestTypeGv.setAdapter(mTypeAdapter);

		mSuggestTypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only ids "1" to "3" show the required marker. Any other type hides it, so
				// doSubmit then accepts zero orders.
				if(types.get(position).getId().equals("1")||types.get(position).getId().equals("2")||types.get(position).getId().equals("3")){
					mTvMustSelect.setVisibility(View.VISIBLE);
				}else {
					mTvMustSelect.setVisibility(View.GONE);
				}
				updaTypeStatus(types, position);
			}
		});

	}

	/**
	 * Marks only the tapped item as chosen and clears every other one, so exactly one type is
	 * selected. The tapped item's id is stored in typeId before the grid redraws.
	 */
	private void updaTypeStatus(List<FeedBackTypeModel> types, int index) {
		for (int i = 0; i < types.size(); i++) {
			if (i == index) {
				types.get(i).setChoose(true);
				typeId = types.get(i).getId();
			} else {
				types.get(i).setChoose(false);
			}
		}
		mTypeAdapter.notifyDataSetChanged();
	}

	/**
	 * Serializes a single page field to JSON and clears the params afterwards; the returned string
	 * is independent of the cleared map.
	 */
	@Override
	public String getCurrentPageCode(){
		RequestParams publicParams = new RequestParams();
		publicParams.put("page", "06300000000");// 当前页编码
		String json = publicParams.formJsonString();
		publicParams.clear();
		return json;
	}


	/**
	 * Hides the soft keyboard using the content field's window token, whichever field currently
	 * has focus.
	 */
	public void hideKeyB() {
		InputMethodManager localInputMethodManager2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		localInputMethodManager2.hideSoftInputFromWindow(this.mContentEt.getWindowToken(), 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 123, the one used when opening ProblemOrderActivity, is handled. A
		// RESULT_OK reply replaces any earlier selection, whether it holds one order or several.
		switch (requestCode) {
			case 123:
				if (resultCode == RESULT_OK) {
					ArrayList<OrderListDataModel>orderListDataModels=(ArrayList<OrderListDataModel>)data.getSerializableExtra("selectOrder");
					int size=orderListDataModels.size();
					mSelectOrderList.clear();
					if(size==1){
						mSelectOrderList.addAll(orderListDataModels);
						mOrderAdapter.notifyDataSetChanged();
						return;
					}
					mSelectOrderList.addAll(orderListDataModels);
					mOrderAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (isEdit()) {
			showDialog();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Each action hides the keyboard after it runs: opening the order picker, going back, or
		// submitting.
		switch (v.getId()) {
			case R.id.rel_select_order:
				Intent intent=new Intent(this,ProblemOrderActivity.class);
				startActivityForResult(intent,123);
				hideKeyB();
				break;
			case R.id.btn_back:
				if (isEdit()) {
					showDialog();
				} else {
					finish();
				}
				hideKeyB();
				break;
			case R.id.text_action:
				doSubmit();
				hideKeyB();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		initView();
		setListener();
		showTypeData();
		setAdapter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideKeyB();
	}

}
