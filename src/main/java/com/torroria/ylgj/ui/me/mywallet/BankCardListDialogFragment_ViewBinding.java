/*
 * Looks up BankCardListDialogFragment's toolbar, card list and state layout in the inflated layout
 * and stores them in its fields. unbind nulls them again and throws if called twice. The toolbar
 * id comes from the wallet module's R class, and the other two from com.torroria.hzd.R.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class BankCardListDialogFragment_ViewBinding implements Unbinder {
    private BankCardListDialogFragment target;

    @UiThread
    public BankCardListDialogFragment_ViewBinding(BankCardListDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must provide all three.
        target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardListDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerview = null;
        target.stateLayout = null;
    }
}
