/*
 * Binds the agreement TextView for ODNormalGoodsActivity on top of the base binding, looking it up
 * in the decor view unless another root is given; unbind clears it and then lets the base clear
 * its own fields.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torroria.hzd.R;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity_ViewBinding;

public class ODNormalGoodsActivity_ViewBinding extends ODBaseActivity_ViewBinding {
  private ODNormalGoodsActivity target;

  @UiThread
  public ODNormalGoodsActivity_ViewBinding(ODNormalGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ODNormalGoodsActivity_ViewBinding(ODNormalGoodsActivity target, View source) {
    // The base binding runs first, so the inherited fields are filled before tvOrderAgree.
    super(target, source);

    this.target = target;

    target.tvOrderAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_agree, "field 'tvOrderAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    ODNormalGoodsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderAgree = null;

    super.unbind();
  }
}
