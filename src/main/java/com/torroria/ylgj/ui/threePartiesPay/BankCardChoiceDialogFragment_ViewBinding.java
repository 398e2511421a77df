/*
 * Assigns BankCardChoiceDialogFragment's recycler view, cancel button and empty-space fields from
 * the root view. It routes clicks on the last two into the fragment's onViewClicked. Both
 * listeners are DebouncingOnClickListener instances, which drop repeated clicks that arrive too
 * quickly. The clickable views are kept in their own fields so unbind can remove the listeners as
 * well as clear the fragment's fields.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class BankCardChoiceDialogFragment_ViewBinding implements Unbinder {
    private BankCardChoiceDialogFragment target;

    private View btCancelView;
    private View llEmptySpaceView;

    @UiThread
    public BankCardChoiceDialogFragment_ViewBinding(final BankCardChoiceDialogFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view;
        // The view is found first and cast afterwards, because the same view serves both as the
        // btCancel field and as the target for the click listener.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so onViewClicked can tell cancel and empty space
                // apart by id.
                target.onViewClicked(clicked);
            }
        });
        // Uses the same find-then-cast pattern as the cancel button; both clicks end in the
        // fragment's onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_empty_space, "field 'llEmptySpace' and method 'onViewClicked'");
        target.llEmptySpace = Utils.castView(view, R.id.ll_empty_space, "field 'llEmptySpace'", LinearLayout.class);
        llEmptySpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardChoiceDialogFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.btCancel = null;
        target.llEmptySpace = null;

        // Removing the listeners stops the views from holding the listeners, which refer to the
        // fragment, after unbinding.
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        llEmptySpaceView.setOnClickListener(null);
        llEmptySpaceView = null;
    }
}
