package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Stand-in for QMUI 1.x's QMUIKeyboardHelper: shows the soft keyboard for an edit box, or hides it.
 */
public final class QMUIKeyboardHelper {

    private QMUIKeyboardHelper() {
    }

    /** Focuses the box and shows the keyboard, selecting its text when selectAll is true. */
    public static void showKeyboard(EditText editText, boolean selectAll) {
        editText.requestFocus();
        if (selectAll) {
            editText.selectAll();
        } else {
            editText.setSelection(editText.getText().length());
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Does the same after the given delay in milliseconds. */
    public static void showKeyboard(final EditText editText, int delay) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText, false);
            }
        }, delay);
    }

    /** Hides the keyboard of the window holding the view; true when it was shown. */
    public static boolean hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
