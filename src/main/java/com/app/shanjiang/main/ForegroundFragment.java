/*
 * Shows a single-column list of special-topic items fetched from the server for one tag, and opens
 * SpecialGoodsActivity for a tapped item. The tag comes in through newInstance and is read in
 * onCreateView. The first onCreateView inflates the layout, installs GoodsAdapter and starts
 * loadForegroundSpecial; later calls return the cached view. headOrFoot, inherited, marks which
 * refresh is pending (1 header, 2 footer, 0 none), and every completion path resets it to 0.
 * GoodsAdapter reads the goods field directly, so replacing that list and notifying the adapter is
 * all a reload needs.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.model.ForegroundBean;
import com.app.shanjiang.model.ForegroundItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForegroundFragment extends ImageLoaderFragment2 {

    /**
     * Shared with GoodsAdapter. onSuccess replaces the whole list rather than adding to it, and
     * the adapter always reads the current reference.
     */
    private List<ForegroundItemBean> goods = new ArrayList<ForegroundItemBean>();

    /**
     * Sent as the "tag" request parameter. onCreateView must set it before the first
     * loadForegroundSpecial call.
     */
    private String tag;

    /**
     * The tag is kept in the fragment arguments and read back in onCreateView, not held in a field
     * here.
     */
    public static ForegroundFragment newInstance(String tag) {
        ForegroundFragment foregroundFragment = new ForegroundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag", tag);
        foregroundFragment.setArguments(bundle);
        return foregroundFragment;
    }

    @Override
    public void handlerNetError() {
        // Closes only the refresh that is pending. With headOrFoot at 0, nothing is closed and the
        // value just stays 0.
        if (headOrFoot == 1)
            mPullToRefreshView.onHeaderRefreshComplete();
        else if (headOrFoot == 2)
            scrollEndLoad();
        headOrFoot = 0;
    }

    public void loadForegroundSpecial() {
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        RxHttpUtils.createApi(ApiService.class)
                .foregroundSpecial(params)
                .compose(Transformer.<ForegroundBean>switchSchedulers())
                .subscribe(new CommonObserver<ForegroundBean>(mActivity, layoutLoading) {

                    @Override
                    public void onSuccess(ForegroundBean result) {
                        // Only a non-null, successful result ends the active refresh and swaps the
                        // list.
                        if (result != null && result.success()) {
                            // Unlike handlerNetError, any value other than 2 closes the header,
                            // including 0. The retry started by onFailureClick runs with 0 and
                            // lands here.
                            if (headOrFoot == 2)
                                scrollEndLoad();
                            else
                                mPullToRefreshView.onHeaderRefreshComplete();
                            headOrFoot = 0;
                            // Assigning the field is enough because getCount, getItem and initView
                            // all read goods on each call.
                            goods = result.getData();
                            imagerLoaderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // Clears the pending refresh before sending again, so the retry's success
                        // takes the header branch.
                        handlerNetError();
                        loadForegroundSpecial();
                    }
                });
    }

    @Override
    public void loadMorePage() {
        // Nothing here is paged: the request carries only the tag. So "load more" empties the
        // adapter and fetches the whole list again.
        imagerLoaderAdapter.clear();
        loadForegroundSpecial();
    }

    /**
     * Builds each row as a screen-wide image. The image height comes from getSpecialHeight applied
     * to the item's wh value, and the row is 5 dp taller than the image.
     */
    public class GoodsAdapter extends ImageLoaderAdapter {

        public int itemPadding = Util.dip2px(null, 6);

        @Override
        public android.view.View initView(int position, View convertView, ViewGroup parent) {
            final ForegroundItemBean gs = goods.get(position);
            View item = View.inflate(getActivity(), R.layout.gs_item_img, null);
            item.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);
            item.setVisibility(View.VISIBLE);

            // Example: if getSpecialHeight returns 400 and dip2px(5) returns 15, the row is 415 px
            // tall and the image 400 px.
            int width = MainApp.getAppInstance().getScreenWidth();
            int height = MainApp.getAppInstance().getSpecialHeight(width, gs.getWh());
            item.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(), height + Util.dip2px(null, 5)));

            ImageView mImageView = (ImageView) item.findViewById(R.id.imageView1);
            RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mImageView.getLayoutParams();

            ImageView cornerIcon = (ImageView) item.findViewById(R.id.corner_icon);
            // The corner icon spans the full width and is 40 dp shorter than the image.
            android.widget.RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) cornerIcon.getLayoutParams();
            params2.width = width;
            params2.height = height - Util.dip2px(null, 40);

            params.width = width;
            params.height = height;

            // Binding comes last, once every size is set; bindItem also tags the row with its bean
            // for rebuildView.
            bindItem(gs, item);

            return item;
        }

        public void bindItem(ForegroundItemBean item, View view) {
            // rebuildView compares this tag with the new bean by reference to decide how much work
            // a reused row needs.
            view.setTag(item);

            ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
            ImageView cornerIcon = (ImageView) view.findViewById(R.id.corner_icon);

            APIManager.loadUrlImage(item.getImgUrl(), imageView);
            APIManager.loadUrlImage(item.getCornerIcon(), cornerIcon);

            View specialBar = view.findViewById(R.id.special_bar_layout);
            TextView specialName = (TextView) view.findViewById(R.id.special_name_tv);
            TextView startTime = (TextView) view.findViewById(R.id.sale_time_tv);

            // The bar and its two texts appear only when flashDown is non-empty. Otherwise the
            // texts are left as they were and only hidden.
            if (Util.isEmpty(item.getFlashDown())) {
                specialBar.setVisibility(View.GONE);
            } else {
                specialBar.setVisibility(View.VISIBLE);
                specialName.setText(item.getTitle());
                startTime.setText(item.getSaleTime());
            }


        }

        @Override
        public void updateView(int position, android.view.View view) {
            // Runs on each update and resets the row to a fully transparent background.
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        @Override
        public android.view.View rebuildView(int position, android.view.View oldView, ViewGroup parent) {
            ForegroundItemBean gsNew = goods.get(position);
            Object tag = oldView.getTag();
            // A view without a bean tag is inflated fresh. The same bean instance (reference
            // equality) only gets its size reapplied. Any other bean is resized and rebound in place.
            if (tag instanceof ForegroundItemBean) {
                ForegroundItemBean gsOld = (ForegroundItemBean) tag;
                if (gsNew == gsOld) {
                    int width = MainApp.getAppInstance().getScreenWidth();
                    int height = MainApp.getAppInstance().getSpecialHeight(width, gsNew.getWh());
                    // A row with the same bean gets only its outer size reset. The image and
                    // corner icon keep the sizes and images set when it was bound.
                    oldView.getLayoutParams().height = height + Util.dip2px(null, 5);
                    oldView.getLayoutParams().width = width;
                    return oldView;
                }
            } else {
                return initView(position, oldView, parent);
            }

            // A row with a different bean gets the same sizing as initView for the row, image and
            // corner icon. requestLayout makes the changed params take effect before the row is
            // rebound.
            int newWidth = MainApp.getAppInstance().getScreenWidth();
            int newHeight = MainApp.getAppInstance().getSpecialHeight(newWidth, gsNew.getWh());
            oldView.getLayoutParams().height = newHeight + Util.dip2px(null, 5);
            oldView.getLayoutParams().width = newWidth;
            ViewGroup.LayoutParams imageParams = oldView.findViewById(R.id.imageView1).getLayoutParams();
            imageParams.width = newWidth;
            imageParams.height = newHeight;
            ViewGroup.LayoutParams cornerParams = oldView.findViewById(R.id.corner_icon).getLayoutParams();
            cornerParams.width = newWidth;
            cornerParams.height = newHeight - Util.dip2px(null, 40);
            oldView.requestLayout();
            bindItem(gsNew, oldView);
            return oldView;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public List<ForegroundItemBean> dataProvider() {
            return goods;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView and the argument read run on every call, including the cached-view
        // path below.
        super.onCreateView(inflater, container, savedInstanceState);
        tag = getArguments().getString("tag");

        if (view != null) {
            // A view can have only one parent. Detaching the cached view from its old container
            // lets the caller attach it again without an IllegalStateException.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.foreground_special_view, container, false);
        // The adapter is created before init() and before the first load, so both run with it in
        // place.
        imagerLoaderAdapter = new GoodsAdapter();
        init();
        gridView.setNumColumns(1);
        loadForegroundSpecial();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter at the tapped position. A null item opens
        // nothing.
        ForegroundItemBean gs = (ForegroundItemBean) parent.getAdapter().getItem(position);
        if (gs != null) {
            Intent intent = new Intent(mActivity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", gs.getSpecialId());
            intent.putExtra("fromType", "聚合专题");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
