/*
 * Shows a clip-drawable progress image whose visible part follows the level taken from mProgress.
 * start stores the level and launches a worker thread that posts one message to the handler. stop
 * resets the level to 0 and posts the same message. The handler then applies the level on the
 * looper it was created with.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.shanjiang.R;

public class CustomClipHeadLoading extends FrameLayout {
	/**
	 * ClipDrawable levels run from 0 to 10000: 0 hides the image, 10000 shows all of it, and 5000
	 * shows half.
	 */
	private static final int MAX_PROGRESS = 10000;
	private ClipDrawable mClipDrawable;
	private int mProgress = 0;
	private boolean running;
	public CustomClipHeadLoading(Context context) {
		this(context, null);
	}
	public CustomClipHeadLoading(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public CustomClipHeadLoading(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading_head, null);
		addView(v);
		ImageView imageView = (ImageView) findViewById(R.id.iv_progress);
		// The iv_progress image's drawable must be a ClipDrawable, or this cast throws.
		mClipDrawable = (ClipDrawable) imageView.getDrawable();
	}

	public void start(int value) {
		new Thread(this.progressRunnable).start();
		mProgress = value;
		running = true;
	}

	public void stop() {
		mProgress = 0;
		running = false;
		handler.sendEmptyMessage(291);
	}

	public Thread loadingThread;

	/**
	 * Each run posts a single message, sleeps 18 ms and then ends; it does not loop.
	 */
	public Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			running = true;
			// 设置进度
			handler.sendEmptyMessage(291);
			try {
				Thread.sleep(18L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Level changes go through this handler, so the drawable is updated on the handler's looper
	 * thread rather than on the worker thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 291) {
				mClipDrawable.setLevel(mProgress);
			}
		};
	};
}
