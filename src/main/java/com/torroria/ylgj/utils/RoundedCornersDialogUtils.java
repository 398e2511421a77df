/*
 * A single shared instance shows the customer-service dialog over an activity. Its cancel button
 * only closes the dialog. Its confirm button dismisses the dialog and then starts a dial intent
 * for SERVICE_PHONE, so the number lands in the phone's dialer and the user still places the call
 * there.
 */
package com.torroria.ylgj.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialogs shared by several screens: the customer-service phone with a button that dials it.
 */
public class RoundedCornersDialogUtils {

    public static final String SERVICE_PHONE = "400-0000-000";

    private static final RoundedCornersDialogUtils INSTANCE = new RoundedCornersDialogUtils();

    private RoundedCornersDialogUtils() {
    }

    public static RoundedCornersDialogUtils getInstance() {
        return INSTANCE;
    }

    public void showServicePhone(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("联系客服")
                .setContentText("客服电话：" + SERVICE_PHONE)
                .setCancelText("取消")
                .setConfirmText("呼叫")
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    // The dashes are stripped so the tel: URI holds digits only. ACTION_DIAL only
                    // fills in the dialer and places no call, so it needs no call permission.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + SERVICE_PHONE.replace("-", ""))));
                })
                .show();
    }
}
