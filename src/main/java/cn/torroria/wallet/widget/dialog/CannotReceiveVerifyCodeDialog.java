/*
 * Title-less dialog showing the SMS help layout and closed by its OK button; it keeps no state and
 * reports nothing back.
 */
package cn.torroria.wallet.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import cn.torroria.wallet.R;

/**
 * Tells the user what to check when the SMS code does not arrive.
 */
public class CannotReceiveVerifyCodeDialog extends Dialog {

    public CannotReceiveVerifyCodeDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wallet_dialog_cannot_receive_code);
        // The OK button only dismisses; there is no listener to notify.
        findViewById(R.id.tv_cannot_receive_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
