/*
 * Collects a company's invoice details, shows the tax and the total due, saves the details and
 * then hands off to payment. afterCreate reads the order id, the electronic flag and the amount
 * from the intent and wires the rate and delivery choices, and every onResume reloads the stored
 * company info into the form. On the button, changed details are saved first and the tax request
 * follows only on success; a successful tax request then opens the pay centre with the computed
 * total. A "finish_invoce_page" event closes the screen.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.common.widget.ClearEditText;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.ApiResponResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ValueAddedTaxInvoiceDialogFragment extends BaseActivity {
    /**
     * Total due: the tax, plus 20 for a paper invoice sent by courier; payOrder charges this
     * value.
     */
    private double allPay = 0.0;
    /**
     * Tax rounded to cents, recomputed by countPay whenever the rate or the delivery way changes.
     */
    private double ratePay = 0.0;
    @BindView(R.id.cd_company_name)
    ClearEditText cdCompanyName;
    @BindView(R.id.cd_company_id_num)
    ClearEditText cdCompanyIdNum;
    @BindView(R.id.cd_company_bank_name)
    ClearEditText cdCompanyBankName;
    @BindView(R.id.cd_company_bank_num)
    ClearEditText cdCompanyBankNum;
    @BindView(R.id.cd_company_tel)
    ClearEditText cdCompanyTel;
    @BindView(R.id.cd_company_address)
    ClearEditText cdCompanyAddress;
    @BindView(R.id.cd_company_post_address)
    ClearEditText cdCompanyPostAddress;
    @BindView(R.id.cd_company_post_address_detail)
    ClearEditText cdCompanyPostAddressDetail;
    @BindView(R.id.cd_company_accpet_name)
    ClearEditText cdCompanyAccpetName;
    @BindView(R.id.cd_company_accept_name_phone)
    ClearEditText cdCompanyAcceptNamePhone;
    @BindView(R.id.tv_invoce_price)
    TextView tvInvocePrice;
    @BindView(R.id.tv_invoce_total_pay)
    TextView tvInvoceTotalPay;
    @BindView(R.id.tv_invoce_amount)
    TextView tvInvoceAmount;
    @BindView(R.id.tv_invoce_post_pay)
    TextView tvInvocePostPay;
    @BindView(R.id.rg_precent)
    RadioGroup mRgPrecent;

    @BindView(R.id.rg_tack_tickets_way)
    RadioGroup mRgTackTicketsWay;

    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_fp_msg_content)
    LinearLayout llFpMsgContent;
    @BindView(R.id.ll_post_address)
    LinearLayout llPostAddress;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;

    /**
     * Only ever 0.0336 or 0.09, assigned from the same literals, so the exact == tests that map it
     * to a tax type hold.
     */
    private double rate = 0.0336;
    /**
     * Read from the intent extra; true drops the postage, the address block and the delivery
     * choice.
     */
    private boolean isElect = false;
    private double amtMoney = 0.0;
    /**
     * Last result from getCompanyInfo, set on every onNext whether or not it reports success; it
     * is null before the first one and is the baseline that isUpdateData compares the form
     * against.
     */
    private InvoceInfoResult invoceBean = null;
    /**
     * Order number from the "id" extra, sent as the freight numbers and used as the payment order
     * id.
     */
    private String freightNumber = "";

    //1快递 2自提
    private int tackTicketsType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_value_added_tax_invoice;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Without an intent nothing is read and cbChange never runs, so no listeners are set and
        // the tax and total labels are not filled.
        if (getIntent() == null) {
            return;
        }
        freightNumber = getIntent().getStringExtra("id");
        isElect = getIntent().getBooleanExtra("isElect", false);
        // Defaults to 0 when the extra is absent, which makes the tax 0.
        amtMoney = getIntent().getDoubleExtra("pay", 0d);
        toolbar.backMode(this, "开票");
        // countPay first runs here on the defaults: rate 0.0336 and courier delivery.
        cbChange();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refills the form from the server, so edits not yet saved are
        // replaced when the screen comes back, for example from the pay centre.
        getCompanyInfo();
    }

    private void getCompanyInfo() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource()
                .getInvoceInfoResult(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<InvoceInfoResult>() {
                    @Override
                    public void onNext(InvoceInfoResult result) {
                        // The loading dialog is hidden before the result is checked; fillUiData
                        // decides what to show.
                        hideLoadingDialog();
                        invoceBean = result;
                        fillUiData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error invoceBean keeps its previous value, so a click compares
                        // against that value, or goes straight to the tax request if it is still
                        // null.
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void fillUiData(InvoceInfoResult result) {
        // Visibility is applied before the success check, so the layout matches isElect and the
        // pickup choice even when the server reports failure.
        tvInvoceAmount.setText("开票金额:" + amtMoney + "元");
        // An electronic invoice hides the postage with INVISIBLE, which keeps its space, while the
        // address block and the delivery choice are removed with GONE.
        if (isElect) {
            tvInvocePostPay.setVisibility(View.INVISIBLE);
            llPostAddress.setVisibility(View.GONE);
            mRgTackTicketsWay.setVisibility(View.GONE);
        } else {
            tvInvocePostPay.setVisibility(tackTicketsType == 1 ? View.VISIBLE : View.GONE);
            llPostAddress.setVisibility(tackTicketsType == 1 ? View.VISIBLE : View.GONE);
            tvInvocePostPay.setText("发票邮寄费:20元");
            mRgTackTicketsWay.setVisibility(View.VISIBLE);
        }
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return;
        }
        // Each field is overwritten with the stored value, including any text the user has typed.
        cdCompanyName.setText(result.getData().getCompanyName());
        cdCompanyIdNum.setText(result.getData().getCreditCode());
        cdCompanyBankName.setText(result.getData().getAccountBank());
        cdCompanyBankNum.setText(result.getData().getAccountNum());
        cdCompanyTel.setText(result.getData().getCompanyTel());
        cdCompanyAddress.setText(result.getData().getCompanyAddress());
        cdCompanyPostAddress.setText(result.getData().getConsigneeCity());
        cdCompanyPostAddressDetail.setText(result.getData().getConsigneeAddress());
        cdCompanyAccpetName.setText(result.getData().getConsignee());
        cdCompanyAcceptNamePhone.setText(result.getData().getConsigneePhone());
    }

    /**
     * Returns true as soon as one stored value differs from the trimmed form text, and false when
     * there is no usable stored data, so the base-info save is skipped. Example: a stored name "A"
     * and a typed " A " are equal after trimming, so no save is made.
     */
    private boolean isUpdateData(InvoceInfoResult result) {
        if (result == null) {
            return false;
        }
        if (!result.isSuccess()) {
            return false;
        }
        if (result.getData() == null) {
            return false;
        }
        if (!result.getData().getCompanyName().equals(cdCompanyName.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getCreditCode().equals(cdCompanyIdNum.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getAccountBank().equals(cdCompanyBankName.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getAccountNum().equals(cdCompanyBankNum.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getCompanyTel().equals(cdCompanyTel.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getCompanyAddress().equals(cdCompanyAddress.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getConsigneeCity().equals(cdCompanyPostAddress.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getConsigneeAddress().equals(cdCompanyPostAddressDetail.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getConsignee().equals(cdCompanyAccpetName.getText().toString().trim())) {
            return true;
        }
        if (!result.getData().getConsigneePhone().equals(cdCompanyAcceptNamePhone.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * Computes the labels once for the initial choices, then recomputes them on each change of
     * rate or delivery way.
     */
    private void cbChange() {
        countPay();
        mRgPrecent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The left button selects the 0.0336 rate and the right one 0.09; any other id
                // leaves the rate unchanged.
                if (checkedId == R.id.rb_precent_left) {//左边
                    rate = 0.0336;
                    countPay();
                } else if (checkedId == R.id.rb_precent_right) {//右边
                    rate = 0.09;
                    countPay();
                }
            }
        });
        mRgTackTicketsWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to pickup hides the address and the postage and drops the 20 from the
                // total; courier restores both.
                if (checkedId == R.id.rb_mail) {//快递
                    tackTicketsType = 1;
                    llPostAddress.setVisibility(View.VISIBLE);
                    tvInvocePostPay.setVisibility(View.VISIBLE);
                    countPay();
                } else if (checkedId == R.id.rb_self_pick) {//自提
                    tackTicketsType = 2;
                    llPostAddress.setVisibility(View.GONE);
                    tvInvocePostPay.setVisibility(View.GONE);
                    countPay();
                }
            }
        });
    }

    private void countPay() {
        // Example: 1000 × 0.0336 gives 33.6 tax. A paper invoice sent by courier adds 20, for
        // 53.6. At 0.09 the tax is 90. The tax is rounded to cents, so the binary error of the
        // doubles does not carry through.
        ratePay = new BigDecimal(amtMoney).multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        // An electronic invoice never adds postage, whatever tackTicketsType holds.
        if (isElect) {
            allPay = ratePay;
        } else {
            if (tackTicketsType == 1) {
                allPay = ratePay + 20;
            } else {
                allPay = ratePay;
            }
        }
        // The pattern drops trailing zeros: 33.6 shows as "33.6" and 90.0 as "90".
        DecimalFormat format = new DecimalFormat("0.##");
        tvInvocePrice.setText("税金:" + format.format(ratePay) + "元");
        tvInvoceTotalPay.setText("应付金额:" + format.format(allPay) + "元");
    }

    private void saveInvoBaseInfo() {
        showLoadingDialog();

        // The form values go out trimmed, the same values isUpdateData compared.
        SaveInvoInfoReq req = new SaveInvoInfoReq();
        req.setAccountBank(cdCompanyBankName.getText().toString().trim());
        req.setAccountNum(cdCompanyBankNum.getText().toString().trim());
        req.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
        req.setAppType("1");
        req.setCompanyName(cdCompanyName.getText().toString().trim());
        req.setCompanyTel(cdCompanyTel.getText().toString().trim());
        req.setConsignee(cdCompanyAccpetName.getText().toString().trim());
        req.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString().trim());
        req.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
        req.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString().trim());
        req.setCreditCode(cdCompanyIdNum.getText().toString().trim());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // Tax type "1" for the 0.0336 rate, "2" for 0.09.
        req.setTaxType(rate == 0.0336 ? "1" : "2");

        bind(getDataLayer().getFreightDataSource().saveInvoceInfo(req))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        hideLoadingDialog();
                        // Only a successful base-info save continues to the tax request; a failed
                        // one ends silently after hiding the loading dialog.
                        if (result.isSuccess()) {
                            saveTaxInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // Unchanged or unloaded details skip straight to the tax request.
        if (isUpdateData(invoceBean)) {
            saveInvoBaseInfo();
        } else {
            saveTaxInfo();
        }
    }

    private void saveTaxInfo() {
        showLoadingDialog();
        SaveInvoceTaxInfoReq req = new SaveInvoceTaxInfoReq();
        // Electronic invoices send way "1" with no send type; paper invoices send way "2" and the
        // send type "1" for courier or "2" for pickup.
        if (isElect) {
            req.setInvoiceTheWay("1");
        } else {
            req.setInvoiceTheWay("2");
            req.setSendType(String.valueOf(tackTicketsType));
        }
        // Written as a test for 0.09, but with rate limited to two values it gives the same result
        // as the base-info request.
        req.setTaxType(rate == 0.09 ? "2" : "1");
        req.setFreightNums(freightNumber);

        SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean bean = new SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean();
        // The bank name, account number, consignee phone and detailed address are sent trimmed
        // here, as in the base-info request.
        bean.setAccountBank(cdCompanyBankName.getText().toString().trim());
        bean.setAccountNum(cdCompanyBankNum.getText().toString().trim());
        bean.setAppType("1");
        bean.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
        bean.setCompanyTel(cdCompanyTel.getText().toString().trim());
        bean.setCompanyName(cdCompanyName.getText().toString().trim());
        bean.setConsignee(cdCompanyAccpetName.getText().toString().trim());
        bean.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString().trim());
        bean.setCreditCode(cdCompanyIdNum.getText().toString().trim());
        bean.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
        bean.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString().trim());
        bean.setTaxType(rate == 0.09 ? "2" : "1");
        bean.setUserId(ConfigModuleCommon.getSUser().getUserId());

        req.setBaseinfoInvoiceDTO(bean);

        bind(getDataLayer().getFreightDataSource().saveInvoceTaxInfo(req))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        hideLoadingDialog();
                        // Payment opens only after the tax request succeeds.
                        if (result.isSuccess()) {
                            payOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    protected void payOrder() {
        // Charges allPay as last computed by countPay, with Alipay and WeChat Pay both switched
        // off in the pay model.
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(allPay)
                .setGoodsDescription("支付")
                .setOrderId(freightNumber)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("ylgj_invoce_pay")
                .setSupportAliPay(false)
                .setSupportWeChatPay(false)));
    }

/**
 * Closes the screen when an Apollo "finish_invoce_page" event arrives.
 */
@Receive(value = "finish_invoce_page")
public void finishPage() {
    finish();
}

    @Override
    protected String getPageName() {
        return "增值税发票";
    }
}
