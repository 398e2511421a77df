package com.torroria.ylgj.widget.pullview;

import android.view.View;

/**
 * Supplies and animates PullView's pull-down header: the view, the views inside it that change
 * with the pull state, and the refresh itself.
 */
public interface HeaderViewCallback {

    View getHeaderView(boolean isNew);

    View[] getViewsContaindInHeader(View headerView);

    void onStateIdle(View headerView, View[] views);

    void onStateWaitRelease(View headerView, View[] views);

    void onStateRefreshing(View headerView, View[] views);

    void onRefresh();

    void onStopRefresh();
}
