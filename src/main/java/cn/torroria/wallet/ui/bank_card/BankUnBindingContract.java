package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.UnBindingBody;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * Unbinding a bank card with the pay password.
 */
public interface BankUnBindingContract {

    interface V extends BaseToolbarV {
        /** The card was unbound (response: the server's answer, or its message). */
        void onUnBindingBankResult(boolean result, Object response);
    }

    interface P extends SP {
        void unBindingBankCard(UnBindingBody body);
    }
}
