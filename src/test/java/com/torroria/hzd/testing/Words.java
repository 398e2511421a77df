package com.torroria.hzd.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The words a person sees on a view and its children: each shown text, or the hint of an empty
 * field, in layout order, joined by single spaces ("" when nothing shows).
 */
public final class Words {

    private Words() {
    }

    public static String of(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence word = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (word != null && word.length() > 0) {
                out.append(word).append(' ');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
