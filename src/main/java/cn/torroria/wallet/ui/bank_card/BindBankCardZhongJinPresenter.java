/*
 * Runs the bank-card binding screen's logic: it fetches and caches the bank list, checks the
 * entered card details with the server, and requests an SMS code, then drives a one-second
 * countdown on the send button. Network calls go through the bound WalletDataController, and
 * results come back to the view returned by getV(). The countdown splits work across two threads:
 * a Timer thread lowers mtimer and posts a message, and the Handler updates the TextView and
 * Context saved by the public getVeriCode. Those two must be set before the first tick. destroy()
 * stops the timer and drops any queued messages.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.CheckUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BindBankCardZhongJinPresenter extends BasePImpl<BindBankCardZhongJinContract.V> implements BindBankCardZhongJinContract.P {
    private List<BindBankCardZhongJinModel.CpcnBankListBean> mBankList;
    private String[] mBankArray;
    private BindBankCardZhongJinModel.CpcnBankListBean mSelectBankModel;
    Timer timer;
    /**
     * Seconds the countdown starts from and resets to; mtimer holds the seconds left in the
     * current countdown.
     */
    private int countTimer = 60;
    private int mtimer = countTimer;
    TextView tvTimer;
    Context mContext;

    BindBankCardZhongJinPresenter(BindBankCardZhongJinContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getAllBankData() {
        // A request is made only when the cached list is empty; otherwise the cached list is shown
        // with no network call.
        if (CheckUtil.checkListIsEmpty(mBankList)) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl()).getAllBankListFromZhongJin(new SimpleNextObserver<BindBankCardZhongJinModel>() {
                @Override
                public void onNext(BindBankCardZhongJinModel model) {
                    if (model != null && model.getState() == 0) {

                        mBankList = model.getCpcnBankList();
                        // Clearing the name array makes getBankArray rebuild it from the new list
                        // on its next call.
                        mBankArray = null;
                        getV().showBankListDialog(mBankList);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The loading dialog is hidden both on completion and on error, so it closes
                    // whichever way the request ends.
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadingDialog();
                }
            });
        } else {
            if (getV() != null)
                getV().showBankListDialog(getBankList());
        }
    }

    @Override
    public List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList() {
        return mBankList;
    }


    @Override
    public String[] getBankArray() {

        // Built lazily, and built again after a newly fetched list replaces mBankList. It stays
        // null while mBankList is null.
        if (mBankArray == null && mBankList != null) {
            mBankArray = new String[mBankList.size()];
            for (int i = 0; i < mBankList.size(); i++) {
                mBankArray[i] = mBankList.get(i).getBankName();
            }
            return mBankArray;
        }
        return mBankArray;
    }

    @Override
    public void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean selectBankModel) {
        if (selectBankModel != null) {
            mSelectBankModel = selectBankModel;
        }
    }

    @Override
    public BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel() {
        return mSelectBankModel;
    }

    @Override
    public void verificationBankCard(String name, String tel, String bankNo, String msg, String isOrg) {
        showLoadingDialog();
        ValidateBankInfoBody body = new ValidateBankInfoBody();
        body.setBankNo(bankNo);
        body.setTel(tel);
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setName(name);
        // The ID card number is read from the view only when isOrg is "0" and a view is attached;
        // otherwise the body carries no ID card.
        if ("0".equals(isOrg) && getV() != null) {
            body.setIdCard(getV().getIdCardText());
        }
        body.setVerifyCode(msg);
        body.setIsOrg(isOrg);
        ((WalletDataController) getBindMImpl()).verificationBankCard(body, new SimpleNextObserver<ValidateBankInfoResult>() {
            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onNext(ValidateBankInfoResult model) {
                if (model==null){
                    showToast("绑定失败");
                    getV().verificationBankCardResult(false, model);
                    return;
                }
                // A state of 0 means the card was verified; any other state shows the server
                // message as a toast and reports failure with the model.
                if (model.getState() == 0) {
                    getV().verificationBankCardResult(true, model);
                } else {
                    showToast(model.getMessage() + "");
                    getV().verificationBankCardResult(false, model);
                }
            }
        });
    }

    @Override
    public void getVeriCode(Context mContext, String tel, TextView v) {
        this.tvTimer = v;
        this.mContext = mContext;
        getVeriCode(tel);
    }

    /**
     * Handler() with no arguments uses the Looper of the thread that builds the presenter, so the
     * label is changed on that thread and not on the Timer thread. Example with countTimer 60: the
     * first tick lowers mtimer to 59 and shows 59 s. The 60th tick shows 0 s. The 61st tick finds
     * -1, resets mtimer to 60, cancels the timer and restores the clickable button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mtimer < 0) {
                mtimer = countTimer;
                tvTimer.setClickable(true);
                tvTimer.setText("获取验证码");
                timer.cancel();
                tvTimer.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTimer.setBackground(mContext.getResources().getDrawable(R.drawable.common_btn_corner));
            } else {
                tvTimer.setText(mtimer + "秒");
                tvTimer.setClickable(false);
                tvTimer.setBackground(null);
                tvTimer.setTextColor(mContext.getResources().getColor(R.color.common_ed_hint_text_bg));
            }
        }
    };

    /**
     * Schedules a task with no initial delay and a 1000 ms period, so the first decrement happens
     * at once. Each call makes a new Timer and stores it in the timer field.
     */
    private void creatTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mtimer--;
                handler.sendEmptyMessage(-1);
            }
        };
        timer.schedule(task, 0, 1000);
    }

    private void getVeriCode(String tel) {
        showLoadingDialog();
        VeriCodeReq req = new VeriCodeReq();
        req.setAppType(1);
        req.setPassword("");
        req.setTel(tel);
        req.setUserType(1);
        ((WalletDataController) getBindMImpl()).getVeriCode(req)
                .subscribe(new SimpleNextObserver<VeriCodeResult>() {
                    // The server message is always shown as a toast; the countdown starts only
                    // when status() is true.
                    @Override
                    public void onNext(VeriCodeResult response) {
                        hideLoadingDialog();
                        ToastUtils.showShort(response.getMessage());
                        if (response.status()) {
                            creatTimer();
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
    public void destroy() {
        mBankList = null;
        mBankArray = null;
        mSelectBankModel = null;
        // Cancelling the timer and removing queued messages stops further ticks from touching the
        // button after teardown.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
