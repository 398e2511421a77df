/*
 * Binds a list of plain strings to rows of a fixed item layout, one string per row, placing each
 * string in the row's tag text view. The constructor's annotation allows a null list.
 */
package com.torroria.publish.weight.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;

import java.util.List;

/**
 * 保险受赔流程说明Adapter
 */
public class InsuranceNotesDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InsuranceNotesDialogAdapter(@Nullable List<String> data) {
        super(R.layout.i_dialog_insurance_text_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
