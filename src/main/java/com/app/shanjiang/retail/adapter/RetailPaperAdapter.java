/*
 * Builds each poster page entirely in code and adds it to the container. It returns the page view
 * itself as the page key, which is what isViewFromObject compares and destroyItem removes. The
 * list and activity are held by reference, so the page count follows the list's current size and
 * positions index straight into it. The product picture is passed to APIManager.loadUrlImage,
 * while the code image is decoded from its string on the calling thread.
 */
package com.app.shanjiang.retail.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.retail.model.ShareProductBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Share posters of retail products, one page each: the product's picture, name and price and
 * the shop's WeChat code (a Base64 image). The poster body has the id cl_content so it can be
 * rendered to a picture.
 */
public class RetailPaperAdapter extends PagerAdapter {

    private final List<ShareProductBean> list;
    private final Activity activity;

    public RetailPaperAdapter(List<ShareProductBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; instantiateItem does not check for null again.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShareProductBean bean = list.get(position);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        // Each page gets the same id, so several attached pages can carry cl_content at once.
        page.setId(R.id.cl_content);
        page.setBackgroundColor(Color.WHITE);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Util.dip2px(activity, 12);
        page.setPadding(padding, padding, padding, padding);
        // Integer math: a 1081 px wide screen gives 1081 * 3 / 4 = 810 px for each side of the
        // square picture.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new LinearLayout.LayoutParams(width, width));
        TextView name = new TextView(activity);
        name.setTextColor(Color.BLACK);
        page.addView(name);
        TextView price = new TextView(activity);
        price.setTextColor(Color.RED);
        page.addView(price);
        ImageView code = new ImageView(activity);
        int codeSize = Util.dip2px(activity, 90);
        page.addView(code, new LinearLayout.LayoutParams(codeSize, codeSize));
        // Without a product, the picture and texts stay empty, but the code image is still set
        // below.
        if (bean.getProduct() != null) {
            APIManager.loadUrlImage(bean.getProduct().getImgUrl(), image);
            name.setText(bean.getProduct().getGoodsName());
            String sellPrice = bean.getProduct().getSellPrice();
            // The shop price is used only when the sell price is null; an empty sell price string
            // is shown as it is.
            price.setText("¥" + (sellPrice != null ? sellPrice : bean.getProduct().getShopPrice()));
        }
        if (!TextUtils.isEmpty(bean.getCode())) {
            try {
                byte[] bytes = Base64.decode(bean.getCode(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and setting a null
                // bitmap leaves the view blank.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                code.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                code.setImageDrawable(null);
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
