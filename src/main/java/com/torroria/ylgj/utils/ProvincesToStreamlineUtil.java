package com.torroria.ylgj.utils;

import android.text.TextUtils;

/**
 * Shortens place names for display: drops the administrative suffix ("北京市" gives "北京",
 * "广西壮族自治区" gives "广西", "香港特别行政区" gives "香港"); null gives "".
 */
public class ProvincesToStreamlineUtil {

    private static final String[] SUFFIXES = {"特别行政区", "维吾尔自治区", "壮族自治区", "回族自治区", "自治区",
            "自治州", "地区", "省", "市"};

    private ProvincesToStreamlineUtil() {
    }

    public static String getSimplificationCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String n = name.trim();
        for (String suffix : SUFFIXES) {
            if (n.length() > suffix.length() + 1 && n.endsWith(suffix)) {
                return n.substring(0, n.length() - suffix.length());
            }
        }
        if (n.length() > 2 && n.endsWith("市")) {
            return n.substring(0, n.length() - 1);
        }
        return n;
    }
}
