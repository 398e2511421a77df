/*
 * Loads the user's bound cards and unbinds a card through WalletDataController, then tells the
 * BankCardContract view. A reply counts as success only when the model says so: isStatus for the
 * list, state 0 for unbinding. Otherwise the view gets false with the server's message, or a fixed
 * text when no model came.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;

/**
 * Loads the bound cards for the card list and unbinds one with the pay password; the server's
 * answer decides, and a refusal carries its message.
 */
public class BankCardPresenter extends BasePImpl<BankCardContract.V> implements BankCardContract.P {

    BankCardPresenter(BankCardContract.V v) {
        super(v);
        // Registers the controller that controller() later returns.
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    @Override
    public void getBankCardList() {
        controller().getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                // The view may be gone by the time the reply arrives; the reply is then dropped.
                if (getV() == null) {
                    return;
                }
                if (model != null && model.isStatus()) {
                    getV().getBankCardListResult(true, model.getData(), model);
                } else {
                    // A null model gets the fixed failure text; otherwise the server's message is
                    // passed on.
                    getV().getBankCardListResult(false, null, model == null ? "获取银行卡失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view is given the exception's message as a
                // failed load.
                super.onError(e);
                if (getV() != null) {
                    getV().getBankCardListResult(false, null, e.getMessage());
                }
            }
        });
    }

    @Override
    public void unBindingBankCard(UnBindingBody unBindingBody) {
        controller().unBindingBankCard(unBindingBody).subscribe(new SimpleNextObserver<UnBindingResult>() {
            @Override
            public void onNext(UnBindingResult result) {
                if (getV() == null) {
                    return;
                }
                if (result != null && result.getState() == 0) {
                    // The unbind is announced through EventBus to other listeners before this view
                    // is told.
                    EventBusUtil.post(new BankCardEvent("UNBIND_BANK_CARD"));
                    getV().onUnBindingBankResult(true, result);
                } else {
                    getV().onUnBindingBankResult(false, result == null ? "解绑失败" : result.getMessage());
                }
            }
        });
    }
}
