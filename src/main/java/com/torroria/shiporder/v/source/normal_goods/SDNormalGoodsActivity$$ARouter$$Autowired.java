/*
 * Reads the request id and request type from the starting intent into the activity's fields.
 * getStringExtra gives null for any extra the launch did not include.
 */
package com.torroria.shiporder.v.source.normal_goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SDNormalGoodsActivity from its extras, in the shape ARouter's compiler writes. */
public class SDNormalGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SDNormalGoodsActivity substitute = (SDNormalGoodsActivity)target;
    // These are the same two keys SourceDetailMainActivity reads, so a caller fills both screens'
    // fields with the same extras.
    substitute.reqId = substitute.getIntent().getStringExtra("REQ_ID");
    substitute.mREqType = substitute.getIntent().getStringExtra("REQ_TYPE");
  }
}
