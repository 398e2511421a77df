package cn.torroria.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * One button of a {@link TorroRiaDialog}; tapping it tells its listener which dialog and which
 * button (by index, from 0 on the left).
 */
public class TorroRiaDialogAction {

    /** Blue of ordinary actions. */
    public static final int COLOR_NORMAL = Color.parseColor("#3f8cf3");
    /** Red of destructive actions. */
    public static final int COLOR_NEGATIVE = Color.parseColor("#f04c4c");

    private final CharSequence mText;
    private final int mTextColor;
    private final ActionListener mListener;

    public TorroRiaDialogAction(CharSequence text, int textColor, ActionListener listener) {
        mText = text;
        mTextColor = textColor;
        mListener = listener;
    }

    View buildActionView(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setBackground(null);
        button.setAllCaps(false);
        button.setText(mText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(mTextColor);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                } else {
                    dialog.dismiss();
                }
            }
        });
        return button;
    }

    /** Told which button of which dialog was tapped. */
    public interface ActionListener extends QMUIDialogAction.ActionListener {
    }
}
