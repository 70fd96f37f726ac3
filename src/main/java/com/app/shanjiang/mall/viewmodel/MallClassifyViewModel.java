/*
 * Sets up the category screen. It shows the search action in the title bar and requests the
 * category types. On a successful response it builds one MallClassifyFragment and one tab title
 * per category, in the order received, and binds them to the view pager and tab layout.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallClassifyBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.fragment.MallClassifyFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallClassifyViewModel extends BaseViewModel {

    /**
     * 分类 
     */

    private ActivityMallClassifyBinding binding;
    /**
     * Origin of the visit: TREND adds from_trend=1 to the request, and the value is passed to
     * every tab fragment.
     */
    private JumpPageData.FromType mFromType;
    private Context mContext;

    public MallClassifyViewModel(ActivityMallClassifyBinding binding, FragmentManager fragmentManager, JumpPageData.FromType fromType) {
        super(binding);
        this.binding = binding;
        mFromType=fromType;
        mContext = binding.getRoot().getContext();
        // Only the title bar is set up before the request; the tabs appear once the response
        // arrives.
        initPageView(binding);
        loadMallClassifyData(fragmentManager);
    }

    private void initPageView(ActivityMallClassifyBinding binding) {
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    private void initTabAdapter(MallCatTypeListBean mallCatTypeListBean, FragmentManager fragmentManager) {
        List<MallCatTypeBean> mallCatTypeBeanList = mallCatTypeListBean.getCatTypes();
        List<Fragment> fragmentList = new ArrayList<>();
        // titles and fragmentList are filled in the same loop, so index n of each belongs to the
        // same category.
        List<String> titles = new ArrayList<>(mallCatTypeBeanList.size());
        for (MallCatTypeBean catTypeBean : mallCatTypeBeanList) {
            titles.add(catTypeBean.getCatName());
            fragmentList.add(MallClassifyFragment.newInstance(catTypeBean,mFromType));
        }
        TabAdapter mTabPagerAdapter = new TabAdapter(fragmentManager, fragmentList, titles);
        binding.viewPager.setAdapter(mTabPagerAdapter);
        // The tab layout is bound only after the pager has its adapter.
        binding.classifyTabLayout.setViewPager(binding.viewPager);
    }

    private void loadMallClassifyData(FragmentManager fragmentManager) {
        Map<String, String> params = new HashMap<String, String>();
        if(mFromType == JumpPageData.FromType.TREND){
            params.put("from_trend","1");
        }
        RxHttpUtils.createApi(ApiService.class).mallCatType(params).compose(Transformer.<MallCatTypeListBean>switchSchedulers()).subscribe(new CommonObserver<MallCatTypeListBean>(mContext) {
            @Override
            public void onSuccess(MallCatTypeListBean mallCatTypeListBean) {
                // On a null or unsuccessful response no tabs are created.
                if (mallCatTypeListBean != null && mallCatTypeListBean.success()) {
                    // Uses the fragmentManager passed to the constructor, which this callback
                    // captures.
                    initTabAdapter(mallCatTypeListBean, fragmentManager);
                }
            }
        });
    }

}
