package cn.torroria.wallet.ui.password;

import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;

/**
 * Asks the server whether the pay password typed is the wallet's. This call answers in the legacy
 * envelope, where state 1 means it matched; any other state is a mismatch carrying the server's
 * message.
 */
public class CheckPasswordPresenter extends BasePImpl<CheckPasswordContract.V> implements CheckPasswordContract.P {

    CheckPasswordPresenter(CheckPasswordContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void checkPwd(String password, String type) {
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).checkPassword(password, type).subscribe(new SimpleNextObserver<PayPasswordResult>() {
            @Override
            public void onNext(PayPasswordResult result) {
                hideLoadingDialog();
                if (getV() == null) {
                    return;
                }
                if (result != null && result.getState() == 1) {
                    getV().checkPwdResult(true, result);
                } else {
                    getV().checkPwdResult(false, result == null ? "校验失败" : result.getMessage());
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
