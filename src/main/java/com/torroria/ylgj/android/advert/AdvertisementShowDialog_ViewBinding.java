/*
 * Connects AdvertisementShowDialog to its inflated view. The constructor looks up four required
 * views by id, stores them in the dialog's fields, and forwards every click to onViewClicked.
 * unbind undoes all of this in one pass and must be called only once. It keeps its own references
 * to the clicked views so it can remove their listeners after the dialog's fields have been
 * cleared.
 */
package com.torroria.ylgj.android.advert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class AdvertisementShowDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already released.
     */
    private AdvertisementShowDialog target;

    /**
     * Kept separately from the dialog's fields so unbind can still reach each view to detach its
     * listener.
     */
    private View viewDeleted;
    private View viewShow;
    private View viewMakeInvoice;
    private View viewGraySpace;

    @UiThread
    public AdvertisementShowDialog_ViewBinding(final AdvertisementShowDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_click_to_deleted, "field 'ivDeleted' and method 'onViewClicked'");
        target.ivDeleted = Utils.castView(view, R.id.iv_click_to_deleted, "field 'ivDeleted'", ImageView.class);
        viewDeleted = view;
        // ButterKnife's debouncing listener drops a second click that arrives right after the
        // first. All four views send the click on to the single handler, which dispatches by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_click_to_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_click_to_show, "field 'ivShow'", ImageView.class);
        viewShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ticket_opening_pic, "field 'ivMakeInvoice' and method 'onViewClicked'");
        target.ivMakeInvoice = Utils.castView(view, R.id.iv_ticket_opening_pic, "field 'ivMakeInvoice'", ImageView.class);
        viewMakeInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gray_space, "field 'ivLLGraySpace' and method 'onViewClicked'");
        target.ivLLGraySpace = Utils.castView(view, R.id.ll_gray_space, "field 'ivLLGraySpace'", LinearLayout.class);
        viewGraySpace = view;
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
        AdvertisementShowDialog target = this.target;
        // A second unbind call fails fast instead of clearing fields on a dialog that is no longer
        // bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call hits the check above.
        this.target = null;

        target.ivDeleted = null;
        target.ivShow = null;
        target.ivMakeInvoice = null;
        target.ivLLGraySpace =null;
        // Detaching the listeners drops the anonymous classes that hold the dialog, so the view
        // tree no longer keeps it alive.
        viewDeleted.setOnClickListener(null);
        viewDeleted = null;
        viewShow.setOnClickListener(null);
        viewShow = null;
        viewMakeInvoice.setOnClickListener(null);
        viewMakeInvoice = null;
        viewGraySpace.setOnClickListener(null);
        viewGraySpace =null;
    }
}
