/*
 * Login screen that offers third-party authorization. start() passes a LoginResponce under
 * "other_login", and UserLoginViewModel receives it through the intent. BindingBaseActivity drives
 * setup through getLayoutId, getTitleName and getViewModel, then initView creates the LoginHolder.
 * Clicks send QQ, WeChat or Weibo to the holder for authorization, or open the agreement page.
 * onDestroy releases both the view model and the holder.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityLoginBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class UserLoginActivity extends BindingBaseActivity<ActivityLoginBinding> {

	public static void start(Context context, LoginResponce loginResponce) {
		Intent intent = new Intent();
		intent.setClass(context, UserLoginActivity.class);
		intent.putExtra("other_login", loginResponce);
		context.startActivity(intent);
	}

	private LoginHolder holder;

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public String getTitleName() {
		return getResources().getString(R.string.binding_user_title);
	}

	@Override
	public BaseViewModel getViewModel() {
		// Each call constructs a new view model from the binding and the launching intent.
		return new UserLoginViewModel(getBinding(), getIntent());
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The holder is created here, and onClick and onDestroy dereference it, so it has to exist
		// before the first click.
		holder = new LoginHolder(this);
	}

	@ClickTrace
	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		switch (id) {
		case R.id.qq_login:
			// Each social button passes a fresh ShareSDK platform instance, and LoginHolder
			// performs the authorization.
			holder.authorize(new QQ());
			break;
		case R.id.weixin_login:
			holder.authorize(new Wechat());
			break;
		case R.id.weibo_login:
			holder.authorize(new SinaWeibo());
			break;
		case R.id.protocol_name_tv:
			// PromotionDetailActivity reads the page URL from this extra key. Here that is the
			// agreement URL string resource.
			Intent intent = new Intent(this, PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Takes the view model already on the binding, because calling getViewModel would build a
		// new one.
		getBinding().getViewModel().destory();
		holder.destory();

	}

	@Override
	public String getCurrentPageCode() {
		RequestParams params = new RequestParams();
		params.put("page", "07000000000");
		String currentPage = params.formJsonString();
		params.clear();
		return currentPage;
	}
}
