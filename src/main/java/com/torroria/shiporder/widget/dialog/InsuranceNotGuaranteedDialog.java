package com.torroria.shiporder.widget.dialog;

import android.content.Context;

/**
 * The order detail's list of goods an insurance does not cover: the insurance module's dialog
 * (show it, then set its title and list).
 */
public class InsuranceNotGuaranteedDialog extends com.torroria.insurance.weight.InsuranceNotGuaranteedDialog {
    public InsuranceNotGuaranteedDialog(Context context) {
        super(context);
    }
}
