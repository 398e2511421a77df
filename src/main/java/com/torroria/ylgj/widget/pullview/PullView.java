/*
 * Wraps one child, which may be a list, a ScrollView or plain content, in a pull-to-refresh
 * layout. Every drag is expressed as the top margin of a header view inserted as the first child.
 * At rest the header sits at minus its own height. Raising the margin to zero reveals the header,
 * and lowering it to minus the header-plus-footer height lifts the content to reveal a footer
 * appended last. Touches are intercepted only when the child sits at an edge, which fixes the pull
 * direction. Later moves shift the margin and drive the state callbacks, and release either starts
 * a refresh or snaps back.
 */
package com.torroria.ylgj.widget.pullview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torroria.hzd.R;

public class PullView extends LinearLayout {
    private static final String TAG = "PullView";

    /**
     * Pull direction kept in mCurState by isHeaderOrFooterNeedChangeState; since STATE_UP is 0, a
     * fresh view starts out treated as pulling up.
     */
    private final static int STATE_DOWN = 1;
    private final static int STATE_UP = 0;

    /**
     * Header and footer states; isHeaderRefreshing and isFooterRefreshing test only
     * STATE_REFRESHING, while the prepare state keeps the wait-release callback from repeating.
     */
    private final static int STATE_IDLE = 6;
    private final static int STATE_PREPARE_TO_REFRESH = 3;//准备刷新
    private final static int STATE_REFRESHING = 4;//刷新中


    private ScrollView mScrollView;//ScrollView
    private AdapterView<?> mAdapterView;
    private boolean mEnablePullUp;
    private boolean mEnablePullDown;

    /**
     * Raw screen Y, recorded on down in the intercept step and after each handled move, so the
     * first handled move covers all travel since the down.
     */
    private int mLastMotionY;

    private View mHeaderView;
    private View mFooterView;

    Animation mHeaderRestoreAnim;

    private int mFooterState;
    private int mHeaderState;

    private int mCurState;

    private boolean mEnableFresh;

    private int mHeaderHeight;
    private int mFooterHeight;

    private boolean mLock;

    private Context mContext;

    HeaderViewCallback mHeaderViewCallback;

    FooterViewCallback mFooterViewCallback;

    /**
     * Views the callbacks pick out of the footer and header, handed back to them with every state
     * change.
     */
    private View[] mViewsContainInFooter;
    private View[] mViewsContainInHeader;
    private final float PULL_SCALE_RATIO=0.6f;//收缩于拉伸的比率小于1，的scale

    public PullView(Context context) {
        this(context, null);
    }

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 enables refresh, 1 pull-down, 2 pull-up, 3 the footer
        // layout and 4 the header layout; a missing layout id gives 0 and no view.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullView);
        mEnableFresh = array.getBoolean(0, false);
        if (mEnableFresh) {
            mEnablePullUp = array.getBoolean(2, false);
            mEnablePullDown = array.getBoolean(1, false);
            if (mEnablePullDown) {
                int headerRes = array.getResourceId(4, 0);
                if (headerRes != 0) {
                    // Inflated views are only held here; they join the layout when the matching
                    // callback is set.
                    mHeaderView = LayoutInflater.from(context).inflate(headerRes, null);
                }
            }
            if (mEnablePullUp) {
                int footerRes = array.getResourceId(3, 0);
                if (footerRes != 0) {
                    mFooterView = LayoutInflater.from(context).inflate(footerRes, null);
                }
            }
        } else {
            mEnablePullUp = false;
            mEnablePullDown = false;
            // With refresh off, an empty view is added at once so the margin logic still has a
            // header to move; its measured height of 0 falls back to a tenth of the screen.
            mHeaderView = new View(context);
            addHeaderView();
        }
        array.recycle();

        // Played on the header by every restore.
        mHeaderRestoreAnim = AnimationUtils.loadAnimation(context, R.anim.header_restore);
    }

    /**
     * Set in onFinishInflate when the content is neither a list nor a ScrollView; such content is
     * always intercepted and only stretches and springs back.
     */
    private boolean mJustForPull=false;

    private void initFooterView() {
        if (mEnableFresh) {
            // The footer is added only when refresh, pull-up and a callback are all present; a
            // footer inflated from attributes takes precedence over the callback's.
            if (mEnablePullUp && mFooterViewCallback != null) {
                if (mFooterView == null) {
                    mFooterView = mFooterViewCallback.getFooterView(false);
                }
                mViewsContainInFooter = mFooterViewCallback.getViewsContaindInFooterView(mFooterView);
                addFooterView();
            }
        }
    }

    private void initHeaderView() {
        if (mEnableFresh) {
            if (mEnablePullDown && mHeaderViewCallback != null) {
                if (mHeaderView == null) {
                    mHeaderView = mHeaderViewCallback.getHeaderView(false);
                }
                mViewsContainInHeader = mHeaderViewCallback.getViewsContaindInHeader(mHeaderView);
            } else {
                mHeaderView = new View(mContext);
            }

        } else {
            mHeaderView = new View(mContext);
        }
        addHeaderView();
    }

    private void addHeaderView() {
        measureView(mHeaderView);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        // Example: on a 1920 px tall screen the fallback height is 192 px.
        if (mHeaderHeight == 0) {
            //高度为0就手动设定高度
            mHeaderHeight = mContext.getResources().getDisplayMetrics().heightPixels / 10;
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A negative margin equal to the height parks the header just above the top edge; every
        // restore returns to this margin.
        layoutParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, layoutParams);
    }

    private void addFooterView() {
        measureView(mFooterView);
        mFooterHeight = mFooterView.getMeasuredHeight();
        if (mFooterHeight == 0) {
            mFooterHeight = mContext.getResources().getDisplayMetrics().heightPixels / 10;
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                mFooterHeight);
        // Appended after the content with no offset; it comes into view only when the header
        // margin drops far enough to lift the content by the footer's height.
        addView(mFooterView, getChildCount(), layoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With refresh off the header was added in the constructor as child 0, so the content is
        // child 1; otherwise headers are added later and the content is still child 0.
        View child = mHeaderView == null || mHeaderView.getParent() != this ? getChildAt(0) : getChildAt(1);
        if (child instanceof AdapterView<?>) {
            mAdapterView = (AdapterView<?>) child;
        } else if (child instanceof ScrollView) {
            mScrollView = (ScrollView) child;
        } else {
            mJustForPull=true;
        }


    }

    private void measureView(View headerView) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is unspecified, so the width has no parent limit; the height is exact
        // only for a positive params height, otherwise the view reports its natural height.
        int width = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int height = lp.height;
        int childHeightSpec;
        if (height > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(width, childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, because mLastMotionY is not updated here; once
                // this returns true, later moves go to onTouchEvent.
                int interceptY = y - mLastMotionY;
                intercept = isHeaderOrFooterNeedChangeState(interceptY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return intercept;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int touchY = y - mLastMotionY;
                // Plain content: each move shifts the header margin with no state callbacks.
                if (mJustForPull) {
                    changingHeaderViewTopMargin(touchY);
                } else if (mEnablePullDown || mEnablePullUp) {
                    // The direction fixed by the last intercept decides whether the move drives
                    // the header or the footer callbacks.
                    if (mCurState == STATE_DOWN) {
                        if (mEnablePullDown) {
                            headerPrepareToRefresh(touchY);
                        }
                    } else if (mCurState == STATE_UP) {
                        if (mEnablePullUp) {
                            footerPrepareToRefresh(touchY);
                        }
                    }
                } else {
                    // With both pulls disabled the content still stretches and springs back on
                    // release.
                    changingHeaderViewTopMargin(touchY);
                }
                // Updated after the margin change so each move applies only the step since the
                // previous one.
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                if(mJustForPull){
                    headerRestore();
                }else {
                    if (mEnablePullDown || mEnablePullUp) {
                        if (mCurState == STATE_DOWN) {
                            // Zero or more means the header was fully revealed; release then
                            // starts a refresh, while a refresh already running leaves the header
                            // where it is.
                            if (topMargin >= 0) {
                                if (!isHeaderRefreshing() && mEnablePullDown) {
                                    showHeader();
                                }
                            } else {
                                headerRestore();
                            }
                            break;
                        } else if (mCurState == STATE_UP) {
                            // Example: a 150 px header and 120 px footer need a margin of -270 or
                            // lower, that is the content lifted a full footer height past rest.
                            if (Math.abs(topMargin) >= mHeaderHeight + mFooterHeight) {
                                if (!isFooterRefreshing() && mEnablePullUp) {
                                    showFooter();
                                }
                            } else {
                                headerRestore();
                            }
                            break;
                        }

                    } else {
                        headerRestore();
                    }
                }

                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Returning true both intercepts and sets mCurState. For lists, a downward move counts only
     * when position 0 is first and flush with the top, and an upward move only when the adapter's
     * last item is visible and fits inside this view; an empty list returns false before the
     * restore step.
     */
    private boolean isHeaderOrFooterNeedChangeState(int touchY) {
        if (mAdapterView != null) {
            if (touchY > 0) {
                View child = mAdapterView.getChildAt(0);
                if (child == null) {

                    return false;
                }

                if (mAdapterView.getFirstVisiblePosition() == 0
                        && child.getTop() == 0) {
                    mCurState = STATE_DOWN;
                    return true;
                }
            } else if (touchY < 0) {
                View child = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                if (child == null) {
                    return false;
                }
                if (child.getBottom() <= this.getHeight()
                        && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
                    mCurState = STATE_UP;
                    return true;
                }
            }
        } else if (mScrollView != null) {
            View child = mScrollView.getChildAt(0);
            // The bottom counts as reached when the scroll child's measured height is at most this
            // view's height plus the scroll offset, for example 2000 <= 800 + 1200.
            if (touchY > 0 && mScrollView.getScrollY() == 0) {
                mCurState = STATE_DOWN;
                return true;
            } else if (touchY < 0
                    && child.getMeasuredHeight() <= getHeight()
                    + mScrollView.getScrollY()) {
                mCurState = STATE_UP;
                return true;

            }
        } else {

            // Any other content is always taken over.
            return true;
        }
        // A move that finds no edge, a zero move included, ends any running refresh: the header
        // returns to rest and onStopRefresh is called.
        retoreHeaderAndFooteIfNeccesary();
        return false;
    }

    private void retoreHeaderAndFooteIfNeccesary() {
        if (isHeaderRefreshing()) {
            headerRestore();
            mHeaderViewCallback.onStopRefresh();
        }
        if (isFooterRefreshing()) {
            // The footer hides through the same header margin reset.
            headerRestore();
            mFooterViewCallback.onStopRefresh();
        }
    }

    private void headerPrepareToRefresh(int touchY) {
        // The returned value is the margin before this step, so state changes lag the drag by one
        // move.
        int newTopMargin = changingHeaderViewTopMargin(touchY);
        // Wait-release fires once per crossing to zero or above, guarded by mHeaderState; idle is
        // reported on every move between minus the header height and zero.
        if (newTopMargin >= 0 && mHeaderState != STATE_PREPARE_TO_REFRESH && !isHeaderRefreshing()) {
            mHeaderViewCallback.onStateWaitRelease(mHeaderView, mViewsContainInHeader);
            mHeaderState = STATE_PREPARE_TO_REFRESH;
        } else if (newTopMargin < 0 && newTopMargin > -mHeaderHeight && !isHeaderRefreshing()) {
            mHeaderViewCallback.onStateIdle(mHeaderView, mViewsContainInHeader);
            mHeaderState = STATE_IDLE;
        }
    }

    private void footerPrepareToRefresh(int touchY) {
        // Unlike the header path, no check for a running refresh is made here.
        int newTopMargin = changingHeaderViewTopMargin(touchY);
        if (Math.abs(newTopMargin) >= mHeaderHeight + mFooterHeight
                && mFooterState != STATE_PREPARE_TO_REFRESH) {
            mFooterViewCallback.onStateWaitRelease(mFooterView, mViewsContainInFooter);
            mFooterState = STATE_PREPARE_TO_REFRESH;
        } else if (Math.abs(newTopMargin) < mHeaderHeight + mFooterHeight) {
            mFooterViewCallback.onStateIdle(mFooterView, mViewsContainInFooter);
            mFooterState = STATE_IDLE;
        }
    }

    private int changingHeaderViewTopMargin(int touchY) {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        int topMargin = params.topMargin;
        // Finger travel is scaled: a margin of -150 with a 50 px move becomes -150 + 30 = -120,
        // and the int cast truncates toward zero.
        float newTopMargin = topMargin+touchY* PULL_SCALE_RATIO;
      // Clamps apply only with pull-down enabled and list or ScrollView content. In pull-up mode a
      // downward move is ignored once the margin is within the header height of zero. In pull-down
      // mode an upward move is ignored once the margin is at least that far from zero. Either way
      // the margin is returned unchanged.
      if (!mJustForPull && mEnablePullDown){
          if (touchY > 0 && mCurState == STATE_UP
                  && Math.abs(topMargin) <= mHeaderHeight) {
              return topMargin;
          }
          if (touchY < 0 && mCurState == STATE_DOWN
                  && Math.abs(topMargin) >= mHeaderHeight) {
              return topMargin;
          }
      }
        params.topMargin = (int) newTopMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
        return topMargin;
    }

    private void headerRestore() {
        // The animation runs on the header while the margin jumps straight to rest.
        mHeaderView.startAnimation(mHeaderRestoreAnim);
        setHeaderTopMargin(-mHeaderHeight);

    }

    private void showHeader() {
        mHeaderState = STATE_REFRESHING;
        mHeaderViewCallback.onStateRefreshing(mHeaderView, mViewsContainInHeader);

        // The margin is set before onRefresh, which keeps the header pinned open while the refresh
        // runs.
        setHeaderTopMargin(0);
        mHeaderViewCallback.onRefresh();
    }

    private void showFooter() {
        mFooterState = STATE_REFRESHING;
        int destHeight = mHeaderHeight + mFooterHeight;
        mFooterViewCallback.onStateRefreshing(mFooterView, mViewsContainInFooter);
        // A margin of minus both heights keeps the footer in view during its refresh. It is set
        // before onRefresh so a refresh that completes inside onRefresh still hides the footer.
        setHeaderTopMargin(-destHeight);
        mFooterViewCallback.onRefresh();
    }

    /**
     * Callers end a header refresh here; it returns to rest and reports idle so the next pull can
     * trigger a refresh again.
     */
    public void onHeaderRefreshComplete() {
        headerRestore();
        mHeaderViewCallback.onStateIdle(mHeaderView,mViewsContainInHeader);
        mHeaderState = STATE_IDLE;
    }

    public void onFooterRefreshComplete() {
        // Resets the header margin too, since the footer only shows while that margin lifts the
        // content.
        headerRestore();
        mFooterViewCallback.onStateIdle(mFooterView,mViewsContainInFooter);
        mFooterState = STATE_IDLE;
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        return params.topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView
                .getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    public boolean isHeaderRefreshing() {
        return mHeaderState == STATE_REFRESHING;
    }

    public boolean isFooterRefreshing() {
        return mFooterState == STATE_REFRESHING;
    }

    public void setHeaderViewCallback(HeaderViewCallback headerViewCallback) {
        // Setting the callback is what inserts the header at index 0, so pulling down works only
        // after this call.
        mHeaderViewCallback = headerViewCallback;
        initHeaderView();
    }

    public void setFooterViewCallback(FooterViewCallback footerViewCallback) {
        // Setting the callback is what appends the footer, so pulling up works only after this
        // call.
        mFooterViewCallback = footerViewCallback;
        initFooterView();
    }
}
