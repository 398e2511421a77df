package com.torroria.insurance.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torroria.insurance.R;

/**
 * The claim-report dialog of the policy details: asks whether to call the insurer's service
 * number and, on 拨打, opens the dialer with it filled in (the call itself is the user's).
 */
public class InsuranceCallDialog extends Dialog {

    /** The insurer's claims line. */
    public static final String SERVICE_TEL = "95511";

    public InsuranceCallDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_dialog_insurance_call);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_TEL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }
}
