/*
 * Butter Knife binding for the requirement-modify screen. It fills only the toolbar field, found
 * by the wallet module's id, and clears it in unbind.
 */
package com.torroria.ylgj.android.publish.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Binds the screen's views from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class RequirementModifyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private RequirementModifyActivity target;

  @UiThread
  public RequirementModifyActivity_ViewBinding(RequirementModifyActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementModifyActivity_ViewBinding(RequirementModifyActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementModifyActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
