/*
 * On construction, attaches the fragment's RecyclerView from the given root view; on unbind,
 * clears it again.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

/**
 * Binds the fragment's views from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class SDDZGoodsFragment_ViewBinding implements Unbinder {
  private SDDZGoodsFragment target;

  @UiThread
  public SDDZGoodsFragment_ViewBinding(SDDZGoodsFragment target, View source) {
    this.target = target;

    // Both the id and the view class must match the layout. The quoted text is the field name that
    // appears in the failure message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDDZGoodsFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target reference is dropped
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field leaves the fragment holding no view after unbind.
    target.rv = null;
  }
}
