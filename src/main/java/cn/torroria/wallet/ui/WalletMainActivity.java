/*
 * Wallet home screen showing the balance, the latest detail records and a toolbar button that
 * opens either the bank card list or card binding. Each onResume asks the presenter for wallet
 * info, the first page of details and the card list; the presenter answers through setBalanceText,
 * getDataResult and getBankCardListResult. Recharge, withdrawal and more-records taps first
 * require a wallet password. Recharge and withdrawal also require a bound card. Both checks read
 * the presenter's static cached wallet info, so they reflect the last successful wallet info
 * response.
 */
package cn.torroria.wallet.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletBankCardListRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;
import cn.torroria.wallet.ui.record.WalletRecordDetailActivity;
import cn.torroria.wallet.ui.record.WalletRecordListActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawalActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.RechargeNewRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wallet/wallet_main")
public class WalletMainActivity extends BaseToolbarActivity<WalletMainContract.P> implements WalletMainContract.V {
    @BindView(R2.id.tv_money_integer)
    TextView tvMoneyInteger;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.tv_tx)
    TextView tvTx;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tv_more)
    TextView tvMore;

    /**
     * Set by the presenter through setRechargeText and passed on to the withdrawal screen; stays
     * "" if never set.
     */
    private String rechargeText = "";
    /**
     * Created with an empty list so it can be attached in initRecyclerView before any data
     * arrives; getDataResult later replaces its data.
     */
    private WalletDetailsListNewAdapter adapter = new WalletDetailsListNewAdapter(new ArrayList<>());
    /**
     * Null until the first setBalanceText call; afterwards it always holds a displayable amount
     * string for the withdrawal screen.
     */
    private String balance; // 本地缓存余额

    /**
     * true 则跳转查看银行卡
     * false 则跳转绑定银行卡
     */
    private boolean isBankCard;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_my_wallet;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Placeholder button; getBankCardListResult removes it and adds the real one once the card
        // list result arrives.
        toolbar.addRightTextButton("绑卡", R.layout.iv_right_text);
        toolbar.setTitle("我的支付");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be set here, because getData in onResume calls it and quietly does
        // nothing while it is null.
        setPresenter(new WalletMainPresenter(this));
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from recharge, binding or withdrawal shows fresh
        // balance, records and card state.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setBalanceText(String balance) {
        // Views are null once the bindings are cleared, and presenter callbacks can still arrive
        // after that, so this returns early.
        if (tvMoneyInteger == null) {
            return;
        }
        // Null or empty input shows ¥0.00 and caches "0.00"; otherwise e.g. "12.35" shows as
        // ¥12.35 and is cached as given.
        if (!StringUtil.isEmpty(balance)) {
            this.balance = balance;
            tvMoneyInteger.setText("¥" + this.balance);
        } else {
            tvMoneyInteger.setText("¥0.00");
            this.balance = "0.00";
        }
    }

    private void getData() {
        if (getPresenter() == null) {
            return;
        }
        // 获取余额
        getPresenter().getWalletInfo();
        // 获取明细
        getPresenter().getData(1);
        // 获取银行卡列表
        getPresenter().getBankCardList();
    }

    @Override
    public void setRechargeText(String rechargeText) {
        this.rechargeText = rechargeText;
    }

    @Override
    public void getDataResult(boolean isSuccess, List<WalletDetailsResult.DataBean> datas, Object withdrawalConfig) {
        // Guards against a late callback after unbind, as in setBalanceText.
        if (llContent == null) {
            return;
        }
        // The presenter passes false both on a failed response and on an empty list, so the
        // section and the more link are hidden in both cases.
        if (isSuccess) {
            llContent.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            adapter.setNewData(datas);
        } else {
            llContent.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBankCardListResult(boolean isBankCard) {
        this.isBankCard = isBankCard;
        // Clearing first keeps repeated resumes from stacking several right-hand buttons.
        toolbar.removeAllRightViews();
        // 已绑银行卡
        if (this.isBankCard) {
            toolbar.addRightTextButton("银行卡", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看银行卡
                    SRouter.nav(new WalletBankCardListRoute());
                }
            });
        } else { // 未绑银行卡
            toolbar.addRightTextButton("绑卡", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Binding a card requires a wallet password, so the password dialog comes
                    // first.
                    if (!checkAndShowSetPasswordDialog()) {
                        return;
                    }
                    // 跳绑卡
                    SRouter.nav(new AddBankCardRoute());
                }
            });
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data; the record id is turned into a
                // String by concatenation.
                WalletRecordDetailActivity.start(getHostActivity(),
                        "" + ((WalletDetailsResult.DataBean) adapter.getData().get(position)).getId());
            }
        });
    }

    private boolean checkAndShowSetPasswordDialog() {
        // False while no wallet info has been cached, so the dialog also appears if the info
        // request has not yet succeeded.
        if (!WalletMainPresenter.hasPassword()) {
            DialogUtil.showDialogTitle(getHostActivity(), "请先设置钱包密码", "稍后设置", "去设置", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // Index 1 opens the password setup screen; any other index only closes the
                    // dialog.
                    if (index == 1) {
                        SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                    }
                }
            });
            return false;
        }
        return true;
    }

    private boolean checkAndShowHasBindBankCard() {
        // True unless the cached card count is "0"; it is also false when no wallet info is
        // cached.
        if (!WalletMainPresenter.checkHasBindCard()) {
            DialogUtil.showDialogTitle(getHostActivity(), "请先绑定银行卡才能进行后续操作", "稍后绑定", "去绑定", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    if (index == 1) {
                        SRouter.nav(new AddBankCardRoute());
                    }
                }
            });
            return false;
        }
        return true;
    }

    @OnClick({R2.id.tv_recharge, R2.id.tv_tx, R2.id.tv_more})
    public void onViewClicked(View view) {
        // The password check comes first for all three buttons, including the more-records link.
        if (!checkAndShowSetPasswordDialog()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_recharge) {
            if (!checkAndShowHasBindBankCard()) {
                return;
            }
            // Recharge opens only when both the password check and the bound-card check have
            // passed.
            SRouter.nav(new RechargeNewRoute());
        } else if (id == R.id.tv_tx) {
            if (!checkAndShowHasBindBankCard()) {
                return;
            }
            showWithDrawalDialog();
        } else if (id == R.id.tv_more) {
            WalletRecordListActivity.start(getHostActivity());
        }
    }

    /**
     * 跳转提现界面
     */
    private void showWithDrawalDialog() {
        // Passes the cached balance and recharge text from the latest presenter callbacks, along
        // with the value 1.
        WithdrawalActivity.start(getHostActivity(), balance, rechargeText, 1);
    }

    @Override
    protected String getPageName() {
        // Name this page reports through getPageName.
        return "新版我的钱包";
    }
}
