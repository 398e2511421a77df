package cn.torroria.route.path.pay;

import com.scx.base.router.RouterPath;

import cn.torroria.constants.pay.PayModel;

/**
 * Route to the pay centre (PayCenterActivity) with the payment to make under KEY_PAY_DATA.
 */
public class PayCenterMainRoute extends RouterPath<PayCenterMainRoute> {
    public static final String PATH = "/pay/pay_center";

    public PayCenterMainRoute(PayModel payModel) {
        super(payModel);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"KEY_PAY_DATA"};
    }
}
