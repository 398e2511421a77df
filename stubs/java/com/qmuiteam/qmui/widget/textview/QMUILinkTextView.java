/*
 * setText copies the text into a spannable builder and runs link for web addresses, then mail
 * addresses, then phone numbers, all sharing one array of taken characters, so a later pattern
 * skips any match overlapping an earlier link; the movement method set in the constructor makes
 * the spans tappable.
 */
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for QMUI 1.x's QMUILinkTextView: a text view that makes the phone numbers, e-mail
 * addresses and web addresses in its text tappable and tells its OnLinkClickListener which one was
 * tapped.
 */
public class QMUILinkTextView extends TextView {

    private static final Pattern PHONE = Pattern.compile("(\\+?\\d[\\d\\- ]{5,}\\d)");

    private OnLinkClickListener mOnLinkClickListener;

    public QMUILinkTextView(Context context) {
        this(context, null);
    }

    public QMUILinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        boolean[] taken = new boolean[text.length()];
        link(builder, taken, Patterns.WEB_URL, 2);
        link(builder, taken, Patterns.EMAIL_ADDRESS, 1);
        link(builder, taken, PHONE, 0);
        super.setText(builder, BufferType.SPANNABLE);
    }

    /** Marks the matches not already inside another link; kind 0 is a phone, 1 a mail, 2 a web address. */
    private void link(SpannableStringBuilder builder, boolean[] taken, Pattern pattern, final int kind) {
        Matcher m = pattern.matcher(builder.toString());
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            boolean free = true;
            for (int i = start; i < end; i++) {
                free &= !taken[i];
            }
            if (!free) continue;
            for (int i = start; i < end; i++) {
                taken[i] = true;
            }
            final String value = m.group().trim();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnLinkClickListener == null) return;
                    if (kind == 0) {
                        mOnLinkClickListener.onTelLinkClick(value);
                    } else if (kind == 1) {
                        mOnLinkClickListener.onMailLinkClick(value);
                    } else {
                        mOnLinkClickListener.onWebUrlLinkClick(value);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Told which link was tapped. */
    public interface OnLinkClickListener {
        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);

        void onWebUrlLinkClick(String url);
    }
}
