/*
 * Copies the FLAG and result extras of the launching intent into the activity's fields; an extra
 * that is absent leaves its field null.
 */
package com.torroria.publish.ui.select_car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SelectCarInfoActivity from its extras, in the shape ARouter's compiler writes. */
public class SelectCarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCarInfoActivity substitute = (SelectCarInfoActivity)target;
    substitute.mFlag = substitute.getIntent().getStringExtra("FLAG");
    // The cast throws ClassCastException if the result extra holds another Serializable type, so
    // callers must put a SelectCarInfoActivity.Result.
    substitute.mCacheResult = (SelectCarInfoActivity.Result) substitute.getIntent().getSerializableExtra("result");
  }
}
