/*
 * Lets the user choose one settlement option for a freight order and returns that choice to the
 * calling screen as JSON. The options are a prepaid percentage with a final settlement date, a
 * later payment date, or a set of payment items. On start it sends three requests. One says
 * whether the payment-item block is shown, one fetches the payment items, and one fetches the
 * user's approved settlement types. Those types decide whether the prepaid and later blocks appear
 * and how far ahead their date pickers reach. Three check boxes act as a one-of-three choice, and
 * filling a percent or date field checks its box. Save checks the chosen option's input, copies
 * its values into mMorePayWayData and finishes with RESULT_OK.
 */
package com.torroria.ylgj.android.publish;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.adapter.PaymentDiversityAdapter;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.ModifyBody;
import com.torroria.ylgj.model.PaymentDiversityInfo;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.model.applybalance.UserApplySettles;
import com.torroria.ylgj.model.order.MorePayWayData;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class MorePayWayActivity extends BaseActivity {
    /**
     * Picker for the prepaid settlement date. Its earliest date is today. Its latest date is set
     * only in showDatePay, so until that reply arrives there is no upper limit.
     */
    private DatePickerDialog dpd;
    /**
     * Rows of the payment-item list. showDiversity replaces this reference and hands the new list
     * to the adapter, and save reads isClick from the same row objects, so both must point at one
     * list.
     */
    ArrayList<PaymentDiversityInfoCustom> listDate;
    /**
     * Picker for the later-payment date. It is limited like dpd, but by the settle type 2 record.
     */
    private DatePickerDialog dpdLate;
    /**
     * Loading dialog shown while the payment items are fetched; the success path and the error
     * path both dismiss it.
     */
    private MaterialDialog mDialog;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.cb_pay_percent)
    CheckBox mCbPayPercent;
    @BindView(R.id.et_percent)
    TextView mEtPercent;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_limit_time)
    TextView mTvLimitTime;
    @BindView(R.id.ll_pay_percent)
    LinearLayout mLlPayPercent;
    @BindView(R.id.cb_pay_late)
    CheckBox mCbPayLate;
    @BindView(R.id.tv_pay_late_time)
    TextView mTvPayLateTime;
    @BindView(R.id.tv_late_limit_time)
    TextView mTvLateLimitTime;
    @BindView(R.id.ll_pay_late)
    LinearLayout mLlPayLate;
    @BindView(R.id.cb_pay_diversity)
    CheckBox mCbPayDiversity;
    @BindView(R.id.ll_pay_diversity)
    LinearLayout mLlPayDiversity;
    @BindView(R.id.btn_save_act_more_pay_way)
    Button mBtnSaveActMorePayWay;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    private PaymentDiversityAdapter mAdapter;

    /**
     * Earlier selection to echo into the payment-item list. When it is null, or its list is null,
     * every row starts unclicked.
     */
    private RemarkDialogFragment.Result mCacheResult;
    /**
     * Result built up step by step: the check-box listeners set its type code, and save adds the
     * chosen option's values before it is serialized.
     */
    private MorePayWayData mMorePayWayData = new MorePayWayData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more_pay_way);
        ButterKnife.bind(this);
        // initUi must run before initData, because the reply callbacks use the pickers and the
        // loading dialog that initUi creates. initEvent then adds the one-of-three rule to the
        // check boxes.
        initUi();
        initData();
        initEvent();
    }

    private void initUi() {
        mToolbar.backMode(this, "发布");
        mToolbar.leftIcon(R.drawable.back);
        initEditText();
        initDialog();
        listDate = new ArrayList<>();
        // The adapter starts with an empty list; showDiversity later passes the filled list in
        // through setNewData.
        mAdapter = new PaymentDiversityAdapter(listDate);
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        mRcvContent.setLayoutManager(manager);
        mRcvContent.setAdapter(mAdapter);
    }

    private void initData() {
        //乱七八糟付款方式
        commercialVoucherDialog();
        //付款方式信息
        initDefrayMode();

        // Fetches the current user's settlement records and passes the reply to showDatePay. An
        // error only shows its message and leaves both blocks in their layout state.
        bind(getDataLayer().getFreightDataSource().getUserApplySettles(ConfigUser.getInstance().getUserId(), 1))
                .subscribe(new SimpleNextObserver<UserApplySettles>() {
                    @Override
                    public void onNext(UserApplySettles data) {
                        showDatePay(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Shows the prepaid block only if a record has settle type 1 and state 2, and the later block
     * only if one has type 2 and state 2. A null or empty reply hides both blocks. For each match
     * it caps that option's picker at today plus getDelayDate days and writes the same limit into
     * the hint text. If several records match one type, the last one's limit wins.
     */
    @SuppressLint("SetTextI18n")
    private void showDatePay(UserApplySettles data) {
        if (data == null || data.getData() == null || data.getData().size() <= 0) {
            mLlPayLate.setVisibility(View.GONE);
            mLlPayPercent.setVisibility(View.GONE);
            return;
        }
        boolean late = false, percent = false;
        for (UserApplySettles.DataBean dataBean : data.getData()) {//结算类型1：预付款 2：后付款
            if (dataBean != null && dataBean.getSettleType() == 1 && dataBean.getState() == 2) {
                mTvLimitTime.setText("结算最长周期不能超过装货日期" + dataBean.getDelayDate() + "日。\n支付订单时，先支付预付比例的运费，剩余运费将在填写的结算日期之前进行支付。");
                Calendar date = Calendar.getInstance();
                // Calendar is lenient by default, so a day past the month's end rolls over: on Jan
                // 30 with a delay of 5, the maximum becomes Feb 4. The time of day stays the
                // current one.
                date.set(date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH) + dataBean.getDelayDate());
                dpd.setMaxDate(date);//预付比例最大时间选择范围
                percent = true;
            } else if (dataBean != null && dataBean.getSettleType() == 2 && dataBean.getState() == 2) {
                late = true;
                Calendar date = Calendar.getInstance();
                date.set(date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH) + dataBean.getDelayDate());
                dpdLate.setMaxDate(date);//后付比例最大时间选择范围
                mTvLateLimitTime.setText("结算最长周期不能超过装货日期" + dataBean.getDelayDate() + "日。");
            }
        }
        if (late) {
            mLlPayLate.setVisibility(View.VISIBLE);
        } else {
            mLlPayLate.setVisibility(View.GONE);
        }
        if (percent) {
            mLlPayPercent.setVisibility(View.VISIBLE);
        } else {
            mLlPayPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the payment-item block only when getMore_freight() is 0; any other value shows it. An
     * error just shows its message.
     */
    private void commercialVoucherDialog() {
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())//付款方式 ture 显示
                .subscribe(new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult data) {
                        if (data.getMore_freight() == 0) {
                            mLlPayDiversity.setVisibility(View.GONE);
                        } else {
                            mLlPayDiversity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    //监听事件
    private void initEvent() {
        // Checking one box clears the other two, so at most one box stays checked. Unchecking a
        // box changes nothing, so the type code keeps the last checked option: 2 here, 1 for
        // later, 0 for prepaid.
        mCbPayDiversity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbPayLate.setChecked(false);
                    mCbPayPercent.setChecked(false);
                    mMorePayWayData.setMorePayType(2);
                }
            }
        });
        mCbPayLate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbPayDiversity.setChecked(false);
                    mCbPayPercent.setChecked(false);
                    mMorePayWayData.setMorePayType(1);
                }
            }
        });
        mCbPayPercent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbPayLate.setChecked(false);
                    mCbPayDiversity.setChecked(false);
                    mMorePayWayData.setMorePayType(0);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, then fetches the payment items. On success the list is rebuilt in
     * showDiversity; on error a network hint appears and the list stays as it was.
     */
    private void initDefrayMode() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getPaymentDiversity())
                .subscribe(new SimpleNextObserver<PaymentDiversityInfo>() {
                    @Override
                    public void onNext(PaymentDiversityInfo data) {
                        mDialog.dismiss();
                        showDiversity(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Any state other than "0" counts as a refusal, and only the server's message is shown.
     * Otherwise the list is rebuilt from scratch. With no cached selection every row starts
     * unclicked; with one, each row takes the click state of the cached entry that has the same
     * id.
     */
    private void showDiversity(PaymentDiversityInfo data) {
        if (!data.getState().equals("0")) {
            ToastUtil.show(this, data.getMessage());
            return;
        }
        List<PaymentDiversityInfo.DataBean> dataBeanList = data.getData();
        if (dataBeanList != null) {
            // A fresh list is needed because showPaymentDiversityInfoView and the loop below only
            // append rows.
            listDate = new ArrayList<>();
            if (mCacheResult == null) {
                showPaymentDiversityInfoView(dataBeanList);
            } else {
                List<PaymentDiversityInfoCustom> paymentMethodDiversityInfoList1 = mCacheResult.paymentMethodDiversityInfoList;//回显数据
                if (paymentMethodDiversityInfoList1 != null) {
                    for (PaymentDiversityInfo.DataBean dataList : dataBeanList) {
                        PaymentDiversityInfoCustom custom = new PaymentDiversityInfoCustom();
                        custom.setId(dataList.getId());
                        custom.setMust(dataList.getMust());
                        custom.setName(dataList.getName());
                        // The loop stops at the first matching id. Each cached entry passed before
                        // a match sets the row unclicked. For example, server ids A and B with a
                        // cached, clicked A give A clicked and B unclicked.
                        for (PaymentDiversityInfoCustom paymentMethodDiversityList : paymentMethodDiversityInfoList1) {
                            if (paymentMethodDiversityList.getId().equals(dataList.getId())) {
                                custom.setClick(paymentMethodDiversityList.isClick());//同步点击状态
                                break;
                            } else {
                                custom.setClick(false);
                            }
                        }
                        listDate.add(custom);
                    }
                } else {
                    showPaymentDiversityInfoView(dataBeanList);
                }
            }
            // setNewData is needed because listDate now points at a list the adapter has not yet
            // seen.
            mAdapter.setNewData(listDate);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one unclicked row per server item. The caller must reset listDate first, or old rows
     * would remain.
     */
    private void showPaymentDiversityInfoView(List<PaymentDiversityInfo.DataBean> dataBeanList) {
        for (PaymentDiversityInfo.DataBean dataList : dataBeanList) {
            PaymentDiversityInfoCustom custom = new PaymentDiversityInfoCustom();
            custom.setId(dataList.getId());
            custom.setMust(dataList.getMust());
            custom.setName(dataList.getName());
            custom.setClick(false);
            listDate.add(custom);
        }
    }

    /**
     * A value in a field checks the matching option. A percent or a prepaid date checks the
     * prepaid box, and a later date checks the later box. Through the initEvent listeners, that
     * also unchecks the other boxes. Empty text leaves the boxes unchanged.
     */
    private void initEditText() {
        RxTextView.afterTextChangeEvents(mEtPercent).subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                if (textViewAfterTextChangeEvent == null) return;
                if (!StringUtil.isEmpty(textViewAfterTextChangeEvent.editable())) {
                    if (!mCbPayPercent.isChecked())
                        mCbPayPercent.setChecked(true);
                }
            }
        });
        RxTextView.afterTextChangeEvents(mTvPayTime).subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                if (textViewAfterTextChangeEvent == null) return;
                if (!StringUtil.isEmpty(textViewAfterTextChangeEvent.editable())) {
                    if (!mCbPayPercent.isChecked())
                        mCbPayPercent.setChecked(true);
                }
            }
        });
        RxTextView.afterTextChangeEvents(mTvPayLateTime).subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                if (textViewAfterTextChangeEvent == null) return;
                if (!StringUtil.isEmpty(textViewAfterTextChangeEvent.editable())) {
                    if (!mCbPayLate.isChecked())
                        mCbPayLate.setChecked(true);
                }
            }
        });
    }

    private void initDialog() {
        Calendar calendarLate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        simpleDateFormat.format(date);
        simpleDateFormat.format(date);

        mDialog = OrderStateSettings.createLoadingDialog(this);

        dpdLate = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based but Joda's DateTime is one-based, hence the +
                // 1: monthOfYear 0 with day 5 gives month 01 and day 05 in the yyyy-MM-dd text.
                DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                mTvPayLateTime.setText(dateTime.toString("yyyy-MM-dd"));
            }
        }, calendarLate.get(Calendar.YEAR), calendarLate.get(Calendar.MONTH), calendarLate.get(Calendar.DAY_OF_MONTH));
        // Today is the earliest selectable date; showDatePay later sets the latest.
        dpdLate.setMinDate(Calendar.getInstance());
        dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                DateTime dateTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                mTvPayTime.setText(dateTime.toString("yyyy-MM-dd"));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setMinDate(Calendar.getInstance());
    }

    /**
     * Handles both the percent field and the save button. Tapping the percent field opens a menu
     * of seven fixed values, and the tapped index picks the text; index 2, for example, writes
     * "50".
     */
    @OnClick({
            R.id.btn_save_act_more_pay_way,
            R.id.et_percent
    })
    public void onSaveClick(View v) {
        switch (v.getId()) {
            case R.id.et_percent:
                final String arr[] = {"30", "40", "50", "60", "70", "80", "90"};
                DialogUtil.showMenuDialog(MorePayWayActivity.this,
                        "请选择预付比例",
                        arr
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mEtPercent.setText(arr[i]);

                                dialogInterface.dismiss();
                            }
                        });
                break;
            case R.id.btn_save_act_more_pay_way:
                // The boxes are checked in this order, so if more than one were checked, payment
                // items would win, then later, then prepaid.
                if (mCbPayDiversity.isChecked()) { // 多种方式
                    List<ModifyBody.FreightBeansBean> list = new ArrayList<>();
                    for (PaymentDiversityInfoCustom data : listDate) {
                        // A row is sent if the user ticked it or the server marks it required with
                        // must "1"; each row goes out with amount "0".
                        if (data.isClick() || "1".equals(data.getMust())) {
                            ModifyBody.FreightBeansBean bean = new ModifyBody.FreightBeansBean();
                            bean.setAmount("0");
                            bean.setId(data.getId());
                            bean.setMust(data.getMust());
                            bean.setName(data.getName());
                            list.add(bean);
                        }
                    }
                    //多种方式支付
                    mMorePayWayData.setPaymentMethodDiversityInfoList(list);
                } else if (mCbPayLate.isChecked()) {//选择后付费用
                    // Later payment needs a chosen date; without one, the screen stays open and
                    // shows a hint.
                    if (StringUtil.isEmpty(mTvPayLateTime.getText().toString())) {
                        ToastUtils.show("请选择后付费的结算日期");
                        return;
                    }
                    mMorePayWayData.setDateLate(mTvPayLateTime.getText().toString());
                } else if (mCbPayPercent.isChecked()) {//选择预付比例
                    // Prepaid needs a percent and a date. They are checked in that order, so only
                    // the first missing one is reported.
                    if (StringUtil.isEmpty(mEtPercent.getText().toString())) {
                        ToastUtils.show("请输入预付费比例");
                        return;
                    }
                    if (StringUtil.isEmpty(mTvPayTime.getText().toString())) {
                        ToastUtils.show("请选择预付费的结算日期");
                        return;
                    }
                    mMorePayWayData.setDatePrecent(mTvPayTime.getText().toString());
                    // Every menu value is an integer; any other text in the field falls back to 0.
                    try {
                        mMorePayWayData.setPrecent(Integer.parseInt(mEtPercent.getText().toString()));
                    } catch (NumberFormatException e) {
                        mMorePayWayData.setPrecent(0.0);
                    }
                }

                // If no box is checked, the result still returns mMorePayWayData as the listeners
                // last left it, with no values added by this save.
                Intent intent = new Intent();
                // The caller receives the whole object, serialized by Gson, under the "pay_way"
                // extra.
                intent.putExtra("pay_way", new Gson().toJson(mMorePayWayData));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @OnClick({
            R.id.tv_pay_time,
            R.id.tv_pay_late_time
    })
    public void onDateClick(View v) {
        // Each picker is shown under its own fragment tag.
        switch (v.getId()) {
            case R.id.tv_pay_time://预付
                dpd.show(getFragmentManager(), "dpd");

                break;
            case R.id.tv_pay_late_time://后付
                dpdLate.show(getFragmentManager(), "dpdLate");
                break;
        }
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "结算设定";
    }
}
