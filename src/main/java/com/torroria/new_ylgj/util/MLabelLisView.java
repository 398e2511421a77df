/*
 * Lays labels out in rows that wrap. setLabels copies the items and builds one centred 12sp
 * TextView for each, and refresh copies each item's text, the text colour and a background onto
 * the child at the same index. onMeasure and onLayout walk the children left to right with the
 * same rule: a child that would pass the inner width starts a new row, with mSpacing between
 * labels and between rows. The style setters each re-run refresh, so they may be called before or
 * after setLabels. mLabels and the children stay index-aligned, because setLabels rebuilds both
 * together.
 */
package com.torroria.new_ylgj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap (a comment's tags). Each label is a small TextView on the
 * checked or unchecked background; with setBgCheck(true) every label shows the checked one.
 */
public class MLabelLisView extends ViewGroup {

    /**
     * 6dp in pixels, truncated to an int; at density 2 it is 12px. It is the gap between labels
     * and between rows, and the base of each label's padding (24px at the sides, 6px above and
     * below at that density).
     */
    private final int mSpacing;
    /**
     * A copy of the caller's list, so adding to or removing from that list later does not change
     * the view; the ItemBean objects themselves are shared.
     */
    private final List<ItemBean> mLabels = new ArrayList<>();
    /**
     * When true, every label takes the checked background whatever its own checked flag says.
     */
    private boolean mBgCheck;
    /**
     * 0 (the default) means no background is applied, and the label keeps whatever background it
     * already had.
     */
    private int mCheckBgIcon;
    private int mUnCheckBgIcon;
    /**
     * Default label text colour, written as ARGB.
     */
    private int mLabelTextColor = 0xff333333;

    public MLabelLisView(Context context) {
        this(context, null);
    }

    public MLabelLisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDimension gives a float that the cast truncates; at density 1.5 this is 9px, and
        // mSpacing / 2 then gives 4px of vertical padding.
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setBgCheck(boolean bgCheck) {
        mBgCheck = bgCheck;
        // refresh only touches children that already exist; before setLabels there are none, and
        // the stored value is used when setLabels calls refresh.
        refresh();
    }

    public void setCheckBgIcon(int resId) {
        mCheckBgIcon = resId;
        refresh();
    }

    public void setUnCheckBgIcon(int resId) {
        mUnCheckBgIcon = resId;
        refresh();
    }

    public void setLabelTextColor(int color) {
        mLabelTextColor = color;
        refresh();
    }

    /**
     * Null is treated like an empty list: all labels are removed.
     */
    public void setLabels(List<ItemBean> labels) {
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        // Children are rebuilt from scratch, so their count always equals mLabels.size() when
        // refresh runs.
        removeAllViews();
        for (int i = 0; i < mLabels.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setPadding(mSpacing * 2, mSpacing / 2, mSpacing * 2, mSpacing / 2);
            addView(tv);
        }
        refresh();
    }

    private void refresh() {
        // Bounded by both counts so that a refresh running with a different number of children and
        // labels cannot index past either one.
        for (int i = 0; i < getChildCount() && i < mLabels.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            ItemBean item = mLabels.get(i);
            tv.setText(item.getItemName());
            tv.setTextColor(mLabelTextColor);
            // Parsed as (mBgCheck || checked) ? checked background : unchecked background.
            int bg = mBgCheck || item.isChecked() ? mCheckBgIcon : mUnCheckBgIcon;
            // A zero resource is skipped rather than cleared, so switching a background back to 0
            // leaves the old drawable on the label.
            if (bg != 0) {
                tv.setBackgroundResource(bg);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width the given size carries no limit, so wrapping is turned off and
        // every label stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are added without layout params, so ViewGroup's defaults (wrap content both
            // ways) apply here.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 lets a label that is wider than the row sit alone on the first row instead of
            // leaving an empty row above it. With maxWidth 200, spacing 12 and widths 80, 80, 60:
            // x becomes 92, then 184, and then 184 + 60 > 200, so the third label wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += w + mSpacing;
            // Drops the trailing gap; in the example above, widest ends at 172.
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // y is the top of the last row, so adding rowHeight gives the full content height; with no
        // labels only the padding is left.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap rule must match onMeasure so that the rows line up with the measured height; it
        // uses the laid-out width, which can differ from the measured one.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * One label: its text and whether it is checked.
     */
    public static class ItemBean {
        private String itemName;
        private boolean checked;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
