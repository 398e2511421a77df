package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for HappyBubble's BubbleDialog (com.xujiaji.happybubble): a dialog shown as a white
 * bubble next to the view that was tapped (setClickedView), on the side setPosition names, holding
 * the content a subclass gives setBubbleContentView.
 */
public class BubbleDialog<C extends BubbleDialog> extends Dialog {

    /** The side of the tapped view the bubble shows on. */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout mBubble;
    private View mClickedView;
    private Position mPosition = Position.BOTTOM;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        // The bubble is a plain white rounded box with no arrow; HappyBubble's BubbleLayout draws
        // a pointer aimed at the tapped view.
        mBubble.setBackground(background);
        setContentView(mBubble);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public C setBubbleContentView(View contentView) {
        mBubble.removeAllViews();
        mBubble.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C setClickedView(View view) {
        mClickedView = view;
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C setPosition(Position position) {
        mPosition = position;
        return (C) this;
    }

    /** Places the window beside the tapped view, then shows it. */
    @Override
    public void show() {
        Window window = getWindow();
        if (window != null && mClickedView != null) {
            int[] at = new int[2];
            mClickedView.getLocationOnScreen(at);
            mBubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = mBubble.getMeasuredWidth();
            int h = mBubble.getMeasuredHeight();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            switch (mPosition) {
                case TOP:
                    lp.x = at[0] + mClickedView.getWidth() / 2 - w / 2;
                    lp.y = at[1] - h;
                    break;
                case LEFT:
                    lp.x = at[0] - w;
                    lp.y = at[1] + mClickedView.getHeight() / 2 - h / 2;
                    break;
                case RIGHT:
                    lp.x = at[0] + mClickedView.getWidth();
                    lp.y = at[1] + mClickedView.getHeight() / 2 - h / 2;
                    break;
                default:
                    lp.x = at[0] + mClickedView.getWidth() / 2 - w / 2;
                    lp.y = at[1] + mClickedView.getHeight();
                    break;
            }
            lp.x = Math.max(0, lp.x);
            lp.y = Math.max(0, lp.y);
            window.setAttributes(lp);
        }
        super.show();
    }
}
