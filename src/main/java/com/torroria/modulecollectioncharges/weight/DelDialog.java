package com.torroria.modulecollectioncharges.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torroria.modulecollectioncharges.R;

/**
 * Asks whether to delete a freight-collect payee; 删除 calls the listener, which closes the dialog
 * itself, and 取消 only closes it.
 */
public class DelDialog extends Dialog {

    private DelDialogOnClickListener mListener;

    public DelDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_dialog_del);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setDelDialogOnClickListener(DelDialogOnClickListener listener) {
        mListener = listener;
    }

    /** Told when the user confirms the deletion. */
    public interface DelDialogOnClickListener {
        void onClick();
    }
}
