package com.galnovel.statistics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation path of the user: the pages in the order they were opened. Opening a page that is already in
 * the path goes back to it (the pages after it are dropped).
 */
public class PathRecord {

    private static final int MAX_PATH = 20;
    private static final PathRecord INSTANCE = new PathRecord();

    private final List<TracePathInfo> mPath = new ArrayList<>();

    public static PathRecord getInstance() {
        return INSTANCE;
    }

    public synchronized void addPath(TracePathInfo info) {
        if (info == null || info.getmPageClazzName() == null) {
            return;
        }
        int index = mPath.indexOf(info);
        if (index >= 0) {
            mPath.subList(index, mPath.size()).clear();
        }
        mPath.add(info);
        if (mPath.size() > MAX_PATH) {
            mPath.remove(0);
        }
    }

    /** The page titles joined with "-", e.g. "首页-商品详情". */
    public synchronized String getFullPath() {
        StringBuilder sb = new StringBuilder();
        for (TracePathInfo info : mPath) {
            String name = TextUtils.isEmpty(info.getmPageTitleName()) ? info.getmPageClazzName() : info.getmPageTitleName();
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
