package cn.torroria.wallet.ui.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.torroria.common.widget.BankCardFormatEdit;

/**
 * Connects AddBankCardActivity's annotated fields to views in its layout and forwards clicks on
 * the code button, next button and agreement link to onViewClicked. The constructor looks up each
 * view by id, and a missing view or wrong type fails there. It keeps the three clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and may run only once,
 * because a second call finds target already null and throws.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View     veriCodeView;
    private View     nextView;
    private View     agreementView;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // The window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veriCode,
                "field 'etVeriCode'", EditText.class);
        // One view serves as both the tvTimer field and a click source, so the description names
        // both uses.
        View view = Utils.findRequiredView(source, R.id.tv_get_veriCode, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tv_get_veriCode, "field 'tvTimer'", TextView.class);
        veriCodeView = view;
        // DebouncingOnClickListener suppresses a rapid repeat click before passing the view on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEt'", EditText.class);
        target.mCarNoEt = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mCarNoEt'", BankCardFormatEdit.class);
        target.mTelEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mTelEt'", EditText.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        target.llIdCard = Utils.findRequiredViewAsType(source,R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
        // No cast is made, because the field is declared as a plain View.
        target.llIdCardDivider = Utils.findRequiredView(source, R.id.ll_id_card_divider, "field 'llIdCardDivider'");
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        agreementView = view;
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
        AddBankCardActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used before the fields are nulled.
        this.target = null;

        target.etVeriCode = null;
        target.tvTimer = null;
        target.mUserNameEt = null;
        target.mCarNoEt = null;
        target.mTelEt = null;
        target.cb = null;
        target.etIdNo = null;
        target.llIdCard = null;
        target.llIdCardDivider = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        veriCodeView.setOnClickListener(null);
        veriCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
