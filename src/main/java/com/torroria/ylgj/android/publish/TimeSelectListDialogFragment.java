/*
 * Shows a full-screen dialog with a five-column grid of the values 1 to 30; tapping one publishes
 * its text on the Apollo bus under "deliveryTime" and closes the dialog. afterCreate wires the
 * error view, attaches the adapter and fills the data in that order, and the close icon and the
 * blank area also dismiss. The list is built locally, so initData always ends by showing the
 * content state, and a retry from the error view just rebuilds the same list.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 供选择的发货时间列表
 */
public class TimeSelectListDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.v_blank)
    View vBlank;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;

    /**
     * Source of the choices; initData copies it into a fresh list each time, so the adapter holds
     * a list rather than this array.
     */
    static final String[] TIME = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20",
            "21",
            "22",
            "23",
            "24",
            "25",
            "26",
            "27",
            "28",
            "29",
            "30"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_time_select_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initStateLayout();
        initRecyclerView();
        initData();
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void initRecyclerView() {
        // With 30 items and 5 columns the grid has 6 rows.
        rcvContent.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rcvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The emitted value is the tapped item's text, for example position 4 sends "5".
                Apollo.emit("deliveryTime", ((ArrayList<String>) adapter.getData()).get(position));
                dismiss();
            }
        });
    }

    /**
     * Created with the fragment, so it already exists when initRecyclerView attaches it and when
     * initData replaces its list.
     */
    Adapter mAdapter = new Adapter(new ArrayList<>());

    private class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter(@Nullable List<String> data) {
            super(R.layout.sb_universal_selector_item_l, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_region, item);
        }
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        for (String s : TIME) {
            list.add(s);
        }
        // setNewData swaps the whole list, so a retry replaces the 30 items rather than appending
        // to them.
        mAdapter.setNewData(list);
        stateLayout.toContent();
    }

    @OnClick({
            R.id.iv_close,
            R.id.v_blank
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.v_blank:
                dismiss();
                break;
        }
    }
}
