/*
 * Reads the driver and goods names and the bid id from the order's bid detail: the names fill the
 * content, and the bid id goes to confirmOrder. A missing model or bid detail leaves the content
 * empty and makes confirming just close the dialog. A failed request keeps the dialog open and
 * shows the error; success closes it and shows the server's message.
 */
package com.torroria.shiporder.widget.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.event.ConfirmToReceiveGoodsEvent;
import com.torroria.hzd.R;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderDetailModel;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

/**
 * Confirms the receipt of a normal goods order: 确认签收 tells the server and, once it accepts,
 * posts ConfirmToReceiveGoodsEvent (the detail screen closes); 取消 only closes the dialog.
 */
public class SureReceiveGoodsBuilder extends TorroRiaDialogBuilder<SureReceiveGoodsBuilder> {

    private final OrderDetailModel mModel;
    /**
     * Created on the first confirm only and reused for later taps.
     */
    private ShipOrderMImpl mShipOrderM;

    public SureReceiveGoodsBuilder(Context context, OrderDetailModel model) {
        super(context);
        mModel = model;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        TextView tv = new TextView(context);
        if (mModel != null && mModel.getBidDetail() != null) {
            // Without a bid detail the text view is still added, but it is empty.
            tv.setText("司机：" + mModel.getBidDetail().getCyzName() + "\n货物：" + mModel.getBidDetail().getGoodsName());
        }
        parent.addView(tv);
    }

    @Override
    public TorroRiaDialog create() {
        addAction(com.scx.base.R.string.cancel, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // The confirm tap hands off to confirm(), which leaves the dialog open while the request
        // runs.
        addAction(R.string.sure_to_receive_goods, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                confirm(dialog);
            }
        });
        return super.create();
    }

    private void confirm(final QMUIDialog dialog) {
        // Without a bid id there is nothing to confirm, so the dialog just closes and no request
        // is made.
        if (mModel == null || mModel.getBidDetail() == null) {
            dialog.dismiss();
            return;
        }
        if (mShipOrderM == null) {
            mShipOrderM = new ShipOrderMImpl();
        }
        mShipOrderM.confirmOrder(mModel.getBidDetail().getBidId()).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object extra, @Nullable Throwable error) {
                if (!success) {
                    ToastUtils.show(error.getMessage());
                    return;
                }
                dialog.dismiss();
                ToastUtils.show(data.getMessage());
                EventBusUtil.post(new ConfirmToReceiveGoodsEvent());
            }
        });
    }
}
