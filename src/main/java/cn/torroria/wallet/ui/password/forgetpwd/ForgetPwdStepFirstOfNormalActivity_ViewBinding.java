/*
 * Connects ForgetPwdStepFirstOfNormalActivity to its layout. The constructor looks up the four
 * widgets and the next button under a root view and wires the button's clicks, and unbind reverses
 * this. unbind may run only once, and afterwards the activity's widget fields are null.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgetPwdStepFirstOfNormalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; nulling it marks the binding as cleared.
     */
    private ForgetPwdStepFirstOfNormalActivity target;

    /**
     * Keeps the next button so unbind can detach its click listener.
     */
    private View view2131493871;

    @UiThread
    public ForgetPwdStepFirstOfNormalActivity_ViewBinding(ForgetPwdStepFirstOfNormalActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdStepFirstOfNormalActivity_ViewBinding(final ForgetPwdStepFirstOfNormalActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception that quotes the field description when the id
        // is absent or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_idcard,"field 'etIDCard'", EditText.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no,"field 'tvCarNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view2131493871 = view;
        // A debouncing listener ignores rapid repeat taps. It passes the clicked view on, so the
        // id check in onViewClicked matches.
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
        ForgetPwdStepFirstOfNormalActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etUserName = null;
        target.etIDCard = null;
        target.tvCarNo = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131493871.setOnClickListener(null);
        view2131493871 = null;
    }
}
