/*
 * Bottom sheet that lists PayStatus rows in a RecyclerView through CardAdapter. setData copies the
 * rows into the adapter, and a tap hands the tapped row and its position to the one stored
 * listener. The close icon only dismisses; picking a row does not close the sheet, so the listener
 * decides what happens next.
 */
package cn.torroria.wallet.widget.pay_select;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.torroria.wallet.R;
import cn.torroria.wallet.utils.BankUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet picking the card to withdraw to: the bound cards and the row for adding one; the
 * listener hears the row tapped.
 */
public class PaySelectDialog extends Dialog {

    private final CardAdapter mAdapter = new CardAdapter();
    private OnPayClickListener mListener;

    public PaySelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wallet_dialog_pay_select);
        Window window = getWindow();
        // getWindow can return null, so bottom gravity and full width are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_pay_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayStatus status = mAdapter.getItem(position);
                // A tap with no row at that position, or with no listener set, is ignored.
                if (status != null && mListener != null) {
                    mListener.onPayClick(status, position);
                }
            }
        });
        findViewById(R.id.iv_pay_select_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public void setData(List<PayStatus> data) {
        // The list is copied, so later changes to the caller's list do not touch the adapter's
        // rows; a null list throws here.
        mAdapter.setNewData(new ArrayList<>(data));
    }

    /** Told which row was tapped. */
    public interface OnPayClickListener {
        void onPayClick(PayStatus payStatus, int position);
    }

    private static class CardAdapter extends BaseQuickAdapter<PayStatus, BaseViewHolder> {
        CardAdapter() {
            super(R.layout.wallet_item_pay_select, new ArrayList<PayStatus>());
        }

        @Override
        protected void convert(BaseViewHolder helper, PayStatus item) {
            String no = item.getCardNum();
            // Shows at most the last four digits in brackets: "6222000011112222" gives "(2222)",
            // "123" gives "(123)", and no number, as on the add row, gives nothing.
            String tail = no == null ? "" : no.length() > 4 ? "(" + no.substring(no.length() - 4) + ")" : "(" + no + ")";
            helper.setText(R.id.tv_pay_select_name, item.getName() + tail)
                    .setText(R.id.tv_pay_select_type, item.getCardTypeStr());
            // Only card rows get a bank badge, coloured from the bank name; the add row's image is
            // not set here.
            if (item.getType() == PayStatus.TYPE_CARD) {
                helper.setImageDrawable(R.id.iv_pay_select_bank, BankUtils.getBankIcon(helper.itemView.getContext(), item.getName()));
            }
        }
    }
}
