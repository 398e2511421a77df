package com.scx.base.widget.dialog;

/**
 * A dialog that shows work in progress.
 */
public interface LoadingDialog {
    /** Shows the dialog with the text, or without text when it is null. */
    void showLoading(String text);

    void hideLoading();
}
