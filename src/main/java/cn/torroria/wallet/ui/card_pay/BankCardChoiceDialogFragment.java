/*
 * Lists the user's bound bank cards, passed in through the fragment arguments, and reports the
 * user's choice over the event bus before closing itself. A row whose account number is
 * "newBankCard" asks for a new card to be added, and any other row posts the chosen card. The
 * cancel button and the empty area both close the fragment without posting anything. It also
 * closes when a BankCardEvent of the add-card type arrives.
 */
package cn.torroria.wallet.ui.card_pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.adapter.ThirdPartyPaymentBoundBankCardListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.EventBusUtil;

import java.util.ArrayList;

public class BankCardChoiceDialogFragment extends BaseFragment {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created with an empty list; initData swaps in the cards from the arguments.
     */
    ThirdPartyPaymentBoundBankCardListAdapter adapter = new ThirdPartyPaymentBoundBankCardListAdapter(new ArrayList<>());
    @BindView(R2.id.ll_empty_space)
    LinearLayout llEmptySpace;
    @BindView(R2.id.bt_cancel)
    RelativeLayout btCancel;
    private ArrayList<BindBankCardModel.DataBean> cpcnBankMessageData;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_fragment_dialog_bank_card_choice;
    }

    @Override
    protected void initToolbar(View rootView) {
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments there are no cards to show, so the fragment closes at once and skips
        // setup.
        if (getArguments() == null) {
            backFragment();
            return;
        }
        // The key must match the one newInstance writes, or the list comes back null.
        cpcnBankMessageData = (ArrayList<BindBankCardModel.DataBean>) getArguments().getSerializable("cpcnBankMessageData");
        initRecyclerView();
        initData();
    }

    private void initData() {
        adapter.setNewData(cpcnBankMessageData);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        //默认垂直线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child clicks on the ll_item view post an event; a null item at the clicked
                // position is ignored.
                if (adapter.getItem(position) == null) {
                    return;
                }
                BindBankCardModel.DataBean bean = (BindBankCardModel.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_item) {
                    // "newBankCard" is a marker row, not a real card, so it posts
                    // ADD_NEW_BANK_CARD with no model instead of a selection.
                    if ("newBankCard".equals(bean.getAccountNumber())) {

                        EventBusUtil.post(new BankCardEvent("ADD_NEW_BANK_CARD"));
                        backFragment();
                    } else {
                        EventBusUtil.post(new BankCardEvent("SELECT_BANK_CARD").setModel(bean));
                        backFragment();
                    }
                }
            }
        });

    }


    @OnClick({R2.id.bt_cancel, R2.id.ll_empty_space})
    public void onViewClicked(View view) {
        backFragment();
    }

    /**
     * Puts the list under the argument key that initView reads back, so the fragment is meant to
     * be built through this method.
     */
    public static BankCardChoiceDialogFragment newInstance(ArrayList<BindBankCardModel.DataBean> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cpcnBankMessageData",data);
        BankCardChoiceDialogFragment fragment = new BankCardChoiceDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "选择银行卡";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof BankCardEvent) {
            // Closes the fragment when an add-card event arrives, so it does not stay on screen
            // under the add-card flow.
            if (((BankCardEvent) event).isAddBankCardType()) {
                backFragment();
            }
        }

    }
}
