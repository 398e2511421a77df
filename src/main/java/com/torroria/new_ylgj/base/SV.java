package com.torroria.new_ylgj.base;

import android.content.Context;

/**
 * View side of the new_ylgj MVP screens: what a presenter may ask of its screen, and the presenter
 * the screen holds.
 */
public interface SV {

    void setP(SP p);

    SP getP();

    Context getHostContext();

    void showToast(String message);

    void showLoadingDialog();

    void showLoadingDialog(String message);

    void hideLoadingDialog();
}
