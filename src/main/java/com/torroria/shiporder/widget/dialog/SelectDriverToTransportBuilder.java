/*
 * Builds a two-button confirmation for giving a source to the quoting driver. The content joins
 * the caller's message with a guarantee line and, when a freight list is given, its count of
 * parts. On 确定 the bid id goes to the server through a new ShipOrderMImpl. Only on success does
 * the dialog close; then a RefreshEvent is posted, the order detail for that bid id opens and the
 * hosting activity finishes.
 */
package com.torroria.shiporder.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

/**
 * Confirms choosing the quoting driver to carry a source paid in several parts: shows the
 * quantity and total, whether the trade is guaranteed and how many freight parts there are;
 * 确定 gives him the goods and opens the new order.
 */
public class SelectDriverToTransportBuilder extends TorroRiaDialogBuilder<SelectDriverToTransportBuilder> {

    /**
     * The quote's id is both sent to the server and used as the key of the order detail route.
     */
    private final String mBidId;
    private final String mMessage;
    private final boolean mGuarantee;
    private final List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> mFreightBeans;

    public SelectDriverToTransportBuilder(Activity activity, String bidId, String message, boolean guarantee,
                                          List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> freightBeans) {
        super(activity);
        mBidId = bidId;
        mMessage = message;
        mGuarantee = guarantee;
        mFreightBeans = freightBeans;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        TextView tv = new TextView(context);
        // With guarantee true and three freight parts, the text is the message, then 担保交易, then
        // 运费分 3 笔支付, each on its own line; a null list adds no line, and an empty one shows 0.
        tv.setText(mMessage + (mGuarantee ? "\n担保交易" : "")
                + (mFreightBeans == null ? "" : "\n运费分 " + mFreightBeans.size() + " 笔支付"));
        parent.addView(tv);
    }

    @Override
    public TorroRiaDialog create() {
        // The actions must be added before super.create() builds the dialog.
        addAction("我再看看", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        addAction("确定", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(final QMUIDialog dialog, int index) {
                new com.torroria.shiporder.api.ShipOrderMImpl().selectDriverToTransportNormalMode(mBidId)
                        .subscribe(new ApiResponse<ApiModel>() {
                            @Override
                            public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object extra, @Nullable Throwable error) {
                                // On failure the dialog stays open and only the error's message is
                                // shown, so the user can try again or back out.
                                if (!success) {
                                    ToastUtils.show(error.getMessage());
                                    return;
                                }
                                dialog.dismiss();
                                EventBusUtil.post(new RefreshEvent(SelectDriverToTransportBuilder.class.getSimpleName()));
                                SRouter.nav(new OrderDetailRoute(mBidId));
                                // Closes the source detail only when the builder's context is an
                                // activity, after navigation has started.
                                if (getBaseContext() instanceof Activity) {
                                    ((Activity) getBaseContext()).finish();
                                }
                            }
                        });
            }
        });
        return super.create();
    }
}
