package com.torroria.shiporder.v.orderDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of OrderDetailMainActivity from its extras, in the shape ARouter's compiler writes. */
public class OrderDetailMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailMainActivity substitute = (OrderDetailMainActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("ORDER_ID");
  }
}
