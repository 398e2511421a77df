/*
 * Each show call empties the frame before adding its one child, so only the latest state is on
 * screen; hide empties it and sets it GONE. BaseActivity and BaseFragment add it after their
 * content in the same frame, so it draws over the content.
 */
package com.scx.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading and error states a screen lays over its content: a spinner, or a message with a
 * button to try again. Hidden while the content shows.
 */
class StateView extends FrameLayout {

    StateView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Being clickable, it consumes touches while visible, so the content underneath cannot be
        // tapped during loading or error.
        setClickable(true);
        // Starts GONE so the content shows until a state is requested.
        setVisibility(GONE);
    }

    void showLoading() {
        removeAllViews();
        addView(new ProgressBar(getContext()), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(VISIBLE);
    }

    void showError(String message, View.OnClickListener retry) {
        removeAllViews();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        // Null or empty falls back to a default text, so BaseFragment.showError(null Throwable)
        // still shows a message.
        text.setText(message == null || message.isEmpty() ? "加载失败" : message);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        Button button = new Button(getContext());
        button.setText("重新加载");
        button.setOnClickListener(retry);
        box.addView(button);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setVisibility(VISIBLE);
    }

    void hide() {
        removeAllViews();
        setVisibility(GONE);
    }
}
