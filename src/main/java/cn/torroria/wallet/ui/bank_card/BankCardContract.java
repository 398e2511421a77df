/*
 * Pairs a bank-card list screen with its presenter: the presenter loads the bound cards or unbinds
 * one from an UnBindingBody, and reports back through the view callbacks, each with a success flag
 * and the raw response.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface BankCardContract {
    interface V extends BaseToolbarV {
        void getBankCardListResult(boolean result, List<BindBankCardModel.DataBean> bankList, Object response);
        void onUnBindingBankResult(boolean result, Object response);
    }
    interface P extends SP {
        void getBankCardList();
        void unBindingBankCard(UnBindingBody unBindingBody);
    }
}
