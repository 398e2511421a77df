/*
 * Shows a full-screen form for cargo insurance details and reports its contents when it closes.
 * afterCreate attaches the listeners before it fills the views from the arguments, so restoring
 * cached text already runs the fee calculation and the tip check. Each text change on the six
 * inputs re-checks whether the hint should show, and editing the insured amount also rewrites the
 * fee. On dismissal, including when the box is unchecked, a Result built from the current views is
 * emitted under mTag through Apollo.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.DialogUtil;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.bx.BxDetailActivity;
import com.torroria.ylgj.android.util.OneToOneMap;

import java.io.Serializable;
import java.text.DecimalFormat;

@FragmentWithArgs
public class PayGoodsInsuranceDialogFragment extends BaseFullDialogFragment {

    /**
     * Serializable snapshot of the form, used both as the optional prefill argument and as the
     * emitted result; cardType holds the numeric key from mOneToOneMap as text, not the label
     * shown.
     */
    public static class Result implements Serializable {
        String name;
        String mobile;
        String cardType;
        String cardNumber;
        String insuranceMoney;
        String insuranceFee;
        boolean checked = false;
    }

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.cb_invoice)
    CheckBox mCbInvoice;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.et_insurance_money)
    EditText mEtInsuranceMoney;
    @BindView(R.id.tv_insurance_fee)
    TextView mTvInsuranceFee;
    @BindView(R.id.tv_insurance_notice)
    TextView tvInsuranceNotice;

    /**
     * Labels offered by the card-type picker; index p corresponds to key p + 1 in mOneToOneMap, so
     * both must list the same labels in the same order.
     */
    private String[] types = new String[]{"身份证", "签证", "护照", "军人证", "港澳通行证", "组织机构代码"};

    /**
     * Maps card-type keys 1 to 6 to labels in both directions: getByKey turns a cached key into a
     * label, getByValue turns the shown label back into a key.
     */
    private OneToOneMap<Integer, String> mOneToOneMap = new OneToOneMap<>();

    @Arg
    public boolean mInitChecked;

    @Arg
    public String mTag;

    /**
     * Optional earlier Result used to prefill the form; null when the builder was not given one.
     */
    @Arg(required = false)
    public Result mCacheResult;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initOneToOneMap();
        init();
        initCheckbox();
        initTipStatus();
        initCacheDataIfAvailable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pay_goods_insurance;
    }

    @Override
    protected String getPageName() {
        return "货运险";
    }

    private void initOneToOneMap() {
        mOneToOneMap.put(1, "身份证");
        mOneToOneMap.put(2, "签证");
        mOneToOneMap.put(3, "护照");
        mOneToOneMap.put(4, "军人证");
        mOneToOneMap.put(5, "港澳通行证");
        mOneToOneMap.put(6, "组织机构代码");
    }

    private void initCacheDataIfAvailable() {
        // Runs after initCheckbox, so if this changes the state, the listener already reacts to
        // it.
        mCbInvoice.setChecked(mInitChecked);
        if (mCacheResult != null) {
            mEtName.setText(mCacheResult.name);
            mEtMobile.setText(mCacheResult.mobile);
            // A non-empty cardType must be a decimal integer for Integer.valueOf; null or empty
            // leaves the label as it is.
            if (!TextUtils.isEmpty(mCacheResult.cardType)) {
                mTvCardType.setText(mOneToOneMap.getByKey(Integer.valueOf(mCacheResult.cardType)));
            }
            mEtCardNumber.setText(mCacheResult.cardNumber);
            // Setting the amount makes the watcher recompute the fee; the next line then
            // overwrites that, so the cached fee is what shows.
            mEtInsuranceMoney.setText(mCacheResult.insuranceMoney);
            mTvInsuranceFee.setText(mCacheResult.insuranceFee);
        }
    }

    private void initCheckbox() {
        mCbInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking re-evaluates the hint; unchecking closes the dialog, and onDismiss
                // still emits a Result whose checked is false.
                if (isChecked) {
                    updateTipStatus();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void initTipStatus() {
        mEtName.addTextChangedListener(mTextWatcher);
        mEtMobile.addTextChangedListener(mTextWatcher);
        mTvCardType.addTextChangedListener(mTextWatcher);
        mEtCardNumber.addTextChangedListener(mTextWatcher);
        mEtInsuranceMoney.addTextChangedListener(mTextWatcher);
        mTvInsuranceFee.addTextChangedListener(mTextWatcher);
        mEtInsuranceMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or unparseable amount falls back to 0, so the fee reads 0.00 rather
                // than staying blank; for example 10000 gives 10000 * 0.0003 = 3, shown as 3.00.
                float money = 0;
                try {
                    money = Float.parseFloat(mEtInsuranceMoney.getText().toString());

                } catch (Exception e) {
                }
                // The fee view is also watched by mTextWatcher, so this write triggers another tip
                // check.
                mTvInsuranceFee.setText(new DecimalFormat("0.00").format((float) (money * 0.0003)));
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateTipStatus();
        }
    };

    private void init() {
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.backMode(this, "货运险");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The Result is read from the views before the base class handles the dismissal.
        emitResult();
        super.onDismiss(dialog);
    }

    private void updateTipStatus() {
        if (!mCbInvoice.isChecked()) {
            return;
        }
        // The hint shows while any of the six fields is empty and hides once all hold text.
        mTvTip.setVisibility(isFormComplete() ? View.GONE : View.VISIBLE);
    }

    private boolean isFormComplete() {
        return !TextUtils.isEmpty(mEtName.getText().toString())
                && !TextUtils.isEmpty(mEtMobile.getText().toString())
                && !TextUtils.isEmpty(mTvCardType.getText().toString())
                && !TextUtils.isEmpty(mEtCardNumber.getText().toString())
                && !TextUtils.isEmpty(mEtInsuranceMoney.getText().toString())
                && !TextUtils.isEmpty(mTvInsuranceFee.getText().toString());
    }

    private void emitResult() {
        Apollo.emit(mTag, getResultFromView());
    }

    @OnClick(R.id.tv_card_type)
    public void onCarTypeClick() {
        // The chosen position indexes types, so the label written back is always one mOneToOneMap
        // can map to a key.
        DialogUtil.showListDialogBottom(getActivity(), " 请选择", types, (dialog, itemView, position, tag) -> {
            mTvCardType.setText(types[position]);
        });
    }

    public Result getResultFromView() {
        Result result = new Result();
        result.name = mEtName.getText().toString();
        result.mobile = mEtMobile.getText().toString();
        // With no card type chosen, cardType stays null; otherwise the label maps back to its key,
        // so the third label becomes "3".
        if (!mTvCardType.getText().toString().isEmpty()) {
            result.cardType = String.valueOf(mOneToOneMap.getByValue(mTvCardType.getText().toString()));
        }
        result.cardNumber = mEtCardNumber.getText().toString();
        result.insuranceMoney = mEtInsuranceMoney.getText().toString();
        result.insuranceFee = mTvInsuranceFee.getText().toString();
        result.checked = mCbInvoice.isChecked();
        return result;
    }

    @OnClick(R.id.tv_insurance_notice)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), BxDetailActivity.class));
    }
}
