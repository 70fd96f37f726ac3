/*
 * Abstract swipe-back activity with the same page-tracking flow as AnalysisActivity, plus a
 * swipe-to-close listener that sends the page action. Subclasses must supply a page code and a BI
 * log handler. onCreate applies the status bar color, sets up swipe tracking and, when
 * tracePathImmdiately() allows it, appends tracePathInfo() to PathRecord. The tab hook uses
 * AspectJ runtime types directly. A static initializer builds one method-execution static part,
 * and each aspectOnTab call wraps its arguments in a join point and passes that join point,
 * together with the TabAspect instance, to a static advice method.
 */
package com.galnovel.statistics.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.EventAction;
import com.galnovel.statistics.PageAction;
import com.galnovel.statistics.PathRecord;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.aop.annotation.PageResumeTrace;
import com.galnovel.statistics.aop.annotation.TabTrace;
import com.galnovel.statistics.aop.annotation.ViewTrace;
import com.galnovel.statistics.aop.aspect.TabAspect;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.swipeback.SwipeBackActivity;
import com.galnovel.statistics.swipeback.SwipeBackLayout;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class AnalysisSwipeBackActivity extends SwipeBackActivity implements PageAction, EventAction {

    /**
     * Static join point part for aspectOnTab. It is null until the static initializer runs
     * ajc$preClinit, and it is built once per class load.
     */
    private static JoinPoint.StaticPart   ajc$tj = null;

    /**
     * Page code that AnalysisManager held when this activity last became the current page, or the
     * value copied in by resetCurrentPageCode.
     */
    private String mLastPageCode;

    @Override
    public abstract String getCurrentPageCode ();

    public abstract void saveBiLogInfo (StatisticInfo statisticInfo);

    /**
     * Returning false skips the path entry in onCreate; the subclass can then add it later through
     * tracePathInfoNow.
     */
    public boolean tracePathImmdiately () {
        return true;
    }

    private void initSwipeBack () {
        SwipeBackLayout layout = getSwipeBackLayout ();
        layout.setEdgeTrackingEnabled (1);
        // When a swipe finishes the activity, the pending page action is sent, mirroring the
        // back-key branch in onKeyDown.
        layout.setSwipeFinishBackListener (new SwipeBackLayout.SwipeFinishBackListener () {
            @Override
            public void swipeFinishActivity () {
                requestActionPage ();
            }
        });
    }

    public StatisticInfo getStatisticInfo (StatisticParams params) {
        return null;
    }

    public CbdAnalysis getCodeParams (String codeId) {
        return null;
    }

    public CbdAnalysis getItemCodeEntity (Object object, RecyclerView.Adapter adapter, android.view.View view, int position) {
        return null;
    }

    public CbdAnalysis getCodeParams (Object object, View view) {
        return null;
    }

    public List<CbdAnalysis> getItemCodeEntitys (Object object, RecyclerView.Adapter adapter, android.view.View view) {
        return null;
    }

    @Override
    public String getEventCode (int eventAction) {
        return "";
    }

    @PageResumeTrace
    private void resestCPageCode () {
        Logger.e ("AnalysisSwipeBackActivity=reset currentPageCode more info");
    }

    /**
     * -1 is Color.WHITE as an int, so by default the bar is painted white and switched to dark
     * icons. Subclasses override this to change the color.
     */
    public int getStatusBarColor () {
        return -1;
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so SYSTEM_UI_FLAG_VISIBLE also clears the
     * light-status-bar flag.
     */
    public void setStatueTextColor (boolean dark) {
        if (dark) {
            getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow ().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void setLastPageCode (String lastPageCode) {
        this.mLastPageCode = lastPageCode;
    }

    public String getLastPageCode () {
        return mLastPageCode;
    }

    /**
     * getCurrentPageCode is called twice, once for the params and once for the manager, so it
     * should return the same code both times. last_page_code and mLastPageCode are read before the
     * manager's value is overwritten: a manager holding A with current page B ends holding B, and
     * this activity stores A.
     */
    private void setViewActivityActionPage (AnalysisSwipeBackActivity target) {
        RequestParams params = new RequestParams ();
        params.put ("c_page_code", target.getCurrentPageCode ());
        params
                .put ("last_page_code", AnalysisManager.getLastPageCode ());
        AnalysisManager.setPageActionParams (params);
        AnalysisManager.setStartTime (System.currentTimeMillis ());
        target.setLastPageCode (AnalysisManager.getLastPageCode ());
        AnalysisManager.setLastPageCode (target.getCurrentPageCode ());
    }

    /**
     * Falls back to the fragment's value only when the activity's own code is null or empty and a
     * fragment exists. Otherwise it returns the activity's value, possibly null.
     */
    public String getLastPageCode (AnalysisSwipeBackActivity activity) {
        String lastPageCode = activity.getLastPageCode ();
        if (TextUtils.isEmpty (lastPageCode) && activity.getBaseFragment () != null) {
            lastPageCode = activity.getBaseFragment ().getLastPageCode ();
        }
        return lastPageCode;
    }

    private void setStatusBarColor () {
        // Only on API 23 and later. White gets dark icons, and every other color gets light ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusColor = getStatusBarColor ();
            getWindow ().setStatusBarColor (statusColor);
            if (statusColor == Color.WHITE) {
                setStatueTextColor (true);
            } else {
                setStatueTextColor (false);
            }
        }
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        setStatusBarColor ();
        initSwipeBack ();
        // Runs after super.onCreate, the status bar setup and the swipe setup.
        if (tracePathImmdiately ()) {
            addPathToList ();
        }
    }

    private void addPathToList () {
        PathRecord.getInstance ().addPath (tracePathInfo ());
    }

    /**
     * Same bookkeeping as activityPageAspect, without sending the pending action first.
     */
    public void resetPageCode () {
        setViewActivityActionPage (this);
    }

    @Override
    public void onResume () {
        super.onResume ();
    }

    public String getNavigationPath () {
        return PathRecord.getInstance ().getFullPath ();
    }

    public TracePathInfo tracePathInfo () {
        return null;
    }

    public void tracePathInfoNow () {
        addPathToList ();
    }

    public AnalysisFragment getBaseFragment () {
        return null;
    }

    public void requestActionPage () {
        AnalysisManager.requestPageActionHttp ();
    }

    public void activityPageAspect () {
        // The pending action is sent before this page's params and start time are handed to
        // AnalysisManager.
        AnalysisManager.requestPageActionHttp ();
        setViewActivityActionPage (this);
    }

    @ViewTrace
    public void aspectOnView (StatisticParams params) {

    }

    /* 以织入后的形式将调用交给 TabAspect 的环绕通知 */
    @TabTrace
    private void aspectOnTab (StatisticParams params) {
        // Builds the join point from ajc$tj, with this as both the executing object and the target
        // and params as the only argument. The same object is then passed twice, once typed as
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP (ajc$tj, this, this, params);
        aspectOnTabAdvice (this, params, joinPoint, TabAspect.aspectOf (), (ProceedingJoinPoint) joinPoint);
    }

    public void resetCurrentPageCode () {
        // The manager's last page code is copied into this activity only when the current page
        // code is non-empty. The log call below runs either way.
        if (!TextUtils.isEmpty (getCurrentPageCode ())) {
            setLastPageCode (AnalysisManager.getLastPageCode ());
        }
        resestCPageCode ();
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requestActionPage ();
        }
        return super.onKeyDown (keyCode, event);

    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent ev) {
        if (ev.getAction () == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis ();
            AnalysisManager.checkSessionIdChangeHttp (currentTime);
        }
        return super.dispatchTouchEvent (ev);
    }

    public boolean isPageAspect () {
        return true;
    }

    /**
     * Stands for the aspectOnTab body. It is empty, so proceeding through it does nothing.
     */
    private static final void aspectOnTabBody (AnalysisSwipeBackActivity ajc$this, StatisticParams params, JoinPoint joinPoint) {

    }

    private static final void aspectOnTabAdvice (AnalysisSwipeBackActivity ajc$this, StatisticParams params, JoinPoint joinPoint, TabAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The body runs through the proceeding join point first, and the log line is written after
        // it returns.
        aspectOnTabBody (ajc$this, params, proceedingJoinPoint);
        Logger.e ("LogReportApi: TabAspect weaveJoinPoint");
    }
    static {
        // Fills ajc$tj when the class loads, so it is set before any aspectOnTab call can use it.
        ajc$preClinit ();
    }

    private static void ajc$preClinit () {
        Factory factory = new Factory ("AnalysisSwipeBackActivity.java", AnalysisSwipeBackActivity.class);
        // The signature describes aspectOnTab as taking one StatisticParams named params,
        // declaring no exceptions and returning void. The remaining string and int arguments are
        // passed as given.
        ajc$tj = factory.makeSJP (JoinPoint.METHOD_EXECUTION, factory.makeMethodSig ("2", "aspectOnTab", "com.galnovel.statistics.activity.AnalysisSwipeBackActivity", "com.galnovel.statistics.bean.StatisticParams", "params", "", "void"), 249);
    }
}
