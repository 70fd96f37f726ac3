/*
 * Works in three steps. attachToActivity moves the activity's content into this layout. The touch
 * methods hand edge drags to a ViewDragHelper, whose DragCallback clamps, settles and watches the
 * content. computeScroll drives the settling animation frame by frame. Once the content has moved
 * a full width to either side, finishActivity runs the listener and finishes without a transition.
 * mEdge is read by the clamping, the release decision and scrollToFinishActivity, so
 * setEdgeTrackingEnabled changes all three together.
 */
package com.galnovel.statistics.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the content of an activity and lets the user drag it off by its edge; dragged past a third of its
 * width (or flung), the content slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    /**
     * A third of the width: on a 1080 px layout, a release past 360 px finishes.
     */
    private static final float FINISH_FRACTION = 1f / 3;

    public interface SwipeFinishBackListener {
        void swipeFinishActivity();
    }

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    private int mEdge = EDGE_LEFT;
    private SwipeFinishBackListener mFinishListener;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only the left edge starts a drag until setEdgeTrackingEnabled is called.
        mDragHelper.setEdgeTrackingEnabled(mEdge);
    }

    /** Which edges start a drag (EDGE_LEFT, EDGE_RIGHT or both). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdge = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setSwipeFinishBackListener(SwipeFinishBackListener listener) {
        mFinishListener = listener;
    }

    /** Moves the activity's content into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The first child of the decor view is the window's content, so this must run after
        // setContentView; SwipeBackActivity calls it from onPostCreate.
        View content = decor.getChildAt(0);
        if (content.getBackground() == null) {
            // the window is transparent (SwipeBackActivity), so the content carries the theme's background
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            int background = a.getResourceId(0, 0);
            a.recycle();
            if (background != 0) {
                content.setBackgroundResource(background);
            }
        }
        // A view can have only one parent, so the content leaves the decor before it is added
        // here, and then this layout takes its place in the decor.
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    /** Slides the content out and then finishes the activity. */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            finishActivity();
            return;
        }
        // The content slides off to the right (+width) unless only the right edge is tracked, in
        // which case it slides to the left (-width). onViewPositionChanged finishes the activity
        // when it gets there.
        int left = (mEdge & EDGE_RIGHT) != 0 && (mEdge & EDGE_LEFT) == 0 ? -getWidth() : getWidth();
        mDragHelper.smoothSlideViewTo(mContentView, left, 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout, so the drag helper
        // sees the moves and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling content one step further and asks for another frame until
        // the helper reports it is done.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private void finishActivity() {
        if (mFinishListener != null) {
            mFinishListener.swipeFinishActivity();
        }
        // The isFinishing check keeps finish from running twice. The zero transition skips the
        // exit animation, since the content has already slid away.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean mEdgeTouched;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only a drag that began at a tracked edge (onEdgeDragStarted) may capture the
            // content; touches elsewhere go to the children.
            return child == mContentView && mEdgeTouched;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            mEdgeTouched = true;
            mDragHelper.captureChildView(mContentView, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With the left edge tracked, the content moves between 0 and the width; with the
            // right edge, between minus the width and 0. A move to the other side is pinned at 0:
            // with left-only tracking, left = -50 gives 0.
            if ((mEdge & EDGE_LEFT) != 0 && left >= 0) {
                return Math.min(left, getWidth());
            }
            if ((mEdge & EDGE_RIGHT) != 0 && left <= 0) {
                return Math.max(left, -getWidth());
            }
            return 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            int left = releasedChild.getLeft();
            int target = 0;
            // Example at width 1080: released at 400 with no velocity, 400 > 360, so it slides to
            // 1080. Released at 200, it slides to 1080 only if flung rightwards; otherwise it goes
            // back to 0.
            if (left > 0 && (xvel > 0 || left > width * FINISH_FRACTION)) {
                target = width;
            } else if (left < 0 && (xvel < 0 || -left > width * FINISH_FRACTION)) {
                target = -width;
            }
            // Reset so that the next drag must again start at an edge.
            mEdgeTouched = false;
            mDragHelper.settleCapturedViewAt(target, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The width check keeps an unmeasured layout (width 0) from finishing on any movement,
            // since every |left| is at least 0.
            if (Math.abs(left) >= getWidth() && getWidth() > 0) {
                finishActivity();
            }
        }
    }
}
