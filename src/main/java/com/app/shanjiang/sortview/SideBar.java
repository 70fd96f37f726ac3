/*
 * Keeps its own copy of the entries given to updadeData and draws their letters top to bottom, in
 * equal slices of the view's height. A touch maps its y coordinate to a slice index. Each time
 * that index changes during a gesture, the listener gets the entry's position, the hint view shows
 * the letter and that slice is drawn red. Lifting or cancelling clears the selection and hides the
 * hint. choose carries the selected slice between touch handling and drawing, with -1 meaning
 * none.
 */
package com.app.shanjiang.sortview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of the list's letters. Touching a letter shows it in the hint text view and
 * reports the list position of its first row (as a decimal string).
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final List<SideBarEntity> entities = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries, so later changes to the caller's list show only after another call; null
     * empties the bar.
     */
    public void updadeData(List<SideBarEntity> list) {
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entities.isEmpty()) {
            return;
        }
        // Example: height 520 with 26 letters gives 20 px per slice, and letter i sits at baseline
        // 20 * i + 14, that is 70% down its slice.
        float singleHeight = (float) getHeight() / entities.size();
        for (int i = 0; i < entities.size(); i++) {
            paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
            canvas.drawText(entities.get(i).getLetter(), getWidth() / 2f, singleHeight * i + singleHeight * 0.7f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (entities.isEmpty()) {
            // Returning false when there are no letters lets the touch go to other views.
            return false;
        }
        // Example: y 130 on a 520 px bar with 26 letters gives 130 / 520 * 26 = 6.5, truncated to
        // 6. The cast truncates toward zero, so a y slightly above the bar still maps to slice 0;
        // indexes below 0 or at or past the size are dropped by the range check.
        int index = (int) (event.getY() / getHeight() * entities.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Only a change of slice reports, so moving within one letter sends nothing more.
                if (index != choose && index >= 0 && index < entities.size()) {
                    SideBarEntity entity = entities.get(index);
                    if (listener != null) {
                        // The position goes out as a decimal string, which the listener parses
                        // back to a number.
                        listener.onTouchingLetterChanged(String.valueOf(entity.getPosition()));
                    }
                    if (textDialog != null) {
                        textDialog.setText(entity.getLetter());
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Consumes every event while letters exist, so the bar receives the whole gesture,
        // including its moves and final up.
        return true;
    }
}
