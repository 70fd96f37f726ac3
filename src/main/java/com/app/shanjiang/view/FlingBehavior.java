/*
 * Replaces the default AppBarLayout behaviour so that a fling on a RecyclerView is reported as
 * consumed when the list could not scroll back to its top with that fling. onNestedPreScroll
 * records the direction of the latest drag, and onNestedFling forces the fling velocity to match
 * it. It then estimates the fling distance from the velocity and compares it with the list's
 * scroll offset before handing over to the default behaviour.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.shanjiang.main.MainApp;

/*********************************************************
 * Desc: 实现自定义FlingBehavior 主要是为了实现CoordinatorLayout+AppbarLayout+RecyclerView效果时,滑动到顶部而不惯性问题
 ******************************************************************************/
public final class FlingBehavior extends AppBarLayout.Behavior {

    //默认Friction
    private float mFlingFriction = ViewConfiguration.getScrollFriction();
    //计算Friction 相关常量
    private final float INFLEXION = 0.35f;
    /**
     * Set once in init from the screen density, so estimated fling distances scale with pixel
     * density.
     */
    private float mPhysicalCoeff;
    private float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private boolean isPositive;


    private double getSplineDeceleration(int velocity) {
        return Math.log(Math.abs(velocity) * INFLEXION / (mFlingFriction * mPhysicalCoeff));
    }

    /**
     * 初始化
     */
    private void init() {
        mPhysicalCoeff = MainApp.getAppInstance().getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
    }

    public FlingBehavior() {
        init();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Written out, the result is F*C*(0.35*|vy|/(F*C))^(D/(D-1)), with F the friction, C
     * mPhysicalCoeff and D about 2.358. The exponent is therefore about 1.736, so distance grows
     * faster than velocity, and a velocity of 0 gives a distance of 0.
     */
    public double getFlingDistance(int vy) {
        final double l = getSplineDeceleration(vy);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return mFlingFriction * mPhysicalCoeff * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        //occurs when the face is a fling direction,And sliding toolbar does not slide to the upper limit, interception can not continue to the list of recyclerView swipe
        if (velocityY > 0 && !this.isPositive || velocityY < 0 && this.isPositive) {
            velocityY = velocityY * -1;
        }
        //获取顶部是否还需要滑动
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // For example, a scroll offset of 500 px and an estimated distance of 300 px report
            // consumed as true. The int cast drops any fraction of the velocity.
            consumed = getFlingDistance((int) velocityY) < recyclerView.computeVerticalScrollOffset();
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // 通过我的观察，dy的值,手势向上dy>0,手势向下dy<0.该值会实时告诉你,手势是向上移动还是向下移动
        this.isPositive = dy > 0;
    }
}
