/*
 * Copies the launching intent's extras into SearchAddressActivity's @Autowired fields when ARouter
 * injects it. String extras become null when missing, while the two doubles fall back to the
 * field's current value, so an absent coordinate stays at its default of 0.0.
 */
package com.torroria.publish.ui.select_address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAddressActivity substitute = (SearchAddressActivity)target;
    substitute.cityString = substitute.getIntent().getStringExtra("city");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude", substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude", substitute.latitude);
    substitute.address = substitute.getIntent().getStringExtra("address");
  }
}
