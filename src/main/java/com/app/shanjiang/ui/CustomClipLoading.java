/*
 * Wraps an inflated loading layout and spins its image with the R.anim.sdjj_circle animation,
 * starting as soon as the view is constructed. beginLoading shows the view and restarts the
 * animation. loadingCompleted stops the animation and hides the view with GONE, so it takes no
 * layout space. stop on its own leaves the view visible.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.shanjiang.R;

public class CustomClipLoading extends FrameLayout {
	private ImageView imageView;
	private Animation animation;

	public CustomClipLoading(Context context) {
		this(context, null);
	}

	public CustomClipLoading(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomClipLoading(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading, null);
		addView(v);
		imageView = (ImageView) findViewById(R.id.iv_progress);
		animation = AnimationUtils.loadAnimation(context, R.anim.sdjj_circle);
		imageView.startAnimation(animation);
	}
	public void beginLoading() {
		if(imageView!=null){
			this.setVisibility(View.VISIBLE);
			if(animation!=null){
				// start() marks the animation to begin on its next frame, so startAnimation below
				// runs it from the beginning.
				animation.start();
			}
			imageView.startAnimation(animation);
		}
	}

	public void loadingCompleted() {
		stop();
		this.setVisibility(View.GONE);
	}

	public void stop() {
		if(imageView!=null){
			// Exceptions while clearing or cancelling are caught and ignored.
			try{
				imageView.clearAnimation();
				if(animation!=null){
					animation.cancel();
				}
			}catch (Exception e){
			}

		}
	}
}
