/*
 * Binds ForgetPwdStepSecondOfNormalActivity's top bar, card and phone inputs, and checkbox. Clicks
 * on the next button and on the agreement link both go to the single onViewClicked method, which
 * tells them apart by id. unbind clears everything once, and calling it again throws.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgetPwdStepSecondOfNormalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which marks the binding as cleared.
     */
    private ForgetPwdStepSecondOfNormalActivity target;

    /**
     * The next button and agreement views are kept only so unbind can remove their listeners.
     */
    private View view2131493871;

    private View view2131492904;

    @UiThread
    public ForgetPwdStepSecondOfNormalActivity_ViewBinding(ForgetPwdStepSecondOfNormalActivity target) {
        // Searches from the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdStepSecondOfNormalActivity_ViewBinding(final ForgetPwdStepSecondOfNormalActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number,
                "field 'etBankCardNumber'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        // Each required lookup throws, quoting the description, when the id is absent or the view
        // has another type.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb,
                "field 'cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_next,
                "method 'onViewClicked'");
        view2131493871 = view;
        // Debouncing ignores rapid repeat taps, which keeps a double tap from starting the
        // verification screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement,
                "method 'onViewClicked'");
        view2131492904 = view;
        // Shares onViewClicked with the next button; the id of the passed view decides the action.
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
        ForgetPwdStepSecondOfNormalActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etBankCardNumber = null;
        target.etTel = null;
        target.cb = null;

        // Detaching both listeners releases the anonymous listeners' references to the activity.
        view2131493871.setOnClickListener(null);
        view2131493871 = null;
        view2131492904.setOnClickListener(null);
        view2131492904 = null;
    }
}
