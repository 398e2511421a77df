package cn.torroria.wallet.ui.withdrawal;

import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

/**
 * Withdrawing the balance to a bound bank card or to the user's WeChat, with the pay password.
 */
public interface WithdrawalContract {

    interface V extends BaseToolbarV {
        /** The bound cards (list) loaded or not; toShowPayPasswordDialog is passed back as asked. */
        void getBindBankCardListResult(boolean isResultSuccess, boolean toShowPayPasswordDialog, List<PayStatus> list);

        void checkPwdResult(boolean isResultSuccess, Object data);

        void theWalletWithdrawalResult(boolean isResultSuccess);

        void bindWxResult(boolean isResultSuccess, WxBindResult result);

        void checkHasWeChatResult(boolean isResultSuccess, WXInfoResult result);

        void setSelectModel(BindBankCardModel.DataBean model);

        BindBankCardModel.DataBean getSelectModel();
    }

    interface P extends SP {
        /** Lets the amount field take money only (two decimals). */
        void chencEdit(EditText editText);

        /** Loads the bound cards. */
        void getData(boolean toShowPayPasswordDialog);

        void checkHasWeChatInfo();

        /** The card picker's rows: the bound cards and the row for adding one; null before loading. */
        List<PayStatus> getBindBankCardList();

        /** The bound cards; null before loading. */
        List<BindBankCardModel.DataBean> getBindBankCard();

        void theWalletWithdrawal(WalleWithDrawalModle body);

        void doWeChatWithdrawalAction(WithdrawWxBody body);

        /** Asks WeChat to authorise withdrawing to the user's WeChat. */
        void onWechatLogin();
    }
}
