/*
 * Copies the extras of the intent that opened PublishGoodsActivity into its five string fields
 * when inject(target) runs.
 */
package com.torroria.publish.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of PublishGoodsActivity from its extras, in the shape ARouter's compiler writes. */
public class PublishGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishGoodsActivity substitute = (PublishGoodsActivity)target;
    // Keys differ from field names: "id" fills reqId and "type" fills sendType, so a sender using
    // the field names would leave both fields null.
    substitute.reqId = substitute.getIntent().getStringExtra("id");
    substitute.sendType = substitute.getIntent().getStringExtra("type");
    // Each missing string extra becomes null, replacing any initial value the field had. Note the
    // spellings shiperId and shiperName against shipperTel.
    substitute.shiperId = substitute.getIntent().getStringExtra("shiperId");
    substitute.shiperName = substitute.getIntent().getStringExtra("shiperName");
    substitute.shipperTel = substitute.getIntent().getStringExtra("shipperTel");
  }
}
