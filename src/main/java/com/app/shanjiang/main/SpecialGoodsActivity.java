/*
 * Builds the screen that lists goods for one special zone, brand, category or search, depending on
 * the Intent extras. onCreate reads those extras, sets the title and back button, and creates one
 * SpecialGoodsFragment through one of three constructors chosen by "fromType", then installs it in
 * R.id.fragment. The share and like buttons start hidden and are passed to the fragment. In the
 * default branch a fragment callback shows or hides them. Share data reaches the activity through
 * the ShareDataCall callback, and the share button reads it back from mDataSp.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovel.statistics.TracePathInfo;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UMLouDou;

/**
 * 单品界面 包含品牌 专区
 * 商品分类活动Item跳转到该界面,
 *
 */
public class SpecialGoodsActivity extends SwipeBackBaseActivity {

    /**
     * Goods passed in by the caller for a zone (non-brand) page; it goes into the share dialog
     * unchanged.
     */
    private DataGoods mDataGs;
    /**
     * Share source for the share dialog. It starts as the "dataSp" extra, may be replaced by the
     * app-wide share data on click, or may be built from the fragment's DataShare when still null.
     */
    private DataSpeciallist mDataSp;
    private String gsId;
    /**
     * Always assigned in onCreate, since each of the three fromType branches creates it;
     * onPostCreate and the like button rely on that.
     */
    public SpecialGoodsFragment sgFragment;
    /**
     * url is the goods-list request address, with "&ad_source=..." appended when that extra is
     * non-empty; topImgUrl is read only for zone pages.
     */
    private String topImgUrl, url;
    public Context context;
    /**
     * Zone template id, passed to the fragment only when fromType is "classify".
     */
    private String templateId;//专区样式id

    /**
     * Callback the fragment uses to hand the server's share data to this activity, so the share
     * dialog can use it.
     */
    public interface ShareDataCall {
        void shareCallBack(DataShare data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMLouDou.specialPageShow(getApplicationContext(),getIntent().getStringExtra("fromType"));
        setContentView(R.layout.gs_special_view);
        // Marks this activity as nesting a fragment, so the base class's onResume skips its
        // usage-time report.
        super.setNestingFragment(true);
        context = this;
        url = JsonRequest.HOST + "m=Goods&a=goodsList";
        String adSource = getIntent().getStringExtra("adSource");
        // Only a non-empty ad source is appended; a null or "" extra leaves the base URL
        // unchanged.
        if(!TextUtils.isEmpty(adSource))
        {
            url = url + "&ad_source=" + adSource;
        }
        // 是专区还是品牌
        boolean isBrand = getIntent().getBooleanExtra(
                "SpecialGoodsActivity_isBrand", false);
        boolean isMall = getIntent().getBooleanExtra("isMall", false);
        JumpPageData.FromType fromType = (JumpPageData.FromType) getIntent().getSerializableExtra(
                "from_type");

        // 是否跳转到最低价界面
        boolean isDown = getIntent().getBooleanExtra("isDown", false);
        String mallSex = getIntent().getStringExtra("mallSex");
        gsId = getIntent().getStringExtra("SpecialGoodsActivity_gsId");
        templateId = getIntent().getStringExtra("templateId");

        // 专区标题
        String title = getIntent()
                .getStringExtra("SpecialGoodsActivity_title");

        // 是专区
        if (!isBrand) {
            topImgUrl = getIntent().getStringExtra("SpecialGoodsActivity_imgurl");
            mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
            mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
        }
        // 标题
        TextView tv = (TextView) findViewById(R.id.btn_title);
        tv.setText(title);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SpecialGoodsActivity.this.finish();
            }
        });

        ImageView mbtnShare = (ImageView) findViewById(R.id.btn_share);
        ImageView mbtnLikeBrand = (ImageView) findViewById(R.id.btn_like_brand);

        // 是否显示分享
        if (isBrand) {
            mbtnShare.setVisibility(View.INVISIBLE);
            mbtnLikeBrand.setVisibility(View.INVISIBLE);
        } else {
            mbtnShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // App-wide share data, when present, takes priority over whatever mDataSp
                    // held.
                    if (MainApp.getAppInstance().getDsShare() != null) {
                        mDataSp = MainApp.getAppInstance().getDsShare();
                    }
                    new ShareDialog(context, false, 0, null, mDataGs, mDataSp, 0, null, ShareDialog.ShareSource.SPEC_GOODS_LIST);
                }
            });

            mbtnLikeBrand.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Guarded for null even though onCreate always sets sgFragment before the
                    // button can be tapped.
                    if (sgFragment != null)
                        sgFragment.startSpecialFllow();
                }
            });
            // The listeners are attached, but the buttons stay hidden until the default branch's
            // scroll callback reveals them; the classify and search branches hide them again.
            mbtnShare.setVisibility(View.INVISIBLE);
            mbtnLikeBrand.setVisibility(View.INVISIBLE);
        }

        // "classify" builds a category fragment from the request URL and category id, "search"
        // builds one from the "word" extra, and any other value (null included) builds the zone or
        // brand fragment.
        if ("classify".equals(getIntent().getStringExtra("fromType"))) {
            sgFragment = new SpecialGoodsFragment(url, isMall, getIntent()
                    .getStringExtra("SpecialGoodsActivityCatId"), mallSex,
                    TextUtils.isEmpty(title) ? new SpecialGoodsFragment.UpdateParentTitle() {
                        @Override
                        public void setParentTitleImg(String title) {
                            TextView tv = (TextView) findViewById(R.id.btn_title);
                            tv.setText(title);
                        }
                    } : null);
            sgFragment.setTemplateId(templateId);//专区模板id
            mbtnShare.setVisibility(View.INVISIBLE);
            mbtnLikeBrand.setVisibility(View.INVISIBLE);
        } else if ("search".equals(getIntent().getStringExtra("fromType"))) {
            sgFragment = new SpecialGoodsFragment(getIntent().getStringExtra(
                    "word"), getIntent().getStringExtra("word"),
                    TextUtils.isEmpty(title) ? new SpecialGoodsFragment.UpdateParentTitle() {
                        @Override
                        public void setParentTitleImg(String title) {
                            TextView tv = (TextView) findViewById(R.id.btn_title);
                            tv.setText(title);
                        }
                    } : null);
            mbtnShare.setVisibility(View.INVISIBLE);
            mbtnLikeBrand.setVisibility(View.INVISIBLE);
        } else {
            sgFragment = new SpecialGoodsFragment(url, topImgUrl, gsId,
                    isBrand, false, isDown, TextUtils.isEmpty(title) ? new SpecialGoodsFragment.UpdateParentTitle() {
                @Override
                public void setParentTitleImg(String title) {
                    TextView tv = (TextView) findViewById(R.id.btn_title);
                    tv.setText(title);
                }
            } : null, fromType);
            // The buttons show only when isShow is true and isTopType is false; any other pair
            // hides both.
            sgFragment
                    .setScollTitleActionBar(new SpecialGoodsFragment.TitleActionBarCall() {
                        @Override
                        public void execute(boolean isShow, boolean isTopType) {
                            if (isShow && !isTopType) {
                                findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_like_brand).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
                                findViewById(R.id.btn_like_brand).setVisibility(View.INVISIBLE);
                            }
                        }
                    });
        }
        // Brand pages get no share callback, matching their hidden share button.
        if (!isBrand) {
            sgFragment.setShareDataCall(new ShareDataCall() {
                @Override
                public void shareCallBack(DataShare data) {
                    // Title, image, content and id are copied only when no share data exists yet;
                    // the mini-program fields are overwritten on every callback, even when mDataSp
                    // came from the Intent.
                    if (mDataSp == null) {
                        mDataSp = new DataSpeciallist();
                        mDataSp.imgUrl = data.shImgUrl;
                        mDataSp.share_content = data.share_content;
                        mDataSp.share_title = data.share_title;
                        mDataSp.spId = data.shId;
                    }
                    mDataSp.wxMini = data.wxMini;
                    mDataSp.wxMiniPath = data.wxMiniPath;
                }
            });
        }

        // The fragment gets both buttons after its constructor runs, so it can change them itself.
        sgFragment.setBtnLike(mbtnLikeBrand);
        sgFragment.setBtnShare(mbtnShare);
        // On recreation this fragment also replaces the one the fragment manager restored, which
        // has neither the arguments given above nor the buttons and callbacks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, sgFragment).commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Reads the global order list after layout. When it is non-empty, the bag animation starts
        // 300 ms later on the app handler, receiving the count captured here.
        final int orderCount = MainApp.getAppInstance().getOrderList().size();
        if (orderCount > 0)
            MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sgFragment.startBagAnim(orderCount);
                }
            }, 300);
    }

    @Override
    public TracePathInfo tracePathInfo() {
        // Labels this page for path tracing with the class name and a fixed zone label.
        return new TracePathInfo(this.getClass().getName(), "专区");
    }
}
