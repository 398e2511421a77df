/*
 * Wires AddCardDialogFragment's views from its inflated layout: the toolbar, the add-card row, the
 * confirm text, a plain view and the password field. The add-card row and the confirm text both
 * get click listeners that forward to onViewClicked. Each clickable view is also kept in its own
 * field so unbind can remove its listener later. The toolbar id is resolved from the wallet
 * module's R class, and the other ids from com.torroria.hzd.R.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AddCardDialogFragment_ViewBinding implements Unbinder {
    private AddCardDialogFragment target;

    private View view2131297358;
    private View view2131298691;

    @UiThread
    public AddCardDialogFragment_ViewBinding(final AddCardDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        // findRequiredView throws if the id is missing, and castView then checks the type, so one
        // view object serves as both the field and the click target.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.line_addCard, "field 'lineAddCard' and method 'onViewClicked'");
        target.lineAddCard = Utils.castView(view, com.torroria.hzd.R.id.line_addCard, "field 'lineAddCard'", LinearLayout.class);
        view2131297358 = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, com.torroria.hzd.R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        view2131298691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.views = Utils.findRequiredView(source, com.torroria.hzd.R.id.views, "field 'views'");
        target.etAddcard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_addcard, "field 'etAddcard'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCardDialogFragment target = this.target;
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lineAddCard = null;
        target.tvMakesure = null;
        target.views = null;
        target.etAddcard = null;

        // Listeners are removed through the saved view references because the target's fields were
        // already nulled above.
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131298691.setOnClickListener(null);
        view2131298691 = null;
    }
}
