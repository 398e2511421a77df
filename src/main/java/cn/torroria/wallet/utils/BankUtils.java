/*
 * Picks a bank's badge colour by looking for each key of a fixed table inside the bank name, with
 * the first match winning and grey when none matches or the name is null; getBankIcon paints that
 * colour into a 32 dp circle.
 */
package cn.torroria.wallet.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The bank's badge beside a card: a round mark in the colour of the bank named (grey for a bank
 * it does not know).
 */
public class BankUtils {

    /**
     * Order matters: the first key contained in the name wins, and the one-character key matches
     * any name that holds that character.
     */
    private static final String[][] BANK_COLOURS = {
            {"工商", "#C7000B"},
            {"建设", "#0066B3"},
            {"农业", "#009882"},
            {"中国银行", "#A71E32"},
            {"交通", "#1D2088"},
            {"招商", "#D7000F"},
            {"邮政", "#007D3E"},
            {"民生", "#00A0E9"},
            {"兴业", "#004098"},
            {"浦", "#2A4A8C"},
            {"光大", "#6C2C8E"},
            {"中信", "#E60012"},
            {"平安", "#FF6600"},
    };

    private BankUtils() {
    }

    public static Drawable getBankIcon(Context context, String bankName) {
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        // 32 dp in pixels, e.g. density 3 gives 96.
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        icon.setSize(size, size);
        icon.setColor(Color.parseColor(colourOf(bankName)));
        return icon;
    }

    static String colourOf(String bankName) {
        if (bankName != null) {
            for (String[] bank : BANK_COLOURS) {
                if (bankName.contains(bank[0])) {
                    return bank[1];
                }
            }
        }
        return "#999999";
    }
}
