/*
 * Every public method ends in format, which turns text into a BigDecimal and sets its scale with
 * one rounding mode. Text that NumberUtil.isNumber rejects becomes 0, so format("abc", 2, HALF_UP)
 * gives 0.00. Double inputs are first turned into decimal text by plainText. For example, 2.345 at
 * scale 2 gives "2.35" half up and "2.34" half down, and "2.341" with formatToStringUp gives
 * "2.35".
 */
package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds amounts and weights to a number of decimals. Text that is not a number counts as 0.
 */
public class MoneyUtil {

    private MoneyUtil() {
    }

    public static String formatToStringHalfUp(String value, int scale) {
        return format(value, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatToStringHalfUp(double value, int scale) {
        // BigDecimal.valueOf keeps the short decimal form, so 2.675 half up to 2 decimals gives
        // 2.68 rather than 2.67.
        return formatToStringHalfUp(plainText(value), scale);
    }

    public static String formatToStringHalfDown(String value, int scale) {
        return format(value, scale, RoundingMode.HALF_DOWN).toPlainString();
    }

    public static String formatToStringHalfDown(double value, int scale) {
        return formatToStringHalfDown(plainText(value), scale);
    }

    /** Rounds away from zero, so a charge is never shown smaller than it is. */
    public static String formatToStringUp(String value, int scale) {
        return format(value, scale, RoundingMode.UP).toPlainString();
    }

    public static double formatToDoubleHalfUp(double value, int scale) {
        return format(plainText(value), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double formatToDoubleHalfUp(String value, int scale) {
        return format(value, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double formatToDoubleHalfDown(double value, int scale) {
        return format(plainText(value), scale, RoundingMode.HALF_DOWN).doubleValue();
    }

    private static BigDecimal format(String value, int scale, RoundingMode mode) {
        BigDecimal number = NumberUtil.isNumber(value) ? new BigDecimal(value.trim()) : BigDecimal.ZERO;
        return number.setScale(scale, mode);
    }

    private static String plainText(double value) {
        // "NaN" and "Infinity" fail isNumber, so these values format as 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Plain text matters here because Double's own text for 1.0E7 fails isNumber and would
        // become 0.
        return BigDecimal.valueOf(value).toPlainString();
    }
}
