/*
 * Shows the details screen of one insurance policy. The router fills id_2 and type. initView then
 * creates the presenter, prepares the list, and asks the presenter for the details. The presenter
 * answers through getInsuranceDetailsResult, which fills the header fields, the coverage, the
 * state and the list rows, and stores the document URL. The two buttons act on that stored state:
 * one opens the URL and the other opens the claims call dialog.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.torroria.insurance.R;
import com.torroria.insurance.R2;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.view.adapter.InsuranceListDetailsAdapter;
import com.torroria.insurance.weight.InsuranceCallDialog;

/**
 * Route path the router uses to open this screen.
 */
@Route(path = "/insurance/insurance_details")
public class InsuranceDetailsActivity extends BaseActivity<InsuranceDetailsContract.P> implements InsuranceDetailsContract.V {
    @BindView(R2.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.tv_see)
    TextView tvSee;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tvPolicyNo)
    TextView tvPolicyNo;
    @BindView(R2.id.tvCoverage)
    TextView tvCoverage;
    @BindView(R2.id.tvPolicyState)
    TextView tvPolicyState;
    @BindView(R2.id.tvInsuranceParent)
    TextView tvInsuranceParent;
    @BindView(R2.id.ivInsuranceChildren)
    TextView ivInsuranceChildren;
    private InsuranceListDetailsAdapter mAdapter;

    /**
     * Filled by the router from the extras its route table names: "id" (into id_2) and "type".
     */
    @Autowired
    String id_2;
    @Autowired
    String type;
    /**
     * Stays null until a details result has loaded; the view button checks it.
     */
    private String downloadUrl;

    @Override
    protected int setLayoutResId() {
        return R.layout.i_activity_policy_details;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.setTitle("保单详情");

    }

    @Override
    protected void initView() {
        // The presenter must be set before getP() is used below.
        setP(new InsuranceDetailsPresenter(this));
        // Builds the adapter before the request goes out, so showView never finds mAdapter null.
        initRv();
        getP().getInsuranceDetails(id_2, type);

    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InsuranceListDetailsAdapter();
        rv.setAdapter(mAdapter);
    }

    @OnClick({R2.id.tv_see, R2.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_see) {
            // A tap before the details arrive does nothing.
            if (downloadUrl == null) return;
            Intent intent = new Intent();
            // Hands the document URL to whichever external app handles a VIEW intent for it.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(downloadUrl);
            intent.setData(content_url);
            startActivity(intent);
        } else if (id == R.id.tv_save) {
            showCall();

        }
    }

    private void showCall() {
        InsuranceCallDialog callDialog = new InsuranceCallDialog(this);
        callDialog.show();
    }

    @Override
    public void getInsuranceDetailsResult(boolean isSuccess, InsuranceDetailsResult mData) {
        // A failed result leaves the screen blank as laid out, with no message.
        if (isSuccess) {
            showView(mData);
        }
    }

    /**
     * 保单号：
     * 保单保额：
     * 保单状态：
     *
     * @param mData
     */
    private void showView(InsuranceDetailsResult mData) {
        // An empty policy number shows as "not yet generated".
        tvPolicyNo.setText("保险单号：" + (StringUtil.isEmpty(mData.getData().getApplyPolicyNo()) ? "未生成" : mData.getData().getApplyPolicyNo()));

        // Stays "0" when the amount is null. Amounts of 10000 or more are shown in units of ten
        // thousand: 25000 becomes "2.5万". Smaller ones keep Java's double text form: 8000 becomes
        // "8000.0".
        String insuredAmount = "0";
        if (mData.getData().getTotalInsuredAmount() != null) {
            double dou = Double.parseDouble(mData.getData().getTotalInsuredAmount());
            // 1_0000 equals 10000; the underscores only group the digits.
            if (dou >= 1_0000) {
                insuredAmount = (dou / 1_0000) + "万";
            } else {
                insuredAmount = dou + "";
            }
        }
        // This local shadows the routed type field, and it comes from the response instead.
        String type = mData.getData().getType();
        // Guards against an empty value and the literal text "null". Codes outside 0–4 leave both
        // labels as they are in the layout.
        if (!TextUtils.isEmpty(type) && !"null".equals(type)) {
            if ("0".equals(type)) {
                tvInsuranceParent.setText("货运险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("1".equals(type)) {
                tvInsuranceParent.setText("货损险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("2".equals(type)) {
                tvInsuranceParent.setText("空驶险");
                ivInsuranceChildren.setText("");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.cl_3_black));
            } else if ("3".equals(type)) {
                tvInsuranceParent.setText("普货险");
                ivInsuranceChildren.setText("综合险");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.i_insurance_color));
            } else if ("4".equals(type)) {
                tvInsuranceParent.setText("普货险");
                ivInsuranceChildren.setText("基本险");
                tvInsuranceParent.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.i_insurance_color));
            }
        }
        // Stored even when null; that keeps the view button inactive.
        downloadUrl = mData.getData().getDownloadUrl();
        tvCoverage.setText(insuredAmount);
        // Fails if the state is null or not an integer.
        int state = Integer.valueOf(mData.getData().getState());
        // Hidden first, so that only state 1 makes the claims button visible.
        tvSave.setVisibility(View.GONE);
        switch (state) {
            case 0://未生效
                tvPolicyState.setText("未生效");
                // The premium is formatted to two decimals: 12.5 becomes "¥12.50". State 0 also
                // passes the end date, while state 1 leaves it out.
                mAdapter.createList("¥" + String.format("%.2f", Double.valueOf(mData.getTotalActualPremium())), mData.getToName(),
                        mData.getData().getTel(), mData.getData().getLicensePlate(), StringUtil.isEmpty(mData.getData().getOrderId()) ? "暂未接单" : mData.getData().getOrderId(),
                        mData.getData().getInsuranceBeginDateDes(),
                        mData.getData().getInsuranceEndDate());

                break;
            case 1://生效中
                tvPolicyState.setText("生效中");
                mAdapter.createList("¥" + String.format("%.2f", Double.valueOf(mData.getTotalActualPremium())), mData.getToName(),
                        mData.getData().getTel(), mData.getData().getLicensePlate(), StringUtil.isEmpty(mData.getData().getOrderId()) ? "暂未接单" : mData.getData().getOrderId(),
                        mData.getData().getInsuranceBeginDateDes());

                tvSave.setVisibility(View.VISIBLE);
                tvSave.setText("报案理赔");
                break;
            // Any state other than 0 or 1 counts as expired. The adapter is not filled, so the
            // list stays empty.
            default://已失效
                tvPolicyState.setText("已失效");
                break;
        }
    }
}
