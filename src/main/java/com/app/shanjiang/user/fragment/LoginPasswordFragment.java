/*
 * Drives the password login form on top of BindingBaseFragment, which supplies the binding.
 * getViewModel creates the LoginHolder that initView later hands the phone field to, so
 * getViewModel must run before initView or holder is still null. Clicks toggle password
 * visibility, open password recovery, start login, or ask PhoneLoginActivity to swap to the SMS
 * fragment. onDestroy releases the view model and drops the holder.
 */
package com.app.shanjiang.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentPasswordLoginBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.GetbackPwdActivity;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.LoginPasswordViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * Description :
 * 密码登录
 */
public class LoginPasswordFragment extends BindingBaseFragment<FragmentPasswordLoginBinding> implements ViewOnClickListener
{
	private LoginHolder holder;

	@Override
	public BaseViewModel getViewModel()
	{
		// Each call makes a fresh holder, replacing any earlier one.
		holder = new LoginHolder(getActivity());
		LoginPasswordViewModel viewModel = new LoginPasswordViewModel(getBinding());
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
		return R.layout.fragment_password_login;
	}

	@Override
	public void initView(Bundle savedInstanceState)
	{
		super.initView(savedInstanceState);
		// Combining the text class with the password variation masks the typed characters.
		getBinding().passwordEv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// An alpha of 120 out of 255 makes both divider lines partly transparent.
		getBinding().line1.getBackground().setAlpha(120);
		getBinding().line2.getBackground().setAlpha(120);
		// Uses the holder created in getViewModel, passing it the phone input.
		holder.setTelNumberValue(getBinding().phoneEv);
	}

	@Override
	@ClickTrace
	public void onClick(View view)
	{
		super.onClick(view);

		switch (view.getId())
		{
			case R.id.img_hide:
				getBinding().getViewModel().setShow();
				break;

			case R.id.findBy_password_tv:
				Intent intent = new Intent(getActivity(), GetbackPwdActivity.class);
				getActivity().startActivity(intent);
				break;

			case R.id.password_login_btn:
				getBinding().getViewModel().login();
				break;

			// Casting the context assumes the host is PhoneLoginActivity; any other host throws
			// ClassCastException.
			case R.id.code_login_tv:
				(((PhoneLoginActivity) getContext())).changeSmsFragment();
				break;
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The view model is torn down after the superclass's onDestroy, and holder is cleared so
		// that this fragment no longer references it.
		getBinding().getViewModel().onDestroy();
		holder = null;
	}
}
