/*
 * Header, content and footer are kept as children of a vertical LinearLayout in that order by
 * arrange, which also supplies a MaterialHeader, and a footer from the creator or a
 * ClassicsFooter, when none was given. mState drives the rest: setState tells the header about
 * header states and the footer about footer states, then showEdges shows only the edge of the
 * running state. onInterceptTouchEvent takes over a drag past the touch slop once the content can
 * no longer scroll that way, and onTouchEvent turns the drag distance, measured against
 * mTriggerDistance, into pull or release states, starting the refresh or load on release.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: holds one content view with a header
 * above it and a footer below it. Pulling the content down past its top (or autoRefresh) starts a
 * refresh and calls the OnRefreshListener; pulling up past its end, or scrolling the content to
 * its end, starts loading more and calls the OnLoadMoreListener. finishRefresh and finishLoadMore
 * end them. A layout file that names no footer gets the one the default footer creator makes.
 * Layout attributes read: srlEnableRefresh, srlEnableLoadMore, srlEnableAutoLoadMore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableScrollContentWhenLoaded = true;
    protected boolean mFooterNoMoreData = false;
    protected int[] mPrimaryColors;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mTouchY;
    private float mDragOffset;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mEnableRefresh = readBoolean(context, attrs, "srlEnableRefresh", mEnableRefresh);
        mEnableAutoLoadMore = readBoolean(context, attrs, "srlEnableAutoLoadMore", mEnableAutoLoadMore);
        if (hasAttribute(context, attrs, "srlEnableLoadMore")) {
            mManualLoadMore = true;
            mEnableLoadMore = readBoolean(context, attrs, "srlEnableLoadMore", false);
        }
    }

    /** Sets the creator of the footer that every later layout without one of its own gets. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    static boolean hasAttribute(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) return false;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.hasValue(0);
        } finally {
            a.recycle();
        }
    }

    static boolean readBoolean(Context context, AttributeSet attrs, String name, boolean def) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) return def;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getBoolean(0, def);
        } finally {
            a.recycle();
        }
    }

    /** Sorts the inflated children into header, content and footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        arrange();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        arrange();
    }

    /** Puts the header first, the content in the middle filling the rest, the footer last. */
    private void arrange() {
        if (mRefreshHeader == null) {
            mRefreshHeader = new MaterialHeader(getContext());
        }
        if (mRefreshFooter == null) {
            RefreshFooter footer = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            mRefreshFooter = footer;
        }
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
        place(mRefreshHeader.getView(), 0, false);
        int index = 1;
        if (mRefreshContent != null) {
            place(mRefreshContent, index++, true);
        }
        place(mRefreshFooter.getView(), index, false);
        if (mRefreshContent != null && mRefreshContent.getParent() == this) {
            mRefreshContent.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    checkAutoLoadMore();
                }
            });
        }
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
        showEdges();
    }

    private void place(View view, int index, boolean fill) {
        LayoutParams lp = fill ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (view.getParent() == this) {
            if (indexOfChild(view) != index) {
                removeView(view);
                addView(view, Math.min(index, getChildCount()), lp);
            } else {
                view.setLayoutParams(lp);
            }
        } else if (view.getParent() == null) {
            addView(view, Math.min(index, getChildCount()), lp);
        }
    }

    /**
     * An edge is shown by switching it between VISIBLE and GONE, so the content, which fills the
     * remaining space, shrinks at once to make room; the library instead slides the header or
     * footer in by an offset.
     */
    private void showEdges() {
        boolean headerShown = mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh
                || mState == RefreshState.ReleaseToRefresh || mState == RefreshState.RefreshReleased;
        boolean footerShown = mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad
                || mState == RefreshState.ReleaseToLoad || mState == RefreshState.LoadReleased;
        if (mRefreshHeader != null) mRefreshHeader.getView().setVisibility(headerShown ? VISIBLE : GONE);
        if (mRefreshFooter != null) mRefreshFooter.getView().setVisibility(footerShown ? VISIBLE : GONE);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (isHeaderState(state) || isHeaderState(old)) {
            if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        }
        if (isFooterState(state) || isFooterState(old)) {
            if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
        }
        showEdges();
    }

    private static boolean isHeaderState(RefreshState s) {
        return s == RefreshState.PullDownToRefresh || s == RefreshState.ReleaseToRefresh
                || s == RefreshState.PullDownCanceled || s == RefreshState.RefreshReleased
                || s == RefreshState.Refreshing || s == RefreshState.RefreshFinish;
    }

    private static boolean isFooterState(RefreshState s) {
        return s == RefreshState.PullUpToLoad || s == RefreshState.ReleaseToLoad
                || s == RefreshState.PullUpCanceled || s == RefreshState.LoadReleased
                || s == RefreshState.Loading || s == RefreshState.LoadFinish;
    }

    private int edgeHeight(RefreshInternal edge) {
        int h = edge.getView().getHeight();
        return h > 0 ? h : mTriggerDistance;
    }

    /** Starts a refresh now: the header shows and the refresh listener is called. */
    protected void startRefresh() {
        if (mRefreshHeader == null) arrange();
        int height = edgeHeight(mRefreshHeader);
        setState(RefreshState.RefreshReleased);
        mRefreshHeader.onInitialized(mKernel, height, height * 2);
        mRefreshHeader.onReleased(this, height, height * 2);
        setState(RefreshState.Refreshing);
        mRefreshHeader.onStartAnimator(this, height, height * 2);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /** Starts loading more now: the footer shows and the load-more listener is called. */
    protected void startLoadMore() {
        if (mRefreshFooter == null) arrange();
        int height = edgeHeight(mRefreshFooter);
        setState(RefreshState.LoadReleased);
        mRefreshFooter.onInitialized(mKernel, height, height * 2);
        mRefreshFooter.onReleased(this, height, height * 2);
        setState(RefreshState.Loading);
        mRefreshFooter.onStartAnimator(this, height, height * 2);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None;
    }

    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && canLoadMore() && mRefreshContent != null
                && !mRefreshContent.canScrollVertically(1) && mRefreshContent.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (mState == RefreshState.None && mRefreshContent != null) {
                    if (dy > mTouchSlop && mEnableRefresh && !mRefreshContent.canScrollVertically(-1)) {
                        mTouchY = ev.getY();
                        return true;
                    }
                    if (dy < -mTouchSlop && canLoadMore() && !mRefreshContent.canScrollVertically(1)) {
                        mTouchY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike the library, where the content follows the finger, here the drag moves no
                // view; it only picks the state and passes the progress to onPulling, e.g. a 90px
                // drag against a 60px trigger gives 1.5 and ReleaseToRefresh.
                mDragOffset = ev.getY() - mTouchY;
                if (mDragOffset > 0 && mEnableRefresh && (mState == RefreshState.None || isHeaderState(mState))) {
                    setState(mDragOffset >= mTriggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    mRefreshHeader.onPulling(mDragOffset / mTriggerDistance, (int) mDragOffset, mTriggerDistance, mTriggerDistance * 2);
                } else if (mDragOffset < 0 && (canLoadMore() || isFooterState(mState))) {
                    setState(-mDragOffset >= mTriggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    mRefreshFooter.onPulling(-mDragOffset / mTriggerDistance, (int) -mDragOffset, mTriggerDistance, mTriggerDistance * 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (mState == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.PullDownCanceled);
                    setState(RefreshState.None);
                } else if (mState == RefreshState.PullUpToLoad) {
                    setState(RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                }
                mDragOffset = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader.getView().getParent() == this) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        arrange();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null && mRefreshFooter.getView().getParent() == this) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        arrange();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        // The flag is only stored and nothing here reads it, whereas the library uses it to scroll
        // the content on after loading finishes.
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** With no more data, load-more no longer starts and the footer says so. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** A load-more listener turns load-more on unless it was set on or off by hand. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh: the header is told and hides. */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The state passes through RefreshFinish to None at once, so the header hides with no
        // delay and the value onFinish returns is ignored; the library waits that long before
        // retracting the header.
        if (mState == RefreshState.Refreshing || isHeaderState(mState)) {
            if (mRefreshHeader != null) mRefreshHeader.onFinish(this, success);
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a running load-more: the footer is told and hides. */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // As in finishRefresh, the footer hides at once and the delay returned by onFinish is not
        // used.
        if (mState == RefreshState.Loading || isFooterState(mState)) {
            if (mRefreshFooter != null) mRefreshFooter.onFinish(this, success);
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    /** The older name of finishLoadMore. */
    public SmartRefreshLayout finishLoadmore(boolean success) {
        return finishLoadMore(success);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Starts a refresh after the given delay, on the main thread, as if the user had pulled; false
     * when refresh is off or the layout is busy.
     */
    @Override
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.ReleaseToRefresh);
                    startRefresh();
                }
            }
        }, delayed);
        return true;
    }

    /** Starts loading more at once; false when load-more is off, exhausted or the layout is busy. */
    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
}
