/*
 * Copies the FROM_WHERE, SOURCE_ID and publishModel extras of the launching intent into the
 * activity's fields; any absent extra leaves its field null.
 */
package com.torroria.publish.ui.select_cyz;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SelectCyzActivity from its extras, in the shape ARouter's compiler writes. */
public class SelectCyzActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCyzActivity substitute = (SelectCyzActivity)target;
    substitute.mFromWhere = substitute.getIntent().getStringExtra("FROM_WHERE");
    substitute.mSourceId = substitute.getIntent().getStringExtra("SOURCE_ID");
    // The parcelable's type is inferred from the field, so a different Parcelable under this key
    // fails at assignment.
    substitute.publishModel = substitute.getIntent().getParcelableExtra("publishModel");
  }
}
