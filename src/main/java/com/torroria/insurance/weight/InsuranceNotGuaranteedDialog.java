/*
 * A dialog that shows a title and a grid of text tags, closes only through its close icon rather
 * than an outside touch, and is dismissed by that icon. Its views and adapter are created in
 * onCreate, which runs when the dialog is first shown, so setTitle and setList take effect only
 * after show().
 */
package com.torroria.insurance.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torroria.insurance.R;
import com.torroria.insurance.weight.adapter.InsuranceNotesDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class InsuranceNotGuaranteedDialog extends Dialog {

    private InsuranceNotesDialogAdapter mAdapter;
    private TextView tv_msg_title;
    private  RecyclerView rv ;
    private List<String> mList ;

    public InsuranceNotGuaranteedDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_dialog_insurance_not_guaranteed);
        mList  = new ArrayList<> ();
        setCanceledOnTouchOutside(false);
        tv_msg_title = findViewById(R.id.tv_msg_title);
        rv = findViewById(R.id.rv);
        // Three tags per row; the items are supplied later through setList.
        GridLayoutManager manager = new GridLayoutManager(this.getContext(),3);
        mAdapter = new InsuranceNotesDialogAdapter(new ArrayList<String>());
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes to the layout's own title view; a
     * call made before onCreate is ignored.
     */
    public void setTitle(String title) {
        if(tv_msg_title!=null){
            tv_msg_title.setText(title);
        }
    }

    public void setList(List<String> list) {
        if (mAdapter!=null){
            // Replaces the contents: the old tags are cleared, the new list is appended, and the
            // whole grid is redrawn.
            mAdapter.getData().clear();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
