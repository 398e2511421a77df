/*
 * Searches the shipper's waybills on the device, because the server is asked only for pages of 100
 * with no search term. Each page is filtered for rows whose freight number, start address, arrive
 * address or driver name contains the typed text. The matches are collected across pages until a
 * short page arrives. The loading dialog covers the whole chain, and the list is filled once at
 * the end. Tapping a result opens the order detail.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.v.main_orderBill.AdapterOrderList;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Order search over the shipper's waybills: the words typed are looked for in the waybill number,
 * the addresses and the driver's name; a result opens the order.
 */
public class OrderSearchDialogFragment extends BaseFullDialogFragment {

    /**
     * Rows per page request; a page of exactly this many means another page is fetched.
     */
    static final int SEARCH_SIZE = 100;

    private AdapterOrderList mAdapter;
    private EditText mEtKey;
    private TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_search;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mEtKey = getRootView().findViewById(R.id.et_order_key);
        mTvEmpty = getRootView().findViewById(R.id.tv_order_empty);
        getRootView().findViewById(R.id.tv_order_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getRootView().findViewById(R.id.tv_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is trimmed, so text made only of spaces does nothing.
                search(mEtKey.getText().toString().trim());
            }
        });
        mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions are left to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtKey.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        RecyclerView rv = getRootView().findViewById(R.id.rv_order_search);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterOrderList(getActivity(), new ArrayList<FreightResultBean.DataBean.RowsBean>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreightResultBean.DataBean.RowsBean item = mAdapter.getItem(position);
                if (item != null) {
                    SRouter.nav(new OderDetailRouter(item.getFreightNum()));
                }
            }
        });
        rv.setAdapter(mAdapter);
    }

    private void search(final String key) {
        // An empty key sends no request.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The dialog is shown once here and hidden once, either after the last page or on error.
        showLoadingDialog();
        // Every search starts at page 1 with a fresh list, so earlier results never carry over.
        searchPage(key, 1, new ArrayList<FreightResultBean.DataBean.RowsBean>());
    }

    /**
     * Each answer calls the next page from its callback, so pages are fetched one after another
     * and all of them add to the same found list.
     */
    private void searchPage(final String key, final int page, final List<FreightResultBean.DataBean.RowsBean> found) {
        FreightReq req = new FreightReq();
        // No freight state is set, so every state of the shipper's waybills is searched.
        req.setFbzId(ConfigUser.getInstance().getUserId());
        req.setPageNum(String.valueOf(page));
        req.setPageSize(String.valueOf(SEARCH_SIZE));
        bind(getDataLayer().getFreightDataSource().getFreightResult(req))
                .subscribe(new SimpleNextObserver<FreightResultBean>() {
                    @Override
                    public void onNext(FreightResultBean result) {
                        List<FreightResultBean.DataBean.RowsBean> rows = null;
                        if (result.isSuccess() && result.getData() != null) {
                            rows = result.getData().getRows();
                        }
                        if (rows != null) {
                            // Only the matches are kept; the other rows of the page are dropped.
                            found.addAll(matching(key, rows));
                        }
                        // For example, 100 rows leads to the next page, while 37 rows, no rows or
                        // a failed answer ends the search.
                        if (rows != null && rows.size() >= SEARCH_SIZE) {
                            searchPage(key, page + 1, found);
                            return;
                        }
                        hideLoadingDialog();
                        // The list is replaced in a single step with all matches from all pages.
                        mAdapter.setNewData(found);
                        // The empty label shows only when no page had a match.
                        mTvEmpty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the matches collected so far are not shown and the list keeps
                        // its previous contents.
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    /** The waybills whose number, addresses or driver contain the key. */
    static List<FreightResultBean.DataBean.RowsBean> matching(String key, List<FreightResultBean.DataBean.RowsBean> rows) {
        List<FreightResultBean.DataBean.RowsBean> found = new ArrayList<>();
        for (FreightResultBean.DataBean.RowsBean row : rows) {
            // The fields are joined with spaces into a single text that is searched in one pass.
            String text = row.getFreightNum() + " " + row.getStartAddress() + " " + row.getArriveAddress()
                    + " " + row.getCyzName();
            // contains is case-sensitive and needs the exact substring.
            if (text.contains(key)) {
                found.add(row);
            }
        }
        return found;
    }
}
