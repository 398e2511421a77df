package com.torroria.common.callback;

import android.text.TextWatcher;

/**
 * Text watcher for callers that only react after the text changed.
 */
public abstract class SimpleAfterTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
