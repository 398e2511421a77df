/*
 * A pull-to-refresh header view for SmartRefreshLayout that plays a frame animation in an image
 * view. The refresh layout drives it through the RefreshHeader callbacks. When the state changes
 * to PullDownToRefresh, the animation drawable is loaded and started, and onFinish stops any
 * animation that is still running. Most other callbacks have empty bodies, so drag distance and
 * release do not change what is shown.
 */
package com.torroria.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头
 */
public class TorroriaRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Last state received from onStateChanged.
     */
    protected RefreshState mState;
    private ImageView mImage;
    private AnimationDrawable pullDownAnim, refreshingAnim;
    private boolean hasSetPullDownAnim = false;

    public TorroriaRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public TorroriaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TorroriaRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. Inflating with this view as the root attaches the layout's
     * children directly under this LinearLayout.
     */
    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.torroria_refresh_header_layout, this);
        mImage = rootView.findViewById(R.id.iv_refresh_header);

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The null checks are needed because the animations exist only after a state change has
        // loaded them.
        if (pullDownAnim != null && pullDownAnim.isRunning()) pullDownAnim.stop();
        if (refreshingAnim != null && refreshingAnim.isRunning()) refreshingAnim.stop();
        hasSetPullDownAnim = false;
        // Returning zero tells the refresh layout to close the header without any extra delay
        // after finishing.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not handled, so onHorizontalDrag is never relied on.
        return false;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        switch (newState) {
            case PullDownToRefresh:
                // The resource is set again each time the state is entered, and the cast that
                // follows assumes this drawable resource is an animation list.
                mImage.setImageResource(R.drawable.anim_header_refresh);
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            default:
                break;
        }
    }
}
