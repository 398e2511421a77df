/*
 * A QMUI dialog that builds its layout in the constructor and routes the close, cancel and confirm
 * views to one click handler, which forwards them to an optional listener. Every close path goes
 * through the overridden dismiss, and that dismiss sends onCancel before closing. So a confirm
 * click reports onConfirm and then onCancel. The listener can be set at any time after
 * construction, since each callback checks it for null at the moment it runs.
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

public class PublishAuthDialog extends QMUIDialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;
    /**
     * Optional. While it is null, clicks still close the dialog but report nothing.
     */
    private OnPublishMainClickListener mOnPublishMainClickListener;

    public PublishAuthDialog(Context context) {
        super(context);
        // Touching outside the dialog cannot close it, so only the wired views or a direct dismiss
        // call end it.
        setCanceledOnTouchOutside(false);
        // initView must run first, because initListener attaches handlers to the views that
        // initView looks up.
        initView();
        initListener();
    }

    //初始化UI控件
    private void initView() {
        setContentView(R.layout.publish_dialog_main);
        tvTitle = (TextView) (findViewById(R.id.tvTitle));
        tvContent = (TextView) (findViewById(R.id.tvContent));
        tvCancel = (TextView) (findViewById(R.id.tvCancel));
        tvConfirm = (TextView) (findViewById(R.id.tvConfirm));
        ivClose = (ImageView) (findViewById(R.id.ivClose));
    }

    @Override
    public void dismiss() {
        // Runs on every close, including the one after confirm, so in that case the listener sees
        // onConfirm followed by onCancel.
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
            dismiss();

        } else if (i == R.id.tvCancel) {
            dismiss();

        } else if (i == R.id.tvConfirm) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onConfirm();
            }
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
