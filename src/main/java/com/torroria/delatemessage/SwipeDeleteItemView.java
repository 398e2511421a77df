package com.torroria.delatemessage;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sliding row whose action is a red "删除" button; the row's own view is set with
 * setContentView and fills the list's width.
 */
public class SwipeDeleteItemView extends SwipeItemView {

    private final TextView mDelete;

    public SwipeDeleteItemView(Context context) {
        super(context);
        mDelete = new TextView(context);
        mDelete.setText("删除");
        mDelete.setTextColor(Color.WHITE);
        mDelete.setBackgroundColor(Color.RED);
        mDelete.setGravity(Gravity.CENTER);
        int width = (int) (80 * context.getResources().getDisplayMetrics().density);
        addView(mDelete, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View content) {
        if (getChildCount() > 1) {
            removeViewAt(0);
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        addView(content, 0, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The delete button behind the row. */
    public TextView getDeleteView() {
        return mDelete;
    }
}
