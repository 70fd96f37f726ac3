/*
 * Turns a Gallery into an auto-rotating banner. A java.util.Timer ticks every mSwitchTime
 * milliseconds on its own thread and posts a message to the main-thread handler, which advances
 * one item by simulating a right D-pad key. Touching the gallery stops the timer, and lifting or
 * cancelling the touch restarts it. setScrollProp must supply a positive interval and more than
 * one item before startTimer does anything. Flings are reduced to single-item steps.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

public class MyAdGallery extends Gallery implements View.OnTouchListener{
    private Timer mTimer;
    private int mSwitchTime ;
    private int mSize;
    public MyAdGallery(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        init();
    }
    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAdGallery(Context context) {
        super(context);
        init();
    }
    private void init() {
        setOnTouchListener(this);
        setSoundEffectsEnabled(false);
        setAnimationDuration(1000);
        setUnselectedAlpha(1.0f);
        setSpacing(0);
        //设置可填充触控方式
        setFocusableInTouchMode(true);
    }

    /**
     * 是否向左划动
     */
    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        // True when the finger ended more than 50 px to the right of where it started. For
        // example, e1.x = 100 and e2.x = 160 gives true, so the gallery moves to the previous
        // item. A 40 px move counts as not left.
        return e2.getX() > e1.getX()+50;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
        // Replacing the fling with one key press moves exactly one item per fling, whatever the
        // velocity.
        int keyCode = isScrollingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode,null);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action values 1 and 3 are ACTION_UP and ACTION_CANCEL. Every other action, including the
        // initial down and each move, stops the rotation.
        if(1==event.getAction() || 3==event.getAction()){
            //触点松开或触点无效,启动定时器
            startTimer();
        }else{
            //刚触摸时，终止定时器
            stopTimer();
        }
        // Returning false leaves the event to the Gallery's own touch handling, so manual swiping
        // still works.
        return false;//继续向其他触点或方法传递事件
    }
    public void setScrollProp(int time,int size){
        mSwitchTime = time;
        mSize = size;
    }
    /**
     * 开始轮播
     *
     */
    public void startTimer() {
        // The null check prevents a second timer from running alongside the first. With one item
        // or a zero interval, rotation never starts.
        if((mTimer == null) && (mSize>1) && mSwitchTime >0){
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs off the main thread, so view changes go through the
                    // handler.
                    handler.sendMessage((handler.obtainMessage(1)));
                }
            };
            mTimer.schedule(task, mSwitchTime, mSwitchTime);
        }
    }
    /**
     * 暂停轮播
     *
     */
    public void stopTimer() {
        if(mTimer != null){
            // A cancelled java.util.Timer cannot be rescheduled, so the field is cleared to let
            // startTimer build a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onScroll(null, null, 1, 0);
            // Each tick moves one item forward, the same step a right fling produces.
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
    };
}
