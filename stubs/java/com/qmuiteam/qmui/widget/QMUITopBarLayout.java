package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Stand-in for QMUI 1.x's QMUITopBarLayout: a frame holding a {@link QMUITopBar} and passing the
 * title and the left and right buttons on to it. Its background is the bar's colour.
 */
public class QMUITopBarLayout extends FrameLayout {

    private final QMUITopBar mTopBar;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike QMUI, which reads the top bar's attributes and separator from attrs, this stub
        // hands attrs only to FrameLayout and builds the bar from its defaults.
        mTopBar = new QMUITopBar(context);
        Drawable barBackground = mTopBar.getBackground();
        mTopBar.setBackground(null);
        if (getBackground() == null) {
            setBackground(barBackground);
        }
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView setTitle(String title) {
        return mTopBar.setTitle(title);
    }

    public TextView setTitle(int resId) {
        return mTopBar.setTitle(resId);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return mTopBar.addLeftBackImageButton();
    }

    public void addLeftView(View view, int viewId) {
        mTopBar.addLeftView(view, viewId);
    }

    public void addRightView(View view, int viewId, RelativeLayout.LayoutParams layoutParams) {
        mTopBar.addRightView(view, viewId, layoutParams);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        return mTopBar.addRightImageButton(drawableResId, viewId);
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return mTopBar.addRightTextButton(stringResId, viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        return mTopBar.addRightTextButton(text, viewId);
    }

    public void removeAllRightViews() {
        mTopBar.removeAllRightViews();
    }
}
