/*
 * Binds CPersionListActivity's layout views to its fields and sends clicks on four views to
 * onViewClicked. The constructor looks each view up in the given root, casts it where a field
 * needs it, and keeps the clickable views so that unbind can detach their listeners and clear
 * every field.
 */
package com.torroria.modulecollectioncharges.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.modulecollectioncharges.R;

public class CPersionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CPersionListActivity target;

  private View cbSaveOftenView;

  private View tvSearchView;

  private View tvAgreementView;

  private View tvSet1View;

  @UiThread
  public CPersionListActivity_ViewBinding(CPersionListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPersionListActivity_ViewBinding(final CPersionListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // cbSaveOften is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.cbSaveOften, "field 'cbSaveOften' and method 'onViewClicked'");
    target.cbSaveOften = Utils.castView(view, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
    // Kept only so unbind can remove the listener.
    cbSaveOftenView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap cannot run the search or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet1, "method 'onViewClicked'");
    tvSet1View = view;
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
    CPersionListActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so the guard above fires on any later call.
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.llContent = null;
    target.cbSaveOften = null;

    // Removing listeners drops the anonymous classes that hold the activity.
    cbSaveOftenView.setOnClickListener(null);
    cbSaveOftenView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSet1View.setOnClickListener(null);
    tvSet1View = null;
  }
}
