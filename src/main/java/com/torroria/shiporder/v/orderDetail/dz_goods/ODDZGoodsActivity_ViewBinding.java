/*
 * Binds the views and the collection-agreement click of ODDZGoodsActivity, on top of the bindings
 * made by ODBaseActivity_ViewBinding. The constructor fills the activity's fields from the source
 * view, and unbind clears them. unbind may run only once per binding.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity_ViewBinding;

public class ODDZGoodsActivity_ViewBinding extends ODBaseActivity_ViewBinding {

    private ODDZGoodsActivity target;
    private View daiShouAgreementView;

    @UiThread
    public ODDZGoodsActivity_ViewBinding(ODDZGoodsActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ODDZGoodsActivity_ViewBinding(ODDZGoodsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ivDaiShouTag = Utils.findRequiredViewAsType(source, R.id.ivDaiShouTag, "field 'ivDaiShouTag'", ImageView.class);
        target.parentDaiShou = Utils.findRequiredView(source, R.id.parentDaiShou, "field 'parentDaiShou'");
        target.rvDaiShouInfo = Utils.findRequiredViewAsType(source, R.id.rvDaiShouInfo, "field 'rvDaiShouInfo'", RecyclerView.class);
        target.tvOrderAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_agree, "field 'tvOrderAgree'", TextView.class);

        // The view is kept in a field so that unbind can detach its listener. Its taps are
        // debounced and then forwarded to the activity's onClick.
        daiShouAgreementView = Utils.findRequiredView(source, R.id.tvDaiShouAgreement, "method 'onClick'");
        daiShouAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ODDZGoodsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDaiShouTag = null;
        target.parentDaiShou = null;
        target.rvDaiShouInfo = null;
        target.tvOrderAgree = null;

        // Detaches the listener so the view no longer refers to the activity. The base bindings
        // are cleared last by super.unbind().
        daiShouAgreementView.setOnClickListener(null);
        daiShouAgreementView = null;

        super.unbind();
    }

}
