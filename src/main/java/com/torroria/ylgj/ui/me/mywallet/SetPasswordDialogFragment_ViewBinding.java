/*
 * Connects SetPasswordDialogFragment's toolbar, its two password fields and its next-step button
 * to views in the inflated layout. Clicks on the button are debounced and forwarded to
 * onViewClicked. unbind nulls those fields and removes the listener, and it can run only once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SetPasswordDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private SetPasswordDialogFragment target;

    /**
     * Kept here because unbind clears the target before it removes the listener.
     */
    private View setPasswordNextStepView;

    @UiThread
    public SetPasswordDialogFragment_ViewBinding(final SetPasswordDialogFragment target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from the wallet R class and the rest from com.torroria.hzd.R. A
        // missing view throws here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
        target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
        // The error text names both the field and the click method, since this one view serves
        // both.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
        target.setPasswordNextStep = Utils.castView(view, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
        setPasswordNextStepView = view;
        // The listener captures the final target parameter and holds the fragment until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first means any second unbind hits the exception above.
        this.target = null;

        target.toolbar = null;
        target.etPursePassword = null;
        target.etPursePasswordAgain = null;
        target.setPasswordNextStep = null;

        setPasswordNextStepView.setOnClickListener(null);
        setPasswordNextStepView = null;
    }
}
