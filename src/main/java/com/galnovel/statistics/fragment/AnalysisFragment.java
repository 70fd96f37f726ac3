/*
 * Base fragment for page tracking that fills AnalysisManager and PathRecord from lifecycle calls.
 * On view creation it may add this page's TracePathInfo to PathRecord; fragmentPageAspect and
 * resetCurrentPageCode store page-action parameters (this page's code and the previous one) plus a
 * start time in AnalysisManager. The page code, event code, code-parameter and statistic hooks
 * return empty strings or null here, so a subclass must override them to report anything.
 * aspectOnTab is written out in woven AspectJ form: a static join-point descriptor built when the
 * class loads is passed with TabAspect's instance to an advice method, which runs the empty body
 * and then logs.
 */
package com.galnovel.statistics.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.EventAction;
import com.galnovel.statistics.PageAction;
import com.galnovel.statistics.PathRecord;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.aop.annotation.PageCreateTrace;
import com.galnovel.statistics.aop.annotation.PageResumeTrace;
import com.galnovel.statistics.aop.annotation.TabTrace;
import com.galnovel.statistics.aop.annotation.ViewTrace;
import com.galnovel.statistics.aop.aspect.TabAspect;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.bean.StatisticParams;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 页面打点基类
 */
public class AnalysisFragment extends Fragment implements PageAction, EventAction {

    /**
     * Holds the page code AnalysisManager recorded as last at the moment setViewFragmentActionPage
     * ran for this fragment, before AnalysisManager moved on to this fragment's code.
     */
    private String mLastPageCode;

    private void addPathToList() {
        // Passes whatever tracePathInfo() returns, which is null unless a subclass overrides it.
        PathRecord.getInstance().addPath(tracePathInfo());
    }

    public void fragmentPageAspect() {
        // Runs before this page's codes and start time are stored below, so any page state it
        // reads from AnalysisManager still belongs to the previous page.
        AnalysisManager.requestPageActionHttp();
        setViewFragmentActionPage(this);
    }

    @Override
    public String getCurrentPageCode() {
        // Default is an empty code; pages that report a code override this.
        return "";
    }

    public String getLastPageCode() {
        return mLastPageCode;
    }

    public String getNavigationPath() {
        return PathRecord.getInstance().getFullPath();
    }

    public boolean isPageAspect() {
        return true;
    }

    @Override
    @PageCreateTrace
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // A subclass returning false skips the path entry here and can add it later with
        // tracePathInfoNow.
        if (tracePathImmdiately()) {
            addPathToList();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    @PageResumeTrace
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Updates page codes and start time without the request that fragmentPageAspect sends.
     */
    public void resetCurrentPageCode() {
        setViewFragmentActionPage(this);
    }

    public void setLastPageCode(String lastPageCode) {
        mLastPageCode = lastPageCode;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public CbdAnalysis getCodeParams(Object tag, View itemView) {
        return null;
    }

    public CbdAnalysis getCodeParams(String code) {
        return null;
    }

    public boolean tracePathImmdiately() {
        return true;
    }

    public void tracePathInfoNow() {
        addPathToList();
    }

    public TracePathInfo tracePathInfo() {
        return null;
    }

    @Override
    public String getEventCode(int position) {
        return "";
    }

    public StatisticInfo getStatisticInfo(StatisticParams params) {
        return null;
    }

    public void saveBILogInfo(StatisticInfo statisticInfo) {

    }

    public List<CbdAnalysis> getItemCodeEntitys(Object tag, RecyclerView.Adapter adapter, View itemView) {
        return null;
    }

    public CbdAnalysis getItemCodeEntity(Object tag, RecyclerView.Adapter adapter, View itemView, int position) {
        return null;
    }

    /**
     * Built once by the static initializer when the class loads, so it is set before any call to
     * aspectOnTab.
     */
    private static JoinPoint.StaticPart aspectOnTabJoinPoint = null;

    static {

        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AnalysisFragment.java", AnalysisFragment.class);
        aspectOnTabJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "aspectOnTab", "com.galnovel.statistics.fragment.AnalysisFragment", "com.galnovel.statistics.bean.StatisticParams", "params", "", "void"), 156);
    }

    @ViewTrace
    public void aspectOnView(StatisticParams params) {

    }

    // Woven TabAspect advice: runs the original body, then logs.
    private static final void aspectOnTabAdvice(AnalysisFragment fragment, StatisticParams params, JoinPoint thisJoinPoint, TabAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The body runs first and the log line after it.
        aspectOnTabBody(fragment, params, proceedingJoinPoint);
        Logger.e("LogReportApi: TabAspect weaveJoinPoint");
    }

    @TabTrace
    public void aspectOnTab(StatisticParams params) {
        // The join point carries this fragment as both this and target, and params as the only
        // argument.
        JoinPoint point = Factory.makeJP(aspectOnTabJoinPoint, this, this, params);
        aspectOnTabAdvice(this, params, point, TabAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void aspectOnTabBody(AnalysisFragment fragment, StatisticParams params, JoinPoint thisJoinPoint) {
    }

    private void setViewFragmentActionPage(AnalysisFragment view) {
        RequestParams requestParams = new RequestParams();
        // Order matters: the manager's last code is read before it is overwritten. If the
        // manager's last code is "A" and this page's code is "B", the params get c_page_code=B and
        // last_page_code=A, this fragment stores A, and the manager's last code becomes B.
        String currentPageCode = view.getCurrentPageCode();
        requestParams.put("c_page_code", currentPageCode);
        requestParams.put("last_page_code", AnalysisManager.getLastPageCode());
        AnalysisManager.setPageActionParams(requestParams);
        AnalysisManager.setStartTime(System.currentTimeMillis());
        view.setLastPageCode(AnalysisManager.getLastPageCode());
        AnalysisManager.setLastPageCode(currentPageCode);
    }

}
