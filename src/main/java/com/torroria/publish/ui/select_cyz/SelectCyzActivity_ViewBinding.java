/*
 * Connects SelectCyzActivity's bound fields to views looked up under a source view and sends
 * clicks on the search text to onViewClicked. unbind reverses this by clearing every field and
 * listener, and it can run only once.
 */
package com.torroria.publish.ui.select_cyz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.publish.R;

public class SelectCyzActivity_ViewBinding implements Unbinder {
  private SelectCyzActivity target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131493815;

  @UiThread
  public SelectCyzActivity_ViewBinding(SelectCyzActivity target) {
    // With no source view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCyzActivity_ViewBinding(final SelectCyzActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away, naming the field, if the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131493815 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCyzActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    view2131493815.setOnClickListener(null);
    view2131493815 = null;
  }
}
