/*
 * Connects SetPasswordFragment's fields and its click handler to views found under a source view,
 * and unbind later clears them. The constructor's lookups throw if a required view is missing or
 * has the wrong type.
 */
package com.torroria.ylgj.ui.threePartiesPay;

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

/**
 * Binds SetPasswordFragment's views. The toolbar id comes from the wallet R class and the other
 * ids from com.torroria.hzd.R.
 */
public class SetPasswordFragment_ViewBinding implements Unbinder {
    private SetPasswordFragment target;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been cleared.
     */
    private View setPasswordNextStepView;

    @UiThread
    public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
        target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
        View view;

        // One view backs both a field and the click method, so it is looked up once with a
        // description naming both, for use in the error message.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
        target.setPasswordNextStep = Utils.castView(view, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
        setPasswordNextStepView = view;
        // The debouncing listener suppresses rapid repeat taps, so one burst of clicks does not
        // submit the password several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SetPasswordFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPursePassword = null;
        target.etPursePasswordAgain = null;
        target.setPasswordNextStep = null;
        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment alive.
        setPasswordNextStepView.setOnClickListener(null);
        setPasswordNextStepView = null;
    }
}
