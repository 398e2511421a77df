/*
 * When inject is called with the details activity, copies the launching intent's "id" and "type"
 * string extras into that activity's fields.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of InsuranceDetailsActivity from its extras, in the shape ARouter's compiler writes. */
public class InsuranceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an InsuranceDetailsActivity, or this cast throws.
    InsuranceDetailsActivity substitute = (InsuranceDetailsActivity)target;
    // The "id" extra goes to id_2. getStringExtra returns null when the extra is absent.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
