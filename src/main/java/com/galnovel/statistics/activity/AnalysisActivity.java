/*
 * Base activity that feeds page-tracking state to AnalysisManager and PathRecord. onCreate applies
 * the status bar color and appends the subclass's tracePathInfo() to PathRecord.
 * activityPageAspect sends the pending page action, then records the current page code with the
 * previous page as its referrer. A back key press sends the pending action, and each finger lift
 * asks AnalysisManager to check the session against the current time. The page-code and event-code
 * hooks return an empty string, and the path and statistic hooks return null, so subclasses supply
 * real values by overriding them.
 */
package com.galnovel.statistics.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.galnovel.statistics.aop.annotation.PageCreateTrace;
import com.galnovel.statistics.aop.annotation.PageResumeTrace;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.http.RequestParams;

import java.util.List;

public class AnalysisActivity extends AppCompatActivity implements PageAction, EventAction {

    /**
     * Read only in onCreate, so setStatusColor reaches the window only if it is called before
     * super.onCreate. The default -1 is the int value of Color.WHITE.
     */
    private int     statusColor = -1;
    /**
     * Page code that AnalysisManager held when this activity last became the current page.
     */
    private String  mLastPageCode;

    public int getStatusBarColor () {
        return statusColor;
    }

    /**
     * 设置状态栏图标为深色和浅色
     *
     * @param dark true为深色，false为浅色
     */
    public void setStatueTextColor (boolean dark) {
        // setSystemUiVisibility replaces the whole flag set, so the light-bar flag is set alone
        // here and is cleared by the VISIBLE value below.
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
     * Order matters: last_page_code and this activity's mLastPageCode are both read from
     * AnalysisManager before it is overwritten with pCode. Example: the manager holds A and this
     * page returns B, so the params get c_page_code=B and last_page_code=A, the activity stores A,
     * and the manager then holds B.
     */
    private void setViewActivityActionPage (AnalysisActivity target) {
        RequestParams params = new RequestParams ();
        String pCode = target.getCurrentPageCode ();
        params.put ("c_page_code", pCode);
        params.put ("last_page_code", AnalysisManager.getLastPageCode ());
        AnalysisManager.setPageActionParams (params);
        AnalysisManager.setStartTime (System.currentTimeMillis ());
        target.setLastPageCode (AnalysisManager.getLastPageCode ());
        AnalysisManager.setLastPageCode (pCode);
    }

    /**
     * Falls back to the fragment's value only when the activity's own code is null or empty and
     * getBaseFragment returns a fragment. Otherwise it returns the activity's value, which may be
     * null.
     */
    public String getLastPageCode (AnalysisActivity activity) {
        String lastPageCode = activity.getLastPageCode ();
        if (TextUtils.isEmpty (lastPageCode) && activity.getBaseFragment () != null) {
            lastPageCode = activity.getBaseFragment ().getLastPageCode ();
        }
        return lastPageCode;
    }

    public void setStatusColor (int statusColor) {
        this.statusColor = statusColor;
    }

    private void setStatusBarColor () {
        // Only on API 23 and later. With the default -1, which equals Color.WHITE, the bar is
        // painted white and gets dark icons; any other color gets light icons.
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

    @PageCreateTrace
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setStatusBarColor ();
        // Runs after super.onCreate. The default tracePathInfo() returns null, and that null is
        // passed to addPath as is.
        addPathToList ();
    }

    private void addPathToList () {
        PathRecord.getInstance ().addPath (tracePathInfo ());
    }

    @PageResumeTrace
    @Override
    public void onResume () {
        super.onResume ();
    }

    public TracePathInfo tracePathInfo () {
        return null;
    }

    /**
     * Appends the current tracePathInfo() again at a point the caller chooses, outside onCreate.
     */
    public void tracePathInfoNow () {
        addPathToList ();
    }

    public AnalysisFragment getBaseFragment () {
        return null;
    }

    public void requestActionPage () {
        AnalysisManager.requestPageActionHttp ();
    }

    /**
     * The pending page action is sent before setViewActivityActionPage hands this page's params
     * and start time to AnalysisManager.
     */
    public void activityPageAspect () {
        AnalysisManager.requestPageActionHttp ();
        setViewActivityActionPage (this);
    }

    /**
     * Does the same bookkeeping as activityPageAspect but sends no request first.
     */
    public void resetCurrentPageCode () {
        setViewActivityActionPage (this);
    }

    @Override
    public String getCurrentPageCode () {
        return "";
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {

        // Only the back key sends the page action. The event still goes to the superclass, so
        // normal back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requestActionPage ();
        }
        return super.onKeyDown (keyCode, event);

    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent ev) {
        // Checked only when a finger lifts, using wall-clock time. The event is always dispatched
        // afterwards, so tracking never consumes a touch.
        if (ev.getAction () == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis ();
            AnalysisManager.checkSessionIdChangeHttp (currentTime);

        }
        return super.dispatchTouchEvent (ev);
    }

    public boolean isPageAspect () {
        return true;
    }

    public StatisticInfo getStatisticInfo (StatisticParams params) {
        return null;
    }

    public CbdAnalysis getCodeParams (String codeId) {
        return null;
    }

    public CbdAnalysis getItemCodeEntity (Object object, RecyclerView.Adapter adapter, View view, int position) {
        return null;
    }

    public List<CbdAnalysis> getItemCodeEntitys (Object object, RecyclerView.Adapter adapter, View view) {
        return null;
    }

    public CbdAnalysis getCodeParams (Object object, View view) {
        return null;
    }

    @Override
    public String getEventCode (int eventAction) {
        return "";
    }

    public String getNavigationPath () {
        // Returns the path PathRecord builds from the entries appended through addPathToList.
        return PathRecord.getInstance ().getFullPath ();
    }

    public void saveBiLogInfo (StatisticInfo statisticInfo) {

    }
}
