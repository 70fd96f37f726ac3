/*
 * Shows the user's favourite goods inside FavorActivity. The FavoriteGoodsViewModel is wired to
 * both this fragment's binding and the host's binding. The host calls notifyDeleteStatusChange and
 * notifyTabSelectChange, which only forward to the view model. Tapping a list item opens a delete
 * dialog through onItemViewClick, and the empty-state button sends the user home. initListener
 * runs after setViewModel and executePendingBindings, and it expects goodsRecyler to already hold
 * a FavoriteGoodsAdapter by then.
 */
package com.app.shanjiang.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.databinding.FragmentFavoriteGoodsBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.user.adapter.FavoriteGoodsAdapter;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;
import com.app.shanjiang.user.viewmodel.FavoriteGoodsViewModel;
import com.app.shanjiang.view.NoAlphaItemAnimator;

/**
 * Description :
 * 商品收藏
 */
public class FavoriteGoodsFragment extends BaseFavorFragment implements OnViewItemClickListener<FavoriteGoodsTransBean>, ViewOnClickListener
{
	private FragmentFavoriteGoodsBinding binding;

	/**初始化事件*/
	private void initListener()
	{
		// The cast requires the RecyclerView's adapter to be a FavoriteGoodsAdapter. A null
		// adapter fails on the next line.
		FavoriteGoodsAdapter goodsAdapter = (FavoriteGoodsAdapter) binding.goodsRecyler.getAdapter();
		goodsAdapter.setOnViewItemClickListener(this);
		// Fixed size tells the RecyclerView that adapter changes never alter its own dimensions,
		// so it can skip relayout of itself.
		binding.goodsRecyler.setHasFixedSize(true);
		binding.goodsRecyler.setItemAnimator(new NoAlphaItemAnimator());
		binding.setListener(this);
	}

	@Override
	public String getCurrentPageCode()
	{
		// Builds the statistics page code as a JSON string holding a single page entry. The params
		// are then cleared, because only the string is returned.
		RequestParams params = new RequestParams();
		params.put("page", "00500000000");
		String paramsData = params.formJsonString();
		params.clear();
		return paramsData;
	}

	@Override
	public boolean isPageAspect()
	{
		return false;
	}

	@Override
	public void notifyDeleteStatusChange()
	{
		binding.getViewModel().deleteAction();
	}

	@Override
	public void notifyTabSelectChange()
	{
		binding.getViewModel().notifyTabSelectChange();
	}

	@Override
	public void onClick(View v)
	{
		// The superclass handler runs first; ids not matched below are ignored here.
		super.onClick(v);

		switch (v.getId())
		{
			/*去逛逛*/
			case R.id.look_goods_tv:
				MainApp.getAppInstance().goHome();
				break;

			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The host is cast to FavorActivity further down, so this fragment can only live in that
		// activity.
		super.onCreateView(inflater, container, savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_goods, container, false);
		// The hosting FavorActivity's binding, so the view model drives the real title bar and tabs.
		ActivityFavorBinding parentBinding = ((FavorActivity) getActivity()).getBinding();
		FavoriteGoodsViewModel viewModel = new FavoriteGoodsViewModel(parentBinding, binding);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		initListener();
		return binding.getRoot();
	}

	@Override
	public void onItemViewClick(View view, FavoriteGoodsTransBean item)
	{
		// A null item is ignored, so no dialog opens without a target.
		if (item != null)
		{
			binding.getViewModel().showDeleteDialog(item);
		}
	}
}
