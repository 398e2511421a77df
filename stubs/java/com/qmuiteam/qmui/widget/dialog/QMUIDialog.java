package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x's QMUIDialog: a centred dialog with no title bar and no frame of its own
 * (the content draws its own). Subclasses set their content; the builders make a white box with a
 * title, their content and a row of {@link QMUIDialogAction} buttons.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        this(context, 0);
    }

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Base of the dialog builders: a title, the content a subclass makes, and the actions as
     * buttons in order; tapping one calls its listener with the dialog and its index.
     */
    public abstract static class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

        protected final Context mContext;
        protected QMUIDialog mDialog;
        protected String mTitle;
        protected final List<QMUIDialogAction> mActions = new ArrayList<>();
        private boolean mCanceledOnTouchOutside = true;

        public QMUIDialogBuilder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T setTitle(String title) {
            mTitle = title;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(mContext, text, listener));
            return (T) this;
        }

        /** Adds the builder's own views under the title. */
        protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);

        public QMUIDialog create() {
            mDialog = new QMUIDialog(mContext);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (20 * density);
            root.setPadding(pad, pad, pad, (int) (8 * density));
            root.setMinimumWidth((int) (280 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            root.setBackground(background);
            if (mTitle != null && mTitle.length() > 0) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTextColor(0xff333333);
                title.setPadding(0, 0, 0, (int) (12 * density));
                root.addView(title);
            }
            onCreateContent(mDialog, root, mContext);
            if (!mActions.isEmpty()) {
                LinearLayout bar = new LinearLayout(mContext);
                bar.setGravity(Gravity.END);
                for (int i = 0; i < mActions.size(); i++) {
                    bar.addView(mActions.get(i).buildActionView(mDialog, i));
                }
                root.addView(bar);
            }
            mDialog.setContentView(root);
            return mDialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /** A dialog with a title, a check box labelled with the message, and actions. */
    public static class CheckBoxMessageDialogBuilder extends QMUIDialogBuilder<CheckBoxMessageDialogBuilder> {

        private String mMessage;
        private boolean mIsChecked;
        private CheckBox mCheckBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
        }

        public CheckBoxMessageDialogBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public CheckBoxMessageDialogBuilder setChecked(boolean checked) {
            mIsChecked = checked;
            if (mCheckBox != null) {
                mCheckBox.setChecked(checked);
            }
            return this;
        }

        /** Whether the box is ticked now. */
        public boolean isChecked() {
            return mCheckBox != null ? mCheckBox.isChecked() : mIsChecked;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            mCheckBox = new CheckBox(context);
            mCheckBox.setText(mMessage);
            mCheckBox.setChecked(mIsChecked);
            parent.addView(mCheckBox);
        }
    }
}
