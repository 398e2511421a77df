/*
 * Title-less dialog that forwards the PasswordEditText's finished input to the one stored listener
 * and ignores that field's compare callbacks. Outside taps do not close it; the close icon and the
 * forgot link do. The caller fills in the title, money and fee, sets the listener, and may clear
 * the field so the user can retry.
 */
package cn.torroria.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.scx.base.widget.edittext.PasswordEditText;

/**
 * Asks for the six-digit pay password of a payment or withdrawal, showing its title, money and
 * fee; the listener gets the password once all six digits are typed, or hears "forgot password".
 */
public class PayPasswordDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mMoneyTv;
    private final TextView mProceduresTv;
    private final TextView mForgetTv;
    private final PasswordEditText mPasswordEt;
    private onPasswordListener mListener;

    public PayPasswordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wallet_dialog_pay_password);
        // Outside taps do not cancel, so the dialog stays until input ends, the close icon or
        // forgot link is tapped, or the back key is pressed.
        setCanceledOnTouchOutside(false);
        mTitleTv = findViewById(R.id.tv_pay_password_title);
        mMoneyTv = findViewById(R.id.tv_pay_password_money);
        mProceduresTv = findViewById(R.id.tv_pay_password_procedures);
        mForgetTv = findViewById(R.id.tv_pay_password_forget);
        mPasswordEt = findViewById(R.id.et_pay_password_input);
        // Only inputFinished is used; the difference and equality callbacks do nothing here.
        mPasswordEt.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsw, String newPsw) {
            }

            @Override
            public void onEqual(String psw) {
            }

            @Override
            public void inputFinished(String inputPsw) {
                // The listener is read when input finishes, so it may be set after construction;
                // with none set the password is dropped.
                if (mListener != null) {
                    mListener.inputFinished(inputPsw);
                }
            }
        });
        mForgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then tells the listener; the dialog closes even when no
                // listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.forgotPayPassword();
                }
            }
        });
        findViewById(R.id.iv_pay_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only stores the listener that receives the typed password and the forgot tap.
     */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    /**
     * Empties the field, e.g. after a wrong password so that all digits can be typed again.
     */
    public void clearInput() {
        mPasswordEt.setText("");
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setMoney(String money) {
        mMoneyTv.setText(money);
    }

    /** The fee line under the money. */
    public void setProcedures(String procedures) {
        mProceduresTv.setText(procedures);
    }

    public void setForgetShow(boolean show) {
        mForgetTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hears the password typed, or that the user forgot it. */
    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void forgotPayPassword();
    }
}
