package com.torroria.ylgj.sundry;

import android.widget.TextView;

/**
 * Reads input fields.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** The field's text without surrounding blanks; "" when empty. */
    public static String checkEditText(TextView editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }
}
