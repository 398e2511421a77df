package cn.torroria.wallet.ui.bank_card;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;

/**
 * Unbinds the card with the pay password the user typed; the server checks the password. On
 * success the view is told and the app hears of the card change; otherwise the server's message
 * is shown.
 */
public class BankUnBindingPresenter extends BasePImpl<BankUnBindingContract.V> implements BankUnBindingContract.P {

    BankUnBindingPresenter(BankUnBindingContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void unBindingBankCard(UnBindingBody body) {
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).unBindingBankCard(body).subscribe(new SimpleNextObserver<UnBindingResult>() {
            @Override
            public void onNext(UnBindingResult result) {
                hideLoadingDialog();
                if (getV() == null) {
                    return;
                }
                if (result != null && result.getState() == 0) {
                    EventBusUtil.post(new BankCardEvent("UNBIND_BANK_CARD"));
                    getV().onUnBindingBankResult(true, result);
                } else {
                    String message = result == null ? "解绑失败" : result.getMessage();
                    showToast(message);
                    getV().onUnBindingBankResult(false, message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }
}
