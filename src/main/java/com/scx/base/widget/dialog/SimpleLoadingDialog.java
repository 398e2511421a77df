/*
 * Builds its layout in code, with a spinner above a text view on a padded panel, so it needs no
 * layout resource. Callers use only showLoading and hideLoading, which can be called repeatedly.
 */
package com.scx.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog over an activity: a spinner and an optional text. It is not shown over
 * an activity that is finishing.
 */
public class SimpleLoadingDialog extends Dialog implements LoadingDialog {

    private final Activity mActivity;
    private final TextView mText;

    public SimpleLoadingDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels; for example, at density 2 this is 32 px. The text gets half of
        // it as its top gap.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        root.addView(new ProgressBar(activity));
        mText = new TextView(activity);
        mText.setTextColor(Color.WHITE);
        mText.setPadding(0, pad / 2, 0, 0);
        root.addView(mText);
        setContentView(root);
        // Back and outside touches cannot close it, so only hideLoading dismisses it.
        setCancelable(false);
        if (getWindow() != null) {
            // The transparent window background leaves only the panel's own colour visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void showLoading(String text) {
        // Nothing is shown over an activity that is finishing or missing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mText.setText(text);
        // Null or empty text hides the text view, so only the spinner shows. A second call while
        // the dialog is already showing just updates the text.
        mText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
