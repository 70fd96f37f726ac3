/*
 * Provides a pull-to-refresh header for a BGA refresh layout that spins a circle image with the
 * R.anim.sdjj_circle animation and also holds an optional GIF view. The header is inflated lazily
 * in getRefreshHeaderView, which also looks up the circle and loads the animation. That method
 * must therefore run before the state callbacks or the GIF methods, which dereference those
 * fields. The spin starts on release or refresh and is cleared when refreshing ends.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.app.shanjiang.R;

import pl.droidsonroids.gif.GifImageView;

public class BGASDJJRefreshViewHolder extends BGARefreshViewHolder{
    private ImageView circleLoading;
    private Animation animation;
    private GifImageView loadGif;

    public BGASDJJRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public void changeToIdle() {

    }

    @Override
    public void changeToPullDown() {

    }

    @Override
    public void changeToReleaseRefresh() {
        // The getAnimation() check keeps the spin from restarting when the release and refresh
        // states both arrive, since startAnimation would reset it to its beginning.
        if (circleLoading.getAnimation()==null){
            circleLoading.startAnimation(animation);
        }
    }

    @Override
    public void changeToRefreshing() {
        if (circleLoading.getAnimation()==null){
            circleLoading.startAnimation(animation);
        }
    }

    /**
     * Looks the GIF view up once and caches it; the header must already be inflated, or
     * mRefreshHeaderView is null.
     */
    public GifImageView getGifImage(){
        if (loadGif==null){
            loadGif = (GifImageView) mRefreshHeaderView.findViewById(R.id.loadGif);
        }
        return loadGif;
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.refresh_header, null);
            LinearLayout linearLayout = (LinearLayout)mRefreshHeaderView.findViewById(R.id.refresh_header_layout);
            mRefreshHeaderView.findViewById(R.id.layoutLoading).setVisibility(View.VISIBLE);
            circleLoading = (ImageView)mRefreshHeaderView.findViewById(R.id.iv_loading_circle);
            animation = AnimationUtils.loadAnimation(mContext,R.anim.sdjj_circle);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {

    }

    @Override
    public void onEndRefreshing() {
        stopCircleLoading();
    }


    /**
     * Both branches set the resource; the first also caches the view it looks up.
     */
    public void setLoadGIF(int resId){
        if (loadGif==null){
            loadGif = (GifImageView) mRefreshHeaderView.findViewById(R.id.loadGif);
            loadGif.setImageResource(resId);
        }else {
            loadGif.setImageResource(resId);
        }
    }

    public void stopCircleLoading(){
        if (circleLoading!=null){
            // Exceptions from clearing or cancelling are caught and ignored.
            try {
                circleLoading.clearAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }catch (Exception e){
            }

        }
    }

    public void setLoadGIF(Bitmap bitmap){
        if (loadGif==null){
            loadGif = (GifImageView) mRefreshHeaderView.findViewById(R.id.loadGif);
            loadGif.setImageBitmap(bitmap);
        }else {
            loadGif.setImageBitmap(bitmap);
        }
    }
}
