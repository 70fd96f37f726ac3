// Replacement of the unserved cn.bingoogolapple.refreshlayout BGARefreshViewHolder: supplies the header
// (pull-down refresh) and footer (loading more) views of a BGARefreshLayout and follows its states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Subclasses supply the header and its states; the footer is built in code on the first request
 * and cached for later calls.
 */
public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    protected View mRefreshHeaderView;
    protected View mLoadMoreFooterView;
    protected TextView mFooterStatusTv;
    protected ImageView mFooterChrysanthemumIv;
    protected AnimationDrawable mFooterChrysanthemumAd;
    protected String mLodingMoreText = "加载中...";

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();

    /** The footer shown while loading more (by default a spinner and the loading text); null when loading more is off. */
    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) return null;
        if (mLoadMoreFooterView == null) {
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout footer = new LinearLayout(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(pad, pad, pad, pad);
            ProgressBar spinner = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
            footer.addView(spinner);
            mFooterStatusTv = new TextView(mContext);
            mFooterStatusTv.setPadding(pad, 0, 0, 0);
            mFooterStatusTv.setText(mLodingMoreText);
            footer.addView(mFooterStatusTv);
            mLoadMoreFooterView = footer;
        }
        return mLoadMoreFooterView;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLodingMoreText = loadingMoreText;
    }

    public void setLoadMoreBackgroundDrawableRes(int drawableResId) {
        if (mLoadMoreFooterView != null) mLoadMoreFooterView.setBackgroundResource(drawableResId);
    }

    public void setLoadMoreBackgroundColorRes(int colorResId) {
        if (mLoadMoreFooterView != null) mLoadMoreFooterView.setBackgroundResource(colorResId);
    }

    /**
     * This does nothing here, because no code assigns mFooterChrysanthemumAd: the footer shows a
     * ProgressBar instead. The library's holder starts its footer image animation at this point.
     */
    public void changeToLoadingMore() {
        if (mFooterChrysanthemumAd != null) mFooterChrysanthemumAd.start();
    }

    public void onEndLoadingMore() {
        if (mFooterChrysanthemumAd != null) mFooterChrysanthemumAd.stop();
    }

}
