/*
 * Keeps a swipe-to-refresh container from taking over gestures that are mostly horizontal, so a
 * horizontally scrolling child keeps receiving them. onInterceptTouchEvent records where each
 * gesture starts and marks it horizontal once sideways travel passes the touch slop and exceeds
 * vertical travel. It then declines to intercept until the gesture ends.
 */
package com.torroria.ylgj.android.source;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决当SwipeRefreshLayout中包含ViewPager时，滑动时有时会刷新界面
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mStartX;
    private float mStartY;
    /**
     * System touch slop in pixels for this context's density; movement within it is not treated as
     * a drag.
     */
    private final int mTouchSlop;
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mStartX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is flagged, every later move in it is left to the child without
                // re-measuring.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                // Example with a slop of 16: moving 20 sideways and 5 down sets the flag. Moving
                // 10 sideways and 2 down stays under the slop and goes to the parent's normal
                // handling.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
