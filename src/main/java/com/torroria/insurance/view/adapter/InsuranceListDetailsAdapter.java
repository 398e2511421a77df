package com.torroria.insurance.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.insurance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The policy details list: one labelled row per value, in the order 保费, 收货人, 联系电话, 车牌号,
 * 订单号, 起保时间, 终保时间. createList fills as many rows as values are given.
 */
public class InsuranceListDetailsAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    private static final String[] LABELS = {"保费", "收货人", "联系电话", "车牌号", "订单号", "起保时间", "终保时间"};

    public InsuranceListDetailsAdapter() {
        super(R.layout.i_item_policy_details, new ArrayList<String[]>());
    }

    /**
     * Replaces the rows with the given values, each under its label.
     */
    public void createList(String... values) {
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < values.length && i < LABELS.length; i++) {
            rows.add(new String[]{LABELS[i], values[i] == null ? "" : values[i]});
        }
        setNewData(rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        helper.setText(R.id.tvName, item[0]);
        helper.setText(R.id.tvValue, item[1]);
    }
}
