/*
 * Binds OperatorActivity's toolbar and its two panels, and sends clicks on both panels to
 * onViewClicked. Unlike the toolbar, each panel is both a field and a click target, so the view is
 * found once, cast into the field with castView, and then given a debouncing listener. unbind
 * nulls the target and its fields and detaches both listeners.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OperatorActivity_ViewBinding implements Unbinder {
  private OperatorActivity target;

  private View view2131297564;

  private View view2131297699;

  @UiThread
  public OperatorActivity_ViewBinding(OperatorActivity target) {
    // The one-argument constructor searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorActivity_ViewBinding(final OperatorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.manage_panel, "field 'managePanel' and method 'onViewClicked'");
    // castView checks that the view found above is a LinearLayout before it is assigned, and
    // throws, naming the field, if it is not.
    target.managePanel = Utils.castView(view, com.torroria.hzd.R.id.manage_panel, "field 'managePanel'", LinearLayout.class);
    // Kept only so that unbind can detach the listener later.
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.opreater_panel, "field 'opreaterPanel' and method 'onViewClicked'");
    target.opreaterPanel = Utils.castView(view, com.torroria.hzd.R.id.opreater_panel, "field 'opreaterPanel'", LinearLayout.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorActivity target = this.target;
    // A second unbind call throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.managePanel = null;
    target.opreaterPanel = null;

    // Listeners are removed before the references are dropped, so the panels no longer call back
    // into the activity.
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
