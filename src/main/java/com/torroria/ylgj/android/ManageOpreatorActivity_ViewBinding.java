/*
 * Binds the operator screen's toolbar, empty-state panel, list and add link into the activity's
 * fields, and sends debounced clicks on the add link to onViewClicked. unbind clears these
 * bindings and may run only once.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.delatemessage.CustomSwipeListView;

public class ManageOpreatorActivity_ViewBinding implements Unbinder {
    private ManageOpreatorActivity target;

    private View toAddView;

    @UiThread
    public ManageOpreatorActivity_ViewBinding(ManageOpreatorActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageOpreatorActivity_ViewBinding(final ManageOpreatorActivity target, View source) {
        this.target = target;

        View view;
        // Here R is the wallet module's class. The other three ids are qualified with the app's R
        // instead.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.to_add, "field 'toAdd' and method 'onViewClicked'");
        target.toAdd = Utils.castView(view, com.torroria.hzd.R.id.to_add, "field 'toAdd'", TextView.class);
        // Kept after the cast so unbind can remove the listener.
        toAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.nonDataPanel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.non_data_panel, "field 'nonDataPanel'", LinearLayout.class);
        target.Lv = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id._lv, "field 'Lv'", CustomSwipeListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageOpreatorActivity target = this.target;
        // Unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toAdd = null;
        target.nonDataPanel = null;
        target.Lv = null;

        toAddView.setOnClickListener(null);
        toAddView = null;
    }
}
