/*
 * Shows the signed-in user's bound bank cards and reloads them through the presenter each time the
 * screen comes to the front. Tapping a card opens BankCardDetailActivity with that card's bean,
 * and the add button routes to the add-card screen. The presenter answers through
 * getBankCardListResult and onUnBindingBankResult; each one either refreshes the list or shows the
 * message it was given.
 */
package cn.torroria.wallet.ui.bank_card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.utils.BankUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.router.SRouter;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's bound bank cards (WalletBankCardListRoute): a card opens its detail, where it can
 * be unbound; the button adds a card. The list is loaded again on every return.
 */
@Route(path = "/wallet/bank_card/bank_card_list_path")
public class BankCardListActivity extends BaseToolbarActivity<BankCardContract.P> implements BankCardContract.V {

    /**
     * Created with the activity and holding its own empty list until the first load answers.
     */
    private final CardAdapter mAdapter = new CardAdapter();
    private TextView mEmptyTv;

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_bank_card_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("我的银行卡");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is set here, and onResume checks that it exists before loading.
        setPresenter(new BankCardPresenter(this));
        mEmptyTv = findViewById(R.id.tv_bank_card_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_bank_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the card at the tapped position in the adapter's current data, so the
                // position refers to the list from the last load.
                BankCardDetailActivity.start(BankCardListActivity.this, mAdapter.getData().get(position));
            }
        });
        findViewById(R.id.tv_bank_card_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new AddBankCardRoute());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume picks up cards that were added or unbound on the screens opened
        // from here.
        if (getPresenter() != null) {
            getPresenter().getBankCardList();
        }
    }

    @Override
    public void getBankCardListResult(boolean result, List<BindBankCardModel.DataBean> bankList, Object response) {
        if (!result) {
            // On failure, response is the presenter's message text, and the list is left as it
            // was.
            showToast(String.valueOf(response));
            return;
        }
        // The adapter gets a copy, so later changes to the presenter's list do not reach it; a
        // null list is treated as no cards.
        mAdapter.setNewData(bankList == null ? new ArrayList<BindBankCardModel.DataBean>() : new ArrayList<>(bankList));
        // The empty text shows only when the loaded list has no cards.
        mEmptyTv.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUnBindingBankResult(boolean result, Object response) {
        if (result) {
            // After an unbind, the whole list is loaded again rather than one row being removed.
            getPresenter().getBankCardList();
        } else {
            showToast(String.valueOf(response));
        }
    }

    @Override
    protected String getPageName() {
        return "我的银行卡";
    }

    private static class CardAdapter extends BaseQuickAdapter<BindBankCardModel.DataBean, BaseViewHolder> {
        CardAdapter() {
            super(R.layout.w_item_wallet_list_bank_card, new ArrayList<BindBankCardModel.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, BindBankCardModel.DataBean item) {
            String no = item.getAccountNumber() == null ? "" : item.getAccountNumber();
            // Only the last four digits are shown, so "6222000011112222" gives the bank name, two
            // spaces, then "**** 2222". A number of four digits or fewer is shown whole, and a
            // null one as nothing.
            helper.setText(R.id.bankCardNumber, item.getBankName() + "  **** " + (no.length() > 4 ? no.substring(no.length() - 4) : no))
                    .setText(R.id.tv_typeOfBankCard, "储蓄卡")
                    .setImageDrawable(R.id.img_bankCard, BankUtils.getBankIcon(helper.itemView.getContext(), item.getBankName()));
        }
    }
}
