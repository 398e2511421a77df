/*
 * Contract between the wallet home view and its presenter: the presenter's three load calls each
 * report back through one or two of the view's result methods.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.WalletDetailsResult;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

public interface WalletMainContract {

    interface V extends SV {
        void setBalanceText(String balanceText);

        void setRechargeText(String rechargeText);

        /**
         * isSuccess is false both for a failed response and for an empty list.
         */
        void getDataResult(boolean isSuccess, List<WalletDetailsResult.DataBean> datas, Object withdrawalConfig);

        void getBankCardListResult(boolean isBankCard);
    }

    interface P extends SP {
        void getWalletInfo();

        void getData(int page);

        // 获取银行卡列表
        void getBankCardList();
    }
}
