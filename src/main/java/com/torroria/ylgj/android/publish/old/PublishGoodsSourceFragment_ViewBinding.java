/*
 * Butter Knife binding for the publish fragment. It fills only the toolbar, found by the wallet
 * module's id, and clears it again in unbind.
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
 * Binds the fragment's views from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class PublishGoodsSourceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  private PublishGoodsSourceFragment target;

  @UiThread
  public PublishGoodsSourceFragment_ViewBinding(PublishGoodsSourceFragment target, View source) {
    this.target = target;

    // The view is found in the given source view; a missing toolbar or one of the wrong type
    // throws here.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSimpleToolBar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGoodsSourceFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
  }
}
