/*
 * Spaces items in a RecyclerView whose layout manager getItemOffsets casts directly to
 * GridLayoutManager. Every item gets space above and to its left. In a vertical grid, the last row
 * also gets space below, and each item whose position ends a row gets space on the right. A
 * horizontal grid swaps those two edges.
 */
package com.torroria.ylgj.android.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridItemDecoration(int space) {
        this.space = space;


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int itemCount = layoutManager.getItemCount();
        // count is the number of items in a partly filled last line. With 7 items and span 3,
        // count is 1, so only position 6 is past 7-1-1=5 and gets the bottom gap; positions 2 and
        // 5 end a row and get the right gap. With 6 items, count is 0 and positions 3 to 5 get the
        // bottom gap.
        final int count = itemCount % layoutManager.getSpanCount();
        final int itemPosition = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) // 垂直列表
        {
            if (count == 0 && itemPosition > itemCount - layoutManager.getSpanCount() - 1) {
                outRect.bottom = space;
            } else if (count != 0 && itemPosition > itemCount - count - 1) {
                outRect.bottom = space;
            }
            if ((itemPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = space;
            }
            outRect.top = space;
            outRect.left = space;
        }else{
            if (count == 0 && itemPosition > itemCount - layoutManager.getSpanCount() - 1) {
                outRect.right = space;
            } else if (count != 0 && itemPosition > itemCount - count - 1) {
                outRect.right = space;
            }
            if ((itemPosition + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = space;
            }
            outRect.top = space;
            outRect.left = space;
        }
    }
}
