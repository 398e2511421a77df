package com.torroria.ylgj.widget.pullview;

import android.view.View;

/**
 * Supplies and animates PullView's pull-up footer: the view, the views inside it that change with
 * the pull state, and the load itself.
 */
public interface FooterViewCallback {

    View getFooterView(boolean isNew);

    View[] getViewsContaindInFooterView(View footerView);

    void onStateIdle(View footerView, View[] views);

    void onStateWaitRelease(View footerView, View[] views);

    void onStateRefreshing(View footerView, View[] views);

    void onRefresh();

    void onStopRefresh();
}
