/*
 * Lets the user pick one of six identity document types from a cancelable dialog. Each button
 * passes a numeric code and a Chinese label to the listener set through setOnTypeClick, then
 * closes the dialog. The listener has to be set before the dialog is shown.
 */
package com.torroria.ylgj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torroria.hzd.R;

public class BxCardTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnTypeClick onTypeClick;

    public BxCardTypeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.dialog_bx_card_type, null);
        setContentView(view);
        // Touching outside or pressing back closes the dialog without any callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        view.findViewById(R.id.sfz).setOnClickListener(this);
        view.findViewById(R.id.qz).setOnClickListener(this);
        view.findViewById(R.id.hz).setOnClickListener(this);
        view.findViewById(R.id.jrz).setOnClickListener(this);
        view.findViewById(R.id.gatxz).setOnClickListener(this);
        view.findViewById(R.id.zzjgdm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap neither reports a choice nor dismisses the dialog.
        if (onTypeClick == null) return;

        switch (v.getId()) {
            case R.id.sfz:
                // Codes run from "1" to "6" in the order the buttons are bound in init; for
                // example, the zzjgdm button reports ("6", "组织机构代码").
                onTypeClick.onClick("1", "身份证");
                break;
            case R.id.qz:
                onTypeClick.onClick("2", "签证");
                break;
            case R.id.hz:
                onTypeClick.onClick("3", "护照");
                break;
            case R.id.jrz:
                onTypeClick.onClick("4", "军人证");
                break;
            case R.id.gatxz:
                onTypeClick.onClick("5", "港澳通行证");
                break;
            case R.id.zzjgdm:
                onTypeClick.onClick("6", "组织机构代码");
                break;
            default:
                break;
        }
        // Reached after every reported choice, so the dialog closes itself once a type is picked.
        dismiss();
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        this.onTypeClick = onTypeClick;
    }

    public interface OnTypeClick {
        void onClick(String id, String name);
    }
}
