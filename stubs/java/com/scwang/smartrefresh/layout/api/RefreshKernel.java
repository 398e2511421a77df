package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel: the handle a header or footer gets on the
 * layout that holds it.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
