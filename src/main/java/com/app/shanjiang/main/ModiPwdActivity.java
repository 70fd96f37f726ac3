/*
 * Lets the signed-in user change their password by typing the current and the new one. A tap on
 * the submit button checks both fields first, then sends the user name and both passwords through
 * ApiService.editPass. When the server accepts the change, the user is logged out and sent to
 * LoginActivity. An eye icon switches both fields between masked and plain text together, using
 * one shared flag. The progress dialog is built once in onCreate and dismissed in onPause.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class ModiPwdActivity extends AnalysisActivity implements View.OnClickListener{
	
	private Button btn_sumbit;
	private CustomDialog progressDialog;
	private EditText edt_pass, edt_pass_new;
	/**
	 * Set to this activity in onCreate; the toasts and the progress dialog use it.
	 */
	public Context context;
	/**
	 * Starts false, so the first tap on the eye icon masks both fields.
	 */
	private boolean ishide = false;
	private ImageView image_hide;
	/**
	 * Read once in onCreate from the application object and sent as user_name in the request.
	 */
	private String userName;
	
	@Override
	public void onClick(View arg0) {
		// Both fields are trimmed first, so text made only of spaces counts as empty and no
		// request is sent.
		if (Util.isEmpty(edt_pass.getText().toString().trim()) || Util.isEmpty(edt_pass_new.getText().toString().trim())) {
			Toast.makeText(context, getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
			return;
		}
		// The length is also measured after trimming: "12345 " becomes five characters and is
		// rejected.
		if (edt_pass.getText().toString().trim().length() < 6 || edt_pass_new.getText().toString().trim().length() < 6) {
			Toast.makeText(context, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
			return;

		}
		// Runs only when both fields are non-empty and at least six characters long.
		changePwd();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modi_pwd_view);
		context = this;
		TextView tv = (TextView) findViewById(R.id.title_tv);
		tv.setText(getResources().getString(R.string.reg_getbackpwd));
		// The cast requires the application class to be MainApp.
		userName = ((MainApp)context.getApplicationContext()).getUser_name();
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getCurrentFocus() can return null when no view has focus; the empty catch lets
				// finish() still run in that case.
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 加入这句话可收起键盘
				} catch (Exception e) {}
				finish();
			}
		});
		edt_pass = (EditText) findViewById(R.id.editText1);
		edt_pass_new = (EditText) findViewById(R.id.editText2);
		// An alpha of 120 out of 255 draws the divider lines about half transparent.
		findViewById(R.id.line1).getBackground().setAlpha(120);
		findViewById(R.id.line2).getBackground().setAlpha(120);
		btn_sumbit = (Button) findViewById(R.id.button_reg);
		btn_sumbit.setOnClickListener(this);
		image_hide = (ImageView) findViewById(R.id.img_hide);
		// The user cannot cancel the dialog by tapping outside it or pressing back.
		progressDialog = CustomDialog.createDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		image_hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The icon, both fields and the flag are switched together, so the icon always
				// matches the field state.
				if (!ishide) {
					image_hide.setImageResource(R.drawable.login_password_close);
					edt_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
					edt_pass_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ishide = true;

				} else {
					image_hide.setImageResource(R.drawable.login_password_open);
					edt_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					edt_pass_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					ishide = false;

				}
				// Moves the caret back to the end of each field, because changing the
				// transformation method can move it.
				edt_pass.setSelection(edt_pass.length());
				edt_pass_new.setSelection(edt_pass_new.length());
			}
		});
	}
	@Override
	public void onPause() {
		// Dismissed here so the dialog does not stay on screen after the activity leaves the
		// foreground.
		progressDialog.dismiss();
		super.onPause();
	}
	/**
	 * Clears the login through Util.loginout, opens LoginActivity with type 1, stores
	 * isLoginUpdate as false in the com.app.shanjiang.main.user preferences, then closes this
	 * screen.
	 */
	private void loginout() {
		Util.loginout(context);
		Intent login = new Intent(this, LoginActivity.class);
		login.putExtra("type", 1);
		startActivity(login);
		SpUtil.setParam(this, "isLoginUpdate", false, "com.app.shanjiang.main.user");
		finish();
	}
	private void changePwd() {
		progressDialog.setMessage("提交中...");
		// The new password goes under "password" and the current one under "oldpassword", both
		// trimmed the same way they were checked.
		Map<String,String> map=new HashMap<>();
		map.put("user_name",userName); 
		map.put("password",edt_pass_new.getText().toString().trim()); 
		map.put("oldpassword",edt_pass.getText().toString().trim()); 

		// Transformer.switchSchedulers sets the threads the request runs on and the thread that
		// receives its result.
		RxHttpUtils
				.createApi(ApiService.class)
				.editPass(map)
				.compose(Transformer.<BaseResponce>switchSchedulers())
				.subscribe(new CommonObserver<BaseResponce>(this) {
					@Override
					public void onSuccess(BaseResponce t) {
						// A null response shows nothing. A successful one shows the server's
						// message and logs out, so the user signs in again with the new password.
						// A failed one only shows the message.
						if (t != null) {
							if(t.success()){
								Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
								loginout();
							}else{
								Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	@Override
	public String getCurrentPageCode() {
		// Builds the page-code JSON, clears the params object, then returns the string.
		RequestParams rp = new RequestParams();
		rp.put("page", "03700000000");
		String pageCodeJson = rp.formJsonString();
		rp.clear();
		return pageCodeJson;
	}
}
