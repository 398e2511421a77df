/*
 * Loads the wallet's records in pages of PAGE_SIZE into a quick adapter. The adapter's load-more
 * callback asks for the page after mPage, and each reply either replaces the list (page 1) or is
 * appended to it. A tap on a row's child view opens WalletRecordDetailActivity with that row's id.
 */
package cn.torroria.wallet.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * All the wallet's records, newest first, a page at a time as the list is scrolled; a row opens
 * its detail.
 */
public class WalletRecordListActivity extends BaseToolbarActivity {

    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    static final int PAGE_SIZE = 20;

    private final WalletDetailsListNewAdapter mAdapter = new WalletDetailsListNewAdapter(new ArrayList<WalletDetailsResult.DataBean>());
    private final WalletDataController mDataController = new WalletDataController();
    private TextView mEmptyTv;
    /**
     * Page number of the last successful load. It moves forward only on success, so a failed page
     * is asked for again under the same number on the next load-more.
     */
    private int mPage = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletRecordListActivity.class));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_record_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("钱包明细");
    }

    @Override
    protected void initView() {
        super.initView();
        mEmptyTv = findViewById(R.id.tv_record_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating with the empty string turns the row's id into the string extra
                // that the detail screen expects.
                WalletRecordDetailActivity.start(WalletRecordListActivity.this, "" + mAdapter.getData().get(position).getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one that loaded.
                load(mPage + 1);
            }
        }, recyclerView);
        // The first page is loaded as soon as the views are set up.
        load(1);
    }

    private void load(final int page) {
        mDataController.getWalletDetailList(page, PAGE_SIZE, new SimpleNextObserver<WalletDetailsResult>() {
            @Override
            public void onNext(WalletDetailsResult result) {
                if (result == null || result.getState() != 0) {
                    showToast(result == null ? "获取明细失败" : result.getMessage());
                    mAdapter.loadMoreFail();
                    return;
                }
                // Recorded only after a successful reply, so mPage never skips past a page that
                // failed.
                mPage = page;
                if (page == 1) {
                    // Page 1 replaces all rows. A null data list then becomes an empty list, so
                    // the adapter is never given null.
                    mAdapter.setNewData(result.getData() == null ? new ArrayList<WalletDetailsResult.DataBean>() : result.getData());
                } else if (result.getData() != null) {
                    mAdapter.addData(result.getData());
                }
                // With 20 rows per page, a reply of 20 calls loadMoreComplete and 7 calls
                // loadMoreEnd. When the final page holds exactly 20 rows, one more request returns
                // fewer rows and only then ends the loading.
                if (result.getData() == null || result.getData().size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // The empty-state text follows the adapter's whole list, not just the page that
                // has just arrived.
                mEmptyTv.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the load-more as failed so the adapter can offer to retry it.
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the controller before the activity is destroyed.
        mDataController.destroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "钱包明细";
    }
}
