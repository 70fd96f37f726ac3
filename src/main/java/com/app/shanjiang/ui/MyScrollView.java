/*
 * Extends ScrollView in two ways. First, it lets horizontal drags and caller-vetoed vertical moves
 * pass through to children instead of scrolling. Second, it reports scroll start, position and
 * stop to a listener. Stop is detected by polling: a handler message repeats every TIME ms and
 * compares the latest scroll timestamp with the one from the previous check. Scroll callbacks only
 * happen while a listener is set.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public static final int TIME = 50;
    private static final String TAG = "MyScrollView";
    private long lastTime;
    private long scrollTime;
    private boolean isStartScroll;
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Used only as the what value of the stop-check message, so handleMessage can recognise it.
     */
    private int id = -9922761;
    private ScrollViewListener mListener;
    private IsAbandonMove mIsAbandonMove;

    public interface ScrollViewListener {

        /**
         * 进入快速滚动
         */
        void scrollStart();

        /**
         * 滚动中
         */
        void onScrollChanged(int y);

        /**
         * 停止滚动
         */
        void scrollStop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the accumulated distances, so each drag is judged on its
                // own.
                yDistance = xDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                // The delta is the vertical move since the last event, positive when the finger
                // moves down. A true answer hands this move to the children instead of the scroll
                // view.
                if (mIsAbandonMove != null && mIsAbandonMove.isAbandonMove(curY - yLast)) {
                    return false;
                }

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // The distances add up over the whole drag. For example, 30 px across and 10 px
                // down returns false, so horizontally scrolling children keep the gesture.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(t);
            // Every scroll step refreshes the timestamp that the stop check compares against.
            scrollTime = System.currentTimeMillis();
            if (!isStartScroll) {//刚开始滑动，启动Handler检测是否继续移动
                isStartScroll = true;
                lastTime = scrollTime;
                mListener.scrollStart();
                // Only the first scroll of a run starts polling. Later steps only update
                // scrollTime.
                mH.sendMessageDelayed(mH.obtainMessage(id), TIME);
            }

        }
    }

    private Handler mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == id) {//检测滚动停止
                // No onScrollChanged arrived during the last 50 ms, so scrolling is treated as
                // stopped and the next scroll starts a new run.
                if (lastTime == scrollTime) {//两次相同表示已停止
                    isStartScroll = false;
                    mListener.scrollStop();
                } else {
                    lastTime = scrollTime;
                    mH.sendMessageDelayed(mH.obtainMessage(id), TIME);
                }
            }
        }
    };

    public void setIsAbandonMove(IsAbandonMove isAbandonMove) {
        mIsAbandonMove = isAbandonMove;
    }

    public interface IsAbandonMove {
        boolean isAbandonMove(float detal);
    }

    public void setOnScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

}
