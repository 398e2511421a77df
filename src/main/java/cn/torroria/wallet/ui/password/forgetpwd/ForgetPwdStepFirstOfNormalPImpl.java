/*
 * doCheck and doCheckCompany both go through one check helper: doCheck sends an AuthCheckBody, and
 * doCheckCompany reads the name and licence number from the view and sends them. The view then
 * gets the outcome together with what was sent.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import cn.torroria.wallet.model.pay_password.AuthCheckBody;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;

import io.reactivex.Observable;

/**
 * Sends the identity typed to the server, which compares it with the wallet holder's; a refused
 * check shows the server's message.
 */
public class ForgetPwdStepFirstOfNormalPImpl extends BasePImpl<ForgetPwdStepFirstOfNormalContract.V>
        implements ForgetPwdStepFirstOfNormalContract.P {

    ForgetPwdStepFirstOfNormalPImpl(ForgetPwdStepFirstOfNormalContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    @Override
    public void doCheck(AuthCheckBody body) {
        check(controller().sendAuthCheck(body), body);
    }

    @Override
    public void doCheckCompany() {
        // Without a view there is nothing to read the company details from, so no request is made.
        if (getV() == null) {
            return;
        }
        String name = getV().getNameText();
        String licenseNo = getV().getIdText();
        // The array holds the name first and the licence number second; the view gets it back as
        // bodyObj.
        check(controller().sendCompanyAuthCheck(name, licenseNo), new String[]{name, licenseNo});
    }

    private void check(Observable<ApiModel> call, final Object body) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                // A null answer counts as a failure and shows a generic message.
                boolean ok = model != null && model.isSuccess();
                if (!ok) {
                    showToast(model == null ? "校验失败" : model.getMessage());
                }
                // The result is delivered on failure too, with ok false.
                if (getV() != null) {
                    getV().doCheckResult(ok, model, body);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On an error only the loading dialog closes; the view gets no doCheckResult.
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }
}
