/*
 * Adds pull-down refresh and pull-up load-more to a vertical LinearLayout that holds a header, one
 * scrolling content view and a footer. The header goes in at construction with a negative top
 * margin equal to its height, so it starts fully hidden. The footer is appended after inflation,
 * and the content is found among the children. onInterceptTouchEvent claims a vertical drag only
 * when the content is at its top or bottom, and records the direction in mPullState. onTouchEvent
 * then moves the header's top margin and, on release, either calls a listener or snaps back. Every
 * position change goes through that one margin: zero shows the whole header, and minus
 * header-plus-footer height shows the footer. Callers must call onHeaderRefreshComplete or
 * onFooterRefreshComplete to restore the position and states.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;

import pl.droidsonroids.gif.GifImageView;

/**
 * 下拉刷新自定义控件
 */
public class PullToRefreshView extends LinearLayout {
    private static final String TAG = "PullToRefreshView";
    // 上拉状态
    private static final int PULL_UP_STATE = 0;
    // 下拉状态
    private static final int PULL_DOWN_STATE = 1;
    // 下拉过程
    private static final int PULL_TO_REFRESH = 2;
    // 释放过程
    private static final int RELEASE_TO_REFRESH = 3;
    // 正在刷新
    private static final int REFRESHING = 4;
    // header/footer状态
    private int mHeaderState;
    /**
     * Holds PULL_TO_REFRESH, RELEASE_TO_REFRESH or REFRESHING once set. It starts at 0, which is
     * none of those three, as does mHeaderState.
     */
    private int mFooterState;
    // 上拉/下拉
    private int mPullState;
    /**
     * Written by headerPrepareToRefresh as the header margin plus 65% of the header height. It is
     * zero or more once enough of the header has been pulled into view.
     */
    public int newTopMargin;
    private View mHeaderView, mFooterView;
    /**
     * Both heights are measured before layout by measureView and fixed from then on. All
     * thresholds are built from them.
     */
    private int mHeaderViewHeight, mFooterViewHeight;
    private ImageView mHeaderImageView;
    private ImageView mFooterImageView;
    public ProgressBar mHeaderProgressBar;
    private ProgressBar mFooterProgressBar;
    private AnimationDrawable mReverseFlipAnimation;
    // header逐帧动画图片数
    private int headerFrameCount;
    // 布局
    private LayoutInflater mInflater;
    // 待刷新的listView
    private AdapterView<?> mAdapterView;
    // 待刷新的scrollView
    private ScrollView mScrollView;
    // 事件接口
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    // last x
    private int mLastMotionX;
    // last y
    private int mLastMotionY;
    // 扩展模式：不处理下拉刷新
    private boolean isNeed = false;
    // 自动加载更多
    private int isAutoLoadMore;
    // 禁止下拉刷新
    private boolean isNotOnHead;
    // 是否允许上拉加载
    private boolean isNotOnFoot = true;
    // 转动的圈
    private ImageView circleLoading;
    private View layoutLoading;
    private Animation animation;
    public int pieProgress = 0;
    public boolean pieRunning;
    private IsCanRefresh mIsCanRefresh;
    private ImageView progressBg;
    private GifImageView loadGif;
    private OnPullTopListener mOnPullTopListener;
    /**
     * The minimum vertical movement in pixels before a drag may be intercepted. It is compared
     * against integer pixel distances.
     */
    private float max = 5;
    public Context mContext;

    //上拉加载更多
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    //下拉刷新
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    //下拉回调
    public interface OnPullTopListener {
        void onPullTop();
    }

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    //三星手机增大拦截事件所需的最小滑动距离max
    private void init() {
        if (Build.MANUFACTURER.equals("samsung")){
            max = 14;
        }
        setOrientation(LinearLayout.VERTICAL);
        // The frame count is used only by headerPushAnimation.
        headerFrameCount = 10;
        mInflater = LayoutInflater.from(getContext());
        addHeaderView();
    }

    private void addHeaderView() {
        mHeaderView = mInflater.inflate(R.layout.refresh_header, this, false);
        mHeaderImageView = (ImageView) this.mHeaderView.findViewById(R.id.head);
        initCircleLoading();
        // The header must be measured here because no layout pass has run yet. Its height sets
        // both its own height and the hiding margin.
        measureView(mHeaderView);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, mHeaderViewHeight);
        params.topMargin = -(mHeaderViewHeight);
        addView(mHeaderView, params);
    }

    /**
     * initCircleLoading already fills this field at construction, so the lookup runs only if the
     * field was cleared.
     */
    public ImageView getCircleLoading() {
        if (circleLoading == null) {
            circleLoading = (ImageView) mHeaderView.findViewById(R.id.iv_loading_circle);
        }
        return circleLoading;
    }

    public ImageView getLoadingBg() {
        if (progressBg == null) {
            progressBg = (ImageView) mHeaderView.findViewById(R.id.progress_bg);
        }
        return progressBg;
    }

    public GifImageView getGifImage() {
        if (loadGif == null) {
            loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
        }
        return loadGif;
    }

    private void initCircleLoading() {
        layoutLoading = mHeaderView.findViewById(R.id.layoutLoading);
        circleLoading = (ImageView) mHeaderView.findViewById(R.id.iv_loading_circle);
        progressBg = (ImageView) mHeaderView.findViewById(R.id.progress_bg);
        // Loaded once and restarted each time the loading layout goes from GONE to visible.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.sdjj_circle);
    }

    /**
     * Called from onFinishInflate, so the footer lands after the XML children. The arrow's
     * background must be an AnimationDrawable, or the cast below throws.
     */
    private void addFooterView() {
        mFooterView = mInflater.inflate(R.layout.refresh_footer, this, false);
        mFooterImageView = (ImageView) mFooterView
                .findViewById(R.id.footer_arrow);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
        measureView(mFooterView);
        mFooterViewHeight = mFooterView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
                mFooterViewHeight);
        addView(mFooterView, params);
        mReverseFlipAnimation = (AnimationDrawable) mFooterImageView.getBackground();
    }

    // 初始化contentAdapterView
    private void initContentAdapterView() {
        // At this point the count includes the header and the footer, so 3 means at least one
        // content child. The loop stops before the last child, the footer. If several children
        // match, the last match wins.
        int count = getChildCount();
        if (count < 3) {
            throw new IllegalArgumentException(
                    "This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }
        View view = null;
        for (int i = 0; i < count - 1; ++i) {
            view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                mAdapterView = (AdapterView<?>) view;
            }
            if (view instanceof ScrollView) {
                mScrollView = (ScrollView) view;
            }
        }
        if (mAdapterView == null && mScrollView == null) {
            throw new IllegalArgumentException(
                    "must contain a AdapterView or ScrollView in this layout!");
        }
    }

    // 下拉准备刷新
    private void headerPrepareToRefresh(int moveY) {
        // Worked example with header height 100 and margin -100: a drag of 50 moves the margin to
        // -85, and -85 + 65 = -20 gives PULL_TO_REFRESH if the network check passes. Once the
        // margin reaches -65, the result is at least 0 and the state becomes RELEASE_TO_REFRESH.
        int topMargin = changingHeaderViewTopMargin(moveY);
        float moveX = topMargin + mHeaderViewHeight * 0.65f;
        newTopMargin = (int) moveX;
        if ((newTopMargin >= 0) && mHeaderState != RELEASE_TO_REFRESH) {
            mHeaderState = RELEASE_TO_REFRESH;
        } else if ((newTopMargin < 0)
                && (newTopMargin > -(mHeaderViewHeight))
                && !Util.isUnableNetwork(mContext)) {
            mHeaderState = PULL_TO_REFRESH;
        }
        // The spinner starts only on the change from GONE, so repeated move events do not restart
        // it. stopCircleLoading hides it again.
        if (layoutLoading.getVisibility() == GONE) {
            layoutLoading.setVisibility(VISIBLE);
            circleLoading.startAnimation(animation);
        }
    }

    // 进行刷新
    private void headerRefreshing() {
        // Setting REFRESHING makes isRefreshViewScroll refuse every drag until
        // onHeaderRefreshComplete resets the state.
        mHeaderState = REFRESHING;
        setHeaderTopMargin(0);
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void headerPushAnimation(int offset) {
        int imgIndex = Math
                .round((mHeaderViewHeight + offset)
                        / (mHeaderViewHeight / headerFrameCount));
        if (0 == imgIndex) {
            imgIndex = 1;
        } else if (imgIndex > headerFrameCount) {
            imgIndex = headerFrameCount;
        }
        final int imageRes = getResources().getIdentifier(String.format("top_%1$02d", imgIndex),
                "drawable", getContext().getPackageName());
        Log.d(TAG, String.format("top_%1$02d", imgIndex));
        postDelayed(
                new Runnable() {
                    public void run() {
                        mHeaderImageView.setImageResource(imageRes);
                    }
                }, 200);

    }

    /**
     * Returns true when this view should take the gesture: deltaY > 0 means the finger moved down,
     * and the content must be at its top; deltaY < 0 needs the content at its bottom. As a side
     * effect it sets mPullState, which onTouchEvent relies on.
     */
    private boolean isRefreshViewScroll(int deltaY) {
        if (isNotOnHead && deltaY > 0) {
            //禁止下拉
            return false;
        } else if (isNotOnFoot && deltaY < 0) {
            //禁止上拉
            return false;
        } else {
            if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
                return false;
            }
        }
        setPadding(0, 0, 0, 0);
        if (mAdapterView != null) {
            if (deltaY > 0) {
                View child = mAdapterView.getChildAt(0);
                if (child == null) {
                    return false;
                }
                // A pull-down is accepted when the first item is at the top edge, or within 8 px
                // of the list's top padding.
                if (mAdapterView.getFirstVisiblePosition() == 0
                        && child.getTop() == 0) {
                    mPullState = PULL_DOWN_STATE;
                    return true;
                }
                int top = child.getTop();
                int padding = mAdapterView.getPaddingTop();
                if ((mAdapterView.getFirstVisiblePosition() == 0 && Math
                        .abs(top - padding) <= 8)) {
                    mPullState = PULL_DOWN_STATE;
                    return true;
                }

            } else if (deltaY < 0) {
                View lastChild = mAdapterView.getChildAt(mAdapterView
                        .getChildCount() - 1);
                if (lastChild == null) {
                    return false;
                }
                // A pull-up needs the last adapter item visible with its bottom inside this
                // layout's height.
                if (lastChild.getBottom() <= getHeight()
                        && mAdapterView.getLastVisiblePosition() == mAdapterView
                        .getCount() - 1) {
                    mPullState = PULL_UP_STATE;
                    return true;
                }

            }
        }
        if (mScrollView != null) {
            View child = mScrollView.getChildAt(0);
            // For a ScrollView, pull-down needs scrollY 0. Pull-up needs the content height to be
            // no more than the visible height plus the scroll offset, meaning it is scrolled to
            // the end.
            if (deltaY > 0 && mScrollView.getScrollY() == 0) {
                mPullState = PULL_DOWN_STATE;
                return true;
            } else if (deltaY < 0
                    && child.getMeasuredHeight() <= getHeight()
                    + mScrollView.getScrollY()) {
                mPullState = PULL_UP_STATE;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies 30% of the finger movement to the header margin. For example, margin -100 with
     * deltaY -20 gives -106. Two guards keep the margin unchanged when the finger reverses against
     * the current pull direction past the header's resting line. This stops an up-then-down drag
     * from starting a pull-down refresh, and the reverse.
     */
    private int changingHeaderViewTopMargin(int deltaY) {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        float newTopMargin = params.topMargin + deltaY * 0.3f;

        // 这里对上拉做一下限制,因为当前上拉后然后不释放手指直接下拉，会把下拉刷新给触发了
        // 表示如果是在上拉后且一开始位置小于headerView的高度相加
        if (deltaY > 0 && mPullState == PULL_UP_STATE
                && Math.abs(params.topMargin) <= mHeaderViewHeight) {
            return params.topMargin;
        }
        // 同样地,对下拉做一下限制,避免出现跟上拉操作时一样的bug
        if (deltaY < 0 && mPullState == PULL_DOWN_STATE
                && Math.abs(params.topMargin) >= mHeaderViewHeight) {
            return params.topMargin;
        }
        params.topMargin = (int) newTopMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
        return params.topMargin;
    }

    // 设置header view topMargin
    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    // 上拉准备刷新
    public void footerPrepareToRefresh(int moveY) {
        // Pull-up reuses the header margin: dragging up makes it more negative. With header 100
        // and footer 60, the footer is fully shown at margin -160, which is 200 px of finger
        // travel from rest because of the 0.3 damping.
        int newTopMargin = changingHeaderViewTopMargin(moveY);

        if ((Math.abs(newTopMargin) >= (mHeaderViewHeight + mFooterViewHeight))
                && mFooterState != RELEASE_TO_REFRESH) {
            // When IsCanRefresh says no, the arrow is hidden, the footer text is shown unless in
            // extend mode, and the state stays PULL_TO_REFRESH so a release snaps back. In extend
            // mode the state is forced to RELEASE_TO_REFRESH regardless.
            if (mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
                mFooterImageView.setVisibility(View.INVISIBLE);
                if (!isNeed) {
                    mFooterView.findViewById(R.id.textView1).setVisibility(
                            View.VISIBLE);
                }
                mFooterState = PULL_TO_REFRESH;
            } else {
                if (!isNeed) {
                    mFooterView.findViewById(R.id.textView1).setVisibility(
                            View.INVISIBLE);
                }
                mFooterImageView.setVisibility(View.VISIBLE);
                mReverseFlipAnimation.stop();
                mReverseFlipAnimation.start();
                mFooterState = RELEASE_TO_REFRESH;
            }
            if (isNeed) {
                mFooterState = RELEASE_TO_REFRESH;
            }
        } else if (Math.abs(newTopMargin) < (mHeaderViewHeight + mFooterViewHeight)) {
            mFooterState = PULL_TO_REFRESH;
        }
    }

    // 进行刷新
    public void footerRefreshing() {
        // In extend mode, when refresh is not allowed, no load starts. Completion is scheduled
        // after 500 ms so the view snaps back.
        if (isNeed && mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onFooterRefreshComplete();
                }
            }, 500);
            return;
        }
        mFooterState = REFRESHING;
        mFooterView.setVisibility(View.VISIBLE);
        // Pins the margin so the footer stays fully visible while the listener loads.
        int top = mHeaderViewHeight + mFooterViewHeight;
        setHeaderTopMargin(-top);
        mFooterImageView.setVisibility(View.VISIBLE);
        mFooterImageView.clearAnimation();
        mFooterImageView.setImageDrawable(null);
        mFooterProgressBar.setVisibility(View.GONE);
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    /**
     * Measures a view that has not been laid out. The height is exact when the layout params give
     * a positive size, and otherwise unspecified so the view reports its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        addFooterView();
        initContentAdapterView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Raw screen coordinates are used so that moving the header, which shifts this layout's
        // children, does not change the deltas measured.
        int rawX = (int) e.getRawX(), rawY = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionY = rawY;
                mLastMotionX = rawX;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //水平滑动或垂直滑动距离不足max时不拦截
                int mOffsetY = rawY - mLastMotionY;
                int mOffsetX = rawX - mLastMotionX;
                int mY = Math.abs(mOffsetY);
                int mX = Math.abs(mOffsetX);
                // A mostly horizontal drag, or one shorter than max, is left to the children.
                if (mX > mY) {
                    return super.onInterceptTouchEvent(e);
                }
                if (mY < max) {
                    return super.onInterceptTouchEvent(e);
                }
                // Once this returns true, later events go to onTouchEvent. The first delta there
                // is measured from the DOWN position stored above.
                if (isRefreshViewScroll(mOffsetY)) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The release is decided from the current margin, not from mHeaderState. A
                // pull-down with margin ≥ 0 refreshes, and anything less snaps back.
                int topMargin = getHeaderTopMargin();
                if (mPullState == PULL_DOWN_STATE) {// 整个的headerview
                    // 上移的高度不够，则回弹
                    if ((topMargin >= 0)) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                } else if (mPullState == PULL_UP_STATE) {
                    // Outside extend mode, a footer that never reached RELEASE_TO_REFRESH snaps
                    // back. Otherwise loading starts only if the footer is fully revealed.
                    if (!isNeed && mFooterState == PULL_TO_REFRESH) {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    } else {
                        if (Math.abs(topMargin) >= (mHeaderViewHeight + mFooterViewHeight)) {
                            footerRefreshing();
                        } else { // 还没历遍完listItem，就回弹
                            setHeaderTopMargin(-mHeaderViewHeight);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // mLastMotionY is updated at the end of each move, so each delta is incremental
                // and the margin accumulates step by step.
                int deltaY = rawY - mLastMotionY;
                if (mPullState == PULL_DOWN_STATE) {
                    if (!isNeed) {
                        headerPrepareToRefresh(deltaY);
                        //下拉回调
                        if (mOnPullTopListener != null) {
                            mOnPullTopListener.onPullTop();
                        }
                    }
                } else if (mPullState == PULL_UP_STATE) {
                    if (!isNeed) {
                        footerPrepareToRefresh(deltaY);
                    } else {
                        // In extend mode a pull-up moves the view only while IsCanRefresh allows
                        // it or none is set. Pull-down does nothing in extend mode.
                        if (mIsCanRefresh == null || mIsCanRefresh.isCanRefresh()) {
                            footerPrepareToRefresh(deltaY);
                        }
                    }
                }
                mLastMotionY = rawY;
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    // 获取 headerTopMargin
    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        return params.topMargin;
    }

    // 进入刷新状态，1秒后完成刷新
    public void headerInitRefreshing() {
        // Unlike headerRefreshing, this calls no listener. It only shows the refreshing position
        // until the delayed completion.
        mHeaderState = REFRESHING;
        // Shows 1 px of header. Completion runs from a runnable posted with a 1000 ms delay.
        setHeaderTopMargin(-mHeaderViewHeight + 1);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onHeaderRefreshComplete();
            }
        }, 1000);
    }

    // 下拉刷新完成
    public void onHeaderRefreshComplete() {
        // Besides hiding the header, this resets the auto-load guard and sets isNotOnFoot. That
        // flag blocks manual pull-up in isRefreshViewScroll but is required by startLoadMore.
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderState = PULL_TO_REFRESH;
        mFooterView.findViewById(R.id.textView1).setVisibility(View.INVISIBLE);
        isAutoLoadMore = 0;
        isNotOnFoot = true;
        stopCircleLoading();
    }

    // 上拉刷新完成
    public void onFooterRefreshComplete() {
        // Restores the rest position and the footer state so the next pull-up or startLoadMore can
        // run.
        setHeaderTopMargin(-mHeaderViewHeight);
        mFooterImageView.setVisibility(View.GONE);
        mReverseFlipAnimation.stop();
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterState = PULL_TO_REFRESH;
        isAutoLoadMore = 0;
    }

    public void stopCircleLoading() {
        // Hides the spinner layout and cancels its rotation. Any exception from the animation
        // calls is ignored.
        layoutLoading.setVisibility(GONE);
        if (circleLoading != null) {
            try {
                circleLoading.clearAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            } catch (Exception e) {
            }
        }
    }

    public void setBottomText(String text) {
        ((TextView) mFooterView.findViewById(R.id.textView1)).setText(text);
    }

    public void setHeaderProgressBar(View progressBar) {
        this.mHeaderProgressBar = (ProgressBar) progressBar;
    }

    public void setHeaderImageView(ImageView imageView) {
        this.mHeaderImageView = imageView;
    }

    public void setOnFooterRefreshListener(
            OnFooterRefreshListener onFooterRefreshListener) {
        this.mOnFooterRefreshListener = onFooterRefreshListener;
    }

    public void setOnHeaderRefreshListener(
            OnHeaderRefreshListener onHeaderRefreshListener) {
        this.mOnHeaderRefreshListener = onHeaderRefreshListener;
    }

    public void setOnPullTopListener(
            OnPullTopListener onPullTopListener) {
        this.mOnPullTopListener = onPullTopListener;
    }

    // 设置扩展模式
    public void setIsExtend(boolean isNeed) {
        // Extend mode ignores pull-down in onTouchEvent and gates pull-up on IsCanRefresh. A
        // release with the footer fully shown then always loads.
        this.isNeed = isNeed;
    }

    // 自动加载更多
    public void startLoadMore() {
        // isAutoLoadMore works as a 0/1 guard, so only one automatic load runs until a completion
        // method resets it. If IsCanRefresh says no, isNotOnFoot becomes false. That blocks
        // further automatic loads and allows manual pull-up instead.
        if (isAutoLoadMore == 0 && isNotOnFoot) {
            isAutoLoadMore = 1;
            footerRefreshing();
            if (mIsCanRefresh != null && !mIsCanRefresh.isCanRefresh()) {
                isNotOnFoot = false;
            }
        }
    }

    //设置头部布局背景色
    public void setRefreshHeadBackground(int color) {
        if (mHeaderView != null) {
            mHeaderView.setBackgroundColor(color);
        }
    }

    //设置头部布局背景资源
    public void setRefreshHeadBackgroundResource(@DrawableRes int resId) {
        if (mHeaderView != null) {
            mHeaderView.setBackgroundResource(resId);
        }
    }

    // 禁止下拉刷新
    public void setNotOnHead() {
        // Makes isRefreshViewScroll reject every downward drag.
        isNotOnHead = true;
    }

    // 是否允许上拉加载更多
    public void setNotOnFoot() {
        // true rejects upward drags and lets startLoadMore run.
        isNotOnFoot = true;
    }

    // 是否允许上拉加载更多
    public void setDefOnFoot() {
        // false allows upward drags and makes startLoadMore do nothing.
        isNotOnFoot = false;
    }

    //刷新完成，参数未使用
    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        onHeaderRefreshComplete();
    }

    public void setIsCanRefresh(IsCanRefresh refresh) {
        mIsCanRefresh = refresh;
    }

    //设置刷新gif
    public void setLoadGIF(int loadGIF) {
        // The GIF view is looked up on first use. Both overloads then set the image on the same
        // cached view.
        if (loadGif == null) {
            loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
            loadGif.setImageResource(loadGIF);
        } else {
            loadGif.setImageResource(loadGIF);
        }
    }

    //设置刷新gif帧图
    public void setLoadGIF(Bitmap loadGIF) {
        if (loadGif == null) {
            loadGif = (GifImageView) mHeaderView.findViewById(R.id.loadGif);
            loadGif.setImageBitmap(loadGIF);
        } else {
            loadGif.setImageBitmap(loadGIF);
        }
    }

    /**
     * Returns one of the footer state constants, or 0 before any pull-up has happened.
     */
    public int getFootState() {
        return mFooterState;
    }
}
