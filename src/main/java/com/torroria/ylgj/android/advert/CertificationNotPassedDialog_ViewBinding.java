/*
 * Binds CertificationNotPassedDialog to its inflated view. Three required views are found by id,
 * stored in the dialog, and their clicks forwarded to onViewClicked. unbind clears the dialog
 * fields and the listeners, and it may run only once for each binding.
 */
package com.torroria.ylgj.android.advert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class CertificationNotPassedDialog_ViewBinding implements Unbinder {
    private CertificationNotPassedDialog target;

    /**
     * These copies stay valid after the dialog's fields are cleared, so unbind can still remove
     * each listener.
     */
    private View viewContinueToBrowse;
    private View viewGoToCertification;
    private View viewBlankSpace;

    @UiThread
    public CertificationNotPassedDialog_ViewBinding(final CertificationNotPassedDialog target, View source) {
        this.target = target;

        View view;
        // This lookup throws if the id is absent from the layout, and the description string is
        // used in that error.
        view = Utils.findRequiredView(source, R.id.bt_continue_to_browse, "field 'btContinueToBrowse' and method 'onViewClicked'");
        target.btContinueToBrowse = Utils.castView(view, R.id.bt_continue_to_browse, "field 'btContinueToBrowse'", Button.class);
        viewContinueToBrowse = view;
        // The debouncing listener ignores rapid repeat clicks, and all three views share the one
        // handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_go_to_certification, "field 'btGoToCertification' and method 'onViewClicked'");
        target.btGoToCertification = Utils.castView(view, R.id.bt_go_to_certification, "field 'btGoToCertification'", Button.class);
        viewGoToCertification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blank_space, "field 'llBlankSpace' and method 'onViewClicked'");
        target.llBlankSpace = Utils.castView(view, R.id.ll_blank_space, "field 'llBlankSpace'", LinearLayout.class);
        viewBlankSpace = view;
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
        CertificationNotPassedDialog target = this.target;
        // A repeated unbind throws instead of acting on a released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btContinueToBrowse = null;
        target.btGoToCertification = null;
        target.llBlankSpace = null;
        // Removing each listener drops its reference back to the dialog, and then the stored view
        // is cleared.
        viewContinueToBrowse.setOnClickListener(null);
        viewContinueToBrowse = null;
        viewGoToCertification.setOnClickListener(null);
        viewGoToCertification = null;
        viewBlankSpace.setOnClickListener(null);
        viewBlankSpace = null;
    }
}
