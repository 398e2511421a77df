package com.torroria.common.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Sweet-alert style dialogs.
 */
public class SweetDailogUtil {

    private SweetDailogUtil() {
    }

    /** A warning with a cancel button that closes it and a confirm button. */
    public static SweetAlertDialog showWarning(Context context, String content, String cancel, String confirm,
                                               SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setContentText(content)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .showCancelButton(true)
                .setConfirmClickListener(confirmListener);
        dialog.show();
        return dialog;
    }
}
