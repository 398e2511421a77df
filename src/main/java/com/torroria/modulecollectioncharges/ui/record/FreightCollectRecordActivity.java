/*
 * Sets up the layout, a top bar with a back button and a RecyclerView, then fills the adapter from
 * one payee-list request made in initView. The controller is created with the activity and
 * destroyed in destroyAllView. Each row shows a payee's name and phone, his collected freight and
 * his counts of ongoing and total orders.
 */
package com.torroria.modulecollectioncharges.ui.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.SP;
import com.scx.base.ui.BaseActivity;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

import java.util.List;

/**
 * 代收记录: for each of the shipper's freight-collect payees, the freight he has collected and his
 * orders (ongoing and all). The route's INDEX extra is not read: the screen has one list.
 */
@Route(path = "/feright_collect/freight_collect_route_record_list")
public class FreightCollectRecordActivity extends BaseActivity<SP> {

    /**
     * This controller is not bound to a presenter, so the activity must destroy it itself.
     */
    private final FreightCollectDataController mController = new FreightCollectDataController();
    private RecordAdapter mAdapter;
    private TextView mEmpty;

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_record;
    }

    @Override
    protected void initToolbar() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("代收记录");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mEmpty = findViewById(R.id.tvEmpty);
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter();
        rv.setAdapter(mAdapter);
        // null means the signed-in shipper. Only onNext is overridden, so errors go to
        // SimpleNextObserver's own handling and the list and empty view stay as they were.
        mController.getColletList(null, new SimpleNextObserver<CollectPersonModel>() {
            @Override
            public void onNext(CollectPersonModel model) {
                // On a non-zero state the message is toasted and the empty view keeps the
                // visibility set by its layout.
                if (model.getState() != 0) {
                    showToast(model.getMessage());
                    return;
                }
                List<CollectPersonModel.DataBean.RowsBean> rows = model.getData() == null ? null : model.getData().rows;
                boolean empty = rows == null || rows.isEmpty();
                mEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                // Rows are set only when there are some. Otherwise the adapter keeps its data,
                // which is still the empty list it started with.
                if (!empty) {
                    mAdapter.setNewData(rows);
                }
            }
        });
    }

    @Override
    public void destroyAllView() {
        // Releases the controller this activity created.
        mController.destroy();
    }

    /** One payee's record row. */
    static class RecordAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.cc_item_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
            // Two spaces join name and phone, so name 张三 and tel 123 give "张三  123".
            helper.setText(R.id.tvName, item.getName() + "  " + item.getTel());
            helper.setText(R.id.tvPayTotal, "已代收运费：" + item.getTotalFreight() + "元");
            // A payee with 2 ongoing and 5 total orders shows "进行中 2 笔，共 5 笔".
            helper.setText(R.id.tvTotalBid, "进行中 " + item.getTotalIngNum() + " 笔，共 " + item.getTotalNum() + " 笔");
        }
    }
}
