/*
 * Pinch-zooms its children between 1x and 3x inside a parent ScrollView and, while zoomed, pans
 * them sideways with one finger. The scale listener records the unzoomed size and the pivot.
 * scale() then clamps the factor, resizes a spacer child so the ScrollView can scroll over the
 * taller content, and scrolls to hold the focus row. dispatchDraw applies the pan and the scale.
 * setParentView must run before any pinch.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ZoomableLayout extends LinearLayout {
	private float mScaleFactor = 1.f;
	private ScaleGestureDetector scaleGestureDetector;
	
	private float mPivotX;
	private float downX;
	private float offsetX;
	/**
	 * Unzoomed size, read once on the first pinch while origW is still 0; later pinches reuse it.
	 */
	private int origW;
	private int origH;
	/**
	 * Off from the start of each pinch until 50 ms after it ends, so the fingers lifting after a
	 * pinch do not pan.
	 */
	private boolean canMove;
	private int startH;
	private int lastHeight;
	
	private ScrollView scrollView;
	private int statusBarHeight;

	// Spacer appended below the content so the parent ScrollView can scroll over the enlarged height
	private View view = new View(getContext());

	public ZoomableLayout(Context context) {
		super(context);
		
		scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
	}

	public ZoomableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
	}

	/**
	 * With scale s about pivot p, content sticks out (s-1)*p past the left edge and
	 * (s-1)*(origW-p) past the right; e.g. origW 1000, p 400, s 2 keeps offsetX within -600..400.
	 */
	private void limitOffsetX() {
		float topOffsetX = (mScaleFactor - 1.f) * mPivotX;
		float bottomOffsetX = (mScaleFactor - 1.f) * ((origW - mPivotX));
		
		if(offsetX > topOffsetX) {
			offsetX = topOffsetX;
		}else if(offsetX < -bottomOffsetX) {
			offsetX = -bottomOffsetX;
		}
	}

	public Runnable delayRun = new Runnable() {
		@Override
		public void run() {
			canMove = true;
		}
	};

	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scale(detector.getScaleFactor() - 1.f, detector.getFocusX(), detector.getFocusY());
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			if(origW == 0) {
				origW = getMeasuredWidth();
				origH = getMeasuredHeight();
			}

			canMove = false;
			
			getLocationOnScreen(screenXY);
			startH = (int) (origH * mScaleFactor);
			mPivotX = detector.getFocusX();
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			postDelayed(delayRun, 50);
		}
	}
	
	private void scale(float f, float x, float y) {
		mScaleFactor += f;

		if(mScaleFactor < 1.f) {
			mScaleFactor = 1.f;
		}else if(mScaleFactor > 3.f) {
			mScaleFactor = 3.f;
		}

		// -1 is MATCH_PARENT; the spacer height origH*(s-1), e.g. 400 for origH 800 at 1.5x, adds
		// exactly the extra zoomed height.
		LayoutParams layoutParams = new LayoutParams(-1, -1);
		layoutParams.height = (int) (origH * (mScaleFactor - 1.f));
		view.setLayoutParams(layoutParams);
		
		// Removing first keeps the spacer as the last child and avoids adding a view that already
		// has a parent, which Android rejects.
		removeView(view);
		addView(view);
		
		// Keep the focus point in place by scrolling proportionally to its position in the content
		int offset = (int) ((layoutParams.height - lastHeight) * (((y - screenXY[1] - statusBarHeight) / startH)));
		scrollView.scrollBy(0, offset);
		lastHeight = layoutParams.height;
		
		invalidate();
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		canvas.save();

		limitOffsetX();
		canvas.translate(offsetX, 0);
		canvas.scale(mScaleFactor, mScaleFactor, mPivotX, 0);

		super.dispatchDraw(canvas);
		canvas.restore();
	}

	private int[] screenXY = new int[2];
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchY = event.getY();
		float touchX = event.getX();

		event.setLocation(event.getRawX(), event.getRawY());
		
		scaleGestureDetector.onTouchEvent(event);

		event.setLocation(touchX, touchY);

		if(event.getPointerCount() == 1 && mScaleFactor > 1.f) {
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				downX = event.getX();
			}else if(event.getAction() == MotionEvent.ACTION_MOVE) {
				if(canMove) {
					float moveX = event.getX();
					offsetX += moveX - downX;
					downX = moveX;
					invalidate();
				}
			}
		}
		
		// When one of two fingers lifts, downX moves to the remaining finger so the next move does
		// not jump.
		if(event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
			downX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
		}
		
		if(event.getPointerCount() > 1) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		
		return true;
	}
	
	public void setParentView(ScrollView scrollView, int statusBarHeight) {
		this.scrollView = scrollView;
		this.statusBarHeight = statusBarHeight;
	}
}
