package com.torroria.common.utils.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scx.base.util.DialogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

/**
 * Confirmation dialogs of the order and driver screens: calling a number, confirming an action,
 * and a one-button notice.
 */
public class CommonDialogUtil {

    private static final CommonDialogUtil INSTANCE = new CommonDialogUtil();

    private CommonDialogUtil() {
    }

    public static CommonDialogUtil getInstance() {
        return INSTANCE;
    }

    /** Told that the confirming action was tapped. */
    public interface IClickResult {
        void onclick();
    }

    /** Shows the phone number; the right action dials it. */
    public void showPhone(final Context context, final String phone, String left, String right) {
        DialogUtil.showDialogTitle(context, phone, left, right, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (index == 1) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException ignored) {
                        // no dialler
                    }
                }
            }
        });
    }

    /** Shows the message; the right action reports to the result. */
    public void showPhone(Context context, String message, String left, String right, final IClickResult result) {
        DialogUtil.showDialogTitle(context, message, left, right, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (index == 1 && result != null) {
                    result.onclick();
                }
            }
        });
    }

    /** A notice with one button, which closes it and reports to the result if there is one. */
    public void showSingleToast(Context context, String message, String button, final IClickResult result) {
        new NoticeBuilder(context, message).addAction(button, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (result != null) {
                    result.onclick();
                }
            }
        }).show();
    }

    private static class NoticeBuilder extends TorroRiaDialogBuilder<NoticeBuilder> {
        private final String mMessage;

        NoticeBuilder(Context context, String message) {
            super(context);
            mMessage = message;
        }

        @Override
        protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
            TextView text = new TextView(context);
            text.setText(mMessage);
            parent.addView(text);
        }
    }
}
