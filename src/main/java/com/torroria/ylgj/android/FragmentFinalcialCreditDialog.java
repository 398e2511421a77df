/*
 * Keeps one selected lender id, mOrgId, seeded from the arguments, and reflects it in the list
 * through each row's check flag. Tapping a row moves the selection and reset clears it. Both reset
 * and confirm publish a query carrying only that id on the "financial_credit_list_change" event,
 * then dismiss. The lender list is fetched once per creation, and the selection is marked again
 * when it arrives.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.FragmentFinalcialCreditDialogAdapter;
import com.torroria.ylgj.android.base.BaseDialogFragment;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan list's filter: the lenders from the server, one of which may be picked (the one in
 * use comes in as orgId); 确定 hands the loan list a query for that lender
 * ("financial_credit_list_change"), 重置 one for all lenders.
 */
public class FragmentFinalcialCreditDialog extends BaseDialogFragment {

    /**
     * Created with an empty list so the RecyclerView has an adapter before the lender request
     * answers.
     */
    private final FragmentFinalcialCreditDialogAdapter mAdapter =
            new FragmentFinalcialCreditDialogAdapter(new ArrayList<FragmentFinalcialCreditDialogPayload.Data>());
    /**
     * Null means no row is checked and the emitted query carries no lender id.
     */
    private String mOrgId;

    public static FragmentFinalcialCreditDialog newInstance(String orgId) {
        FragmentFinalcialCreditDialog dialog = new FragmentFinalcialCreditDialog();
        Bundle args = new Bundle();
        args.putString("orgId", orgId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_financial_credit_filter;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Arguments may be absent when the dialog is built without newInstance; the selection then
        // starts empty.
        mOrgId = getArguments() == null ? null : getArguments().getString("orgId");
        RecyclerView rv = getRootView().findViewById(R.id.rv_financial_org);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item clears the selection rather than failing.
                FragmentFinalcialCreditDialogPayload.Data picked = mAdapter.getItem(position);
                mOrgId = picked == null ? null : picked.getOrgId();
                markPicked();
            }
        });
        getRootView().findViewById(R.id.tv_financial_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrgId = null;
                emit();
            }
        });
        getRootView().findViewById(R.id.tv_financial_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without tapping a row keeps the lender passed in, so the same query
                // is sent again.
                emit();
            }
        });
        load();
    }

    private void load() {
        // A failed state or null data leaves the list empty, with no retry and no message.
        bind(getDataLayer().getFreightDataSource().getBankList(new FragmentFinalcialCreditDialogBody()))
                .subscribe(new SimpleNextObserver<FragmentFinalcialCreditDialogPayload>() {
                    @Override
                    public void onNext(FragmentFinalcialCreditDialogPayload payload) {
                        if (payload.getState() == 0 && payload.getData() != null) {
                            mAdapter.setNewData(payload.getData());
                            markPicked();
                        }
                    }
                });
    }

    private void markPicked() {
        List<FragmentFinalcialCreditDialogPayload.Data> orgs = mAdapter.getData();
        for (FragmentFinalcialCreditDialogPayload.Data org : orgs) {
            // The row's id is tested for null first, so a row without an id is never checked. With
            // mOrgId null every row gets "0", and only rows whose id equals mOrgId get "1".
            org.setCheck(org.getOrgId() != null && org.getOrgId().equals(mOrgId) ? "1" : "0");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only orgId is set on the new body; its other fields stay as construction leaves them.
     */
    private void emit() {
        FinancialCreditListBody body = new FinancialCreditListBody();
        body.orgId = mOrgId;
        Apollo.emit("financial_credit_list_change", body);
        dismiss();
    }
}
