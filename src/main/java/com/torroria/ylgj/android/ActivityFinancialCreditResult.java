/*
 * Shows the outcome of a loan application from the intent's type and message extras. Types 0, 1, 3
 * and any other value show fixed text and hide the extra layout. Type 2 shows the message extra
 * and reveals that layout. The commit button closes this screen and emits return_to_the_home_page,
 * which the list screen listens for to finish as well. Phone links in tvPhone open the dialer.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.hzd.R;

public class ActivityFinancialCreditResult extends BaseActivity implements View.OnClickListener, QMUILinkTextView.OnLinkClickListener {
    @BindView(R.id.activity_financial_credit_result_ll)
    LinearLayout linearLayout;

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.activity_financial_credit_result_phone)
    QMUILinkTextView tvPhone;
    @BindView(R.id.activity_financial_credit_result_commit)
    TextView tvCommit;
    @BindView(R.id.activity_financial_credit_result_message)
    TextView tvMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_credit_result);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
        tvCommit.setOnClickListener(this);
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
        Intent intent = getIntent();
        String message = intent.getStringExtra("message");
        // A missing type reads as 0, the submitted-and-under-review text.
        int type = intent.getIntExtra("type", 0);
        if (type == 0) {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3-6个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            tvMessage.setText("   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
            linearLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            // Type 2 is what the list screen sends for a state other than 0 or 1, with the refuse
            // text as message.
            linearLayout.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else if (type == 3) {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3\u20146个月真实货运物流交易所产生的运费流水规模总额）进行评级定额，最高发送500万信用贷款。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        } else {
            tvMessage.setText("   感谢您的申请，平台将根据相关情况（您在平台3\u20146个月真实货运物流交易所产生的运费流水规模总额）进行评级定额。\n" +
                    "    平台审核完毕后将会以电话形式与您进行沟通，请保持通讯畅通，谢谢！");
            linearLayout.setVisibility(View.GONE);
        }
        tvPhone.setOnLinkClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_financial_credit_result_commit) {
            // Finishing here and then emitting lets the list screen, which receives this event,
            // finish too.
            finish();
            Apollo.emit("return_to_the_home_page");
        }
    }


    @Override
    @NonNull
    protected String getPageName() {
        return "金融贷款申请结果";
    }


    @Override
    public void onTelLinkClick(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void onMailLinkClick(String mailAddress) {
    }

    @Override
    public void onWebUrlLinkClick(String url) {
    }
}
