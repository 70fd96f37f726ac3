// Replacement of the unserved com.blog.www.guideview Guide: an overlay over the activity's content that dims
// everything but the target view (a circle or rounded-rect hole), shows the components beside the target, and
// is dismissed by a tap.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {
    private final GuideBuilder b;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder b) {
        this.b = b;
    }

    /** true: nothing is shown when the target lies outside the window. */
    public void setShouldCheckLocInWindow(boolean set) {
        shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (mask != null || activity == null) return;
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        int[] t = new int[2], c = new int[2];
        b.targetView.getLocationInWindow(t);
        content.getLocationInWindow(c);
        Rect target = new Rect(t[0] - c[0], t[1] - c[1], t[0] - c[0] + b.targetView.getWidth(),
                t[1] - c[1] + b.targetView.getHeight());
        if (shouldCheckLocInWindow && !Rect.intersects(target, new Rect(0, 0, content.getWidth(), content.getHeight()))) return;
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component comp : b.components) {
            View v = comp.getView(inflater);
            v.setTag(comp);
            mask.addView(v);
        }
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.listener != null) b.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) parent.removeView(mask);
        mask = null;
        if (b.listener != null) b.listener.onDismiss();
    }

    private class MaskView extends ViewGroup {
        private final Rect target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(b.alpha << 24);
            setWillNotDraw(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                int x, y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(c, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(c, target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c, target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(c, target.left, target.right, w);
                        y = target.bottom;
                        break;
                    default:
                        x = target.centerX() - w / 2;
                        y = target.centerY() - h / 2;
                }
                x += (int) (c.getXOffset() * density);
                y += (int) (c.getYOffset() * density);
                v.layout(x, y, x + w, y + h);
            }
        }

        private int fit(Component c, int start, int end, int size) {
            switch (c.getFitPosition()) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return (start + end - size) / 2;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!b.overlayTarget) {
                if (b.graphStyle == 1) {
                    path.addCircle(target.exactCenterX(), target.exactCenterY(),
                            Math.max(target.width(), target.height()) / 2f, Path.Direction.CCW);
                } else {
                    path.addRoundRect(new RectF(target), 8 * density, 8 * density, Path.Direction.CCW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean inTarget = target.contains((int) ev.getX(), (int) ev.getY());
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) dismiss();
            return !(b.outsideTouchable && !inTarget);
        }
    }
}
