/*
 * Binds the views of the SetPasswordAgainDialogFragment layout to the fragment's fields and sends
 * clicks on the next-step button to its onViewClicked. The constructor finds every view in the
 * given source view. It also keeps the button in its own field, so unbind can detach the listener
 * after the fragment's fields are cleared. unbind may run once per binding, and a second call
 * throws.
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

public class SetPasswordAgainDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null is what marks the binding as cleared.
     */
    private SetPasswordAgainDialogFragment target;

    /**
     * Held apart from the fragment's field so the listener can still be removed after the target
     * reference is dropped.
     */
    private View setPasswordNextStepView;

    @UiThread
    public SetPasswordAgainDialogFragment_ViewBinding(final SetPasswordAgainDialogFragment target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from the wallet R class and the form fields from com.torroria.hzd.R.
        // Any view missing from source throws here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etCardName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
        // The view is found once as a plain View and then cast, so the same instance serves both
        // as the field and as the click source.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
        target.setPasswordNextStep = Utils.castView(view, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
        setPasswordNextStepView = view;
        // The debouncing listener filters out clicks that come in quick succession before passing
        // the view to onViewClicked.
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
        SetPasswordAgainDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields are nulled makes the check above fail on any
        // later call.
        this.target = null;

        target.toolbar = null;
        target.etCardName = null;
        target.etIdentificationCard = null;
        target.etBankCardNumber = null;
        target.setPasswordNextStep = null;

        // The anonymous listener captured the final target parameter, so removing it drops that
        // last reference to the fragment.
        setPasswordNextStepView.setOnClickListener(null);
        setPasswordNextStepView = null;
    }
}
