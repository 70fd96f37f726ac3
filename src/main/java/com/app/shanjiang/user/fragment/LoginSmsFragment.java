/*
 * Drives the SMS code login form. getViewModel builds a LoginSmsViewModel and gives it a
 * LoginHolder. initView then hands the phone field to that holder, so getViewModel must run first.
 * Clicks resend the code, log in, or ask PhoneLoginActivity to switch to the password fragment.
 * onDestroy releases the view model but keeps the holder reference.
 */
package com.app.shanjiang.user.fragment;

import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSmsLoginBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.LoginSmsViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * Description :
 * 获取短信验证码登录
 */
public class LoginSmsFragment extends BindingBaseFragment<FragmentSmsLoginBinding> implements ViewOnClickListener
{
	private LoginHolder holder;

	@Override
	public BaseViewModel getViewModel()
	{
		LoginSmsViewModel viewModel = new LoginSmsViewModel(getBinding());
		// The holder is built with a null second argument.
		holder = new LoginHolder(getActivity(), null);
		viewModel.setHolder(holder);
		return viewModel;
	}

	@Override
	public String getCurrentPageCode()
	{
		return super.getCurrentPageCode();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_sms_login;
	}

	@Override
	public void initView(Bundle savedInstanceState)
	{
		super.initView(savedInstanceState);
		holder.setTelNumberValue(getBinding().phoneTv);
	}

	@Override
	@ClickTrace
	public void onClick(View view)
	{
		super.onClick(view);

		// Unlisted ids pass through untouched. The password-login case casts the context, so it
		// needs PhoneLoginActivity as the host.
		switch (view.getId())
		{
			/*密码登录*/
			case R.id.password_login_tv:
				((PhoneLoginActivity) getContext()).changePasswordFragment();
				break;

			/*重新获取短信验证码*/
			case R.id.reset_code_tv:
				getBinding().getViewModel().setSMSCode();
				break;

			/*短信验证码登录*/
			case R.id.sms_login_btn:
				getBinding().getViewModel().login();
				break;
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Runs after super.onDestroy, relying on the binding still being reachable.
		getBinding().getViewModel().onDestroy();
	}
}
