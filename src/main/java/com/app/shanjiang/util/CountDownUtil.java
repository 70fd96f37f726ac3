package com.app.shanjiang.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The "resend code" count-down on a text view: disabled and counting "Ns" until it ends or is reset. */
public class CountDownUtil {

    private final TextView textView;
    private final CharSequence normalText;
    private long countDownMillis = 60 * 1000;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
        this.normalText = textView.getText();
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.countDownMillis = millis;
        return this;
    }

    public void start() {
        cancel();
        textView.setEnabled(false);
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    /** Stops counting and shows the original text again. */
    public void reset() {
        cancel();
        textView.setEnabled(true);
        textView.setText(normalText);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
