/*
 * ListView that passes touches to the SwipeItemView row under the finger and keeps them from the
 * list while that row is being slid. On each press it closes the previously focused row when a
 * different row, or no row, is touched. It then stores the touched row in the static
 * mFocusedItemView, which every instance shares and which is cleared when a list leaves the
 * window.
 */
package com.torroria.delatemessage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows (SwipeItemView) slide open by a horizontal drag. The row touched last is
 * kept in mFocusedItemView so adapters can close it when rows are rebound.
 */
public class CustomSwipeListView extends ListView {

    public static SwipeItemView mFocusedItemView;

    private boolean mSliding;

    public CustomSwipeListView(Context context) {
        super(context);
    }

    public CustomSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            // pointToPosition gives an adapter position, and subtracting the first visible
            // position turns it into a child index.
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            SwipeItemView touched = row instanceof SwipeItemView ? (SwipeItemView) row : null;
            if (mFocusedItemView != null && mFocusedItemView != touched) {
                mFocusedItemView.shrink();
            }
            mFocusedItemView = touched;
            mSliding = false;
        }
        if (mFocusedItemView != null) {
            // Once the row reports a drag past its threshold, mSliding stays true until the
            // gesture ends, so the list does not scroll for the rest of that drag.
            mSliding = mFocusedItemView.onRequireTouchEvent(event) || mSliding;
            if (mSliding) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mSliding = false;
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFocusedItemView = null;
        mSliding = false;
    }
}
