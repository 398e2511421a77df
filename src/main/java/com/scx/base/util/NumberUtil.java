package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number checks and plain (non-scientific) number text.
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /** True when s is a decimal number such as "12", "-3.5" or "0.01". */
    public static boolean isNumber(String s) {
        if (s == null) {
            return false;
        }
        return s.trim().matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }

    /** The value as plain text rounded half up to the given decimals, never as 1.0E7. */
    public static String replacesSientificE(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The decimal text rounded to the given decimals with the rounding mode, as plain text. */
    public static String roundByRoundingMode(String value, int scale, RoundingMode mode) {
        return new BigDecimal(value.trim()).setScale(scale, mode).toPlainString();
    }
}
