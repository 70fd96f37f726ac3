/*
 * getView maps each gallery position through getItem and getPosition, so indices far past the list
 * size still reach a banner. Looping starts only with two or more banners; one banner is shown
 * once.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * Banner pictures of the mall page for a looping gallery: with more than one banner the gallery
 * positions run on endlessly and getPosition maps one back to its banner.
 */
public class MallBannerAdapter extends BaseAdapter {

    private final Context context;
    private List<MallBannerBean> list;

    public MallBannerAdapter(Context context, List<MallBannerBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListData(List<MallBannerBean> list) {
        this.list = list;
    }

    public int getPosition(int position) {
        // Wraps the gallery position onto the list: with four banners, position 9 is banner 1.
        // Returns 0 when there are no banners.
        return list == null || list.isEmpty() ? 0 : position % list.size();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        // With more than one banner, the count is Integer.MAX_VALUE so the gallery can scroll
        // onward almost endlessly.
        return list.size() > 1 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public MallBannerBean getItem(int position) {
        return list.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is kept if it is an ImageView; otherwise a fresh one is created.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int width = MainApp.getAppInstance().getScreenWidth();
        // The width is the screen width. The height is the gallery's own, or two fifths of the
        // width while the gallery is still unmeasured: for example 432 on a screen 1080 wide.
        imageView.setLayoutParams(new Gallery.LayoutParams(width, parent.getHeight() > 0 ? parent.getHeight() : width * 2 / 5));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(getItem(position).getImgUrl(), imageView);
        return imageView;
    }
}
