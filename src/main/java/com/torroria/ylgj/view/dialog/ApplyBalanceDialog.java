/*
 * Shows a modal confirmation dialog with two buttons and passes each press on to a listener
 * supplied in the constructor. Touching outside the dialog or pressing back does not close it.
 * Neither button dismisses it, so the listener's call or comfir must close it.
 */
package com.torroria.ylgj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.torroria.hzd.R;

public class ApplyBalanceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickListener onClickListener;
    private Button cancleBtn, agreenBtn;

    /**
     * The listener is kept as given; if it is null, button presses do nothing.
     */
    public ApplyBalanceDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.onClickListener = onClickListener;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_apply_balance, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // With cancelable turned off, the back key cannot close the dialog either, so the caller
        // fully controls when it goes away.
        setCancelable(false);

        cancleBtn = view.findViewById(R.id.call);
        agreenBtn = view.findViewById(R.id.ok);

        cancleBtn.setOnClickListener(this);
        agreenBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button with id call reports through call(); the one with id ok reports through
            // comfir().
            case R.id.call:
                if (onClickListener != null) {
                    onClickListener.call();
                }
                break;
            case R.id.ok:
                if (onClickListener != null) {
                    onClickListener.comfir();
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void call();

        void comfir();
    }
}
