/*
 * Builds a dialog through the shared builder base. Its content is an inflated view with cancel and
 * confirm buttons and a check box, and user actions are reported to one listener. The isChecked
 * value given at construction sets the box's starting state: when it is true, the box is shown
 * checked, disabled and relabelled, so it cannot be unchecked. The listener has to be set before
 * the buttons are clicked, because their handlers call it without a null check. Cancel and confirm
 * each notify the listener first and then dismiss the builder's dialog.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.publish.R;

public class PublishCyzBuilder extends TorroRiaDialogBuilder<PublishCyzBuilder> implements TorroRiaDialogAction.ActionListener {

    private OnPublishCyzClickListener mOnPublishMainClickListener;
    private TextView cancnel, comfir;
    private CheckBox cb;
    /**
     * Starting check state from the caller. It is read only when the content is created.
     */
    private boolean isChecked;

    public PublishCyzBuilder(Context mContext, boolean isChecked) {
        super(mContext);
        this.isChecked = isChecked;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup rootView, Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View pickVew = inflater.inflate(R.layout.publish_dialog_cyz, null, false);
        cancnel = pickVew.findViewById(R.id.cancel);
        comfir = pickVew.findViewById(R.id.comfir);
        cb = pickVew.findViewById(R.id.rbCyz);
        rootView.addView(pickVew);
        setCanceledOnTouchOutside(false);
        // Set before the change listener is attached, so applying the starting value does not fire
        // a check callback.
        cb.setChecked(isChecked);

        // Already-checked case: the box is locked and shows the collected text in the brief color,
        // so the state reads as fixed.
        if (isChecked) {
            cb.setEnabled(false);
            cb.setTextColor(ColorUtils.getColor(R.color.text_brief_color));
            cb.setText(R.string.had_collected_this_car);
        } else {
            cb.setEnabled(true);
        }
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnPublishMainClickListener != null) {
                    // Reports the new state on each user toggle. This parameter shadows the field,
                    // so the field keeps the value from construction.
                    mOnPublishMainClickListener.check(isChecked);
                }

            }
        });
        cancnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPublishMainClickListener.onCancel();
                // The listener is told first, then the dialog held by the builder base is closed.
                mDialog.dismiss();
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPublishMainClickListener.onConfirm();
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        if (index == 1) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onConfirm();
            }

        } else {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            dialog.dismiss();
        }
    }

    /**
     * 点击监听
     */
    public void setOnPublishCyzClickListener(OnPublishCyzClickListener onPublishMainClickListener) {
        mOnPublishMainClickListener = onPublishMainClickListener;
    }

    /**
     * 定义 点击监听接口
     */
    public interface OnPublishCyzClickListener {

        void onCancel();

        void onConfirm();

        void check(boolean isChecked);
    }
}
