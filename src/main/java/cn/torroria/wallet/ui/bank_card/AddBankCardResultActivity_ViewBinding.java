package cn.torroria.wallet.ui.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

/**
 * Fills AddBankCardResultActivity's bank-name TextView from its layout and forwards debounced taps
 * on the OK button to onViewClicked. The constructor fails when either view is missing. unbind
 * clears the field and the listener, and throws on a second call.
 */
public class AddBankCardResultActivity_ViewBinding implements Unbinder {
    private AddBankCardResultActivity target;
    /**
     * Holds the OK button so unbind can detach its click listener.
     */
    private View view;

    @UiThread
    public AddBankCardResultActivity_ViewBinding(AddBankCardResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardResultActivity_ViewBinding(final AddBankCardResultActivity target, View source) {
        this.target = target;

        // Throws if tv_bank_name is missing or is not a TextView.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardResultActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;

        // The listener is removed so the button no longer references the activity.
        view.setOnClickListener(null);
        view = null;
    }
}
