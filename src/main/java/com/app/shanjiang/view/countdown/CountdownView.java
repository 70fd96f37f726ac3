/*
 * Runs a CountDownTimer that rewrites the text every 100 ms with the time left, and calls the end
 * listener after showing zero. Only one timer is live at a time: start cancels the previous one,
 * and detaching from the window cancels it too. A reattached view therefore stays frozen until
 * start is called again.
 */
package com.app.shanjiang.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Text that counts a remaining time down to zero as HH:mm:ss.S and tells its listener at the end.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    public void start(long millis) {
        stop();
        // Zero or negative time just shows 00:00:00.0, and the end listener is not called.
        if (millis <= 0) {
            updateShow(0);
            return;
        }
        timer = new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void updateShow(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24. For example, 3725450 ms is 3725 s, which gives 1 h, 2 min,
        // 5 s and tenth 4, shown as 01:02:05.4. Locale.US keeps the digits ASCII.
        setText(String.format(Locale.US, "%02d:%02d:%02d.%d", seconds / 3600, seconds / 60 % 60, seconds % 60, millis % 1000 / 100));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
