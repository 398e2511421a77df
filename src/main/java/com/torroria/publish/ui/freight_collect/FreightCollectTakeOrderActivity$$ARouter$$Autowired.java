/*
 * Copies the extras of the intent that opened FreightCollectTakeOrderActivity into its fields when
 * inject(target) runs. That call must come before those fields are read.
 */
package com.torroria.publish.ui.freight_collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of FreightCollectTakeOrderActivity from its extras, in the shape ARouter's compiler writes. */
public class FreightCollectTakeOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be that activity; any other object throws ClassCastException here.
    FreightCollectTakeOrderActivity substitute = (FreightCollectTakeOrderActivity)target;
    // getStringExtra gives null when "reqId" is absent, and that null overwrites the field.
    substitute.reqId = substitute.getIntent().getStringExtra("reqId");
    // The extra must have been put as a Parcelable under "publishModel"; when it is missing the
    // field becomes null.
    substitute.publishModel = substitute.getIntent().getParcelableExtra("publishModel");
  }
}
