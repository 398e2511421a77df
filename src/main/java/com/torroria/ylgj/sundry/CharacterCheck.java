package com.torroria.ylgj.sundry;

/**
 * Checks on text typed into the old screens.
 */
public class CharacterCheck {

    private CharacterCheck() {
    }

    /** True for null, "" and text of blanks only, and for the text "null". */
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    /** True for a mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
