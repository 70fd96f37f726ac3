/*
 * Inflates the logistics layout with data binding, attaches a LogisticsViewModel built from that
 * same binding, and returns the root view. The binding lives only as a local, so all later work
 * goes through the view model.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentLogisticsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.LogisticsViewModel;

/**
 * Description :
 * 物流Fragment
 */
public class LogisticsFragment extends BaseFragment
{
	@Override
	public String getCurrentPageCode()
	{
		return super.getCurrentPageCode();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		FragmentLogisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logistics, container, false);
		LogisticsViewModel viewModel = new LogisticsViewModel(binding);
		binding.setViewModel(viewModel);
		// Applies the view model to the views right away instead of on the next frame, so the
		// returned root is already bound.
		binding.executePendingBindings();
		return binding.getRoot();
	}
}
