/*
 * Defines the two halves of the payment screen's view-presenter split. The activity exposes pay
 * data, dialog control and result display; the presenter picks a pay way, starts direct or
 * exchange payment for WeChat, Alipay, pocket money and bank card, and receives each way's result.
 * Both extend the shared pay contracts.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

public interface PayCenterContract {

    interface V extends PayBaseContract.V {

        void setYlgjGetMoneyForFaPiaoResult(double result);

        String getInputPayPassword();

        void setView(PayCenterWayAdapter.Bean selectData);

        // 支付宝支付结果反馈
        void payResultOfAliPay(boolean result, Object data);

        // 微信支付结果反馈
        void payResultOfWeChatPay(boolean result, Object data);

        // 选择支付方式的Dialog
        void showSelectPayWayDialog();

        void showPayPasswordIsWrongDialog();

        void doForgetPayPasswordFunction();

        void doRechargeDialog();

        PayCenterDialog getPayCenterDialog();
    }

    interface P extends PayBaseContract.P {

        PayCenterWayAdapter.Bean getSelectPayWayModel();

        /**
         * The selected way is read back by the view when computing the fee in getMoneyFormatE.
         */
        void setSelectPayWayModel(PayCenterWayAdapter.Bean model);

        boolean checkCanStartPay();

        // 重要的一点，需要调用该函数才启动。
        void startPay();

        /**
         * Entry point for a PayModel flagged to start paying, used instead of loading data first.
         */
        void startPayExchange(PayModel payExchangeModel);

        void getWeChatPayData();

        void getWeChatPayExchangeData(PayModel payModel);

        void getAliPayData();

        void getAliPayExchangeData(PayModel payModel);

        // 结果反馈
        void payResultOfPocketMoney(boolean result, Object data);

        /**
         * Unlike the pocket-money and bank-card results, WeChat and Alipay results also carry the
         * order id.
         */
        void payResultOfWeChatPay(boolean result, String orderId, Object data);

        void payResultOfAliPay(boolean result, String orderId, Object data);

        void payResultOfBankCard(boolean result, Object data);

        /**
         * Requests, or refuses, the bank-card permission for a card type and an order.
         */
        void getLianLianPayPermission(int bankCardType, String orderId);

        void refuseLianLianPayPermission(int bankCardType, String orderId);


    }
}
