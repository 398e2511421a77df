/*
 * Shows the financial-credit entry page and decides which result page to open when the commit
 * button is pressed. initView wires the button and builds a non-cancelable loading dialog.
 * getState sends an application-state request and then calls judgeWhichPageJumpTo, which fetches
 * the user's trading totals. Those totals are kept in orderCount, payCount and amountCount.
 * onClick reads them together with canApply and applicationState to pick the next activity.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.new_ylgj.base.MvpActivity;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.getApplicationStateBody;
import com.torroria.ylgj.model.getApplicationStatePayload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FragmentFinancialCredit extends MvpActivity implements View.OnClickListener {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.fragment_financial_credit_commit)
    TextView btnCommit; // 按钮
    /**
     * Reused by every getState call; its product and user ids are overwritten before each request.
     */
    getApplicationStateBody body = new getApplicationStateBody();
    MaterialDialog mDialog;
    String canApply; // 是否可以申请，"0"：可申请
    String orderCount = "0"; // 完成的订单总数
    String payCount = "0"; // 累计的交易流水
    String amountCount = "0"; // 开票金额
    String applicationState; // 审核状态
    @Override
    protected void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
    }


    @Override
    protected void initView() {
        // The button must be wired here because onClick is the only path to the result or message
        // pages.
        btnCommit.setOnClickListener(this);
        initToolbar();
        // initDialog must run before judgeWhichPageJumpTo, which shows mDialog unconditionally.
        initDialog();
    }


    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        // Non-cancelable, so the dialog stays up until the list request reaches onError or
        // onComplete.
        mDialog.setCancelable(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financial_credit;
    }


    @Override
    public void onClick(View v) {
        Log.e(getPageName(),"----" + canApply);
        Log.e(getPageName(),"----" + applicationState);
        // Any canApply other than "0", including null, takes the else branch to the
        // application-message page.
        if ("0".equals(canApply)) { // 可以申请
            // Type 3 is sent with no message, while types 1 and 2 carry text to the result page.
            if ("0".equals(applicationState)) {
                Intent mIntent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                mIntent.putExtra("type", 3);
                startActivity(mIntent);
            } else if ("1".equals(applicationState)) {// 跳转至审核通过界面
                Intent mIntent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                mIntent.putExtra("message", "   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
            } else {
                // Built from the totals last stored by judgeWhichPageJumpTo, or "0" each if that
                // request never delivered data.
                String message = "\n抱歉，你未达到平台信用额度的申请指标，截至到目前你在平台的交易数据为：\n\n\n" +
                        "你已完成的订单总数：\t\t\t" + orderCount + "单\n\n" +
                        "你累计的交易流水：\t\t\t\t" + payCount + "元\n\n" +
                        "你在平台的开票金额：\t\t\t" + amountCount + "元\n";
                Intent mIntent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                mIntent.putExtra("message", message);
                mIntent.putExtra("type", 2);
                startActivity(mIntent);
            }
        } else { // 跳转至申请信息界面
            startActivity(new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class));
        }
    }


    /**
     * 请求用户的申请状态
     */
    public void getState() {
        body.setProductId(0);
        body.setUserId(ConfigUser.getInstance().getUserId());
        // bind wraps the request before subscribing; the state payload itself is not read here.
        bind(getDataLayer().getFreightDataSource().getApplicationState(body)
        ).subscribe(new Observer<getApplicationStatePayload>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(getApplicationStatePayload payload) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(getPageName(), "getApplicationState failed", e);
                            Toast.makeText(getApplicationContext(), "获取申请状态失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }
        );
        // Runs right after subscribing, so the totals request starts without waiting for the state
        // response.
        judgeWhichPageJumpTo();
    }


    /**
     * 跳转判断
     */
    public void judgeWhichPageJumpTo() {
        // Shown before the request and dismissed only in onError or onComplete.
        mDialog.show();
        LogUtils.e("请求金融贷款getFinancialCreditList");
        FinancialCreditListBody bean = new FinancialCreditListBody();
        bean.userId = ConfigUser.getInstance().getUserId();
        bean.pageNum = 1;
        bean.pageSize = 10;
        // Requests the first page of 10 entries with state 1.
        bean.state = 1;

        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(bean)
        ).subscribe(new Observer<FinancialCreditListPayload>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FinancialCreditListPayload payload) {
                orderCount = TextUtils.isEmpty(payload.orderCount + "") ? "0" : payload.orderCount + "";
                payCount = TextUtils.isEmpty(payload.payCount + "") ? "0" : payload.payCount + "";
                // An empty or null amountCount is stored as "0" so the message never shows an
                // empty amount.
                amountCount = TextUtils.isEmpty(payload.amountCount) ? "0" : payload.amountCount;
            }

            @Override
            public void onError(Throwable e) {
                // Dismissing here as well as in onComplete keeps the non-cancelable dialog from
                // staying up on failure.
                mDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mDialog.dismiss();
            }
        });
    }


    /**
     * Closes this page whenever the "return_to_the_home_page" event is emitted.
     */
    @Receive("return_to_the_home_page")
    public void closeActivity() {
        finish();
    }


    @NonNull
    @Override
    protected String getPageName() {
        // Also used as the log tag in onClick and getState.
        return "金融贷款首页";
    }
}
