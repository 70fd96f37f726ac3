/*
 * Inflates the return-goods layout with data binding, attaches a ReturnGoodsViewModel built from
 * that binding, and returns the bound root. No field keeps the binding, so the view model handles
 * everything afterwards.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentReturnGoodsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.ReturnGoodsViewModel;

/**
 * Description :
 * 退货Fragment
 */
public class ReturnGoodsFragment extends BaseFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		FragmentReturnGoodsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_return_goods, container, false);
		// The view model receives the binding before being set on it, which lets it reach the
		// views directly.
		ReturnGoodsViewModel viewModel = new ReturnGoodsViewModel(binding);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		return binding.getRoot();
	}
}
