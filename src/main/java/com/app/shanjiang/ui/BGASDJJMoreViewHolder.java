/*
 * Supplies a load-more footer for a BGA refresh layout, while providing no pull-to-refresh header
 * and ignoring every header state change. The footer is inflated once, on the first
 * getLoadMoreFooterView call. The text and background settings are read only at that moment, so
 * their setters must run before the footer is first requested. When load-more is disabled at
 * construction, no footer is returned.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.app.shanjiang.R;

/**
 *  通过设置动画的方式加载更多的刷新器
 */
public class BGASDJJMoreViewHolder extends BGARefreshViewHolder{
    /**
     * Copied from the constructor argument and checked on every getLoadMoreFooterView call.
     */
    private boolean mIsLoadingMoreEnabled = true;
    /**
     * 加载更多时显示的文本
     */
    public String mLodingMoreText = "亲,到底了!明天还有新货噢";
    /**
     * 正在加载更多的背景 Drawable 资源
     */
    private int mLoadMoreBackgroundDrawableRes = -1;
    /**
     * -1 marks an unset resource id in both background fields.
     */
    private int mLoadMoreBackgroundColorRes = -1;

    public BGASDJJMoreViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToPullDown() {
    }

    @Override
    public void changeToReleaseRefresh() {
    }

    @Override
    public void changeToRefreshing() {
    }

    @Override
    public View getRefreshHeaderView() {
        // Returning null means no refresh header view is supplied.
        return null;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }

        // The view is cached in the inherited field, so later calls return it without re-reading
        // the text or background settings.
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.refresh_footer, null);
            mLoadMoreFooterView.setBackgroundColor(Color.TRANSPARENT);
            // The drawable is applied after the color, so when both are set the drawable wins;
            // with neither set the footer stays transparent.
            if (mLoadMoreBackgroundColorRes != -1) {
                mLoadMoreFooterView.setBackgroundResource(mLoadMoreBackgroundColorRes);
            }
            if (mLoadMoreBackgroundDrawableRes != -1) {
                mLoadMoreFooterView.setBackgroundResource(mLoadMoreBackgroundDrawableRes);
            }
            mFooterStatusTv = (TextView) mLoadMoreFooterView.findViewById(R.id.textView1);
            mFooterChrysanthemumIv = (ImageView) mLoadMoreFooterView.findViewById(R.id.footer_arrow);
            mFooterChrysanthemumIv.setVisibility(View.VISIBLE);
            // The arrow's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            mFooterChrysanthemumAd = (AnimationDrawable) mFooterChrysanthemumIv.getBackground();
            mFooterStatusTv.setText(mLodingMoreText);
        }
        return mLoadMoreFooterView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void onEndRefreshing() {
    }

    /**
     * 设置加载更多时显示的文本
     *
     * @param loadingMoreText
     */
    @Override
    public void setLoadingMoreText(String loadingMoreText) {
        // Only affects a footer not yet inflated; a footer that already exists keeps its old text.
        mLodingMoreText = loadingMoreText;
    }

    /**
     * 设置正在加载更多时的背景资源
     *
     * @param drawableResId
     */
    @Override
    public void setLoadMoreBackgroundDrawableRes(@DrawableRes int drawableResId) {
        mLoadMoreBackgroundDrawableRes = drawableResId;
    }

    /**
     * 设置正在加载更多时的背景资源
     *
     * @param colorResId
     */
    @Override
    public void setLoadMoreBackgroundColorRes(@ColorRes int colorResId) {
        mLoadMoreBackgroundColorRes = colorResId;
    }
}
