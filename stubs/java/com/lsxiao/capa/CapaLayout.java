package com.lsxiao.capa;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Capa's CapaLayout (com.lsxiao.capa): a layout that shows one of four states over
 * the same place: its own children (content), a loading view, an empty view or an error view.
 * The state views come from the layouts named by the attributes capa_load_layout,
 * capa_empty_layout and capa_error_layout, or are a spinner and plain texts when none is named.
 * getState tells the state shown: {@link #STATE_CONTENT}, {@link #STATE_EMPTY},
 * {@link #STATE_ERROR} or {@link #STATE_LOAD} (3).
 */
public class CapaLayout extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_LOAD = 3;

    private final int mLoadLayout;
    private final int mEmptyLayout;
    private final int mErrorLayout;
    private View mLoadView;
    private View mEmptyView;
    private View mErrorView;
    private int mState = STATE_CONTENT;
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public CapaLayout(Context context) {
        this(context, null);
    }

    public CapaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoadLayout = readLayout(context, attrs, "capa_load_layout");
        mEmptyLayout = readLayout(context, attrs, "capa_empty_layout");
        mErrorLayout = readLayout(context, attrs, "capa_error_layout");
    }

    private static int readLayout(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return 0;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    private View inflateOr(int layout, View fallback) {
        View view = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, this, false) : fallback;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(0xff999999);
        return view;
    }

    private View getLoadView() {
        if (mLoadView == null) {
            FrameLayout box = new FrameLayout(getContext());
            box.addView(new ProgressBar(getContext()), new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mLoadView = inflateOr(mLoadLayout, box);
        }
        return mLoadView;
    }

    public View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = inflateOr(mEmptyLayout, text("暂无数据"));
        }
        return mEmptyView;
    }

    public View getErrorView() {
        if (mErrorView == null) {
            mErrorView = inflateOr(mErrorLayout, text("加载失败，点击重试"));
        }
        return mErrorView;
    }

    public int getState() {
        return mState;
    }

    public void toContent() {
        show(STATE_CONTENT, null);
    }

    public void toLoad() {
        show(STATE_LOAD, getLoadView());
    }

    public void toEmpty() {
        show(STATE_EMPTY, getEmptyView());
    }

    public void toError() {
        show(STATE_ERROR, getErrorView());
    }

    /**
     * Shows the state view given, or the content children when it is null, and hides the rest.
     * Content children get back the visibility they had when the content was last shown.
     */
    private void show(int state, View stateView) {
        boolean leavingContent = mState == STATE_CONTENT && stateView != null;
        mState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == mLoadView || child == mEmptyView || child == mErrorView;
            if (isStateView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else if (stateView != null) {
                if (leavingContent) mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            } else {
                Integer visibility = mContentVisibility.remove(child);
                if (visibility != null) child.setVisibility(visibility);
            }
        }
    }
}
