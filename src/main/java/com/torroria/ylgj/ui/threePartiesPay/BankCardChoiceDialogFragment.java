/*
 * Lists the user's bound bank cards, passed in through the arguments, and turns a pick into an
 * Apollo event before closing. An entry whose account number is "newBankCard" emits
 * "third_party_payment_bind_bank_card_checkout_password" to start the password check for binding a
 * new card. Any other entry emits "third_party_payment_select_bound_bank_card" with its position.
 * The cancel button and the empty area outside the list both close the dialog, and so does the
 * bind-success event. Unlike the bank list dialog, setup runs directly in afterCreate: the
 * recycler view first, then the data.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.ui.threePartiesPay.adapter.ThirdPartyPaymentBoundBankCardListAdapter;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

/**
 * 已废弃
 *
 * 银行卡选择框(已绑定的银行卡)
 */
@Deprecated
public class BankCardChoiceDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.ll_empty_space)
    LinearLayout llEmptySpace;
    /**
     * Starts empty; initData replaces its contents with the list from the arguments.
     */
    ThirdPartyPaymentBoundBankCardListAdapter adapter = new ThirdPartyPaymentBoundBankCardListAdapter(new ArrayList<>());
    /**
     * Keeps the same list given to the adapter, read from the arguments under
     * "cpcnBankMessageData".
     */
    private ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> cpcnBankMessageData;

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_dialog_bank_card_choice;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    private void initData() {
        // The key must match the one newInstance writes.
        cpcnBankMessageData = getArguments().getParcelableArrayList("cpcnBankMessageData");
        adapter.setNewData(cpcnBankMessageData);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null entry at the tapped position is ignored, so no event is sent and the
                // dialog stays open.
                ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean item = (ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // The account number "newBankCard" marks the extra entry for binding a new
                    // card; it sends only the password-check event and no position. Any other row
                    // sends its index into the list passed to newInstance, so the receiver must
                    // index that same list. Both branches close the dialog after emitting.
                    case R.id.ll_item:
                        //选择绑定银行卡
                        if ("newBankCard".equals(item.getAccountNumber())) {
                            //本次支付当中需要绑定新的银行卡时
                            //前往绑定银行卡前先输入密码
                            Apollo.emit("third_party_payment_bind_bank_card_checkout_password");

                            dismiss();
                        } else {
                            //本次支付使用已绑定好的卡
                            Apollo.emit("third_party_payment_select_bound_bank_card", position);

                            dismiss();
                        }
                        break;
                    default:
                }
            }
        });

    }

    /**
     * 将列表传进来
     */
    public static BankCardChoiceDialogFragment newInstance(ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> data) {
        Bundle args = new Bundle();

        // Stores the caller's list under the key that initData reads.
        args.putParcelableArrayList("cpcnBankMessageData", data);

        BankCardChoiceDialogFragment fragment = new BankCardChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cancel button and the empty space around the list have the same effect: the dialog
     * closes with no event sent.
     */
    @OnClick({R.id.bt_cancel, R.id.ll_empty_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.ll_empty_space:
                dismiss();
                break;
            default:
        }
    }

    /**
     * 绑定银行卡成功之后关闭当前选择框
     */
    @Receive("third_party_payment_bind_bank_card_succeed")
    public void bindBankCardSucceed() {
        // Closes this chooser once the new-card binding flow announces success, so the user
        // returns past it.
        dismiss();
    }
}
