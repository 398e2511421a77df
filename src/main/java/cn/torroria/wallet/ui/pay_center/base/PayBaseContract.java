package cn.torroria.wallet.ui.pay_center.base;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

/**
 * What every pay screen and pay presenter share: the payment the screen was opened with (its
 * PayModel and the parts read from it), the wallet and bank-card data the presenter loads, and the
 * pay ways offered from them.
 */
public interface PayBaseContract {

    interface V extends SV {
        PayModel getPayModel();

        /** The wallet data loaded (data: the balance) or not (data: the reason). */
        void getDataResult(boolean result, Object data);

        double getMoney();

        /** The money to pay with any service charge, two places rounded up. */
        String getMoneyFormatE();

        String getMoneyString();

        PayFrom getPayFrom();

        @Deprecated
        PayType getPayType();

        String getPayTypeStr();

        PayTypeForYLGJ getPayTypeForYLGJ();

        String getOrderId();

        String getShopId();

        boolean isSupportPocketMoneyPay();

        boolean isSupportBankCardPay();

        boolean isSupportWeChatPay();

        boolean isSupportAliPay();

        boolean showCost();

        int getCostCurrentCount();

        int getCostBiggerCount();
    }

    interface P extends SP {
        /** Loads the wallet (balance, pay password) and the bound cards; answers getDataResult. */
        void getData();

        /** The bound bank cards, empty until getData has loaded them. */
        List<BindBankCardModel.DataBean> getBankList();

        /** True when the wallet has a pay password. */
        boolean checkHasPayPassword();

        /** True when the balance covers the money to pay. */
        boolean hasBalanceAndBiggerThanGoodsMoney();

        /** The balance, two places, or "0.00" before getData. */
        String getBalance();

        /** The pay ways the payment allows, built from the loaded wallet and cards. */
        List<PayCenterWayAdapter.Bean> getPayWayList();
    }
}
