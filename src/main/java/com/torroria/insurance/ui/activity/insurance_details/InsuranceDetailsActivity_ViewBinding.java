/*
 * Binds the views and click handlers of InsuranceDetailsActivity and later releases them. The
 * constructor looks up each view in the source view, assigns it to the matching activity field,
 * and routes both button clicks to onViewClicked. unbind clears those fields and listeners, and it
 * can run only once.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.insurance.R;

public class InsuranceDetailsActivity_ViewBinding implements Unbinder {
  private InsuranceDetailsActivity target;

  private View tvSeeView;

  private View tvSaveView;

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(InsuranceDetailsActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(final InsuranceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the view is absent or of the wrong type, so layout changes
    // show up at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    // Keeps the button view so that unbind can later remove its listener.
    tvSeeView = view;
    // The debouncing listener filters rapid repeated clicks. Both buttons call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPolicyNo = Utils.findRequiredViewAsType(source, R.id.tvPolicyNo, "field 'tvPolicyNo'", TextView.class);
    target.tvCoverage = Utils.findRequiredViewAsType(source, R.id.tvCoverage, "field 'tvCoverage'", TextView.class);
    target.tvPolicyState = Utils.findRequiredViewAsType(source, R.id.tvPolicyState, "field 'tvPolicyState'", TextView.class);
    target.tvInsuranceParent = Utils.findRequiredViewAsType(source, R.id.tvInsuranceParent, "field 'tvInsuranceParent'", TextView.class);
    target.ivInsuranceChildren = Utils.findRequiredViewAsType(source, R.id.ivInsuranceChildren, "field 'ivInsuranceChildren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, which marks this binding as spent.
    this.target = null;

    target.topBar = null;
    target.rv = null;
    target.tvSee = null;
    target.tvSave = null;
    target.tvPolicyNo = null;
    target.tvCoverage = null;
    target.tvPolicyState = null;
    target.tvInsuranceParent = null;
    target.ivInsuranceChildren = null;

    // Removing the listeners stops the views from keeping references to this binding and the
    // activity.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
