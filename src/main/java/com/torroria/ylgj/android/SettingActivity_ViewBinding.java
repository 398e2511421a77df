/*
 * Connects SettingActivity to its layout: it stores the voice switch in the activity's swtVoice
 * field and routes clicks on four rows to onClickView. Each row gets a DebouncingOnClickListener,
 * and its view is kept in a field so unbind can detach that listener later. unbind drops every
 * reference and may run only once per binding.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131297971;
    private View view2131297961;
    private View view2131297955;
    private View view2131297964;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A findRequired lookup throws, naming the field or method in its message, when the id is
        // missing from the layout.
        target.swtVoice = Utils.findRequiredViewAsType(source, R.id.swt_voice, "field 'swtVoice'", Switch.class);
        view = Utils.findRequiredView(source, R.id.rl_report_complaints, "method 'onClickView'");
        view2131297971 = view;
        // The debouncing listener ignores a click that follows too closely on the previous one, so
        // a double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_complaint_feedback, "method 'onClickView'");
        view2131297961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business_consulting, "method 'onClickView'");
        view2131297955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit_phone, "method 'onClickView'");
        view2131297964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // target is set to null right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swtVoice = null;

        // Each listener is removed so the row no longer holds a reference back to the activity.
        view2131297971.setOnClickListener(null);
        view2131297971 = null;
        view2131297961.setOnClickListener(null);
        view2131297961 = null;
        view2131297955.setOnClickListener(null);
        view2131297955 = null;
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
    }
}
