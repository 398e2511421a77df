/*
 * Injects the location screen's route arguments. inject casts the target to
 * CarrierRealTimeLocationActivity and copies four string extras from its intent into its fields,
 * keyed ORDER_ID, TELEPHONE_NUMBER, state and CYZ_ID. A missing extra leaves its field null, and a
 * target of any other type fails the cast.
 */
package com.torroria.ylgj.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of CarrierRealTimeLocationActivity from its extras, in the shape ARouter's compiler writes. */
public class CarrierRealTimeLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarrierRealTimeLocationActivity substitute = (CarrierRealTimeLocationActivity)target;
    substitute.mBidId = substitute.getIntent().getStringExtra("ORDER_ID");
    substitute.mPhone = substitute.getIntent().getStringExtra("TELEPHONE_NUMBER");
    substitute.orderStatus = substitute.getIntent().getStringExtra("state");
    substitute.mCarrierId = substitute.getIntent().getStringExtra("CYZ_ID");
  }
}
