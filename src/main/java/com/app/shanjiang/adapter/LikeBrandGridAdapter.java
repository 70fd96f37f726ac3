/*
 * Shows brand cells built in code, each a vertical stack of picture, name and a red cancel-follow
 * text, sized so two fit across. Tapping a cell starts SpecialGoodsActivity with the brand's id
 * and name as extras. The cancel text is shown only when isMy is true; tapping it sends a cancel
 * request through RxHttpUtils and, when the request succeeds, removes the brand from the list and
 * refreshes. The FragmentManager passed to the constructor is not kept.
 */
package com.app.shanjiang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BrandData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;

import java.util.List;

/**
 * Brand cells, two per row: picture and name; a tap opens the brand's goods. In the user's own
 * list (isMy) each cell also offers to stop following the brand.
 */
public class LikeBrandGridAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * May be null, in which case no cells are shown; the reference is held as given, so
     * cancelFollow removes from the caller's list.
     */
    private List<BrandData> list;
    private final boolean isMy;

    public LikeBrandGridAdapter(Activity activity, List<BrandData> list, FragmentManager fragmentManager, boolean isMy) {
        this.activity = activity;
        this.list = list;
        this.isMy = isMy;
    }

    /**
     * Does not refresh, so the caller has to call notifyDataSetChanged afterwards.
     */
    public void setData(List<BrandData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BrandData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Half of the screen width less 18dp; e.g. 1080 px at 54 px for 18dp gives cells 513 wide
        // with pictures 256 high.
        int width = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(activity, 18)) / 2;
        LinearLayout cell;
        // Reused cells are read by index: child 0 is the picture, child 1 the name and child 2 the
        // cancel text.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setLayoutParams(new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT));
            cell.addView(new ImageView(activity), new LinearLayout.LayoutParams(width, width / 2));
            TextView name = new TextView(activity);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.DKGRAY);
            cell.addView(name);
            TextView cancel = new TextView(activity);
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.RED);
            cancel.setText("取消关注");
            cell.addView(cancel);
        }
        final BrandData brand = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(brand.getImgUrl(), image);
        ((TextView) cell.getChildAt(1)).setText(brand.getBrandName());
        View cancel = cell.getChildAt(2);
        // Visibility and both listeners are set again on every bind, because a recycled cell may
        // have shown a different brand.
        cancel.setVisibility(isMy ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollow(brand);
            }
        });
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SpecialGoodsActivity.class);
                // Passes the brand id under the gsId key with the isBrand flag set, and the brand
                // name as the title.
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("SpecialGoodsActivity_gsId", brand.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", brand.getBrandName());
                activity.startActivity(intent);
            }
        });
        return cell;
    }

    private void cancelFollow(final BrandData brand) {
        // The subscriber is a CommonObserver built with the activity; only onSuccess is overridden
        // here.
        RxHttpUtils.createApi(ApiService.class).cancelFavoriteBrand(brand.getBrandId(), "1")
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(activity) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success the brand is removed by equals and the grid refreshed; on a
                        // failed result the server's message is shown as a toast, and a null
                        // result does nothing.
                        if (bean != null && bean.success()) {
                            list.remove(brand);
                            notifyDataSetChanged();
                        } else if (bean != null) {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }
}
