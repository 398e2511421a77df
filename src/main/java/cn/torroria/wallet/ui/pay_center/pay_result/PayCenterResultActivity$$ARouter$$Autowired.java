package cn.torroria.wallet.ui.pay_center.pay_result;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the routed outcome (KEY_PAY_RESULT_DATA, a PayResultModel) onto the result screen.
 */
public class PayCenterResultActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    PayCenterResultActivity substitute = (PayCenterResultActivity)target;
    substitute.mPayResultModel = substitute.getIntent().getParcelableExtra("KEY_PAY_RESULT_DATA");
  }
}
