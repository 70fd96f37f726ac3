/*
 * Shows a swipeable full-screen gallery of one item's images, with one page per image URL.
 * onCreate reads the start index, the thumbnail URLs, the item id and a flag from the Intent. It
 * then calls updateView(true) to inflate each page, start its image loads, and attach the pager,
 * the indicator and the "n/total" label. When the flag is false, full-size URLs are fetched by
 * item id afterwards, and updateView(false) loads them into the pages already built. The page
 * list, both URL arrays and the views are shared fields, so updateView(true) must run before any
 * updateView(false).
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyViewPagerAdapter;
import com.app.shanjiang.data.DataImages;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class ImagesActivity extends BaseActivity {
    private HackyViewPager mViewPager;
    private FlowIndicator mIndicator;
    private TextView mPicPositionTv;
    private List<View> viewList = new ArrayList<View>();
    /**
     * Zero-based page to open first; the position label shows it plus one.
     */
    private int index;
    public String[] thumbImgs;
    /**
     * Full-size image URLs: taken from the Intent only when isShowOrder is true, otherwise filled
     * from the server response; while null, pages show thumbnails only.
     */
    public String[] imgs;
    public String gsId;
    /**
     * When true, the Intent already carries the full-size URLs and no network request is made.
     */
    public boolean isShowOrder;
    private DataImages gsd;

    @Override
    public void clearData() {
        // Nulls the view, page list and URL array references; mPicPositionTv and the scalar fields
        // are left as they are.
        mViewPager = null; 
        mIndicator = null;
        viewList = null;
        gsd = null;
        imgs = null;
        thumbImgs = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_view);
        Intent it = getIntent();
        index = it.getIntExtra("ImagesActivity_index", 0);
        isShowOrder = it.getBooleanExtra("ImagesActivity_show", false);
        thumbImgs = it.getStringArrayExtra("ImagesActivity_thumbs");
        gsId = it.getStringExtra("ImagesActivity_gsId");
        if (isShowOrder) {
            imgs = it.getStringArrayExtra("ImagesActivity_imgs");
        }
        
        mViewPager = (HackyViewPager) findViewById(R.id.viewpager);
        mIndicator = (FlowIndicator) findViewById(R.id.mIndicator);
        mPicPositionTv = (TextView) findViewById(R.id.pic_position_tv);

        // Starts the indicator with zero dots; updateView(true) sets the real count once the pages
        // exist.
        mIndicator.setCount(0);
        updateView(true);
        
        // Pages are already complete when the full URLs came with the Intent, so the fetch below
        // is skipped.
        if(isShowOrder) {
            return;
        }
        
        // The request carries only the item id as goods_id; the response is a raw JSON string
        // parsed here.
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("goods_id", gsId);
        RxHttpUtils.createApi(ApiService.class)
                .lookImage(httpParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>(this) {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            gsd = ParseJsonData.parseDataImages(jsonObject);
                            // A null parse result leaves the thumbnail-only pages untouched.
                            if (gsd == null) {
                                return;
                            }
                            // updateView(false) reuses the pages built at start by position, so
                            // fetched URLs beyond viewList are skipped.
                            imgs = gsd.imgUrl;
                            updateView(false);
                        } catch (JSONException e) {
                            // A malformed response is only logged, and the pages keep their
                            // thumbnails.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Builds the pages when createViews is true, otherwise refreshes the existing ones with the
     * current imgs; each page gets a thumbnail load and, where a full URL exists, a full-image
     * load.
     */
    private void updateView(final boolean createViews) {
        // Page count prefers imgs, then thumbImgs, else zero, so with 5 thumbnails and no imgs the
        // first pass builds 5 pages; the cap below keeps a refresh from indexing past viewList.
        int len = imgs != null ? imgs.length : (thumbImgs != null ? thumbImgs.length : 0);
        if (!createViews) {
            len = Math.min(len, viewList.size());
        }
        for (int i = 0; i < len; i++) {
            View itemView;
            if (createViews) {
                itemView = View.inflate(this, R.layout.loadimgs_view, null);
            } else {
                itemView = viewList.get(i);
            }
            final ImageView thumbImage = (ImageView) itemView.findViewById(R.id.thumb);
            final View itemRoot = itemView;
            // Uses this position's thumbnail when one exists, else its full URL; e.g. 3 thumbnails
            // and 5 imgs gives pages 3 and 4 their full URL as the thumbnail.
            String thumbUrl = (thumbImgs != null && i < thumbImgs.length) ? thumbImgs[i] : imgs[i];
            APIManager.urlImage3(thumbUrl, thumbImage, new APIManager.LoadEndCallBack() {
                
                @Override
                public void callback() {
                    // Thumbnail done: hides this page's spinner; fit-centre scaling is applied
                    // only during the first build.
                    itemRoot.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                    thumbImage.setVisibility(View.GONE);
                    if (createViews) {
                        thumbImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    thumbImage.setVisibility(View.VISIBLE);     
                }
                
                @Override
                public void onFail() {
                    // On failure, only the spinner is hidden and a short toast reports it; the
                    // page stays blank unless the full image arrives.
                    itemRoot.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                    
                    Toast.makeText(ImagesActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            });

            final PhotoView photoView = (PhotoView) itemView.findViewById(R.id.imv);
            // Crop scaling is used until the bitmap arrives; during the first build, the callback
            // then switches it to fit-centre.
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imgs != null && imgs[i] != null) {
                APIManager.urlImage(imgs[i], photoView, new APIManager.LoadEndCallBackBitmap() {
                    @Override
                    public void callback(Bitmap bm) {
                        // A null bitmap leaves the thumbnail in place.
                        if (bm == null)
                            return;
                        itemRoot.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        thumbImage.setVisibility(View.GONE);
                        if (createViews) {
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageBitmap(bm);
                    }
                });
            }
        
            // Only the first pass fills viewList; refreshes reuse these pages by index.
            if (createViews) {
                viewList.add(itemView);
            }
        }
        // The adapter, the page listener and the start position are set only once, during the
        // first build.
        if (!createViews) {
            return;
        }
        mIndicator.setCount(viewList.size());
        mViewPager.setAdapter(new MyViewPagerAdapter(viewList, this));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                mIndicator.setSeletion(arg0);
                // The label is one-based, e.g. page 0 of 5 reads "1/5".
                mPicPositionTv.setText((arg0 + 1) + "/" + viewList.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Smooth-scrolls to the page the Intent requested; the label is set directly because no
        // page change is reported when index is the current page 0.
        mViewPager.setCurrentItem(index, true);
        mPicPositionTv.setText((index + 1) + "/" + viewList.size());
    }
}
