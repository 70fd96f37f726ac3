/*
 * Builds the compensation notice screen. It inflates the layout through data binding and attaches
 * a CompensateMessageViewModel built on that same binding. It loads data at once only when the
 * host activity's intent carries the COMPENSATE trade_type tab. Otherwise loading waits for a
 * caller of loadData, which needs onCreateView to have run first so that the binding and its view
 * model exist.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentCompensateMessageBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.user.viewmodel.CompensateMessageViewModel;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;

import java.io.Serializable;

/**
 * Description :
 * 补偿金通知
 */
public class CompensateMessageFragment extends BaseFragment
{
	private FragmentCompensateMessageBinding binding;

	/**加载数据*/
	public void loadData()
	{
		// Relies on binding having been assigned in onCreateView.
		binding.getViewModel().loginLogisticesDatas();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compensate_message, container, false);
		CompensateMessageViewModel viewModel = new CompensateMessageViewModel(binding);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		// The extra comes from the hosting activity's intent, so a missing extra leaves obj null
		// and nothing is loaded here.
		Serializable obj = getActivity().getIntent().getSerializableExtra("trade_type");

		if (obj != null)
		{
			// The cast expects any trade_type extra to be a TradeTypeTab. Enum identity then
			// decides whether this is the tab that was opened.
			TradeMessageViewModel.TradeTypeTab tab = (TradeMessageViewModel.TradeTypeTab) obj;

			if (TradeMessageViewModel.TradeTypeTab.COMPENSATE == tab)
			{
				loadData();
			}
		}

		return binding.getRoot();
	}
}
