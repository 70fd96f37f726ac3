/*
 * Builds the mixed list for one category tab, starting the mallClassify request from the
 * constructor. MallClassifyObserver receives the response, calls transformationData to flatten it
 * into typed rows, and calls endLoading. Each hot category group becomes a TITLE row followed by
 * CAT_TYPE rows of up to four categories. The brand block becomes a TITLE row followed by one
 * BRAND row per brand, and startEnd records its first and last index. Taps on TITLE and BRAND rows
 * open other screens here, while category cells go to CatTypeClickHandler.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentMallClassifyBinding;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.MallSaleTopActivity;
import com.app.shanjiang.mall.model.MallBrandItemBean;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallClassifyBean;
import com.app.shanjiang.mall.model.MallClassifyTransBean;
import com.app.shanjiang.mall.model.MallHotBrandListBean;
import com.app.shanjiang.mall.model.MallHotCatTypeListBean;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class MallClassifyListViewModel extends BaseRecyclerViewModel<MallClassifyTransBean, FragmentMallClassifyBinding>{

    FragmentMallClassifyBinding binding;
    
    /**
     * The tab's own category; its id is sent with the request and with title-row taps.
     */
    private MallCatTypeBean catTypeBean;
    /**
     * Public so that CatTypeClickHandler can forward it as from_type.
     */
    public JumpPageData.FromType mFromType;
    private Context mContext;
    /**
     * Row kinds. The getId values 1 to 3 are stored on each MallClassifyTransBean and select both
     * the row's layout and its click action.
     */
    public enum MallClassifyType {
        TITLE(1),
        BRAND(2),
        CAT_TYPE(3);

        private int type;

        MallClassifyType(int type) {
            this.type = type;
        }

        public int getId() {
            return type;
        }

    }

    /**
     * Holds the index of the brand title row and of the last brand row. transformationData sets it
     * and ClassifyAdapterInitTask reads it. Without a brand block it keeps its earlier values,
     * which start at 0 and 0.
     */
    int[] startEnd = new int[2];

    public MallClassifyListViewModel(Intent intent, FragmentMallClassifyBinding binding, MallCatTypeBean catTypeBean, JumpPageData.FromType fromType) {
        super(R.layout.item_cat_type);
        sex = intent.getStringExtra("sex");
        super.setLayoutManager(LayoutManagers.grid(4,1,false));
        this.binding = binding;
        this.catTypeBean = catTypeBean;
        this.mFromType = fromType;
        mContext = binding.getRoot().getContext();
        // This runs inside the constructor, so binding, catTypeBean and mFromType must be assigned
        // before this line.
        loadMallClassifyDatas(catTypeBean);
    }

    private void beginLoading(){
        binding.loading.beginLoading();
    }

    /**
     * Called by MallClassifyObserver after a successful response.
     */
    final void endLoading(){
        binding.loading.loadingCompleted();
    }

    private void loadMallClassifyDatas(MallCatTypeBean catTypeBean) {
        beginLoading();
        Map<String, String> params = new HashMap<String, String>();

        params.put("sex", sex);
        params.put("catId", String.valueOf(catTypeBean.getCatId()));
        // Trend visits add from_trend=1; other origins send only sex and catId.
        if(mFromType== JumpPageData.FromType.TREND){
            params.put("from_trend","1");
        }
        RxHttpUtils.createApi(ApiService.class).mallClassify(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MallClassifyObserver(this,mContext));

    }

    String sex;

    /**
     * Rows come out with every hot category group first, then the brand block. Example: one group
     * of 6 categories and 5 brands gives the group title at 0, category rows at 1 and 2, the brand
     * title at 3 and brands at 4 to 8, so startEnd becomes {3, 8}.
     */
    final List<MallClassifyTransBean> transformationData(MallClassifyBean classifyBean) {
        List<MallClassifyTransBean> transData = new ArrayList<MallClassifyTransBean>(0);
        List<MallHotCatTypeListBean> hotCatTypeListBeanList = classifyBean.getHotCatTypes();
        if (hotCatTypeListBeanList != null && !hotCatTypeListBeanList.isEmpty()) {
            for (MallHotCatTypeListBean hotCatTypeShowBean : hotCatTypeListBeanList) {
                MallClassifyTransBean mallClassifyTransBean = new MallClassifyTransBean();
                mallClassifyTransBean.setTitle(hotCatTypeShowBean.getTitle());
                mallClassifyTransBean.setIcon(hotCatTypeShowBean.getIcon());
                mallClassifyTransBean.setTop(hotCatTypeShowBean.isTop());
                mallClassifyTransBean.setType(MallClassifyType.TITLE.getId());
                transData.add(mallClassifyTransBean);
                createCatTypeItems(transData, hotCatTypeShowBean);
            }
        }
        MallHotBrandListBean mallHotBrandListBean = classifyBean.getHotBrands();
        if (mallHotBrandListBean != null) {
            MallClassifyTransBean mallClassifyTransBean = new MallClassifyTransBean();
            mallClassifyTransBean.setTitle(mallHotBrandListBean.getTitle());
            mallClassifyTransBean.setIcon(mallHotBrandListBean.getIcon());
            mallClassifyTransBean.setType(MallClassifyType.TITLE.getId());
            transData.add(mallClassifyTransBean);
            // Taken right after the title is added, so it is the title's index.
            startEnd[0] = transData.size() - 1;
            createBrandItems(transData, mallHotBrandListBean);
            // This is the last brand row's index, and it equals startEnd[0] when the brand list is
            // empty.
            startEnd[1] = transData.size() - 1;
        }
        return transData;
    }


    private void createBrandItems(List<MallClassifyTransBean> dataList, MallHotBrandListBean brandListBean) {
        List<MallBrandItemBean> brandItemBeanList = brandListBean.getItems();
        MallClassifyTransBean mallClassifyTransBean;
        for (MallBrandItemBean mallBrandItemBean : brandItemBeanList) {
            mallClassifyTransBean = new MallClassifyTransBean();
            mallClassifyTransBean.setBrandId(mallBrandItemBean.getBrandId());
            mallClassifyTransBean.setBrandName(mallBrandItemBean.getBrandName());
            mallClassifyTransBean.setImgUrl(mallBrandItemBean.getImgUrl());
            mallClassifyTransBean.setMax(mallBrandItemBean.getMax());
            mallClassifyTransBean.setLikeNum(mallBrandItemBean.getLikeNum());
            mallClassifyTransBean.setSaleTime(mallBrandItemBean.getSaleTime());
            mallClassifyTransBean.setCutPrice(mallBrandItemBean.getCutPrice());
            mallClassifyTransBean.setType(MallClassifyType.BRAND.getId());
            dataList.add(mallClassifyTransBean);
        }
    }

    private void createCatTypeItems(List<MallClassifyTransBean> dataList, MallHotCatTypeListBean catTypeListBean) {
        // Index of the first row this call adds, since the group's title was added just before;
        // every row of the group stores this same position.
        int size = dataList.size();
        List<MallCatTypeBean> catTypeBeanList = catTypeListBean.getItems();
        // Keys 0, 1, 2 and so on map to rows. Each key's list is shared with its row bean, so
        // categories added after the row is created still land in that row.
        SparseArray<List<MallCatTypeBean>> arrayList = new SparseArray<List<MallCatTypeBean>>();
        int catTypeBeanSize = catTypeBeanList.size();
        List<MallCatTypeBean> catTypeChildList;
        int key = 0;
        MallClassifyTransBean mallClassifyTransBean;
        // With 10 categories, items 0-3 go to key 0, items 4-7 to key 1 and items 8-9 to key 2,
        // giving rows of 4, 4 and 2.
        for (int i = 0; i < catTypeBeanSize; i++) {
            catTypeChildList = arrayList.get(key);
            if (catTypeChildList == null) {
                catTypeChildList = new ArrayList<MallCatTypeBean>();
                arrayList.put(key, catTypeChildList);
                mallClassifyTransBean = new MallClassifyTransBean();
                mallClassifyTransBean.setPosition(size);
                mallClassifyTransBean.setType(MallClassifyType.CAT_TYPE.getId());
                mallClassifyTransBean.setItems(catTypeChildList);
                dataList.add(mallClassifyTransBean);
            }
            catTypeChildList.add(catTypeBeanList.get(i));
            // Once a row holds four categories, the next category opens a new row under the next
            // key.
            if (catTypeChildList.size() == 4) {
                key++;
            }
        }
    }


    @Override
    public void onItemClick(View view, int position, View cacheView, MallClassifyTransBean data) {
        // CAT_TYPE rows are skipped here because their individual cells are handled by
        // CatTypeClickHandler.
        if (data != null && data.getType() != MallClassifyType.CAT_TYPE.getId()) {
            if (data.getType() == MallClassifyType.BRAND.getId()) {
                Intent intent = new Intent(mContext, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "");
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("SpecialGoodsActivity_gsId", data.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", data.getBrandName());
                intent.putExtra("from_type",mFromType);

                // Single-top keeps a SpecialGoodsActivity already on top from being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } else if (data.getType() == MallClassifyType.TITLE.getId()) {
                // Any title row, including the brand block's title, opens the top-sales screen for
                // this tab's category.
                Intent intent = new Intent(mContext, MallSaleTopActivity.class);
                intent.putExtra("sex", sex);
                intent.putExtra("cat_id",String.valueOf(catTypeBean.getCatId()));
                intent.putExtra("from_type",mFromType);
                mContext.startActivity(intent);
            }
        }
    }
}
