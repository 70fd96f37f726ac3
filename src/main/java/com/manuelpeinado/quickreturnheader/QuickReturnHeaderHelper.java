/*
 * Drives a quick-return header for a grid view that has header rows. createView reads the header's
 * RelativeLayout margins and measured height, then builds a ListViewScrollObserver whose scroll
 * callback feeds onNewScroll. onNewScroll compares the first visible position with a threshold
 * chosen from the header view count. It tells the registered GridViewHeadViewChangeObserver
 * whether the header rows are off screen, and headViewStatusChange keeps those reports coming
 * until the rows are back. The header can also be slid in or out by animating its top margin, with
 * snapped changes reported through OnSnappedChangeListener.
 */
package com.manuelpeinado.quickreturnheader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class QuickReturnHeaderHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Milliseconds for the header to travel its full height; shorter moves get a proportional
     * share.
     */
    private static final long ANIMATION_DURATION = 400;
    public static final String TAG = "QuickReturnHeaderHelper";

    private View realHeader;
    private RelativeLayout.LayoutParams realHeaderLayoutParams;
    private Context context;

    private int headerHeight;
    private int headerTop;
    private boolean waitingForExactHeaderHeight = true;
    private boolean snapped = true;
    private boolean scrollingUp;
    private int lastTop;
    private Animation animation;
    private OnSnappedChangeListener onSnappedChangeListener;
    private ViewGroup mContentContainer;
    public ListViewScrollObserver observer;
    public GridViewWithHeaderAndFooter listView;
    private GridViewHeadViewChangeObserver gridViewHeadViewChangeObserver;
    /**
     * Set once the grid leaves position 0; while true, every scroll sends a report, and it clears
     * only after a "shown" report.
     */
    public  boolean headViewStatusChange = false;
    public QuickReturnHeaderHelper(Context context, GridViewWithHeaderAndFooter listView, View header) {
        this.context = context;
        this.listView = listView;
        this.realHeader = header;
    }

    private void animateHeader(final float from, final float to) {
        cancelAnimation();
        final float distance = to - from;
        animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame interpolates the top margin and reapplies the params so the header is
                // laid out at the new offset.
                headerTop = (int) (from + distance * interpolatedTime);
                realHeaderLayoutParams.topMargin = headerTop;
                realHeader.setLayoutParams(realHeaderLayoutParams);
            }
        };
        // Duration scales with the fraction of header height covered: with height 200, moving from
        // -50 to -200 gives 150/200 × 400 = 300 ms.
        animation.setDuration(Math.abs((long) ((distance/headerHeight)*ANIMATION_DURATION)));
        realHeader.startAnimation(animation);
    }


    private void cancelAnimation() {
        // Nulling after clearing lets later calls skip the clear when nothing is running.
        if (animation != null) {
            realHeader.clearAnimation();
            animation = null;
        }
    }

    private void createListView() {
        observer = new ListViewScrollObserver();
        observer.setOnScrollUpAndDownListener(new ListViewScrollObserver.OnListViewScrollListener() {
            @Override
            public void onScrollUpDownChanged(int delta, int scrollPosition, boolean exact) {
                // Only the delta is forwarded; the scroll position and exact flag are dropped.
                onNewScroll(delta);
            }
            @Override
            public void onScrollIdle() {
            }
        });
    }

    @Override
    public void onGlobalLayout() {
    }

    private void hideHeader() {
        animateHeader(headerTop, -headerHeight);
    }

    private void onNewScroll(int scrollDy) {
        // Any running header animation stops first, leaving the margin where its last frame put
        // it.
        cancelAnimation();

        if(listView.getFirstVisiblePosition() != 0){
            headViewStatusChange = true;
        }

        if(headViewStatusChange) {
            // With two header views, hidden is reported from position 2 on and shown at 0 or 1;
            // with one, position 1 already counts as hidden because the first test wins.
            if (listView.getHeaderViewCount() <= 2) {//没头
                if (listView.getFirstVisiblePosition() >= listView.getHeaderViewCount()) {
                    gridViewHeadViewChangeObserver.headViewAlrHide(true);
                }else if (listView.getFirstVisiblePosition()<=1){
                    gridViewHeadViewChangeObserver.headViewAlrHide(false);
                    headViewStatusChange = false;
                }
            }else if (listView.getHeaderViewCount() <= 3) {//一个标题
                if (listView.getFirstVisiblePosition() >= listView.getHeaderViewCount()+1) {
                    gridViewHeadViewChangeObserver.headViewAlrHide(true);

                }else if (listView.getFirstVisiblePosition()<=listView.getHeaderViewCount()){
                    gridViewHeadViewChangeObserver.headViewAlrHide(false);

                    headViewStatusChange = false;
                }
            }else if(listView.getHeaderViewCount() == 6){//整套新闻的
                if (listView.getFirstVisiblePosition() >= listView.getHeaderViewCount()+2) {
                    gridViewHeadViewChangeObserver.headViewAlrHide(true);

                }else if (listView.getFirstVisiblePosition()<=listView.getHeaderViewCount()+1){
                    gridViewHeadViewChangeObserver.headViewAlrHide(false);

                    headViewStatusChange = false;
                }
            }else{//有一排的
                if (listView.getFirstVisiblePosition() >= listView.getHeaderViewCount()) {
                    gridViewHeadViewChangeObserver.headViewAlrHide(true);

                }else if (listView.getFirstVisiblePosition()<listView.getHeaderViewCount()){
                    gridViewHeadViewChangeObserver.headViewAlrHide(false);
                    headViewStatusChange = false;
                }
            }
        }
    }

    private void onScrollIdle() {
        // Height is re-read on each idle; when unsnapped and the header is partly visible, it
        // finishes the move, hiding when scrolling up and showing otherwise.
        headerHeight = realHeader.getMeasuredHeight();
        if (snapped) {
            return;
        }
        if (headerTop <= 0 && headerTop > -headerHeight) {
            if (scrollingUp) {
                hideHeader();
            } else {
                showHeader();
            }
        }
    }

    private void showHeader() {
        animateHeader(headerTop, 0);
    }

    private void snap(boolean snapped) {
        // The listener fires only on a real change; repeating the current value does nothing.
        if (this.snapped == snapped) {
            return;
        }
        this.snapped = snapped;
        if (onSnappedChangeListener != null) {
            onSnappedChangeListener.onSnappedChange(snapped);
        }
    }

    /**
     * Must run after the header is measured, or getMeasuredHeight returns 0, and before
     * getListViewScrollObserver, which returns null until then.
     */
    public void createView() {
        // The cast requires the header's layout params to be RelativeLayout ones; other types
        // throw ClassCastException.
        this.realHeaderLayoutParams = (RelativeLayout.LayoutParams) realHeader.getLayoutParams();

        headerHeight = realHeader.getMeasuredHeight();

        createListView();
    }




    public ListViewScrollObserver getListViewScrollObserver() {
        return observer;
    }

    public void setGridViewHeadViewChangeObserver(GridViewHeadViewChangeObserver gridViewHeadViewChangeObserver) {
        this.gridViewHeadViewChangeObserver = gridViewHeadViewChangeObserver;
    }

    public void setOnSnappedChangeListener(OnSnappedChangeListener listener) {
        this.onSnappedChangeListener = listener;
    }

    /**
     * Receives true when the header rows have scrolled past and false when they are back in view.
     */
    public interface GridViewHeadViewChangeObserver{
        void headViewAlrHide(boolean alrHide);
    }
    public interface OnSnappedChangeListener {
        void onSnappedChange(boolean snapped);
    }
}
