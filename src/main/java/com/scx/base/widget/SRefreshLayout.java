package com.scx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout, with a refresh that starts at once without the pull
 * animation.
 */
public class SRefreshLayout extends SmartRefreshLayout {

    public SRefreshLayout(Context context) {
        super(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a refresh now, without the pull animation. */
    public boolean autoRefreshAnimationNo() {
        return autoRefresh(0);
    }
}
