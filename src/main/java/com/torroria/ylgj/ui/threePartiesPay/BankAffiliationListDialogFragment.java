/*
 * Shows a full-screen list of banks handed in through the arguments and reports which one the user
 * tapped. newInstance stores the list in the argument bundle under "cpcnBankListData", and
 * initData reads it back under the same key. afterCreate posts the setup to the root view, so the
 * toolbar, the recycler view and then the data are set up in that order once the view is ready. A
 * tap on an item's row emits its position on the Apollo event
 * "third_party_payment_bank_affiliation" and closes the dialog. The receiver must look that
 * position up in the same list, in the same order, that it passed to newInstance.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.ui.threePartiesPay.adapter.ThirdPartyPaymentBankAffiliationListAdapter;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

/**
 * 已废弃
 *
 * 选择所属银行
 */
@Deprecated
public class BankAffiliationListDialogFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Starts with an empty list; initData swaps in the list from the arguments once the recycler
     * view has this adapter.
     */
    ThirdPartyPaymentBankAffiliationListAdapter adapter = new ThirdPartyPaymentBankAffiliationListAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_bank_affiliation_list;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Runs the three setup steps later on the main thread rather than inside afterCreate
        // itself. The toolbar, the adapter and the data are set up in that order.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                BankAffiliationListDialogFragment.this.iniToolBar();
                BankAffiliationListDialogFragment.this.initRecyclerView();
                BankAffiliationListDialogFragment.this.initData();
            }
        });
    }

    private void initData() {
        // The key must match the one used in newInstance, or the adapter gets no data.
        ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> cpcnBankListData = getArguments().getParcelableArrayList("cpcnBankListData");
        adapter.setNewData(cpcnBankListData);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by adapter position; a null entry is ignored and nothing is
                // emitted.
                ThirdPartyPaymentBankCardListResult.CpcnBankListBean item = (ThirdPartyPaymentBankCardListResult.CpcnBankListBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Only a tap on the row view ll_item selects a bank. The event carries the
                    // index, not the bean. For example, tapping the third row emits 2, and the
                    // receiver checks entry 2 of its own copy of the list.
                    case R.id.ll_item:
                        //选择所属银行
                        Apollo.emit("third_party_payment_bank_affiliation", position);

                        dismiss();
                        break;
                    default:
                }
            }
        });

    }

    private void iniToolBar() {
        // Shows the title with a back action bound to this dialog.
        toolbar.backMode(this, "选择所属银行");
    }

    /**
     * 将列表传进来
     */
    public static BankAffiliationListDialogFragment newInstance(ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> data) {
        // Puts the caller's list into the arguments so the dialog can read it back in initData.
        Bundle args = new Bundle();

        args.putParcelableArrayList("cpcnBankListData", data);

        BankAffiliationListDialogFragment fragment = new BankAffiliationListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
