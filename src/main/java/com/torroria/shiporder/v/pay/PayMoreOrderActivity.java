/*
 * Shows the user's freight orders requested with state "4", in pages of 20, and lets the user tick
 * rows one by one or all at once, keeping a running amount due. It then sends the ticked orders to
 * the pay center as one batch payment. Every onResume and every pull-to-refresh clears the list
 * and reloads from page 1, and each load-more asks for the next page. The tick flag lives on each
 * row bean: PayOrderAdapter flips it and calls back here, and the total is then summed again from
 * getOrderFreight over the ticked rows. The pay button does nothing while that total is zero or
 * less.
 */
package com.torroria.shiporder.v.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.ArrayList;

public class PayMoreOrderActivity extends BaseActivity {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolBar;
    @BindView(R.id.rv_pay_order)
    RecyclerView mRvPayOrder;
    @BindView(R.id.refreshLayout)
    SRefreshLayout refreshLayout;
    @BindView(R.id.iv_all_check)
    ImageView mIvAllCheck;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    private PayOrderAdapter mPayOrderAdapter;
    /**
     * Mirrors the all-check icon; cleared when any row is unticked or a later page with rows is
     * appended.
     */
    private boolean isSelectAll;
    /**
     * Sum of getOrderFreight over ticked rows; the pay button and PayModel.setMoney both read it.
     */
    private double totalMoney;
    /**
     * One-based page number: initData sets it to 1, load-more adds one, and a failed request takes
     * it back.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_more_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "批量支付");
        mRvPayOrder.setLayoutManager(new LinearLayoutManager(this));

        // Runs after the adapter flips a row's flag and sums all ticked rows again from zero, e.g.
        // ticked rows owing 120.5 and 80 show "(总计:¥200.50)".
        mPayOrderAdapter = new PayOrderAdapter(this, new ArrayList<>(), new PayOrderAdapter.SelectChangeListener() {
            @Override
            public void onChanged(boolean selected) {
                // Only unticking clears select-all; ticking the last unticked row by hand does not
                // turn the all-check icon on.
                if (!selected) {
                    isSelectAll = false;
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }
                //计算总价钱
                totalMoney = 0d;
                for (FreightResultBean.DataBean.RowsBean item : mPayOrderAdapter.getData()) {
                    if (item.isSelect()) {
                        totalMoney += getOrderFreight(item);
                    }
                }
                mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
            }
        });
        mRvPayOrder.setAdapter(mPayOrderAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no user id the spinner is closed and page is left unchanged, since getData
                // would send no request.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishLoadMore();

                    return;
                }
                // Page is raised before the request so getData asks for the next page; onError
                // lowers it again.
                page++;
                getData();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // initData must run first so the request is for page 1 and the old rows, ticks and
                // total are dropped.
                initData();
                getData();
            }
        });

    }

    /**
     * Resets the list, select-all, total and page to a first-page state; it sends no request by
     * itself.
     */
    private void initData() {
        mPayOrderAdapter.setNewData(null);
        isSelectAll = false;
        mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
        totalMoney = 0d;
        mTvTotalMoney.setText("(总计:¥0.00)");
        page = 1;
    }

    /**
     * Reloads from page 1 each time the screen is shown again, so earlier ticks and the total are
     * discarded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        getData();
    }

    private void getData() {

        // No request without a logged-in user id.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {

            return;
        }
        FreightReq freightReq = new FreightReq();
        freightReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());

        freightReq.setFreightState("4");
        freightReq.setPageNum(page + "");
        freightReq.setPageSize("20");

        bind(getDataLayer().getFreightDataSource().getFreightResult(freightReq)).subscribe(
                new SimpleNextObserver<FreightResultBean>() {
                    @Override
                    public void onNext(FreightResultBean result) {
                        // Both spinners are closed whichever gesture started the load.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Page 1 replaces the list, and an empty or missing response leaves it
                        // empty.
                        if (page == 1) {
                            if (result == null || result.getData() == null || result.getData().getRows() == null) {
                                mPayOrderAdapter.setNewData(null);
                                return;
                            }
                            mPayOrderAdapter.setNewData(result.getData().getRows());
                        } else {
                            // A later page with no rows leaves the list as it is; page stays
                            // raised.
                            if (result == null || result.getData() == null || result.getData().getRows() == null) {
                                return;
                            }
                            // Newly appended rows mean the list is no longer known to be all
                            // ticked, so the all-check state is cleared.
                            if (result.getData().getRows().size() > 0) {
                                isSelectAll = false;
                                mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                            }
                            mPayOrderAdapter.addData(result.getData().getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // Undoing the raise lets the next load-more ask for the same page again;
                        // page never drops below 1 here.
                        if (page > 1) {
                            page--;
                        }
                    }
                }
        );
    }

    @OnClick({R.id.ll_all_select, R.id.btn_next})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                // Tapping the select-all row flips between ticking every loaded row and unticking
                // every row.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    mIvAllCheck.setImageResource(R.drawable.icon_checked);
                } else {
                    mIvAllCheck.setImageResource(R.drawable.ic_uncheck);
                }
                totalMoney = 0d;
                //全选:
                if (isSelectAll) {
                    // Ticks every loaded row and sums what each one owes into the total.
                    for (FreightResultBean.DataBean.RowsBean item : mPayOrderAdapter.getData()) {
                        item.setSelect(true);
                        totalMoney += getOrderFreight(item);
                    }

                    mTvTotalMoney.setText("(总计:¥" + String.format("%.2f", totalMoney) + ")");
                } else {
                    // Unticks every row, which leaves nothing owed.
                    for (FreightResultBean.DataBean.RowsBean item : mPayOrderAdapter.getData()) {
                        item.setSelect(false);
                        totalMoney = 0d;
                    }
                    mTvTotalMoney.setText("(总计:¥0.00)");
                }
                // Redraws all rows so their check icons match the new flags.
                mPayOrderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_next:
                //点击批量支付

                if (totalMoney <= 0) {
                    // Nothing is ticked, or the ticked rows owe nothing, so no payment is started.
                    return;
                }
                payOrderMoney();
                break;
        }
    }

    private void payOrderMoney() {
        // Joins the freight numbers of ticked rows in list order, each followed by a comma.
        StringBuilder mSBOrder = new StringBuilder();
        for (FreightResultBean.DataBean.RowsBean item : mPayOrderAdapter.getData()) {
            if (item.isSelect()) {
                mSBOrder.append(item.getFreightNum());
                mSBOrder.append(",");
            }
        }

        String orderId = "";
        // Drops the trailing comma, e.g. "A1,B2," becomes "A1,B2"; with nothing ticked orderId
        // stays "".
        if (mSBOrder.length() > 0) {
            orderId = mSBOrder.substring(0, mSBOrder.length() - 1);
        }
        //支付
        SRouter.navBottomAni(this, new PayCenterMainRoute(new PayModel()
                .setMoney(totalMoney)
                .setGoodsDescription("支付运费")
                .setOrderId(orderId)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_BATCH_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
        ));
    }


    /**
     * Works out what one order still owes from its freight state, price type, settle-pay state and
     * insurance flag, and defaults to 0 when no branch matches. Each amount string a branch reads
     * must parse as a number, or parseDouble throws. Example: state "1", price type "0", settle
     * "0", insurance "1", insurance price "10", pay total "100" gives 110.
     */
    private double getOrderFreight(FreightResultBean.DataBean.RowsBean freight) {
        String mainLeavePrice = "0";
        //运单状态
        // 0.待装货;1.运输中;2.已完成;3.已取消
        if ("1".equals(freight.getFreightState())) {
            //运单状态:1.运输中

            if ("0".equals(freight.getPriceType())) {
                if ("0".equals(freight.getSettlePayState())) {
                    if ("1".equals(freight.getInsurance())) {
                        //保险: 1 有,0 没有
                        mainLeavePrice = (Double.parseDouble(freight.getInsurancePrice()) + Double.parseDouble(freight.getPayTotal())) + "";
                    } else {
                        mainLeavePrice = Double.parseDouble(freight.getPayTotal()) + "";
                    }
                }

            } else if ("1".equals(freight.getPriceType())) {
                if ("0".equals(freight.getSettlePayState())) {
                    if ("1".equals(freight.getInsurance())) {
                        mainLeavePrice = Double.parseDouble(freight.getInsurancePrice()) + "";
                    }
                }
            } else {

                // Example for other price types: insurance price 10 plus pay total 100 times
                // percent 0.3 gives 40.
                if ("0".equals(freight.getSettlePayState())) {
                    if ("1".equals(freight.getInsurance())) {
                        //保险: 1 有,0 没有
                        mainLeavePrice = Double.parseDouble(freight.getInsurancePrice()) + Double.parseDouble(freight.getPayTotal()) * freight.getPercent() + "";
                    } else {
                        mainLeavePrice = Double.parseDouble(freight.getPayTotal()) * freight.getPercent() + "";
                    }
                }
            }
        } else if ("2".equals(freight.getFreightState())) {
            //运单状态:2.已完成
            if ("1".equals(freight.getPriceType())) {
                // Example with a change record: change amount 150 minus order amount 100 times
                // percent 0.3 gives 120.
                if ("1".equals(freight.getSettlePayState())) {
                    if (freight.getOfcList() != null && freight.getOfcList().size() > 0) {
                        //尾款=变更运费-原运费*首付比例
                        mainLeavePrice = (Double.parseDouble(freight.getOfcList().get(0).getChangeAmount()) - Double.parseDouble(freight.getOfcList().get(0).getOrderAmount()) * freight.getPercent()) + "";
                    } else {
                        // Without a change record the remaining share is owed, e.g. pay total 100
                        // with percent 0.3 gives 70.
                        mainLeavePrice = Double.parseDouble(freight.getPayTotal()) * (1 - freight.getPercent()) + "";

                    }
                }
            } else {
                // A finished order with a price type other than "1" and settle state "0" owes its
                // full pay total.
                if ("0".equals(freight.getSettlePayState())) {
                    mainLeavePrice = Double.parseDouble(freight.getPayTotal()) + "";
                }
            }
        }
        // Any freight state other than "1" or "2" falls through to 0.
        return Double.parseDouble(mainLeavePrice);
    }
}
