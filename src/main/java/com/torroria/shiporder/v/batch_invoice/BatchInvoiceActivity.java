/*
 * Screen listing bills for batch invoicing. initView sets the presenter before initRv because the
 * adapter gets getP() when it is built. Paged results come back through getDataResult, which
 * appends rows and, on page 1, toggles the bottom bar by whether the page is empty. The next-step
 * button hands off to the presenter, which reads the rows back through getSelectedListData. A
 * successful PayResultEvent from the event bus reloads the list.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderBillListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This path is the key ARouter uses to open the screen.
 */
@Route(path = "/shiporder/batch_invoice_path")
public class BatchInvoiceActivity
        extends BaseToolbarActivity<BatchInvoiceContract.P>
        implements BatchInvoiceContract.V, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.refreshLayout)
    SRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.parentBatchInvoice)
    View parentBatchInvoice;
    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.tvAllBatchInvoiceCount)
    TextView tvAllBatchInvoiceCount;
    /**
     * Created in initRv and set to null in onDestroy.
     */
    private BatchInvoiceAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_batch_invoice;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.batch_invoice);
    }

    @Override
    protected void initView() {
        super.initView();
        setP(new BatchInvoicePImpl(this));
        cbAllSelect.setOnCheckedChangeListener(this);
        initRv();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter = new BatchInvoiceAdapter(getHostActivity(), this, getP());
        mAdapter.bindRefreshLayout(refreshLayout);
        rv.setAdapter(mAdapter);
        // The first load starts from the refresh layout after a 200 ms delay, not from a direct
        // presenter call.
        refreshLayout.autoRefresh(200);
    }

    @Override
    @OnClick(R.id.btnNextStep)
    public void onClick(View view) {
        super.onClick(view);
        // The id check keeps other views routed here by the base class from opening the invoice
        // step.
        if (view.getId() == R.id.btnNextStep) {
            getP().toEditInvoicePage();
        }
    }

    // 全选暂未实现
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        BatchInvoiceAdapter adapter = mAdapter;
        if (adapter == null) {
            return;
        }
    }

    /**
     * With no rows, this shows the loading state and asks the presenter for page 1 directly.
     * Otherwise it triggers the refresh layout at once.
     */
    private void refreshData() {
        if (mAdapter.getData().size() == 0) {
            mAdapter.showLoading();
            getP().getData(1);
        } else {
            refreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void getDataResult(boolean success, List<OrderBillListModel.DataBean.RowsBean> data, Object obj) {
        if (success) {
            // Only the first page decides the bottom bar, so rows appended by later pages leave it
            // as it is.
            if (mAdapter.getPage() == 1) {
                ViewUtil.setGone(parentBatchInvoice, !CheckUtil.checkListIsEmpty(data));
            }
            mAdapter.addData(data);
        } else {
            // Concatenating with "" turns a null obj into the text "null".
            mAdapter.showError("" + obj);
        }
    }


    @Override
    public List<OrderBillListModel.DataBean.RowsBean> getSelectedListData() {
        // Returns every row the adapter holds, not a checked subset, and an empty list once
        // onDestroy has cleared the adapter.
        return null != mAdapter ? mAdapter.getData() : new ArrayList<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setBottomBatchInvoiceAllCount(int count) {
        // A count of 3 shows "3 项".
        tvAllBatchInvoiceCount.setText(count + " 项");
    }

    @Override
    public void setBottomBatchPayAllSelectCheckedStatus(boolean checked, boolean needRemoveListener) {
        // The listener is detached only when the flag is true. This keeps setChecked from calling
        // back into onCheckedChanged.
        if (needRemoveListener) {
            cbAllSelect.setOnCheckedChangeListener(null);
        }
        cbAllSelect.setChecked(checked);
        if (needRemoveListener) {
            cbAllSelect.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Only successful payments reload; any other event gets just the base class handling.
        if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).isSuccess()) {
                refreshData();
            }
        }
    }
}
