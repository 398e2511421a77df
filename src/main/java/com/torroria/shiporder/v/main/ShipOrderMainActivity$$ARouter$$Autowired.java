/*
 * Copies the MODE and INDEX intent extras into the activity's fields when ARouter injects it.
 */
package com.torroria.shiporder.v.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of ShipOrderMainActivity from its extras, in the shape ARouter's compiler writes. */
public class ShipOrderMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShipOrderMainActivity substitute = (ShipOrderMainActivity)target;
    substitute.mode = substitute.getIntent().getStringExtra("MODE");
    // Passing the field as the default keeps its initial value when INDEX is absent; no extra
    // leaves it unchanged.
    substitute.mToCurrentFragmentIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mToCurrentFragmentIndex);
  }
}
