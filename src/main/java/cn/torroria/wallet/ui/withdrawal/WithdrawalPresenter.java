/*
 * getData fills two lists that the view reads back through the getters: the raw cards, and the
 * picker rows with an add-card row appended. Both stay null until the first successful load.
 * theWalletWithdrawal first points the view's selection at the card whose account number matches
 * the body, then sends the request. Both withdrawal methods report through
 * theWalletWithdrawalResult. onWechatLogin only sends the authorisation request; nothing in this
 * class receives WeChat's reply.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.text.InputFilter;
import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import com.torroria.ylgj.model.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.filter.MoneyDecimalFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bound cards for the withdrawal screen (the first one chosen until the user picks),
 * asks the server whether a WeChat account is bound, and sends a withdrawal with the pay password;
 * the server checks the password and the balance, and a refusal shows its message.
 */
public class WithdrawalPresenter extends BasePImpl<WithdrawalContract.V> implements WithdrawalContract.P {

    /**
     * Replaced on each successful load. A failed load leaves the previous list in place.
     */
    private List<BindBankCardModel.DataBean> mBankCards;
    /**
     * Picker rows: one per card followed by the add-card row, so its size is always one more than
     * mBankCards.
     */
    private List<PayStatus> mPayStatusList;

    WithdrawalPresenter(WithdrawalContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    @Override
    public void chencEdit(EditText editText) {
        // setFilters replaces any filters already on the field with the money filter alone.
        editText.setFilters(new InputFilter[]{new MoneyDecimalFilter()});
    }

    @Override
    public void getData(final boolean toShowPayPasswordDialog) {
        controller().getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel model) {
                if (getV() == null) {
                    return;
                }
                // A null reply or a false status reports failure with a null list, and neither
                // stored list changes.
                if (model == null || !model.isStatus()) {
                    getV().getBindBankCardListResult(false, toShowPayPasswordDialog, null);
                    return;
                }
                // Null data becomes an empty list, so after a successful load getBindBankCard
                // never returns null.
                mBankCards = model.getData() == null ? new ArrayList<BindBankCardModel.DataBean>() : model.getData();
                List<PayStatus> cards = new ArrayList<>();
                for (BindBankCardModel.DataBean card : mBankCards) {
                    cards.add(PayStatus.card(card));
                }
                // The rows are copied before the add-card row is appended, so the view receives
                // cards only. For example, two cards give three picker rows, but two rows are
                // passed to the view.
                mPayStatusList = new ArrayList<>(cards);
                mPayStatusList.add(PayStatus.addNewCard());
                // The first card is chosen only when nothing is selected yet, so a user's earlier
                // pick survives a reload. With no cards, nothing is selected.
                if (!cards.isEmpty() && getV().getSelectModel() == null) {
                    getV().setSelectModel(mBankCards.get(0));
                }
                getV().getBindBankCardListResult(true, toShowPayPasswordDialog, cards);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getV() != null) {
                    getV().getBindBankCardListResult(false, toShowPayPasswordDialog, null);
                }
            }
        });
    }

    @Override
    public void checkHasWeChatInfo() {
        WXInfoBody body = new WXInfoBody();
        // Both values come from the globally held user, and the app type is sent as a string.
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setAppType(String.valueOf(ConfigModuleCommon.getSUser().getAppType()));
        controller().checkHasWeChatInfo(body).subscribe(new SimpleNextObserver<WXInfoResult>() {
            @Override
            public void onNext(WXInfoResult result) {
                if (getV() != null) {
                    // Success means a non-null reply with state 0. The reply is passed on even
                    // when the request failed.
                    getV().checkHasWeChatResult(result != null && result.getState() == 0, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getV() != null) {
                    getV().checkHasWeChatResult(false, null);
                }
            }
        });
    }

    @Override
    public List<PayStatus> getBindBankCardList() {
        return mPayStatusList;
    }

    @Override
    public List<BindBankCardModel.DataBean> getBindBankCard() {
        return mBankCards;
    }

    @Override
    public void theWalletWithdrawal(WalleWithDrawalModle body) {
        if (getV() != null && mBankCards != null) {
            for (BindBankCardModel.DataBean card : mBankCards) {
                // The loop has no break, so when several cards match, the last one is selected.
                // The selection is set before the request is sent, whatever the outcome.
                if (card.getAccountNumber() != null && card.getAccountNumber().equals(body.getBankCardId())) {
                    getV().setSelectModel(card);
                }
            }
        }
        showLoadingDialog();
        controller().theWalletWithdrawal(body).subscribe(new SimpleNextObserver<WithdrawResult>() {
            @Override
            public void onNext(WithdrawResult result) {
                hideLoadingDialog();
                // Only a non-null reply with state 0 succeeds. A refusal shows the server's
                // message, or the generic text when the reply is null.
                boolean ok = result != null && result.getState() == 0;
                if (!ok) {
                    showToast(result == null ? "提现失败" : result.getMessage());
                }
                if (getV() != null) {
                    getV().theWalletWithdrawalResult(ok);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void doWeChatWithdrawalAction(WithdrawWxBody body) {
        showLoadingDialog();
        controller().doWeChatWithdrawalAction(body).subscribe(new SimpleNextObserver<WxWithdrawResult>() {
            @Override
            public void onNext(WxWithdrawResult result) {
                hideLoadingDialog();
                boolean ok = result != null && result.getState() == 0;
                if (!ok) {
                    showToast(result == null ? "提现失败" : result.getMessage());
                }
                if (getV() != null) {
                    // The same callback as a bank-card withdrawal, so the view learns the outcome
                    // but not which route was used.
                    getV().theWalletWithdrawalResult(ok);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onWechatLogin() {
        // Without a context the WeChat API cannot be created, so nothing happens.
        if (getContext() == null) {
            return;
        }
        String appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
        // When WeChat is not installed, the view is told that binding failed and no request is
        // sent.
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信");
            if (getV() != null) {
                getV().bindWxResult(false, null);
            }
            return;
        }
        // The app id is registered before the request is sent.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. The state value comes back with WeChat's reply, so whoever
        // receives it can tell this request apart from others.
        req.scope = "snsapi_userinfo";
        req.state = "wallet_withdrawal";
        api.sendReq(req);
    }
}
