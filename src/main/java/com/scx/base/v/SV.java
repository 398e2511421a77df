package com.scx.base.v;

import android.app.Activity;
import android.content.Context;

/**
 * The view side of an MVP pair: what a presenter may ask of its screen.
 */
public interface SV {
    Activity getHostActivity();

    Context getHostContext();

    void showToast(String msg);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
