/*
 * Shows a popup menu whose visible buttons depend on type and reports the tapped button through
 * OnClickBtnListener. The constructor finds three buttons in the content view built from
 * popup_right_top_menu, shows a subset chosen by type, and wires each button to dismiss the popup
 * and then call the matching listener method.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torroria.hzd.R;

import razerdp.basepopup.BasePopupWindow;

public class RightTopMenuPopup extends BasePopupWindow {

    private OnClickBtnListener mOnClickBtnListener;
    private int type;

    public RightTopMenuPopup(Context context, int type, OnClickBtnListener listener) {
        super(context);
        this.type = type;
        this.mOnClickBtnListener = listener;
        TextView cancelBtn = (TextView) findViewById(R.id.tv_cancel_order);
        TextView driverLoactionBtn = (TextView) findViewById(R.id.tv_driver_loaction);
        TextView editFreightBtn = (TextView) findViewById(R.id.tv_edit_freight);

        // This only switches buttons to VISIBLE, so which buttons start hidden is set by the
        // layout. Type 1 adds cancel, 2 adds driver location, 3 adds location and edit freight;
        // any other value changes nothing.
        switch (type) {
            case 1:
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                driverLoactionBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                driverLoactionBtn.setVisibility(View.VISIBLE);
                editFreightBtn.setVisibility(View.VISIBLE);
                break;
        }

        // Each handler dismisses first and then calls the listener given to the constructor, so
        // that listener is expected to be non-null.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onCancel();
            }
        });

        driverLoactionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onLoaction();
            }
        });

        editFreightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onEdit();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_right_top_menu);
    }

    public interface OnClickBtnListener {
        void onLoaction();//查看司机位置
        void onCancel();//取消订单
        void onEdit();//编辑运费
    }
}
