/*
 * Drives the share screen for retail goods or a single shop. The constructor reads the launching
 * intent and gathers each product's code image, either from the local WeChatDBUtils store or
 * through a server request. It then shows either a pager of product cards or one shop card. Share
 * and save actions branch on which view was built: with a shop and no pager adapter, the shop card
 * is drawn to a bitmap and sent straight to one platform. Otherwise each pager page is saved as a
 * gallery file whose path is cached in map, and those files go to the one-key share dialog. Both
 * share routes report to platformActionListener, and deleteTemp removes the cached files unless
 * save has set isSave.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailShareBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.View2ImageUtils;
import com.app.shanjiang.retail.adapter.RetailPaperAdapter;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.ShareProductBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.utils.RotationPageTransformer;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.loopj.android.http.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RetailShareViewModel extends BaseViewModel<ActivityRetailShareBinding> {

    private static final String TAG = "UserRetailShareActivity";
    /**
     * Products to share, taken from the intent. A null or empty list sends initView to shop mode,
     * or makes it finish the activity.
     */
    private ArrayList<RetailProductBean.DataBean.ListBean> data;
    /**
     * Pages backing the pager adapter. Cached codes add pages at once; fetched codes add them
     * later from getImageStr's callback, which is why that callback notifies the adapter.
     */
    private ArrayList<ShareProductBean> list = new ArrayList<>();
    private RetailPaperAdapter paperAdapter;
    /**
     * Maps a page index to the path of its saved image file. createImage fills it once, and later
     * product shares reuse the same files until the screen closes; deleteTemp walks its values.
     */
    private Map<Integer, String> map = new HashMap<>();
    private RetailShopInfoBean.DataBean shop;
    /**
     * Becomes true only after a product-mode save, so deleteTemp then keeps the cached files.
     */
    private boolean isSave = false;
    private AppCompatActivity mActivity;

    public RetailShareViewModel(ActivityRetailShareBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        mActivity = activity;
        // getParams must run first, because initView chooses its mode from the data and shop
        // fields that getParams fills.
        getParams(intent);
        initView();
    }
    /**
     * Draws each pager child's cl_content view to a bitmap and saves it to the gallery under the
     * current time in milliseconds. Children are looked up by index from 0 to the adapter count.
     * It runs only while map is empty, so a second share reuses the first set of files instead of
     * writing new ones.
     */
    private void createImage() {
        if (map.size() == 0) {
            int count = paperAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.viewpager.getChildAt(i).findViewById(R.id.cl_content));
                String path = View2ImageUtils.saveBitmap2Gallery(bitmap, "" + System.currentTimeMillis()).getAbsolutePath();
                map.put(i, path);
            }
        }
    }

    /**
     * Fetches the code image for one product, caches it by goods id and appends a page. Any result
     * other than "1" is logged and adds no page.
     */
    private void getImageStr(String shopId, RetailProductBean.DataBean.ListBean product) {
        // The request names the shop and the one product whose code image is wanted.
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("shopId", shopId);
        codeMap.put("goodsId", product.getGoodsId());
        RxHttpUtils.createApi(ApiService.class).getWxVerCode(codeMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<WeChatCodeBean>(mActivity) {
                    @Override
                    public void onSuccess(WeChatCodeBean bean) {
                        if ("1".equals(bean.getResult())) {
                            // The code is stored under the goods id, so a later getParams finds it
                            // through getCode and skips this request.
                            DBVo vo = new DBVo(product.getGoodsId(), bean.getData().getImageData());
                            WeChatDBUtils.insert(vo);
                            list.add(new ShareProductBean(product, bean.getData().getImageData()));
                            // The pager adapter may not exist yet, so the page is only added to
                            // list in that case.
                            if (paperAdapter != null) {
                                paperAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.e(TAG, "getImageStr: " + bean.getResult());
                        }
                    }
                });
    }

    /**
     * A null intent finishes the activity and leaves data and shop null, so initView also takes
     * its finish branch. For each product in the "data" extra, a cached code adds a page
     * immediately, while an empty code triggers getImageStr. Fetched pages are therefore appended
     * in response order after the cached ones, not in intent order.
     */
    private void getParams(Intent intent) {
        if (intent == null) {
            mActivity.finish();
        } else {
            data = intent.getParcelableArrayListExtra("data");
            shop = intent.getParcelableExtra("shop");
            RetailProductBean.DataBean.ListBean product = intent.getParcelableExtra("product");
            if (data != null && data.size() > 0) {
                for (RetailProductBean.DataBean.ListBean bean : data) {
                    String code = WeChatDBUtils.getCode(bean.getGoodsId());
                    if (TextUtils.isEmpty(code)) {
                        getImageStr(MainApp.getAppInstance().getShop_id(), bean);
                    } else {
                        list.add(new ShareProductBean(bean, code));
                    }

                }
            }
            // A single "product" extra replaces data with a one-item list. Its page is added with
            // whatever code is stored, even an empty one, and no fetch is made. Pages already
            // added from the "data" extra stay in list.
            if (product != null) {
                data = new ArrayList<>();
                data.add(product);
                list.add(new ShareProductBean(product, WeChatDBUtils.getCode(product.getGoodsId())));
            }
        }

    }

    /**
     * Chooses one of three modes: a product pager when data has items, a shop card when a shop
     * with an id was passed, and otherwise finishing the activity.
     */
    private void initView() {

        if (data != null && data.size() > 0) {
            initViewPaper();
        } else if (shop != null && shop.getShopId() != null) {
            //店铺分享
            binding.viewpager.setVisibility(View.GONE);
            binding.cvShop.setVisibility(View.VISIBLE);

            binding.setBean(shop);
            // The shop's code is stored under "shopId" followed by the shop id; for example, shop
            // id 42 is read from key "shopId42". The stored text is Base64-decoded into the bytes
            // handed to BitmapFactory.
            String string = WeChatDBUtils.getCode("shopId"+shop.getShopId());
            byte[] decode = Base64.decode(string, Base64.DEFAULT);
            BitmapFactory.decodeByteArray(decode, 0, decode.length);
            binding.ivCode.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
            binding.executePendingBindings();
            binding.loading.loadingCompleted();
        } else {
            mActivity.finish();
        }


    }

    private void initViewPaper() {
        // The moments button is shown only when list holds at most one page at this moment. Pages
        // that getImageStr adds later do not change it.
        if (list.size() > 1) {
            binding.btnMoment.setVisibility(View.GONE);
        } else {
            binding.btnMoment.setVisibility(View.VISIBLE);
        }
        paperAdapter = new RetailPaperAdapter(list, mActivity);
        binding.viewpager.setVisibility(View.VISIBLE);
        binding.viewpager.setAdapter(paperAdapter);
        binding.viewpager.setPageMargin(20);
        binding.viewpager.setPageTransformer(true, new RotationPageTransformer());
        // Keeps up to 9 pages on each side of the current one attached, so createImage and save
        // can reach pages by child index.
        binding.viewpager.setOffscreenPageLimit(9);
        binding.loading.loadingCompleted();
    }


    /**
     * 分享多张商品图片
     */
    private void share4product(String platformName) {
        // 保存图片至本地 并获取路径数组
        createImage();

        // Platform settings for ShareSDK: BypassApproval is true for WeChat, Moments, QQ and
        // Weibo, and false for any other platform name.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (!platformName.equals(Wechat.NAME) && !platformName.equals(WechatMoments.NAME) && !platformName.equals(QQ.NAME)
                && !platformName.equals(SinaWeibo.NAME)) {
            map.put("BypassApproval", false);
        } else {
            map.put("BypassApproval", true);
        }
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        ShareSDK.setPlatformDevInfo(platformName, map);


        // this.map is the field of saved file paths, not the local settings map above. The array
        // follows HashMap value order, not page index order.
        String[] strings = new String[this.map.values().size()];

        Collection<String> values = this.map.values();
        values.toArray(strings);
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(platformActionListener);
        oks.setImageArray(strings);

        // Weibo shares get a text of one space; other platforms get no text.
        if (SinaWeibo.NAME.equals(platformName)) {
            oks.setText(" ");
        }


        // Fixes the dialog to the one requested platform before it is shown.
        oks.setPlatform(platformName);
        // 启动分享GUI
        oks.show(mActivity);
    }


    public void closeShare() {
        mActivity.finish();
    }

    /**
     * Deletes every file createImage cached, unless a product save set isSave. Shop mode never
     * fills map, so there is nothing to delete in that mode.
     */
    public void deleteTemp() {
        if (!isSave) {
            for (String path : map.values()) {
                File file = new File(path);
                if (file.isFile() || file.exists()) {
                    file.delete();
                }
            }
        }

    }


    /**
     * The shop card is used only when a shop was passed and no pager adapter was built; otherwise
     * the product pages are shared. The qq, wechat and weibo methods use the same test.
     */
    public void moment() {
        if (shop != null && paperAdapter == null) {
            share4shop(View2ImageUtils.view2Bitmap(binding.cvShop), WechatMoments.NAME);
        } else {
            share4product(WechatMoments.NAME);
        }

    }

    public void qq() {
        if (shop != null && paperAdapter == null) {
            share4shop(View2ImageUtils.view2Bitmap(binding.cvShop), QQ.NAME);
        } else {
            share4product(QQ.NAME);
        }

    }

    /**
     * Shop mode saves the card under the shop's name. Product mode saves every page under a
     * time-based name, separately from the files in map. Each saved file is also inserted into
     * MediaStore and announced with a media-scanner broadcast so the gallery lists it.
     */
    public void save() {

        if (shop != null && paperAdapter == null) {
            Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.cvShop);
            File file = View2ImageUtils.saveBitmap2Gallery(bitmap, shop.getShopName());
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, file.toString(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mActivity.sendBroadcast(intent);
        } else {
            int count = paperAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = View2ImageUtils.view2Bitmap(binding.viewpager.getChildAt(i).findViewById(R.id.cl_content));
                File file = View2ImageUtils.saveBitmap2Gallery(bitmap, "" + System.currentTimeMillis());
                MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, file.toString(), null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                mActivity.sendBroadcast(intent);
            }
            // Marks the product images as kept, which also stops deleteTemp from removing the
            // share files in map.
            isSave = true;
        }
        ToastUtils.showToast("保存至手机相册");
    }

    public void wechat() {
        if (shop != null && paperAdapter == null) {

            share4shop(View2ImageUtils.view2Bitmap(binding.cvShop), Wechat.NAME);
        } else {
            share4product(Wechat.NAME);
        }

    }

    public void weibo() {
        if (shop != null && paperAdapter == null) {
            share4shop(View2ImageUtils.view2Bitmap(binding.cvShop), SinaWeibo.NAME);
        } else {
            share4product(SinaWeibo.NAME);
        }

    }


    /**
     * Unlike share4product, Weibo gets BypassApproval false here; only WeChat, Moments and QQ get
     * true. The bitmap is passed straight to the platform's share call, without opening the
     * one-key dialog.
     */
    private void share4shop(Bitmap bitmap, String platformName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (!platformName.equals(Wechat.NAME) && !platformName.equals(WechatMoments.NAME) && !platformName.equals(QQ.NAME)) {
            map.put("BypassApproval", false);
        } else {
            map.put("BypassApproval", true);
        }
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        ShareSDK.setPlatformDevInfo(platformName, map);
        Platform wechat = ShareSDK.getPlatform(platformName);

        wechat.setPlatformActionListener(platformActionListener);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        // 启动分享
        wechat.share(sp);
    }

    /**
     * Shared by both share routes. Each callback shows one toast: success, cancel, or an error
     * message.
     */
    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast(R.string.retail_toast_share_success);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error class is matched by its simple name, so a missing WeChat client gets its
            // own message and any other error gets the generic failure text.
            if ("WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                ToastUtils.showToast(R.string.retail_toast_share_no_wechat);
            } else {
                ToastUtils.showToast(R.string.retail_toast_share_fail);
            }

            Log.e(TAG, "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast(R.string.retail_toast_share_quit);
        }
    };

}
