package com.torroria.shiporder.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogBuilder;

/**
 * Asks why the shipper rejects (type 1) or refuses to receive (type 2) a whole-truck order; the
 * caller adds the actions and reads the reason with getInputText().
 */
public class DZRejectOrRefuseReceiveGoodsBuilder extends TorroRiaDialogBuilder<DZRejectOrRefuseReceiveGoodsBuilder> {

    private final int mType;
    private EditText mInput;

    public DZRejectOrRefuseReceiveGoodsBuilder(Context context) {
        this(context, 1);
    }

    public DZRejectOrRefuseReceiveGoodsBuilder(Context context, int type) {
        super(context);
        mType = type;
        setTitle(type == 2 ? "拒收" : "拒绝");
    }

    /** The prompt, which is also the toast when nothing is typed. */
    public String getHint() {
        return mType == 2 ? "请输入拒收原因" : "请输入拒绝原因";
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        mInput = new EditText(context);
        mInput.setHint(getHint());
        parent.addView(mInput);
    }

    /** The reason typed, trimmed; empty before the dialog is built. */
    public String getInputText() {
        return mInput == null ? "" : mInput.getText().toString().trim();
    }
}
