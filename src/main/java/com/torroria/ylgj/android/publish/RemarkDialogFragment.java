/*
 * Full-screen dialog where the user enters a remark and, when the server allows it, a deposit
 * amount. On creation it asks the freight data source whether the deposit row should be shown.
 * Saving or clearing recomputes mInitChecked through tryCheck, posts a Result on the Apollo bus
 * under mTag and dismisses the dialog. Its @Arg fields are filled from the Bundle that
 * RemarkDialogFragmentBuilder writes.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.utils.MoneyImportUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

@FragmentWithArgs
public class RemarkDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.fragment_dialog_remark_margin)
    LinearLayout llMargin;
    @BindView(R.id.et_securityDeposit)
    EditText etSecurityDeposit;//保证金输入框
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Tells whether any remark or deposit has been entered; tryCheck recomputes it before each
     * emit.
     */
    @Arg
    public boolean mInitChecked;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    /**
     * Event tag under which the Result is emitted on the Apollo bus.
     */
    @Arg
    public String mTag;
    /**
     * Optional Result handed in by the builder; the clear action sets it to null.
     */
    @Arg(required = false)
    public Result mCacheResult;

    @Override
    protected void afterCreate(Bundle state) {
        init();
    }

    private void init() {
        initToolbar();
        initRemark();
        commercialVoucherDialog();
        MoneyImportUtils.initMoneyEditText(etSecurityDeposit);
    }

    /**
     * 是否是保证金
     */
    private void commercialVoucherDialog() {
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult value) {
                        // A value of 0 hides the deposit row and any other value shows it; errors
                        // are ignored, so the row keeps the visibility set in the layout.
                        if (value.getDriver_deposit() == 0) {//0:不显示1:显示
                            llMargin.setVisibility(View.GONE);
                        } else {
                            llMargin.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void initRemark() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().length();
            }
        });
    }

    private void initToolbar() {
        mToolbar.backMode(this, "备注");
        mToolbar.getTvRight().setText("清空");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties both fields and forces the flag to false, so subscribers
                // receive a Result of false with deposit "0.00" and an empty remark.
                mCacheResult=null;
                etSecurityDeposit.setText("");
                mEtContent.setText("");
                tryCheck();
                mInitChecked = false;
                Apollo.emit(mTag, getResultFromView());
                dismiss();
            }
        });
    }

    /**
     * Deposit text is trimmed and an empty value becomes "0.00", so " 12.5 " is sent as "12.5".
     * The remark is passed untrimmed.
     */
    public Result getResultFromView() {
        String securityDepositStr = etSecurityDeposit.getText().toString().trim();
        if (!TextUtils.isEmpty(securityDepositStr)) {
            return new Result(mInitChecked, securityDepositStr, mEtContent.getText().toString());
        } else {
            return new Result(mInitChecked, "0.00", mEtContent.getText().toString());
        }
    }

    /**
     * Serializable so it can travel inside the builder's Bundle; the constructors never assign
     * paymentMethodDiversityInfoList.
     */
    public static class Result implements Serializable {
        String securityDeposit;
        boolean checkWhether;
        String remark;
        List<PaymentDiversityInfoCustom> paymentMethodDiversityInfoList;

        public Result(boolean checkWhether, String securityDeposit, String remark) {
            this.checkWhether = checkWhether;
            this.remark = remark;
            this.securityDeposit = securityDeposit;
        }

        public Result() {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_remark;
    }

    @Override
    protected String getPageName() {
        return "备注";
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // tryCheck runs first so that the emitted Result carries the updated flag.
        tryCheck();
        Apollo.emit(mTag, getResultFromView());
        dismiss();
    }

    /**
     * Sets the flag when the trimmed remark is non-empty or the deposit is not zero. Example:
     * remark blank with deposit "0." gives false, while remark blank with deposit "5" gives true.
     */
    private void tryCheck() {
        mInitChecked = false;
        if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mInitChecked = true;
        }
        String securityDepositStr = etSecurityDeposit.getText().toString().trim();
        // Empty text, "0", "0.0", ".0" and "0." are all treated as zero by normalizing them to
        // "0.00".
        if (TextUtils.isEmpty(securityDepositStr) || "0.0".equals(securityDepositStr) || "0".equals(securityDepositStr) || ".0".equals(securityDepositStr) || "0.".equals(securityDepositStr)) {
            securityDepositStr = "0.00";
        }
        if (!"0.00".equals(securityDepositStr)) {
            mInitChecked = true;
        }
    }

    @Override
    public void onDestroy() {
        //强制关闭输入法
        closeInput();
        super.onDestroy();
    }

    protected void closeInput() {
        // The keyboard is hidden only when the activity window already has a decor view.
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getRootView());
        }
    }

}
