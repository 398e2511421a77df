/*
 * Renders each string as one tag item by writing it into tv_tag; the not-guaranteed dialog uses
 * this adapter to fill its three-column grid.
 */
package com.torroria.insurance.weight.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.insurance.R;

import java.util.List;

public class InsuranceNotesDialogAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public InsuranceNotesDialogAdapter(@Nullable List<String> data) {
        super( R.layout.i_dialog_insurance_text_tag,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag,item);
    }
}
