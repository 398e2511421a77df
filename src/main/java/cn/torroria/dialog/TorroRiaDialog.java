package cn.torroria.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The app's dialog: a white box with a title, its content and a row of actions, made by a
 * {@link TorroRiaDialogBuilder}.
 */
public class TorroRiaDialog extends QMUIDialog {

    public TorroRiaDialog(Context context) {
        super(context);
    }

    /** A dialog asking for one line of text, with a hint and an input type. */
    public static class EditTextDialogBuilder extends TorroRiaDialogBuilder<EditTextDialogBuilder> {

        private String mHint;
        private int mInputType;
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(String hint) {
            mHint = hint;
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        @Override
        protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
            mEditText = new EditText(context);
            mEditText.setHint(mHint);
            if (mInputType != 0) {
                mEditText.setInputType(mInputType);
            }
            mEditText.setSingleLine(true);
            parent.addView(mEditText, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        /** The text typed, trimmed; empty before the dialog is made. */
        public String getInputText() {
            return mEditText == null || TextUtils.isEmpty(mEditText.getText())
                    ? "" : mEditText.getText().toString().trim();
        }
    }
}
