/*
 * Hosts one category tab whose screen is driven by a MallClassifyListViewModel. newInstance packs
 * the category id, the category name and a from-type into the fragment arguments. getViewModel
 * unpacks them into a fresh MallCatTypeBean and passes it, with the binding and the host
 * activity's intent, to the view model.
 */
package com.app.shanjiang.mall.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentMallClassifyBinding;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.viewmodel.MallClassifyListViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * One tab of the mall category screen: the hot categories and hot brands of one category type.
 */
public class MallClassifyFragment extends BindingBaseFragment<FragmentMallClassifyBinding> {

    private static final String ARG_CAT_ID = "cat_id";
    private static final String ARG_CAT_NAME = "cat_name";
    private static final String ARG_FROM_TYPE = "from_type";

    /**
     * Only the category id and name are put in the bundle; imgUrl is not, so the bean rebuilt in
     * getViewModel has none.
     */
    public static MallClassifyFragment newInstance(MallCatTypeBean catTypeBean, JumpPageData.FromType fromType) {
        MallClassifyFragment fragment = new MallClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CAT_ID, catTypeBean.getCatId());
        bundle.putString(ARG_CAT_NAME, catTypeBean.getCatName());
        bundle.putSerializable(ARG_FROM_TYPE, fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_classify;
    }

    @Override
    public BaseViewModel getViewModel() {
        Bundle arguments = getArguments();
        MallCatTypeBean catTypeBean = new MallCatTypeBean();
        catTypeBean.setCatId(arguments.getInt(ARG_CAT_ID));
        catTypeBean.setCatName(arguments.getString(ARG_CAT_NAME));
        // Falls back to an empty Intent when no activity is attached, so the view model always
        // receives a non-null intent.
        Intent intent = getActivity() != null ? getActivity().getIntent() : new Intent();
        return new MallClassifyListViewModel(intent, getBinding(), catTypeBean,
                (JumpPageData.FromType) arguments.getSerializable(ARG_FROM_TYPE));
    }
}
