/*
 * Loads the scenes of a brand and style through ApiService.trendScene and fills the observable
 * items list of this BaseRecyclerViewModel. It then drives the shared BrandGoodsListViewModel.
 * After each scene load, it sets the goods scene id and starts a full goods load. A tap on an
 * unselected chip moves the selection there and refreshes the goods.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.model.SceneModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * The scenes of a brand of a style (a row of chips above the goods). Loading them selects the
 * first scene and loads its goods; a tap on another scene selects it and reloads the goods.
 */
public class BrandSceneViewModel extends BaseRecyclerViewModel<SceneModel, ActivityBrandGoodsBinding> {

    private final Context mContext;
    private final BrandGoodsListViewModel mGoodsViewModel;
    private final String mBrandId;
    private final String mBrandStyleId;

    public BrandSceneViewModel(Context context, BrandGoodsListViewModel goodsViewModel, String brandId, String brandStyleId) {
        super(R.layout.item_brand_snece);
        mContext = context;
        mGoodsViewModel = goodsViewModel;
        mBrandId = brandId;
        mBrandStyleId = brandStyleId;
        // A one-span horizontal grid lays the chips out in a single row that scrolls sideways.
        setLayoutManager(LayoutManagers.grid(1, GridLayoutManager.HORIZONTAL, false));
    }

    public void loadData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_id", mBrandId);
        // A missing style id is sent as an empty parameter instead of null.
        paramsMap.put("brand_style_id", mBrandStyleId == null ? "" : mBrandStyleId);
        RxHttpUtils.createApi(ApiService.class).trendScene(paramsMap)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String json) {
                        // Clearing first makes each load replace the chips; if the answer has no
                        // scenes array, the list stays empty.
                        items.clear();
                        JSONObject object = JSON.parseObject(json);
                        JSONArray scenes = object == null ? null : object.getJSONArray("scenes");
                        if (scenes != null) {
                            List<SceneModel> list = scenes.toJavaList(SceneModel.class);
                            // Example with three scenes: select becomes true, false, false, and
                            // lastOne becomes false, false, true.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelect(i == 0);
                                list.get(i).setLastOne(i == list.size() - 1);
                            }
                            items.addAll(list);
                        }
                        // With no scenes, the goods are loaded with an empty scene id.
                        mGoodsViewModel.setSceneId(items.isEmpty() ? "" : items.get(0).getSceneId());
                        mGoodsViewModel.loadData(true);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed scene request still loads the goods, using whatever scene id
                        // the goods view model already holds.
                        super.onError(error);
                        mGoodsViewModel.loadData(true);
                    }
                });
    }

    @Override
    public void onItemClick(View parent, int position, View v, SceneModel data) {
        // A tap on the chip that is already selected does nothing, so it never reloads the same
        // goods.
        if (data == null || data.isSelect()) {
            return;
        }
        // Exactly one chip, the tapped one, ends up selected.
        for (SceneModel scene : items) {
            scene.setSelect(scene == data);
        }
        // The list is re-set so the chips redraw their selection.
        items.set(position, data);
        // The scene id is set before beginRefreshing so that the refresh uses the new scene.
        mGoodsViewModel.setSceneId(data.getSceneId());
        mGoodsViewModel.beginRefreshing();
    }
}
