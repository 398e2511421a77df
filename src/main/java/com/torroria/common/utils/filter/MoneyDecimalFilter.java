package com.torroria.common.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of amount fields: digits with at most one decimal point and two decimals, and no
 * point as the first character.
 */
public class MoneyDecimalFilter implements InputFilter {

    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0," + DECIMALS + "})?")) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
