package com.app.shanjiang.view;

/**
 * Asked by PullToRefreshView whether a pull may start loading (false while there is nothing more
 * to load).
 */
public interface IsCanRefresh {
    boolean isCanRefresh();
}
