package com.torroria.ylgj.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Makes an EditText take money: digits and one decimal point, at most two decimals, no leading
 * zeros ("05" is kept as "5"), a leading point becomes "0.".
 */
public class MoneyImportUtils {

    private static final int DECIMAL_DIGITS = 2;

    private MoneyImportUtils() {
    }

    public static void initMoneyEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new MoneyFilter()});
    }

    /**
     * Keeps the text a valid amount after each edit.
     */
    static class MoneyFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String insert = source.subSequence(start, end).toString();
            String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (".".equals(result)) {
                return "0" + insert;
            }
            if (!result.matches("\\d*\\.?\\d*")) {
                return "";
            }
            int point = result.indexOf('.');
            if (point >= 0 && result.length() - point - 1 > DECIMAL_DIGITS) {
                return "";
            }
            String whole = point >= 0 ? result.substring(0, point) : result;
            if (whole.length() > 1 && whole.startsWith("0")) {
                return "";
            }
            return null;
        }
    }
}
