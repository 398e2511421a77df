package com.torroria.ylgj.utils;

import java.math.BigDecimal;

/**
 * Text checks and number formatting.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** True for null, "", blanks and the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    /** The number with two decimals, rounded half up: 3.005 gives "3.01". */
    public static String to2Double(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
