/*
 * Builds a dialog's views in code and returns the dialog. Each call to create() makes a new dialog
 * and a vertical white panel with rounded corners. It adds the title when there is one, then the
 * subclass's content, then a row of the actions in the order they were added. Only after setting
 * the panel as the content view does it call onAfter. The self type T lets the subclass setters
 * chain, by way of unchecked casts.
 */
package cn.torroria.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link TorroRiaDialog}: the title, the content the subclass adds in
 * {@link #onCreateContent}, then the actions in a row, each told its index when tapped.
 *
 * @param <T> the builder itself
 */
public abstract class TorroRiaDialogBuilder<T extends TorroRiaDialogBuilder> {

    private final Context mContext;
    /**
     * Replaced on every create(), so it holds the most recently built dialog.
     */
    protected TorroRiaDialog mDialog;
    private String mTitle;
    /**
     * Takes effect only while the dialog is also cancelable.
     */
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCancelable = true;
    /**
     * Order of addition is the order on screen and the index each listener receives.
     */
    private final List<TorroRiaDialogAction> mActions = new ArrayList<>();

    public TorroRiaDialogBuilder(Context context) {
        mContext = context;
    }

    /** The context the dialog is shown in. */
    public Context getBaseContext() {
        return mContext;
    }

    /**
     * The cast is right only when T is the subclass itself, as in EditTextDialogBuilder extends
     * TorroRiaDialogBuilder<EditTextDialogBuilder>.
     */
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
    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    public T addAction(CharSequence text, TorroRiaDialogAction.ActionListener listener) {
        return addAction(text, TorroRiaDialogAction.COLOR_NORMAL, listener);
    }

    /**
     * The resource is resolved to text right away with the builder's context.
     */
    public T addAction(int textRes, TorroRiaDialogAction.ActionListener listener) {
        return addAction(mContext.getString(textRes), listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, int textColor, TorroRiaDialogAction.ActionListener listener) {
        mActions.add(new TorroRiaDialogAction(text, textColor, listener));
        return (T) this;
    }

    /** Adds the builder's own views under the title. */
    protected abstract void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context);

    /** Runs once the dialog's views are all in place. */
    protected void onAfter(TorroRiaDialog dialog, LinearLayout rootView, Context context) {
    }

    public TorroRiaDialog create() {
        mDialog = new TorroRiaDialog(mContext);
        mDialog.setCancelable(mCancelable);
        // If cancelable is false, a true touch-outside setting is ignored and touching outside
        // does not cancel.
        mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);
        // Sizes are given in dp and turned into pixels. For example, density 3 gives a 60 px side
        // and top padding, 24 px bottom padding and an 840 px minimum width.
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
        // A null or empty title adds no view, so the content starts at the top.
        if (mTitle != null && !mTitle.isEmpty()) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, 0, 0, (int) (12 * density));
            root.addView(title);
        }
        // Called between the title and the action row, so the subclass's views sit between them.
        onCreateContent(mDialog, root, mContext);
        if (!mActions.isEmpty()) {
            LinearLayout bar = new LinearLayout(mContext);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            // Each button has weight 1 and width 0, so two actions split the row evenly; i becomes
            // the index its listener is told.
            for (int i = 0; i < mActions.size(); i++) {
                bar.addView(mActions.get(i).buildActionView(mContext, mDialog, i));
            }
            root.addView(bar);
        }
        mDialog.setContentView(root);
        // Runs after setContentView, so the subclass can rely on every view being attached.
        onAfter(mDialog, root, mContext);
        return mDialog;
    }

    /**
     * Calls create() each time, so calling show() twice shows two separate dialogs.
     */
    public TorroRiaDialog show() {
        TorroRiaDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
