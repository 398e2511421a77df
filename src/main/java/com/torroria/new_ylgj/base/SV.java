package com.torroria.new_ylgj.base;

import android.content.Context;

/**
 * View side of the new_ylgj MVP screens: what a presenter may ask of its screen.
 */
public interface SV {

    Context getHostContext();

    void showToast(String message);

    void showLoadingDialog(String message);

    void hideLoadingDialog();
}
