/*
 * Shows a popup that asks the user to confirm receipt of the goods. The freight-edit option and
 * the longer tip text appear only when isShowEdit is true. Each button dismisses the popup first,
 * and the edit and confirm buttons then report the choice through OnPopupClickListener.
 */
package com.torroria.shiporder.v.orderDetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torroria.hzd.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @describe 确认单
 */
public class ConfirmOrderPupup extends BasePopupWindow {

    /**
     * Called with no null check, so it must be non-null whenever the edit or confirm button can be
     * tapped.
     */
    private OnPopupClickListener mOnPopupClickListener;
    private boolean isShowEdit;

    public ConfirmOrderPupup(Context context, boolean isShowEdit, OnPopupClickListener onPopupClickListener) {
        super(context);
        this.mOnPopupClickListener = onPopupClickListener;
        this.isShowEdit = isShowEdit;
        // The fields are assigned before bindEvent because bindEvent reads isShowEdit and its
        // click handlers call the listener.
        bindEvent();
    }

    private void bindEvent() {

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvEditFreight = (TextView) findViewById(R.id.tv_edit_freight);
        if (isShowEdit) {
            tvEditFreight.setVisibility(View.VISIBLE);
        } else {
            tvEditFreight.setVisibility(View.GONE);

        }
        // The listener is attached even when the view is GONE, but a GONE view receives no taps,
        // so onEditFreight fires only when isShowEdit is true.
        tvEditFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback closes this popup before any screen or dialog
                // that the listener opens.
                dismiss();
                mOnPopupClickListener.onEditFreight();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnPopupClickListener.onConfirm();
            }
        });

        TextView tvTips = (TextView) findViewById(R.id.tv_tips);
        // The tip text follows the same flag as the edit button, so it mentions changing the
        // freight only when that option is shown.
        if (isShowEdit) {
            tvTips.setText("是否确认签收？如有货损，可以申请修改运费。");
        } else {
            tvTips.setText("是否确认签收？");
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pupup_confirm_order);
    }


    public interface OnPopupClickListener {
        void onEditFreight();

        void onConfirm();
    }
}
