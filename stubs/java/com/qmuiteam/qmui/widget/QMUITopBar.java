package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x's QMUITopBar: a title bar 56dp high with a centred title, views added from
 * the left edge rightwards (the back button first) and from the right edge leftwards. Its colour is
 * the theme's colorPrimary, with white title and icons.
 */
public class QMUITopBar extends RelativeLayout {

    private final int mHeight;
    private final int mButtonWidth;
    private final TextView mTitleView;
    private final List<View> mLeftViews = new ArrayList<>();
    private final List<View> mRightViews = new ArrayList<>();

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The bar height and button width are fixed here; QMUI takes them from theme attributes
        // such as qmui_topbar_height.
        mHeight = (int) (56 * density);
        mButtonWidth = (int) (48 * density);
        // QMUI colours the bar from qmui_topbar_bg_color rather than colorPrimary and can draw a
        // separator under it (qmui_topbar_need_separator); neither attribute is read here.
        if (getBackground() == null) {
            int attr = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
            TypedValue value = new TypedValue();
            if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                setBackgroundColor(value.data);
            }
        }
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(0xffffffff);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is only centred, so a long one can run under the side views; QMUI narrows the
        // title to fit between them.
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleView, lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        return mTitleView;
    }

    public TextView setTitle(int resId) {
        return setTitle(getContext().getString(resId));
    }

    /** Adds the back arrow at the left; the caller sets what it does. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = imageButton(getResources().getIdentifier(
                "qmui_icon_topbar_back", "drawable", getContext().getPackageName()));
        addLeftView(button, NO_ID, new LayoutParams(mButtonWidth, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void addLeftView(View view, int viewId) {
        addLeftView(view, viewId, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addLeftView(View view, int viewId, LayoutParams params) {
        ensureId(view, viewId);
        if (mLeftViews.isEmpty()) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RIGHT_OF, mLeftViews.get(mLeftViews.size() - 1).getId());
        }
        params.addRule(CENTER_VERTICAL);
        mLeftViews.add(view);
        addView(view, params);
    }

    public void addRightView(View view, int viewId, LayoutParams params) {
        ensureId(view, viewId);
        if (mRightViews.isEmpty()) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(LEFT_OF, mRightViews.get(mRightViews.size() - 1).getId());
        }
        params.addRule(CENTER_VERTICAL);
        mRightViews.add(view);
        addView(view, params);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = imageButton(drawableResId);
        addRightView(button, viewId, new LayoutParams(mButtonWidth, LayoutParams.MATCH_PARENT));
        return button;
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return addRightTextButton(getContext().getString(stringResId), viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setBackground(null);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setAllCaps(false);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(0xffffffff);
        button.setText(text);
        addRightView(button, viewId, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void removeAllRightViews() {
        for (View view : mRightViews) {
            removeView(view);
        }
        mRightViews.clear();
    }

    private QMUIAlphaImageButton imageButton(int drawableResId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackground(null);
        button.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        if (drawableResId != 0) {
            button.setImageResource(drawableResId);
        }
        return button;
    }

    private static void ensureId(View view, int viewId) {
        if (viewId != NO_ID) {
            view.setId(viewId);
        } else if (view.getId() == NO_ID) {
            view.setId(View.generateViewId());
        }
    }
}
