/*
 * Both methods show a warning dialog over the given activity. The review notice only informs and
 * closes on its button. The incomplete-papers notice has a cancel button and a confirm button; the
 * confirm button dismisses the dialog and then opens SelectiveTypeDialogFragment on the fragment
 * manager passed in.
 */
package com.torroria.ylgj.utils;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.torroria.ylgj.android.SelectiveTypeDialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The publish gate's dialogs about the shipper's papers: under review, or incomplete (with a way to
 * complete them).
 */
public class SweetAlertDialogUtils {

    public void inAuthenticationShow(Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("您的资料正在审核中，审核通过后即可发货")
                .setConfirmText("知道了")
                .show();
    }

    public void incompleteDataShow(Activity activity, final FragmentManager fragmentManager) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("您的资料不完整，请完善后再发货")
                .setCancelText("暂不完善")
                .setConfirmText("立即完善")
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    // The fragment is added with a null tag, so it cannot be found again by tag.
                    // The fragment manager must still accept transactions when the button is
                    // tapped.
                    new SelectiveTypeDialogFragment().show(fragmentManager, null);
                })
                .show();
    }
}
