/*
 * The form is built from publish_dialog_freight when the dialog is first created, and its controls
 * are wired there. The checked unit becomes a type code: 2 cube, 3 trip, 4 面议, and 1 for any other
 * button or for none. Only type 4 may leave the amount blank, and its amount is always sent as
 * empty text. The dialog closes before the model reaches the listener, and that happens only if a
 * listener was set.
 */
package com.torroria.publish.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.torroria.publish.R;
import com.torroria.publish.model.FreightModel;

/**
 * Asks the freight the shipper offers: an amount per ton, per cube or per trip, or 面议 (no
 * amount). 确定 hands the choice to the listener.
 */
public class FreightDialog extends Dialog {

    /**
     * May stay null; 确定 then only closes the dialog.
     */
    private OnFreightClickListener mListener;

    public FreightDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_dialog_freight);
        final EditText etFreight = findViewById(R.id.etFreight);
        final RadioGroup rgUnit = findViewById(R.id.rgUnit);
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the enabled state changes; text typed before 面议 was picked stays in the
                // field but is dropped at 确定.
                etFreight.setEnabled(checkedId != R.id.rbTalk);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = rgUnit.getCheckedRadioButtonId();
                // For example, rbTrip checked gives 3, while -1 (nothing checked) falls through to
                // 1.
                int type = checked == R.id.rbCube ? 2 : checked == R.id.rbTrip ? 3 : checked == R.id.rbTalk ? 4 : 1;
                String freight = etFreight.getText().toString().trim();
                // The amount is only checked for blankness; it is not checked to be a number, so
                // any non-blank text passes.
                if (type != 4 && TextUtils.isEmpty(freight)) {
                    Toast.makeText(getContext(), "请填写运费", Toast.LENGTH_SHORT).show();
                    return;
                }
                FreightModel model = new FreightModel();
                model.setType(type);
                model.setFreight(type == 4 ? "" : freight);
                // The dialog is closed before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (mListener != null) {
                    mListener.onSureClickListener(model);
                }
            }
        });
    }

    /**
     * Read only when 确定 is tapped, so it can be set before or after show().
     */
    public void setOnFreightClickListener(OnFreightClickListener listener) {
        mListener = listener;
    }

    /** Told the freight chosen. */
    public interface OnFreightClickListener {
        void onSureClickListener(FreightModel freightModel);
    }
}
