package com.scx.base.util;

/**
 * Masks personal data before it is shown.
 */
public class DesensitizationUtil {

    private DesensitizationUtil() {
    }

    /** Shows the first three and last four digits of a phone number, e.g. 138****5678. */
    public static String desMobilePhoneNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
