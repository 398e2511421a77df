/*
 * A QMUI dialog built from its own layout that routes the close, cancel and confirm views to one
 * click handler, which forwards them to an optional listener. Close and cancel clicks report
 * onCancel and then call the base dismiss directly, so onCancel is sent exactly once. Confirm
 * reports onConfirm and then goes through the overridden dismiss, which also sends onCancel. Any
 * dismiss call from outside these clicks also triggers onCancel.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.publish.R;

/**
 * 自定义dialog
 */

public class PublishMainDialog extends QMUIDialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;
    private OnPublishMainClickListener mOnPublishMainClickListener;

    public PublishMainDialog(Context context) {
        super(context);
        // Touching outside the dialog cannot close it. The views below, or a dismiss call, are the
        // only ways out.
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    //初始化UI控件
    private void initView() {
        setContentView(R.layout.publish_dialog_auth);
        tvTitle = (TextView) (findViewById(R.id.tvTitle));
        tvContent = (TextView) (findViewById(R.id.tvContent));
        tvCancel = (TextView) (findViewById(R.id.tvCancel));
        tvConfirm = (TextView) (findViewById(R.id.tvConfirm));
        ivClose = (ImageView) (findViewById(R.id.ivClose));
    }

    @Override
    public void dismiss() {
        // Reached from confirm and from outside callers. The close and cancel branches bypass it,
        // so they avoid a second onCancel.
        if (mOnPublishMainClickListener != null) {
            mOnPublishMainClickListener.onCancel();
        }
        super.dismiss();
    }

    //为控件设置监听
    private void initListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivClose) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            // super.dismiss skips the override, which would otherwise call onCancel again right
            // after the one just sent.
            super.dismiss();

        } else if (i == R.id.tvCancel) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            super.dismiss();

        } else if (i == R.id.tvConfirm) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onConfirm();
            }
            // Goes through the override, so after onConfirm the listener also receives onCancel.
            dismiss();
        }
    }

    /**
     * 点击监听
     */
    public void setOnPublishMainClickListener(OnPublishMainClickListener onPublishMainClickListener) {
        mOnPublishMainClickListener = onPublishMainClickListener;
    }

    /**
     * 定义 点击监听接口
     */
    public interface OnPublishMainClickListener {
        /**
         * 去发货
         */
        void onConfirm();

        /**
         * 返回
         */
        void onCancel();
    }

}
