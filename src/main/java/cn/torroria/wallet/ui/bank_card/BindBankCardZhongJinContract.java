package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.widget.TextView;

import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

/**
 * Adding a bank card: the banks to choose from, the SMS code to the card's phone, and binding the
 * card with the holder's name, phone, card number and that code.
 */
public interface BindBankCardZhongJinContract {

    interface V extends BaseToolbarV {
        void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> result);

        /** The card was bound (model: the server's answer, null when there was none). */
        void verificationBankCardResult(boolean result, ValidateBankInfoResult model);

        /** The holder's ID card number, sent for a company's card (isOrg "0"). */
        String getIdCardText();
    }

    interface P extends SP {
        void getAllBankData();

        List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList();

        String[] getBankArray();

        void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean selectBankModel);

        BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel();

        void verificationBankCard(String name, String tel, String bankNo, String msg, String isOrg);

        /** Sends the code to tel and counts down on the button v. */
        void getVeriCode(Context mContext, String tel, TextView v);
    }
}
