/*
 * Feeds a region list to a wheel picker. Each wheel position shows the name of the region at the
 * same list index, filled into text_name inside the city_layout row. The item count is the list
 * size, and view creation is left to the base class.
 */
package com.app.shanjiang.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;

import java.util.List;

public class RegionAdapter extends AbstractWheelTextAdapter {

	private List<CbdChinaRegion> regionList;

	public RegionAdapter(Context context, List<CbdChinaRegion> regionList) {
		// The text view id given here is 0, and setItemTextResource then names text_name as the
		// view that receives getItemText.
		super(context, R.layout.city_layout, 0);
		this.regionList = regionList;
		setItemTextResource(R.id.text_name);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	public int getItemsCount() {
		return regionList.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		// The index must lie in 0 to size minus 1. The list is held by reference, so later changes
		// to it show on the next redraw.
		return regionList.get(index).getRegionName();
	}
}
