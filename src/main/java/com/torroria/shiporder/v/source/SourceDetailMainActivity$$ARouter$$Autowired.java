/*
 * Copies the request id and request type from the launching intent's extras into the activity's
 * fields. getStringExtra returns null for an absent extra, so a launch without it leaves that
 * field null.
 */
package com.torroria.shiporder.v.source;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SourceDetailMainActivity from its extras, in the shape ARouter's compiler writes. */
public class SourceDetailMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SourceDetailMainActivity substitute = (SourceDetailMainActivity)target;
    // The keys are case-sensitive, so the caller must put exactly REQ_ID and REQ_TYPE for these
    // fields to be filled.
    substitute.mReqId = substitute.getIntent().getStringExtra("REQ_ID");
    substitute.mREqType = substitute.getIntent().getStringExtra("REQ_TYPE");
  }
}
