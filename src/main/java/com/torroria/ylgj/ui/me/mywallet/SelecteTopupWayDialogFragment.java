/*
 * Shows a full-screen chooser of top-up methods: Alipay, WeChat and CiccPay. newInstance stores
 * the current method and three state flags in the arguments. initDate reads them, shows each
 * option row only when its flag is "1", and puts the checked icon on the current method. Tapping a
 * row emits "selecte_topup_way" with that method's constant and dismisses the dialog. afterCreate
 * also builds a loading dialog that cannot be cancelled.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class SelecteTopupWayDialogFragment extends BaseFullDialogFragment {
    /**
     * These constants are both the accepted values of the topupWay argument and the payload of the
     * emitted event.
     */
    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";
    public static final String CICC_PAY = "CiccPay";
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.img_alipay_selete)
    ImageView imgAlipaySelete;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.img_wechat_selete)
    ImageView imgWechatSelete;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.img_cicc_pay)
    ImageView imgCiccPay;
    @BindView(R.id.ll_cicc_pay)
    LinearLayout llCiccPay;
    private MaterialDialog mDialog;

    /**
     * Each state string shows its row only when it equals "1"; null or any other value hides the
     * row.
     */
    public static SelecteTopupWayDialogFragment newInstance(String topupWay, String cpcmState, String alipayState, String wxpayState) {
        Bundle args = new Bundle();
        args.putString("topupWay", topupWay);
        args.putString("cpcmState", cpcmState);
        args.putString("alipayState", alipayState);
        args.putString("wxpayState", wxpayState);
        SelecteTopupWayDialogFragment dialogFragment = new SelecteTopupWayDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_topupway;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolBar();
        initDialog();
        initDate();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initToolBar() {
        toolbar.backMode(this, "充值方式");
    }

    private void initDate() {
        // Putting the constant on the left of equals keeps a missing argument from throwing; it
        // simply hides the row.
        if ("1".equals(getArguments().getString("cpcmState"))) {
            llCiccPay.setVisibility(View.VISIBLE);
        } else {
            llCiccPay.setVisibility(View.GONE);
        }
        if ("1".equals(getArguments().getString("alipayState"))) {
            llAlipay.setVisibility(View.VISIBLE);
        } else {
            llAlipay.setVisibility(View.GONE);
        }
        if ("1".equals(getArguments().getString("wxpayState"))) {
            llWechat.setVisibility(View.VISIBLE);
        } else {
            llWechat.setVisibility(View.GONE);
        }
        String topupWay = getArguments().getString("topupWay");
        // A topupWay that matches none of the three constants, including null, changes no icon, so
        // each icon stays as the layout defines it.
        if (ALIPAY.equals(topupWay)) {
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_no_check);
        } else if (WECHAT.equals(topupWay)) {
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_no_check);
        } else if (CICC_PAY.equals(topupWay)) {
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_no_check);
            imgCiccPay.setImageResource(R.drawable.ic_bank_card_check);
        }
    }

    /**
     * Each case emits one of the three constants and then closes the dialog, so only one choice is
     * ever reported per opening.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.ll_cicc_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                Apollo.emit("selecte_topup_way", ALIPAY);
                dismiss();
                break;
            case R.id.ll_wechat:
                Apollo.emit("selecte_topup_way", WECHAT);
                dismiss();
                break;
            case R.id.ll_cicc_pay:
                Apollo.emit("selecte_topup_way", CICC_PAY);
                dismiss();
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "充值方式";
    }
}
