package com.torroria.delatemessage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that slides left to show the actions behind it (a delete button): a horizontal drag
 * past half the actions' width opens it, shrink() closes it. Listeners hear the state after each
 * slide: SLIDE_STATUS_OFF (0), SLIDE_STATUS_START_SCROLL (1), SLIDE_STATUS_ON (2).
 */
public class SwipeItemView extends LinearLayout {

    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    private final Scroller mScroller;
    private OnSlideListener mOnSlideListener;
    private float mLastX;
    private float mDownX;

    public SwipeItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mOnSlideListener = listener;
    }

    /** Width of the actions behind the content (every child after the first). */
    protected int actionsWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
            notifySlide(SLIDE_STATUS_OFF);
        }
    }

    public void open() {
        smoothScrollTo(actionsWidth());
        notifySlide(SLIDE_STATUS_ON);
    }

    private void notifySlide(int status) {
        if (mOnSlideListener != null) {
            mOnSlideListener.onSlide(this, status);
        }
    }

    private void smoothScrollTo(int x) {
        int dx = x - getScrollX();
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2 + 1);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Follows a horizontal drag handed on by the list; returns true while the row is being slid.
     */
    public boolean onRequireTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mLastX = x;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                notifySlide(SLIDE_STATUS_START_SCROLL);
                return false;
            case MotionEvent.ACTION_MOVE:
                int newX = (int) (getScrollX() + mLastX - x);
                scrollTo(Math.max(0, Math.min(newX, actionsWidth())), 0);
                mLastX = x;
                return Math.abs(x - mDownX) > 10;
            default:
                if (getScrollX() > actionsWidth() / 2) {
                    open();
                } else if (getScrollX() != 0) {
                    shrink();
                } else {
                    notifySlide(SLIDE_STATUS_OFF);
                }
                return Math.abs(x - mDownX) > 10;
        }
    }

    /**
     * Told when a row slid: the row and its new status.
     */
    public interface OnSlideListener {
        void onSlide(View view, int status);
    }
}
