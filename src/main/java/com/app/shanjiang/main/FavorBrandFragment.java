/*
 * Shows the user's favourite brands and their sale and preheat specials as one four-column grid
 * inside FavorActivity, with pull-down refresh, a delete mode and an empty state. On start,
 * onActivityCreated calls initView and then loadFavoriteBrandsData, which requests the list
 * through RxHttpUtils. On success, loadFavoriteBrandListSuccess has transformationData flatten the
 * response into a single list of FavoriteBrandSpecailBean rows for FavBrandsRecycleAdapter. The
 * hosting activity's binding is shared, so this fragment reads its tab layout and drives its
 * title-bar action buttons, and the deleteData flag decides which of those buttons is shown.
 * Deletions call unFollow on the server and remove rows locally without waiting for the reply.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.FavoriteBrandSpecailBean;
import com.app.shanjiang.model.FavoriteBrandsBean;
import com.app.shanjiang.model.ForegroundItemBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh delegate, the adapter's delete and click callbacks, and
 * View.OnClickListener for the empty-state button.
 */
public class FavorBrandFragment extends BaseFavorFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, FavBrandsRecycleAdapter.OnDeleteItemListener,
        FavBrandsRecycleAdapter.OnBrandViewItemClickListener, FavBrandsRecycleAdapter.OnSpecialViewItemClickListener,View.OnClickListener{
    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private FavBrandsRecycleAdapter favBrandAdapter;
    /**
     * True while delete mode is on; only notifyDeleteStatusChange flips it, and
     * notifyTabSelectChange reads it to pick the title-bar action.
     */
    private boolean deleteData;
    /**
     * Binding of the hosting FavorActivity, taken in onCreateView; the cast there requires the
     * host to be a FavorActivity.
     */
    private ActivityFavorBinding parentBinding;
    private CustomClipLoading mLogingLayout;
    private LinearLayout mEmptyLayout;
    private TextView mLookGoods;

    /**
     * Cached root view, kept across onCreateView calls so the inflated layout is reused instead of
     * inflated again.
     */
    private View view = null;

    /**
     * Strings stored on special title and item rows to tell sale groups from preheat groups;
     * showDeleteDialog passes them on so only rows of the matching kind are removed.
     */
    public enum SpecialType{
        SALE("sale"),
        PRE_SALE("pre_sale");

        private String value;

        SpecialType(String value){
            this.value = value;
        }

        public String getValue(){
            return value;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        parentBinding = ((FavorActivity) getActivity()).getBinding();
        // A View can have only one parent, so a reused view is detached from its previous
        // container first; returning it while still attached would make adding it again throw.
        if (view != null){
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null){
                parent.removeView(view);
            }
        }else{
            view = inflater.inflate(R.layout.favorite_brands_layout, container, false);
        }
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first load passes false, which picks the observer that is given the loading view.
        loadFavoriteBrandsData(false);

    }

    private void initView(){
        mLogingLayout = (CustomClipLoading) view.findViewById(R.id.loading);
        mRefreshLayout = (BGARefreshLayout)view.findViewById(R.id.swipe_refresh_Layout);
        mRefreshLayout.setDelegate(this);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.brands_recyler);
        // Four columns per row; createBrandItemData pads the brand cells to a multiple of four to
        // fit this.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        mEmptyLayout = (LinearLayout)view.findViewById(R.id.empty_layout_include);
        mLookGoods = (TextView)view.findViewById(R.id.look_goods_tv);
        mLookGoods.setOnClickListener(this);

    }

    /**
     * isPullUp is true only when called from the refresh delegate; it picks the observer and,
     * later, whether an existing adapter gets the new data.
     */
    private void loadFavoriteBrandsData(final boolean isPullUp){
        CommonObserver commonObserver = isPullUp ? new CommonObserver<FavoriteBrandsBean>(getActivity()) {
            @Override
            public void onSuccess(FavoriteBrandsBean results) {
                loadFavoriteBrandListSuccess(results, isPullUp);
            }

            @Override
            public void onError(String msg) {
                // Any exception here is swallowed, for example a NullPointerException when
                // onDestroy has already cleared these fields before the reply arrives.
                try {
                    mLogingLayout.loadingCompleted();
                    mRefreshLayout.endRefreshing();
                } catch (Exception e) {

                }
            }
        } : new CommonObserver<FavoriteBrandsBean>(getActivity(), mLogingLayout) {
            @Override
            public void onSuccess(FavoriteBrandsBean results) {
                loadFavoriteBrandListSuccess(results, isPullUp);
            }

            @Override
            public void onError(String msg) {
                mRefreshLayout.endRefreshing();
                mLogingLayout.loadingCompleted();
            }
        };

        // The same request serves both first load and refresh; the schedulers transformer is
        // composed in before subscribing the chosen observer.
        RxHttpUtils.createApi(ApiService.class)
                .getFavoriteBrandList()
                .compose(Transformer.<FavoriteBrandsBean>switchSchedulers())
                .subscribe(commonObserver);


    }

    /**
     * A null bean changes nothing, not even the refresh indicator; an unsuccessful bean only ends
     * refreshing; a successful one rebuilds the rows, switches between list and empty layout and
     * feeds the adapter.
     */
    private void loadFavoriteBrandListSuccess(FavoriteBrandsBean bean, boolean isPullUp){
        if (null != bean) {
            if (bean.success()) {
                // An empty result shows the empty layout and hides the list; a non-empty one
                // restores the list if it was hidden or the empty layout is shown.
                List<FavoriteBrandSpecailBean> favoriteBrandSpecailBeanList = transformationData(bean);  //转换品牌和专题数据
                if (favoriteBrandSpecailBeanList.isEmpty()){
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }else{
                    if (mRefreshLayout.getVisibility() == View.GONE || mEmptyLayout.getVisibility() == View.VISIBLE){
                        mEmptyLayout.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The first successful load creates the adapter, registers this fragment for
                // delete, brand and special clicks, and finishes the loading view.
                if (favBrandAdapter == null){
                    favBrandAdapter = new FavBrandsRecycleAdapter(getActivity(), favoriteBrandSpecailBeanList);
                    mRecyclerView.setAdapter(favBrandAdapter);
                    favBrandAdapter.setOnDeleteItemListener(this);
                    favBrandAdapter.setOnBrandItemClickListener(this);
                    favBrandAdapter.setOnSpecialItemClickListener(this);
                    mLogingLayout.loadingCompleted();
                }else{
                    // With an adapter already set, only a pull-down refresh replaces its rows; a
                    // non-refresh load leaves the shown data as it is.
                    if (isPullUp)
                        favBrandAdapter.setDatas(favoriteBrandSpecailBeanList);
                }

                // While the parent's tab layout is on tab 1, the title-bar action is brought in
                // line with the new data and the delete flag.
                if (parentBinding.favorTabLayout.getCurrentTab() == 1){
                    notifyTabSelectChange();      //设置是否拥有删除按钮
                }

            }
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * Builds rows in a fixed order: brand cells padded to full rows, a bare title row when there
     * are brands but no specials, the sale group, then each preheat group. For example, 3 brands
     * and 2 sale specials give 3 brand cells, 1 blank cell, 1 sale title and 2 special rows, 7
     * rows in all.
     */
    private List<FavoriteBrandSpecailBean> transformationData(FavoriteBrandsBean data){
        List<FavoriteBrandSpecailBean> beanList = new ArrayList<FavoriteBrandSpecailBean>(0);

        // A null or empty brand list adds no rows here.
        createBrandItemData(beanList, data.getBrands());

        if (isOnlyBrandData(data)){  //如果只有品牌数据，没有商品专题数据，添加一个标题条目
            FavoriteBrandSpecailBean specailBeanItem = new FavoriteBrandSpecailBean();
            specailBeanItem.setViewType(FavBrandsRecycleAdapter.FavoriteType.TITLE.getValue());
            beanList.add(specailBeanItem);
        }

        FavoriteBrandsBean.SaleSpecialBean saleSpecialBean = data.getSaleSpecial();  //正在售卖中的商品专题数据
        if (saleSpecialBean != null){
            createSpecailItemData(beanList, saleSpecialBean, true);
        }

        List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial = data.getPreheatSpecial(); //预热的专题
        if (preheatSpecial != null && !preheatSpecial.isEmpty()){
            for (FavoriteBrandsBean.SaleSpecialBean specialBean : preheatSpecial){
                createSpecailItemData(beanList, specialBean, false);
            }
        }

        return beanList;
    }

    private void createBrandItemData(List<FavoriteBrandSpecailBean> beanList, List<FavoriteBrandsBean.BrandItemBean> brands){
        FavoriteBrandSpecailBean bean;
        int brandSize;
        if (brands != null && !brands.isEmpty() ){ //品牌下面的品牌数据
            for (FavoriteBrandsBean.BrandItemBean brandItem : brands) {
                bean = new FavoriteBrandSpecailBean();
                bean.setViewType(FavBrandsRecycleAdapter.FavoriteType.BRAND.getValue());
                bean.setBrandId(brandItem.getBrandId());
                bean.setBrandName(brandItem.getBrandName());
                bean.setImageUrl(brandItem.getImgUrl());
                bean.setDown(brandItem.isDown());
                beanList.add(bean);
            }
            brandSize = brands.size();
            // Blank cells needed to finish the last row of four: 5 brands give ceil(1.25) = 2
            // rows, 8 cells, so 3 blanks; 8 brands give 0. The blanks get no brand id, and
            // onBrandItemClick returns early when the brand id is null.
            int itemNum =  (int)Math.ceil(brandSize / 4f) * 4 - brandSize; //品牌数据需要补充的条目
            for (int i = 0; i < itemNum; i ++){
                bean = new FavoriteBrandSpecailBean();
                bean.setViewType(FavBrandsRecycleAdapter.FavoriteType.BRAND.getValue());
                beanList.add(bean);
            }

        }
    }

    /**
     * Adds one TITLE row carrying the group's icon, title and type, then one SPECIAL row per
     * entry; a null or empty specials list adds nothing, not even the title.
     */
    private void createSpecailItemData(List<FavoriteBrandSpecailBean> beanList, FavoriteBrandsBean.SaleSpecialBean saleSpecialBean, boolean isSale){
        FavoriteBrandSpecailBean hotSellingbean;
        List<ForegroundItemBean> foregroundItemBeanList = saleSpecialBean.getSpecials();
        if (foregroundItemBeanList != null && !foregroundItemBeanList.isEmpty()) {
            hotSellingbean = new FavoriteBrandSpecailBean();
            hotSellingbean.setTitleIcon(saleSpecialBean.getIcon());
            hotSellingbean.setFavTitle(saleSpecialBean.getTitle());
            hotSellingbean.setViewType(FavBrandsRecycleAdapter.FavoriteType.TITLE.getValue());
            if (isSale) hotSellingbean.setSpecialType(SpecialType.SALE.getValue());
            else hotSellingbean.setSpecialType(SpecialType.PRE_SALE.getValue());
            beanList.add(hotSellingbean);

            int itemSize = foregroundItemBeanList.size();
            // j counts from 1, so the row where j equals itemSize is the group's last one; with 3
            // specials only the third gets setLastPosition(true).
            int j = 1;
            for (ForegroundItemBean itemBean : foregroundItemBeanList) {
                FavoriteBrandSpecailBean item = new FavoriteBrandSpecailBean();
                item.setViewType(FavBrandsRecycleAdapter.FavoriteType.SPECIAL.getValue());
                if (itemSize == j)
                    item.setLastPosition(true);
                j++;

                if (isSale) item.setSpecialType(SpecialType.SALE.getValue());
                else item.setSpecialType(SpecialType.PRE_SALE.getValue());
                item.setSpecialId(itemBean.getSpecialId());  //商品专题
                item.setBrandId(itemBean.getBrandId());
                item.setFlashDown(itemBean.getFlashDown());
                item.setImageUrl(itemBean.getImgUrl());
                item.setSaleTime(itemBean.getSaleTime());
                item.setSalePoint(itemBean.getSalePoint());
                item.setWh(itemBean.getWh());
                item.setCornerIcon(itemBean.getCornerIcon());
                item.setTitle(itemBean.getTitle());
                beanList.add(item);
            }
        }
    }

    /**
     * true (delete mode) shows the cancel text and hides the delete icon; false shows the delete
     * icon and hides the text. Whichever is shown is hidden again when the adapter has no rows,
     * but stays visible while no adapter exists yet.
     */
    private void setActionVisible(boolean show){
        if (show){
            parentBinding.titleBarLayout.textAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.textAction.setText(getString(R.string.cancel));
            parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            if (favBrandAdapter == null) return;

            if (favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()){
                parentBinding.titleBarLayout.textAction.setVisibility(View.INVISIBLE);
            }
        }else{
            parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
            parentBinding.titleBarLayout.textAction.setVisibility(View.INVISIBLE);
            if (favBrandAdapter == null) return;

            if (favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()){
                parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * True only when brands are present, the sale group has no specials and the first preheat
     * group has no specials; later preheat groups are not looked at.
     */
    private boolean isOnlyBrandData(FavoriteBrandsBean favoriteBrandsBean){
        List<FavoriteBrandsBean.BrandItemBean> brandItemBeanList = favoriteBrandsBean.getBrands();
        if (brandItemBeanList == null || brandItemBeanList.isEmpty()) return false;
        FavoriteBrandsBean.SaleSpecialBean saleSpecialBean = favoriteBrandsBean.getSaleSpecial();  //正在售卖中的商品专题数据
        List<ForegroundItemBean> foregroundItemBeanList;
        if (saleSpecialBean != null){
            foregroundItemBeanList = saleSpecialBean.getSpecials();
            if (foregroundItemBeanList != null && !foregroundItemBeanList.isEmpty()) return false;
        }

        List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial = favoriteBrandsBean.getPreheatSpecial(); //预热的专题
        if (preheatSpecial != null && !preheatSpecial.isEmpty()){
            foregroundItemBeanList = preheatSpecial.get(0).getSpecials();
            if (foregroundItemBeanList != null && !foregroundItemBeanList.isEmpty()) return false;
        }

        return true;
    }

    @Override
    public void onDeleteItemClick(FavoriteBrandSpecailBean deleteItemBean, int position) {
        // Special rows ask for confirmation in a dialog; brand rows are unfollowed and removed at
        // once, and the empty layout is shown if no rows remain.
        if (FavBrandsRecycleAdapter.FavoriteType.SPECIAL.getValue() == deleteItemBean.getViewType()){
            showDeleteDialog(deleteItemBean);
        }else{
            if (favBrandAdapter != null){
                unFollow(deleteItemBean.getBrandId());

                favBrandAdapter.removeData(deleteItemBean);
                if (favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs for both row kinds so the title-bar action follows the current rows and delete
        // flag.
        notifyTabSelectChange();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means this list has no load-more.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadFavoriteBrandsData(true);
    }

    @Override
    public void onBrandItemClick(View view, FavoriteBrandSpecailBean brandItem) {
        // Padding cells and rows without a brand id open nothing.
        if (brandItem == null || brandItem.getBrandId() == null) return;

        Intent intent = new Intent(getActivity(), SpecialGoodsActivity.class);
        intent.putExtra("fromType", "聚赞");
        intent.putExtra("SpecialGoodsActivity_isBrand", true);
        intent.putExtra("isDown", brandItem.isDown());
        intent.putExtra("SpecialGoodsActivity_gsId", brandItem.getBrandId());
        intent.putExtra("SpecialGoodsActivity_title", brandItem.getBrandName());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onSpecialItemClick(View view, FavoriteBrandSpecailBean bean) {
        if (bean != null){
            Intent intent = new Intent(getActivity(), SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", bean.getSpecialId());  //商品专题
            intent.putExtra("fromType", "专题");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * On confirm, unfollows the row's brand id and removes that brand's specials from the adapter;
     * if the adapter then reports itself empty, its list is cleared, redrawn and the empty layout
     * shown. Cancel only closes the dialog.
     */
    public void showDeleteDialog(final FavoriteBrandSpecailBean deleItem){
        final Dialog dialog = new CustomDialog(getContext(),R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView textView = (TextView)dialog.findViewById(R.id.txt_content);

        textView.setText(getContext().getString(R.string.favorite_brand_delete_hint));
        TextView btn_cancel = (TextView)dialog.findViewById(R.id.btn_cancel);
        TextView btn_sure = (TextView)dialog.findViewById(R.id.btn_sure);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unFollow(deleItem.getBrandId());
                // A row with no special type drops all of the brand's specials; otherwise only
                // those with the same sale or preheat type are dropped.
                if (TextUtils.isEmpty(deleItem.getSpecialType())) favBrandAdapter.removeBrandSpecailData(deleItem.getBrandId());  //删除对应的品牌下面的所有商品
                else favBrandAdapter.removeBrandSpecailData(deleItem.getBrandId(), deleItem.getSpecialType());  //删除对应的品牌下面的某种属性的所有商品

                if (favBrandAdapter.isDataEmpty()){
                    favBrandAdapter.getDatas().clear();
                    favBrandAdapter.notifyDataSetChanged();
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }

                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public String getCurrentPageCode() {
        // Serialises a one-entry parameter set holding the fixed page code to JSON, then clears
        // the parameters once the string is built.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "07500000000");
        String json = requestParams.formJsonString();
        requestParams.clear();
        return json;
    }

    @Override
    public void notifyTabSelectChange() {
        // Maps the delete flag straight onto setActionVisible.
        if (deleteData){
            setActionVisible(true);
        }else{
            setActionVisible(false);
        }
    }

    @Override
    public void notifyDeleteStatusChange() {
        // Ignored before the first successful load, since there is no adapter yet whose delete
        // mode could change.
        if (favBrandAdapter == null) return;

        // Toggles the adapter's delete mode, the title-bar action and the flag together, so all
        // three stay in step.
        if (deleteData){
            favBrandAdapter.setDelete(false);
            setActionVisible(false);
            deleteData = false;
        }else{
            favBrandAdapter.setDelete(true);
            setActionVisible(true);
            deleteData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears these view fields on destroy; the cached root view field is not cleared.
        mRecyclerView = null;
        mRefreshLayout = null;
        mLogingLayout = null;
    }

    /**
     * Sends the unfollow request for the given brand id with a fixed second argument and ignores
     * the result; the caller updates the list without waiting for it.
     */
    private void unFollow(String bandId){
        RxHttpUtils.createApi(ApiService.class)
                .cancelFavoriteBrand(bandId, "1")
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean results) {
                    }
                });
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.look_goods_tv){
            MainApp.getAppInstance().goHome();
        }
    }
}
