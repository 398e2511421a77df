package com.torroria.publish.utlis;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: half the space on each side of every cell.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalf;

    /** space: the gap between two cells, in pixels. */
    public GridItemDecoration(int space) {
        mHalf = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalf, mHalf, mHalf, mHalf);
    }
}
