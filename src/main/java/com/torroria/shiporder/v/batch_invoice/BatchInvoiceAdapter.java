/*
 * RecyclerView adapter for bill rows, inflating so_item_batch_invoice and holding the view and
 * presenter through CommonAdapter. Paging runs from loadData to the presenter's getData, and the
 * activity appends the results with addData. The adapter registers itself for item clicks. A flag
 * for showing row checkboxes is kept, and setting it rebinds every row.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderBillListModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;

public class BatchInvoiceAdapter
        extends CommonAdapter<OrderBillListModel.DataBean.RowsBean, BatchInvoiceContract.V, BatchInvoiceContract.P>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Starts true; the setter calls notifyDataSetChanged so visible rows rebind with the new
     * value.
     */
    private boolean mShowItemCheckBox = true;

    BatchInvoiceAdapter(Context context, BatchInvoiceContract.V v, BatchInvoiceContract.P p) {
        super(context, R.layout.so_item_batch_invoice, v, p);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBillListModel.DataBean.RowsBean item) {
        // Returns early when the item is null or the view or presenter is gone.
        if (item == null || getV() == null || getP() == null) {
            return;
        }
    }

    private void doClick(BaseViewHolder helper, WayBillDZOrderListModel.DzbidListBean bean, Button button) {
        if (getV() == null || getP() == null) {
            return;
        }
    }

    boolean showItemCheckBox() {
        return mShowItemCheckBox;
    }

    void showItemCheckBox(boolean show) {
        mShowItemCheckBox = show;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored once the presenter is gone or the position holds no item.
        if (getP() == null) {
            return;
        }
        OrderBillListModel.DataBean.RowsBean bean = getItem(position);
        if (bean == null) {
            return;
        }
    }

    @Override
    public void loadData(int page) {
        // The presenter is asked for the page only while one is attached.
        super.loadData(page);
        if (null != getP())
            getP().getData(page);
    }
}
