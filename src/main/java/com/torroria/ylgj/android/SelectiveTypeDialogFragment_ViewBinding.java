/*
 * Wires SelectiveTypeDialogFragment's three option views: each one is found in the root view,
 * stored in its field, and given a click listener that forwards to onViewClicked. The views are
 * also kept in this binding so unbind can detach those listeners and clear both the fragment's
 * fields and its own.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class SelectiveTypeDialogFragment_ViewBinding implements Unbinder {
  private SelectiveTypeDialogFragment target;

  /**
   * Kept separately from the fragment's fields because unbind needs them to remove the listeners
   * after nulling the fragment fields.
   */
  private View llPersonageView;
  private View llCompanyView;
  private View tvGoodByeView;

  @UiThread
  public SelectiveTypeDialogFragment_ViewBinding(final SelectiveTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so that one lookup both fills the typed field through castView
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_personage, "field 'llPersonage' and method 'onViewClicked'");
    target.llPersonage = Utils.castView(view, R.id.ll_personage, "field 'llPersonage'", LinearLayout.class);
    llPersonageView = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled, so one fast double tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_bye, "field 'tvGoodBye' and method 'onViewClicked'");
    target.tvGoodBye = Utils.castView(view, R.id.tv_good_bye, "field 'tvGoodBye'", TextView.class);
    tvGoodByeView = view;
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
    SelectiveTypeDialogFragment target = this.target;
    // Fails on a second call because target is nulled just below, which stops an accidental double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPersonage = null;
    target.llCompany = null;
    target.tvGoodBye = null;

    // Removing the listeners stops late clicks from calling onViewClicked on a fragment whose
    // fields are already null.
    llPersonageView.setOnClickListener(null);
    llPersonageView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    tvGoodByeView.setOnClickListener(null);
    tvGoodByeView = null;
  }
}
