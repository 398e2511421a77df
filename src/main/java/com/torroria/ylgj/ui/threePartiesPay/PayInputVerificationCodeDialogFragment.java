/*
 * Dialog for the SMS step of a card payment channel that no longer completes payments. newInstance
 * packs a type, a request body and a phone number into the arguments. getCode then asks
 * codeRequest for the matching data source call. A reply with state "0" starts a 60 s countdown on
 * the code button; any other reply re-enables the button and shows the server's message.
 * Confirming only checks that a code was typed, then shows the closed notice. The timer is the one
 * piece of state kept, and it is cancelled with the view.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;

import cn.torroria.widget.toolbar.SimpleToolBar;
import io.reactivex.Observable;

/**
 * The SMS step of the retired CPCN (中金) bank-card channel: opened with what the code is for
 * (0 binding a card, else ChinaGoldPaymentFragment's payment types), the request the caller filled
 * and the card's phone. 获取验证码 asks the server to text the phone for that request (then counts
 * down 60 s); 确定 does not complete the payment or binding, as the channel is no longer offered:
 * it says so, and the order stays unpaid.
 */
public class PayInputVerificationCodeDialogFragment extends BaseFullDialogFragment {

    static final String ARG_TYPE = "paymentTypes";
    static final String ARG_BODY = "body";
    static final String ARG_TEL = "tel";
    /**
     * Shown on confirm with a code typed, and when codeRequest finds no request for the arguments.
     */
    static final String CHANNEL_CLOSED = "中金支付已停用，请使用钱包或其他方式支付";

    /**
     * No lookups happen in this class, so these views must already be bound when afterCreate runs,
     * or its first line fails on null.
     */
    SimpleToolBar toolbar;
    TextView tvTel;
    EditText etVerificationCode;
    Button btGetCode;
    Button btConfirm;

    private CountDownTimer mTimer;

    public static PayInputVerificationCodeDialogFragment newInstance(int paymentTypes, Parcelable body, String tel) {
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, paymentTypes);
        args.putParcelable(ARG_BODY, body);
        args.putString(ARG_TEL, tel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pay_input_verification_code;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "输入验证码");
        // Arguments come only through newInstance; tel defaults to "" so a missing number shows
        // nothing after the prompt.
        tvTel.setText("验证码将发送至 " + getArguments().getString(ARG_TEL, ""));
        btGetCode.setText("获取验证码");
        btConfirm.setText("确定");
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    /**
     * btConfirm gets no listener in afterCreate, so this public handler serves whatever binds the
     * click. Blank input counts as empty after trim.
     */
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            toast("请输入验证码");
            return;
        }
        toast(CHANNEL_CLOSED);
    }

    /**
     * The request is built before the button is touched, so a type with no request only shows the
     * notice and the button stays usable.
     */
    private void getCode() {
        Observable<Object> request = codeRequest(getDataLayer().getFreightDataSource(),
                getArguments().getInt(ARG_TYPE), getArguments().getParcelable(ARG_BODY));
        if (request == null) {
            toast(CHANNEL_CLOSED);
            return;
        }
        // Disabled during the request so repeated taps do not send several texts; each failure
        // path below enables it again, and success leaves that to the countdown.
        btGetCode.setEnabled(false);
        bind(request).subscribe(new SimpleNextObserver<Object>() {
            @Override
            public void onNext(Object result) {
                // The reply type is not fixed, so it is turned into a JSON tree and read by key. A
                // non-object reply becomes an empty object, giving state "" and the fallback
                // message.
                JsonElement json = new Gson().toJsonTree(result);
                JsonObject o = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                String state = o.has("state") ? o.get("state").getAsString() : "";
                if ("0".equals(state)) {
                    toast("验证码已发送");
                    startCountDown();
                } else {
                    btGetCode.setEnabled(true);
                    toast(o.has("message") ? o.get("message").getAsString() : "获取验证码失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                btGetCode.setEnabled(true);
                super.onError(e);
            }
        });
    }

    /** The code request for the type, with the request the caller filled; null when they don't match. */
    @SuppressWarnings("unchecked")
    static Observable<Object> codeRequest(DataLayer.FreightDataSource source, int type, Parcelable body) {
        // Both the type and the body's class must match. For example, type 0 with an
        // SmsVerificationCodeBody calls getSMSVerificationCode, while type 0 with any other body
        // leaves o null.
        Observable<?> o = null;
        if (type == 0 && body instanceof SmsVerificationCodeBody) {
            o = source.getSMSVerificationCode((SmsVerificationCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAYMENT_VERIFICATION && body instanceof ThirdPartyPaymentPayOrderGetCodeBody) {
            o = source.thirdPartyPaymentPayOrderGetCode((ThirdPartyPaymentPayOrderGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PREPAID_PHONE_WALLET && body instanceof ThirdPartyPaymentChargeGetCodeBody) {
            o = source.thirdPartyPaymentChargeGetCode((ThirdPartyPaymentChargeGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAY_INSURANCE_ONLY && body instanceof ThirdPartyPayInsuranceOnlyGetCodeBody) {
            o = source.thirdPartyPayInsuranceOnlyGetCode((ThirdPartyPayInsuranceOnlyGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAY_FIRST_PART && body instanceof ThirdPartyPayFirstPartGetCodeBody) {
            o = source.thirdPartyPayFirstPartGetCode((ThirdPartyPayFirstPartGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAY_LEFT_PART && body instanceof ThirdPartyPayLeftPartGetCodeBody) {
            o = source.thirdPartyPayLeftPartGetCode((ThirdPartyPayLeftPartGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAY_ALL_LATER && body instanceof ThirdPartyPayLaterGetCodeBody) {
            o = source.thirdPartyPayLaterGetCode((ThirdPartyPayLaterGetCodeBody) body);
        } else if (type == ChinaGoldPaymentFragment.PAY_ALL_ORDER && body instanceof ThirdPartyPayAllOrderGetCodeBody) {
            o = source.thirdPartyPayAllOrderGetCode((ThirdPartyPayAllOrderGetCodeBody) body);
        }
        // An unchecked cast; the value is only subscribed to and read as a plain Object, so its
        // element type never matters.
        return (Observable<Object>) o;
    }

    private void startCountDown() {
        mTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms left shows 60s and 1,000 ms shows 1s, so
                // the label never reads 0s before onFinish.
                btGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btGetCode.setText("重新获取");
                btGetCode.setEnabled(true);
            }
        }.start();
    }

    private void toast(String msg) {
        // Skips toasts after the fragment is detached, since a reply can arrive late, and drops
        // empty messages.
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown from touching the button once the view is gone; mTimer is null if no
        // code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }
}
