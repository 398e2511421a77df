package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for QMUI 1.x's QMUIDialogAction: one button of a QMUIDialog builder; tapping it calls
 * its ActionListener with the dialog and the button's index.
 */
public class QMUIDialogAction {

    private final Context mContext;
    private final CharSequence mText;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, CharSequence text, ActionListener listener) {
        mContext = context;
        mText = text;
        mListener = listener;
    }

    public View buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(mContext);
        button.setBackground(null);
        button.setAllCaps(false);
        button.setText(mText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(0xff3f8cf3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }

    /** Told which action of which dialog was tapped. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
