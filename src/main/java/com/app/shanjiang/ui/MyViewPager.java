/*
 * Makes a ViewPager report taps on a page. A touch released within 20 px of where it went down, on
 * both axes, counts as a click on the current page index. Every event is still passed to
 * ViewPager, so swiping works as usual.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	private float xLast,yLast;
	private OnItemClickListener mOnItemClickListener;
	public interface OnItemClickListener{
		void onItemClick(int index);
	}
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if(mOnItemClickListener != null){
				// For example, down at (100,200) and up at (110,215) is a click, while up at
				// (130,200) is a drag and reports nothing.
				if(Math.abs(ev.getX() - xLast) < 20 && Math.abs(ev.getY() - yLast) < 20){
					mOnItemClickListener.onItemClick(getCurrentItem());
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
	public void setOnItemClickListener(OnItemClickListener listener){
		mOnItemClickListener = listener;
	}
}
