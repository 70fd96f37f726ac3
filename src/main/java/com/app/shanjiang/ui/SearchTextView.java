/*
 * The right compound drawable from the layout is captured once, then shown or hidden by a
 * TextWatcher as the text turns non-empty or empty. A touch listener treats a finger lift inside
 * the right strip as a tap on that icon. It empties the text and calls one static ClearCallBack
 * shared by all instances. Since the callback is static, the latest setClearCallBack call applies
 * to every field.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

//带清空按钮的搜索编辑框，清空时通知界面
@SuppressLint("AppCompatCustomView")
public class SearchTextView extends EditText {
    /**
     * One registration serves every SearchTextView and stays until replaced.
     */
    public static ClearCallBack callbackImpl;
    /**
     * These initializers run after the EditText constructor, so they capture the drawables set
     * from XML; the layout must give a right drawable, since its width is read below.
     */
    private Drawable[] compoundDrawables = getCompoundDrawables();
    private Drawable clearDrawable = compoundDrawables[2];
    /**
     * Touch strip width is icon width plus right padding plus drawable padding, e.g. 40 + 20 + 8 =
     * 68 px.
     */
    private int clearDrawableWidth = clearDrawable.getBounds().width()
            + getPaddingRight() + getCompoundDrawablePadding();

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayClearDrawable(false);
        addTextChangedListener(new DisplayClearDrawableListener(this));
        setOnTouchListener(new ClickClearDrawableListener(this));
    }

    private void displayClearDrawable(boolean visible) {
        // Restoring from the captured array means hiding never loses the icon; index 2 is the
        // right drawable, and 0, 1, 3 are left, top and bottom.
        Drawable[] inDrawables = compoundDrawables;
        setCompoundDrawablesWithIntrinsicBounds(inDrawables[0],
                inDrawables[1], visible ? inDrawables[2] : null,
                inDrawables[3]);
    }

    public static void setClearCallBack(ClearCallBack callback) {
        callbackImpl = callback;
    }

    public interface ClearCallBack {
        void clearAllUi();
    }

    public static class ClickClearDrawableListener implements View.OnTouchListener {
        private final SearchTextView txt;

        public ClickClearDrawableListener(SearchTextView txt) {
            this.txt = txt;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // x is relative to the view, so with a 500 px wide view and a 68 px strip, a lift
                // past x = 432 counts as a clear tap.
                if (x > v.getWidth() - txt.clearDrawableWidth) {
                    if (!TextUtils.isEmpty(txt.getText())) {
                        txt.setText("");
                        // The lift is replayed with input type TYPE_NULL and the original type
                        // restored afterwards, so the view handles it while not an editable text
                        // field.
                        int inType = txt.getInputType();
                        txt.setInputType(InputType.TYPE_NULL);
                        txt.onTouchEvent(event);
                        txt.setInputType(inType);
                        if (callbackImpl != null) {
                            callbackImpl.clearAllUi();
                        }
                    }
                }
            }
            // Returning false keeps the EditText's own touch handling for every event, including
            // taps outside the icon.
            return false;
        }
    }

    public static class DisplayClearDrawableListener implements TextWatcher {
        private final SearchTextView txt;

        public DisplayClearDrawableListener(SearchTextView txt) {
            this.txt = txt;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit, including the setText in the touch listener, which is what
            // hides the icon after a clear.
            if (txt.getText().length() > 0) {
                txt.displayClearDrawable(true);
            } else {
                txt.displayClearDrawable(false);
            }
        }
    }
}
