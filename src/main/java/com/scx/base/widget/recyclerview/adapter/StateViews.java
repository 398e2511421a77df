/*
 * Builds the views the list adapters set as their empty view: a spinner while loading, or a grey
 * message whose frame forwards taps, for example to reload.
 */
package com.scx.base.widget.recyclerview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading, empty and error states the list adapters show in place of an empty list.
 */
final class StateViews {

    private StateViews() {
    }

    static FrameLayout loading(Context context) {
        FrameLayout frame = frame(context);
        // Wrap size with centre gravity keeps the spinner at its natural size in the middle of the
        // frame.
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    static FrameLayout message(Context context, String message, View.OnClickListener onClick) {
        FrameLayout frame = frame(context);
        // The listener goes on the frame, so a tap anywhere in the state, not only on the text,
        // reaches it.
        frame.setOnClickListener(onClick);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    private static FrameLayout frame(Context context) {
        FrameLayout frame = new FrameLayout(context);
        // Match-parent size makes each state fill the space the empty list leaves.
        frame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
