package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: makes the footer of every
 * refresh layout whose layout file names none (set once through
 * SmartRefreshLayout.setDefaultRefreshFooterCreator).
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
