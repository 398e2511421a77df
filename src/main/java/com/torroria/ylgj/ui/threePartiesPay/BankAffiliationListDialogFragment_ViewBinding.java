/*
 * Assigns the toolbar and recycler view fields of BankAffiliationListDialogFragment from the given
 * root view and clears them again in unbind.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class BankAffiliationListDialogFragment_ViewBinding implements Unbinder {
    private BankAffiliationListDialogFragment target;

    @UiThread
    public BankAffiliationListDialogFragment_ViewBinding(BankAffiliationListDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type. The toolbar id
        // comes from the wallet R class and the list id from the hzd R class, matching the
        // fragment's annotations.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAffiliationListDialogFragment target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerview = null;
    }
}
