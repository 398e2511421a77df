package com.scx.base.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Field for the six-digit pay password. Each time six digits are entered the listener gets them;
 * when a password was entered before (setting a password and confirming it), it also learns
 * whether the two are equal.
 */
public class PasswordEditText extends AppCompatEditText {

    /** Length of a pay password. */
    private static final int PASSWORD_LENGTH = 6;

    private onPasswordListener mListener;
    private String mFirstPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    finished(s.toString());
                }
            }
        });
    }

    private void finished(String password) {
        if (mListener == null) {
            return;
        }
        if (mFirstPassword != null) {
            if (mFirstPassword.equals(password)) {
                mListener.onEqual(mFirstPassword);
            } else {
                mListener.onDifference(mFirstPassword, password);
            }
        }
        mFirstPassword = password;
        mListener.inputFinished(password);
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    /** Hears a finished password and how it compares with the one entered before. */
    public interface onPasswordListener {
        void onDifference(String oldPwd, String newPwd);

        void onEqual(String oldPwd);

        void inputFinished(String inputPwd);
    }
}
