package com.app.shanjiang.fashionshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holder of a horizontal list that can be dragged past its end: once the list cannot scroll
 * further right, a further drag to the left pulls the whole list along (half the finger's way)
 * and it springs back on release.
 */
public class PullLeftEndView extends FrameLayout {

    private float downX;
    private boolean pulling;

    public PullLeftEndView(Context context) {
        super(context);
    }

    public PullLeftEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getX() < downX && !content.canScrollHorizontally(1)) {
                    pulling = true;
                    downX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || !pulling) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.min(0, (event.getX() - downX) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                content.animate().translationX(0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }
}
