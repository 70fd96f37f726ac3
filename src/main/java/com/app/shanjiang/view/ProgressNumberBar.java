/*
 * Shows a read-only progress bar with an amount label that follows the progress point. The
 * constructors inflate the layout, disable the SeekBar so the user cannot drag it, and record the
 * label's XML left margin. setProgress moves the bar, then posts a step that places the label over
 * the progress point and makes it visible. isExpire swaps the bar and label backgrounds between
 * two styles.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.util.SpannableTextViewUtils;

/**
 * @描述 进度条和金额
 */

public class ProgressNumberBar extends RelativeLayout {
    private SeekBar mSeekBar;
    private TextView mTextView;
    private int mTextViewPaddingLeft = 0;

    public ProgressNumberBar(Context context) {
        this(context, null);
    }

    public ProgressNumberBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressNumberBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSeekBar();
    }

    private void initSeekBar() {
        LayoutInflater.from(getContext()).inflate(R.layout.progress_number_layout, this, true);
        mSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        mSeekBar.setEnabled(false);
        mTextView = (TextView) findViewById(R.id.progress_number_tv);
        // The label's margin from the layout is saved once as a base offset, because
        // setMarginLeftForTextView overwrites leftMargin on every call.
        mTextViewPaddingLeft = ((LayoutParams) mTextView.getLayoutParams()).leftMargin;
    }

    /**
     * 设置视图位置
     *
     * @param progress 进度
     */
    private void setMarginLeftForTextView(final int progress) {
        if (mSeekBar != null && mTextView != null) {
            // Posting runs the placement on a later UI pass, so the widths read below come from
            // the bar and label as they stand then, not during this call.
            mSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    LayoutParams layoutParams = (LayoutParams) mTextView.getLayoutParams();
                    int seekBarWidth = mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
                    layoutParams.leftMargin = (int) (((float) progress) / mSeekBar.getMax() * seekBarWidth);
                    layoutParams.leftMargin += (mSeekBar.getPaddingRight() -
                            mTextView.getWidth() / 2 + mTextViewPaddingLeft);
                    mTextView.setLayoutParams(layoutParams);
                    mTextView.setVisibility(VISIBLE);
                }
            });
        }
    }

    public void setProgress(int progress, String text) {
        if (mSeekBar != null) {
            mSeekBar.setProgress(progress);
            setMarginLeftForTextView(progress);
        }
        // The text is set even if the bar is missing. Only the label's position depends on the
        // SeekBar.
        SpannableTextViewUtils.setMoneySpannable(mTextView, 11, text);
    }

    /**
     * 设置是否过期的样式
     *
     * @param isExpire true 已过期
     */
    public void isExpire(boolean isExpire) {
        // Both views are assigned by the constructor, so this can be called at any time after
        // construction.
        mSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                isExpire ? R.drawable.withdraw_deposit_seek_bar_default_bg : R.drawable.withdraw_deposit_seek_bar_progress_bg));
        mTextView.setBackgroundResource(isExpire ? R.drawable.shape_progress_money_default_bg : R.drawable.shape_progress_money_bg);
    }
}
