/*
 * Holds one horizontal row of brand cells: addBrand wraps each brand in a binding model and
 * appends it to the inherited items list, and a tap on a cell opens the brand goods list with that
 * brand's name, id and icon and the row's style id.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemBrandStyleBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * The brands of one style, side by side in a row; a tap opens the brand's goods.
 */
public class BrandStyleViewModel extends BaseRecyclerViewModel<BaseBinddingViewTypeModel<FashionBrandItemModel>, ItemBrandStyleBinding> {

    private final Activity mActivity;
    private final String mBrandStyleId;

    public BrandStyleViewModel(Activity activity, String brandStyleId) {
        super(R.layout.item_fashion_brand_list);
        mActivity = activity;
        mBrandStyleId = brandStyleId;
        // A grid of one row laid out horizontally, so the brands line up side by side and scroll
        // sideways.
        setLayoutManager(LayoutManagers.grid(1, GridLayoutManager.HORIZONTAL, false));
    }

    public void addBrand(FashionBrandItemModel brand) {
        BaseBinddingViewTypeModel<FashionBrandItemModel> model = new BaseBinddingViewTypeModel<>();
        model.setData(brand);
        items.add(model);
    }

    @Override
    public void onItemClick(View parent, int position, View v, BaseBinddingViewTypeModel<FashionBrandItemModel> data) {
        FashionBrandItemModel brand = data.getData();
        // A cell whose model holds no brand ignores the tap.
        if (brand != null) {
            BrandGoodsListActivity.start(mActivity, brand.getBrandName(), brand.getBrandId(), brand.getBrandIcon(), mBrandStyleId);
        }
    }
}
