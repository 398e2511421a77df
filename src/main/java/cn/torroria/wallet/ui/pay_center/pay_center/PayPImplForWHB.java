package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * Pay centre presenter for the WHB_CYZ app build of the shared pay module: it pays an order from the
 * wallet balance (with the pay password) and refuses every other pay way, which that build pays
 * through its own screens.
 */
public class PayPImplForWHB<V extends PayCenterContract.V> extends PayCenterPImpl<V>
        implements PayCenterContract.P {

    PayPImplForWHB(V v) {
        super(v);
    }

    @Override
    public void startPay() {
        if (!checkCanStartPay()) {
            return;
        }
        switch (getSelectPayWayModel().getPayWay()) {
            case POCKET_MONEY_PAY:
                payPocketMoney();
                break;
            default:
                throw new UnsupportedOperationException("PayPImplForWHB only pays from the wallet");
        }
    }

    private void payPocketMoney() {
        showLoadingDialog();
        WalleWithDrawalModle modle = new WalleWithDrawalModle();
        modle.setAmount(getV().getMoneyFormatE());
        modle.setPassword(getV().getInputPayPassword());
        modle.setUserId(ConfigModuleCommon.getSUser().getUserId());
        modle.setOrderId(getV().getOrderId());
        modle.setType("1");
        getPayDataController().walletPayOfType0(modle).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                payResultOfPocketMoney(model.isSuccess(), "" + model.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void startPayExchange(PayModel payExchangeModel) {
        showToast("暂不支持该支付方式");
    }

    @Override
    public void getWeChatPayData() {
        showToast("暂不支持微信支付");
    }

    @Override
    public void getWeChatPayExchangeData(PayModel payModel) {
        showToast("暂不支持微信支付");
    }

    @Override
    public void getAliPayData() {
        showToast("暂不支持支付宝支付");
    }

    @Override
    public void getAliPayExchangeData(PayModel payModel) {
        showToast("暂不支持支付宝支付");
    }
}
