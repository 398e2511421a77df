package com.scx.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String checks and splitting.
 */
public class StringUtil {

    private StringUtil() {
    }

    /** True for null, an empty or blank string, and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** The same test for any text (a CharSequence). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || isEmpty(s.toString());
    }

    /** The non-empty parts of s between separators; empty for an empty s. */
    public static List<String> stringToList(String s, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmpty(s)) {
            return list;
        }
        for (String part : s.split(java.util.regex.Pattern.quote(separator))) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
