/*
 * Keeps a card-number field grouped in fours. The key listener lets in only digits and spaces.
 * After every edit the watcher strips the spaces and rebuilds the text with a space before each
 * fourth digit. The mFormatting flag stops the watcher from reacting to its own replace call.
 */
package com.torroria.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Field for a bank card number that groups the digits by four as they are typed
 * ("6222 0000 1111 2222").
 */
public class BankCardFormatEdit extends AppCompatEditText {

    /**
     * True while afterTextChanged rewrites the text, so the change event that the rewrite raises
     * returns at once instead of formatting again.
     */
    private boolean mFormatting;

    public BankCardFormatEdit(Context context) {
        this(context, null);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                mFormatting = true;
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before digits 4, 8, 12 and so on, so "62220000" becomes "6222
                    // 0000" and no space trails the last group.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Replacing only when the grouping differs skips an edit when the text is already
                // grouped, as it is on the watcher's second pass.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
                mFormatting = false;
            }
        });
    }
}
