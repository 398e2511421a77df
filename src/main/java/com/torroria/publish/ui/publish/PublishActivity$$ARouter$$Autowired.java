/*
 * Copies the extras of the intent that opened PublishActivity into its fields when inject(target)
 * runs.
 */
package com.torroria.publish.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of PublishActivity from its extras, in the shape ARouter's compiler writes. */
public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    // A missing "reqId" or "cyzId" string extra becomes null and overwrites whatever the field
    // held.
    substitute.reqId = substitute.getIntent().getStringExtra("reqId");
    // getIntExtra takes the field's current value as its default, so type and
    // mToCurrentFragmentIndex keep their initial values when their extras are absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The key is "INDEX", not the field name, so senders must use that exact key.
    substitute.mToCurrentFragmentIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mToCurrentFragmentIndex);
    substitute.cyzId = substitute.getIntent().getStringExtra("cyzId");
  }
}
