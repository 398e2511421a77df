package cn.torroria.wallet.ui.pay_center.pay_center;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the routed payment (KEY_PAY_DATA, a PayModel) onto the pay centre.
 */
public class PayCenterActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    PayCenterActivity substitute = (PayCenterActivity)target;
    substitute.mPayModel = substitute.getIntent().getParcelableExtra("KEY_PAY_DATA");
  }
}
