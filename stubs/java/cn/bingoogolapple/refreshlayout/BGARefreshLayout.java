// Replacement of the unserved cn.bingoogolapple.refreshlayout BGARefreshLayout: a vertical layout around one
// content view, with a pull-down refresh header and a loading-more footer from a BGARefreshViewHolder,
// calling back its delegate.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when a load started (the footer shows until endLoadingMore) */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private enum State { IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING }

    private BGARefreshViewHolder mHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private View mHeader;
    private View mFooter;
    private View mContent;
    private int mHeaderHeight;
    private State mState = State.IDLE;
    private boolean mPullDownRefreshEnable = true;
    private boolean mShowLoadingMoreView = true;
    private boolean mLoadingMore;
    private float mDownY = -1;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) {
                mContent = c;
                break;
            }
        }
        // With no such child this just returns, and extra children are not checked, unlike the
        // library, which throws unless there is exactly one content child.
        if (mContent == null) return;
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        if (lp.height == LayoutParams.MATCH_PARENT) {
            lp.height = 0;
            lp.weight = 1;
        }
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)
                            && rv.canScrollVertically(-1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        mHolder = holder;
        if (mHeader != null) removeView(mHeader);
        if (mFooter != null) removeView(mFooter);
        if (mContent == null) findContent();
        mHeader = holder.getRefreshHeaderView();
        if (mHeader != null) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = mHeader.getMeasuredHeight();
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = -mHeaderHeight;
            addView(mHeader, 0, lp);
        }
        mFooter = holder.getLoadMoreFooterView();
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        mShowLoadingMoreView = show;
    }

    public void beginRefreshing() {
        if (mState == State.REFRESHING || mLoadingMore || mHolder == null) return;
        changeState(State.REFRESHING);
        if (mDelegate != null) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    /**
     * Snaps the header shut through changeState, where the library animates it closed.
     */
    public void endRefreshing() {
        if (mState == State.REFRESHING && mHolder != null) mHolder.onEndRefreshing();
        changeState(State.IDLE);
    }

    public void beginLoadingMore() {
        if (mLoadingMore || mState == State.REFRESHING || mDelegate == null || mHolder == null
                || mHolder.getLoadMoreFooterView() == null) {
            return;
        }
        mLoadingMore = true;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            if (mShowLoadingMoreView && mFooter != null) {
                mFooter.setVisibility(VISIBLE);
                mHolder.changeToLoadingMore();
                // once laid out, bring the content's end up above the footer
                mFooter.post(() -> {
                    if (mContent instanceof AbsListView) ((AbsListView) mContent).scrollListBy(mFooter.getHeight());
                    else if (mContent != null) mContent.scrollBy(0, mFooter.getHeight());
                });
            }
        } else {
            mLoadingMore = false;
        }
    }

    public void endLoadingMore() {
        if (!mLoadingMore) return;
        mLoadingMore = false;
        if (mHolder != null) mHolder.onEndLoadingMore();
        if (mFooter != null) mFooter.setVisibility(GONE);
    }

    private void setHeaderOffset(int visiblePart) {
        if (mHeader == null) return;
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.topMargin = Math.min(visiblePart, mHeaderHeight) - mHeaderHeight;
        mHeader.setLayoutParams(lp);
    }

    private void changeState(State state) {
        mState = state;
        if (mHolder == null) return;
        switch (state) {
            case IDLE:
                setHeaderOffset(0);
                mHolder.changeToIdle();
                break;
            case PULL_DOWN:
                mHolder.changeToPullDown();
                break;
            case RELEASE_REFRESH:
                mHolder.changeToReleaseRefresh();
                break;
            case REFRESHING:
                // Shows the full header at once, where the library animates it into place.
                setHeaderOffset(mHeaderHeight);
                mHolder.changeToRefreshing();
                break;
        }
    }

    private boolean contentAtTop() {
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        return mContent == null || !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0) break;
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mPullDownRefreshEnable && mHeader != null && mState == State.IDLE
                        && !mLoadingMore && contentAtTop()) {
                    mDownY = ev.getY();
                    changeState(State.PULL_DOWN);
                    return true;
                }
                if (dy < -mTouchSlop && contentAtBottom()) beginLoadingMore();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != State.PULL_DOWN && mState != State.RELEASE_REFRESH) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halves the drag distance, where the library divides it by the view holder's
                // getPaddingTopScale value.
                int pulled = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                setHeaderOffset(pulled);
                float scale = mHeaderHeight == 0 ? 1f : Math.min(1f, pulled / (float) mHeaderHeight);
                mHolder.handleScale(scale, pulled);
                boolean ready = pulled >= mHeaderHeight;
                if (ready && mState == State.PULL_DOWN) changeState(State.RELEASE_REFRESH);
                else if (!ready && mState == State.RELEASE_REFRESH) changeState(State.PULL_DOWN);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (mState == State.RELEASE_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mState = State.IDLE;
                    beginRefreshing();
                } else {
                    changeState(State.IDLE);
                }
                return true;
        }
        return true;
    }
}
