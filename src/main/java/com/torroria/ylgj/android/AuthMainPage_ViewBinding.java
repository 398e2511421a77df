/*
 * Fills AuthMainPage's view fields by looking each id up under a root view, wires both radio
 * buttons to onViewClicked, and undoes all of it in unbind. Each lookup throws if the id is
 * missing or the view has the wrong type, so a layout change fails at bind time rather than as a
 * later null field. The two clickable views are kept in their own fields so unbind can detach
 * their listeners after the target's fields are cleared.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AuthMainPage_ViewBinding implements Unbinder {
    private AuthMainPage target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View view2131297836;
    private View view2131297858;

    @UiThread
    public AuthMainPage_ViewBinding(AuthMainPage target) {
        // With no root given, the activity's decor view is searched, so this works only after the
        // page has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthMainPage_ViewBinding(final AuthMainPage target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.rb_company_auth, "field 'rbCompanyAuth' and method 'onViewClicked'");
        target.rbCompanyAuth = Utils.castView(view, com.torroria.hzd.R.id.rb_company_auth, "field 'rbCompanyAuth'", RadioButton.class);
        view2131297836 = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.rb_personal_auth, "field 'rbPersonalAuth' and method 'onViewClicked'");
        target.rbPersonalAuth = Utils.castView(view, com.torroria.hzd.R.id.rb_personal_auth, "field 'rbPersonalAuth'", RadioButton.class);
        view2131297858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCompanyLine = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_company_line, "field 'tvCompanyLine'", TextView.class);
        target.tvPersonalLine = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_personal_line, "field 'tvPersonalLine'", TextView.class);
        target.llMainContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthMainPage target = this.target;
        // A second unbind throws here; BaseActivity.onDestroy catches and ignores any exception
        // from its own unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rbCompanyAuth = null;
        target.rbPersonalAuth = null;
        target.tvCompanyLine = null;
        target.tvPersonalLine = null;
        target.llMainContent = null;

        view2131297836.setOnClickListener(null);
        view2131297836 = null;
        view2131297858.setOnClickListener(null);
        view2131297858 = null;
    }
}
