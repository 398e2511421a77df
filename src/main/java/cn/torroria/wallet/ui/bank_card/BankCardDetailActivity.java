/*
 * Shows one bound bank card and lets the user unbind it. The card arrives as a serializable extra
 * and fills the name, masked number and logo. The toolbar's more button opens a one-item menu,
 * then a password sheet; the entered password is sent with the card number to the unbinding
 * presenter. On success the screen emits "unbind_bank_card" through Apollo and closes.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;

import com.lsxiao.apollo.core.Apollo;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * 银行卡详情
 */

public class BankCardDetailActivity extends BaseToolbarActivity<BankUnBindingContract.P> implements BankUnBindingContract.V {

    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    /**
     * Card passed in by start under "bankcard". It is also read when building the unbind request,
     * which is skipped while it is null.
     */
    private BindBankCardModel.DataBean cardInfo;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_detail;
    }

    @Override
    protected String getPageName() {
        return "银行卡详情";
    }

    /**
     * The DataBean is stored as a Serializable extra and read back with getSerializableExtra in
     * setData.
     */
    public static void start(Context context, BindBankCardModel.DataBean bankCardInfo) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        intent.putExtra("bankcard", bankCardInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡");
        toolbar.addRightImageButton(R.mipmap.ic_more_white, R.id.topbar_right_id_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRelieve();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        setPresenter(new BankUnBindingPresenter(BankCardDetailActivity.this));
        setData();
    }


    private void setData() {
        if (getIntent() == null) {
            return;
        }
        cardInfo = (BindBankCardModel.DataBean) getIntent().getSerializableExtra("bankcard");
        if (cardInfo != null) {
            tvBankName.setText(cardInfo.getBankName());
            // Only the last four digits follow a fixed mask, with no space before them; account
            // number 6222020200112233445 gives "**** **** ****3445".
            tvBankCardNumber.setText("**** **** ****" + cardInfo.getAccountNumber().substring(cardInfo.getAccountNumber().length() - 4, cardInfo.getAccountNumber().length()));
            ivLogo.setImageDrawable(BankUtils.getBankIcon(this, cardInfo.getBankName()));
        }

    }

    private void showRelieve() {
        // The menu has a single entry, so any selection leads to the password check.
        DialogUtil.showMenuDialog(getHostActivity(), "操作", new String[]{"解绑银行卡"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkPassword();
            }
        });
    }

    private void checkPassword() {
        // Opens the password sheet with argument 2 and the unbind title, shown from the bottom
        // with an animation.
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(2, "解绑银行卡");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String password) {
                // Runs once the password is entered. appType "1", the full card number and the
                // password make up the unbind request.
                if (getPresenter() != null && cardInfo != null) {
                    UnBindingBody body = new UnBindingBody();
                    body.setAppType("1");
                    body.setBankNo(cardInfo.getAccountNumber());
                    body.setPassword(password);
                    getPresenter().unBindingBankCard(body);
                }
            }

            @Override
            public void onForget() {
                // The forgot-password route opens after 200 ms, posted on the toolbar view;
                // nothing happens if the toolbar is not bound.
                if (toolbar != null) {
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new ForgetWalletPayPwdRoute());
                        }
                    }, 200);
                }
            }
        });
        addFragmentBottomAnimation(fragment);
    }

    @Override
    public void onUnBindingBankResult(boolean result, Object response) {
        // Failure leaves the screen open; success shows a toast and notifies Apollo subscribers of
        // "unbind_bank_card" before closing.
        if (result) {
            showToast("解除绑定成功!");
            Apollo.emit("unbind_bank_card");
            finish();
        }
    }
}
