package cn.torroria.wallet.ui.pay_center.pay_center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.scx.base.util.MoneyUtil;
import com.scx.base.util.NumberUtil;

import java.util.List;

/**
 * The pay centre's bottom sheet: the money to pay, the chosen pay way (tap to change it), the pay
 * password when paying from the wallet, and the pay button that starts the payment through the
 * presenter. Closing it closes the pay centre.
 */
public class PayCenterDialog extends Dialog implements PayCenterPayWayDialog.PayWaySelectListener {

    private PayCenterContract.V mV;
    private PayCenterContract.P mP;
    private OnPayDismissListener mOnPayDismissListener;

    private final TextView mMoneyTv;
    private final TextView mPayWayTv;
    private final TextView mBalanceTv;
    private final View mPasswordLayout;
    private final EditText mPasswordEt;

    public PayCenterDialog(Activity activity, PayCenterContract.V v, PayCenterContract.P p) {
        super(activity);
        mV = v;
        mP = p;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_dialog_pay_center);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mMoneyTv = findViewById(R.id.tv_pay_money);
        mPayWayTv = findViewById(R.id.tv_pay_way);
        mBalanceTv = findViewById(R.id.tv_pay_balance);
        mPasswordLayout = findViewById(R.id.ll_pay_password);
        mPasswordEt = findViewById(R.id.et_pay_password);
        findViewById(R.id.ll_pay_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mV != null) {
                    // Hidden, not dismissed: closing the way list brings this sheet back.
                    hide();
                    mV.showSelectPayWayDialog();
                }
            }
        });
        findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mV != null) {
                    mV.doForgetPayPasswordFunction();
                }
            }
        });
        findViewById(R.id.tv_pay_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mP != null) {
                    mP.startPay();
                }
            }
        });
        findViewById(R.id.iv_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnPayDismissListener != null) {
                    mOnPayDismissListener.onDismiss();
                }
            }
        });
    }

    public void setOnPayDismissListener(OnPayDismissListener listener) {
        mOnPayDismissListener = listener;
    }

    /**
     * The wallet data arrived: on success (data: the balance) the first allowed pay way is chosen
     * unless one is, and the sheet is shown; otherwise it stays closed.
     */
    @SuppressLint("SetTextI18n")
    public void getDataResult(boolean result, Object data) {
        if (!result || mP == null) {
            return;
        }
        mBalanceTv.setText("钱包余额：¥" + data);
        PayCenterWayAdapter.Bean selected = mP.getSelectPayWayModel();
        if (selected == null) {
            List<PayCenterWayAdapter.Bean> ways = mP.getPayWayList();
            if (!ways.isEmpty()) {
                selected = ways.get(0);
                mP.setSelectPayWayModel(selected);
            }
        }
        setView(selected);
        show();
    }

    /** Shows the chosen way; the password row only for the wallet. */
    @SuppressLint("SetTextI18n")
    public void setView(PayCenterWayAdapter.Bean selectData) {
        if (mV != null) {
            mMoneyTv.setText("¥" + mV.getMoneyFormatE());
        }
        if (selectData == null) {
            mPayWayTv.setText("请选择支付方式");
            mPasswordLayout.setVisibility(View.GONE);
            return;
        }
        mPayWayTv.setText(selectData.getName());
        mPasswordLayout.setVisibility(selectData.getPayWay() == PayWay.POCKET_MONEY_PAY ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public void setYlgjGetMoneyForFaPiaoResult(double result) {
        mMoneyTv.setText("¥" + MoneyUtil.formatToStringUp(NumberUtil.replacesSientificE(result, 2), 2));
    }

    /** The pay password typed, trimmed. */
    public String getInputPayPassword() {
        return mPasswordEt.getText().toString().trim();
    }

    /** The Alipay outcome; the presenter shows the result, the typed password is cleared. */
    public void payResultOfAliPay(boolean result, Object msg) {
        mPasswordEt.setText("");
    }

    public void payResultOfWeChatPay(boolean result, Object msg) {
        mPasswordEt.setText("");
    }

    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean data, int resType) {
        if (mP != null) {
            mP.setSelectPayWayModel(data);
        }
        setView(data);
    }

    /** Lets go of the screen and presenter, closing without telling the listener. */
    public void destroyAllView() {
        mOnPayDismissListener = null;
        if (isShowing()) {
            dismiss();
        }
        mV = null;
        mP = null;
    }

    /** Told when the sheet is closed. */
    public interface OnPayDismissListener {
        void onDismiss();
    }
}
