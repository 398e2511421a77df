/*
 * Reads the type, request body and phone number from its arguments once the view exists, builds a
 * PayCenterInputVerifyCodePImpl with itself as the view, and at once asks that presenter for a
 * code. The type decides which presenter calls are made and what the data is cast to, both when
 * requesting and when confirming. The presenter drives the resend button through countDownResult
 * and reads the code back through getInputVerifyCode; the loading-dialog and insurance callbacks
 * do nothing here. Tearing down the view releases the presenter before the view bindings, and
 * clicks are ignored once the presenter is gone.
 */
package cn.torroria.wallet.ui.card_pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.wallet.R;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodeActivity;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodeContract;
import cn.torroria.wallet.ui.pay_center.verifycode.PayCenterInputVerifyCodePImpl;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.util.DesensitizationUtil;

/**
 * The SMS step of a card payment or card binding as a dialog over the current screen: it asks
 * for the code as soon as it opens (or again on request), and confirms with the code typed. The
 * type is one of PayCenterInputVerifyCodeActivity's: FIRST_BANK_CARD_VERIFY (data a
 * SmsVerificationCodeBody) or PAYMENT_VERIFICATION (data a ThirdPartyPaymentPayOrderGetCodeBody).
 */
public class PayInputVerificationCodeDialogFragment extends DialogFragment implements PayCenterInputVerifyCodeContract.V {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bt_get_code)
    TextView btGetCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Set in onCreateView by ButterKnife and released in onDestroyView, which clears the bound
     * view fields back to null.
     */
    private Unbinder mUnbinder;
    /**
     * Created in onViewCreated and set to null in onDestroyView; null means there is no longer a
     * view to act for.
     */
    private PayCenterInputVerifyCodeContract.P mPresenter;
    /**
     * Any value other than FIRST_BANK_CARD_VERIFY is handled as a payment, both for getting the
     * code and for confirming.
     */
    private int mType;
    /**
     * Its class must match mType, because getCode and the confirm branch cast it unchecked; a
     * mismatched body throws ClassCastException.
     */
    private Parcelable mData;

    /**
     * Packs the values under the keys onViewCreated reads back, so they survive the system
     * recreating the fragment; data must be Parcelable to go in the Bundle.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int type, Parcelable data, String phoneNumber) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("data", data);
        args.putString("phoneNumber", phoneNumber);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w_fragment_dialog_pay_input_verification_code, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no body to request a code for, so the dialog closes at once.
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }
        mType = args.getInt("type");
        mData = args.getParcelable("data");
        toolbar.setTitle("手机验证码");
        btGetCode.setText("获取验证码");
        btConfirm.setText("确定");
        // A null or empty number leaves the phone line as the layout has it.
        setPhoneNumber(args.getString("phoneNumber"));
        // The presenter must exist before getCode runs, since getCode calls it without a null
        // check.
        mPresenter = new PayCenterInputVerifyCodePImpl(this);
        getCode();
    }

    void onViewClicked(View view) {
        if (mPresenter == null) {
            return;
        }
        if (view.getId() == R.id.bt_get_code) {
            getCode();
        } else if (view.getId() == R.id.bt_confirm) {
            // Binding a card confirms without passing a body, while a payment hands the order body
            // to confirmPay.
            if (mType == PayCenterInputVerifyCodeActivity.FIRST_BANK_CARD_VERIFY) {
                mPresenter.confirmBindBankCard();
            } else {
                mPresenter.confirmPay((ThirdPartyPaymentPayOrderGetCodeBody) mData);
            }
        }
    }

    private void getCode() {
        if (mType == PayCenterInputVerifyCodeActivity.FIRST_BANK_CARD_VERIFY) {
            mPresenter.bindBankCardGetCode((SmsVerificationCodeBody) mData);
        } else {
            mPresenter.mallOrderPayGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    @Override
    public void countDownResult(boolean finished, long millis) {
        // The countdown can still tick after onDestroyView has unbound the views, so a null button
        // ends the update.
        if (btGetCode == null) {
            return;
        }
        btGetCode.setEnabled(finished);
        // While counting, millis is shown exactly as given, e.g. 45 gives 重新获取(45) with the button
        // disabled; finished restores the first label and enables it.
        btGetCode.setText(finished ? "获取验证码" : "重新获取(" + millis + ")");
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Only the masked form from DesensitizationUtil is shown, never the raw number.
            tvTel.setText("接收验证码:" + DesensitizationUtil.desMobilePhoneNumber(phoneNumber));
        }
    }

    @Override
    public String getInputVerifyCode() {
        // Trimmed, so spaces around the typed code are dropped; an empty field gives an empty
        // string.
        return etVerificationCode.getText().toString().trim();
    }

    @Override
    public void getInsuranceGetCodeResult() {
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showToast(String msg) {
        // Skipped once the fragment is detached and has no context, or when there is no message.
        if (getContext() != null && msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed first, so its pending work is stopped before ButterKnife
        // clears the views it would touch.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
