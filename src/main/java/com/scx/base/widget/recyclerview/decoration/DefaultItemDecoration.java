/*
 * Reserves gaps above and below rows and paints them as divider bars. getItemOffsets sets each gap
 * from the row's adapter position. onDraw calls it again for each visible child, so the bars cover
 * exactly the reserved space.
 */
package com.scx.base.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal dividers between the rows of a vertical list: of the given colour, width and height,
 * optionally also above the first row and below the last.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Caps the bar length measured from the left padding; it does not change the width of the
     * rows.
     */
    private final int mWidth;
    private final int mHeight;
    private final boolean mShowFirst;
    private final boolean mShowLast;

    public DefaultItemDecoration(int color, int width, int height, boolean showFirst, boolean showLast) {
        mPaint.setColor(color);
        mWidth = width;
        mHeight = height;
        mShowFirst = showFirst;
        mShowLast = showLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With three rows and both flags off, rows 0 and 1 get a bottom gap of mHeight and row 2
        // gets none. showFirst adds a top gap to row 0 only, and showLast adds a bottom gap to row
        // 2.
        outRect.top = position == 0 && mShowFirst ? mHeight : 0;
        outRect.bottom = position < count - 1 || mShowLast ? mHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // A 1080px list with no padding and a width of 500 draws bars from 0 to 500; a width over
        // 1080 stops at the right padding edge.
        int right = Math.min(parent.getWidth() - parent.getPaddingRight(), left + mWidth);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (offsets.top > 0) {
                c.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, mPaint);
            }
        }
    }
}
