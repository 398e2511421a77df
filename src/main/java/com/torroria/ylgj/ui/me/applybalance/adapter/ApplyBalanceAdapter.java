/*
 * Shows balance applications in a RecyclerView, with one item_apply_balance row for each entry of
 * the list passed to the constructor. Each bind fills the title and description, resets the three
 * state-dependent views, and then sets them from the entry's state code. State 2 reveals a
 * contract button that opens the entry's seal image URL on a PDF screen. State 4 shows an apply
 * button whose taps go to the listener given through setOnApplayClick. The adapter holds the
 * caller's list object itself, so the caller's later changes appear once the adapter is notified.
 */
package com.torroria.ylgj.ui.me.applybalance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scx.base.router.SRouter;
import com.torroria.common.router.PdfDetaiRouter;
import com.torroria.hzd.R;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.model.order.ApplyBalanceData;

import java.util.ArrayList;

public class ApplyBalanceAdapter extends RecyclerView.Adapter<ApplyBalanceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the same list object the caller passed in; the adapter never adds or removes entries
     * itself.
     */
    private ArrayList<ApplyBalanceData.DataBean> mApplyBalanceData;
    //暴露申请按钮
    private OnApplayClick mOnItemClickListener;

    /**
     * The listener field is read when a tap happens, not at bind time, so setting it after rows
     * are bound still takes effect.
     */
    public void setOnApplayClick(OnApplayClick onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ApplyBalanceAdapter(Context context, ArrayList<ApplyBalanceData.DataBean> applyBalanceData) {
        mContext = context;
        mApplyBalanceData = applyBalanceData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the row its layout params
        // from the RecyclerView, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_balance, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        LogUtils.d("itemcount:" + getItemCount());
        // The row data is looked up by the bind position i, which the apply callback below also
        // reports as it was captured at bind time.
        ApplyBalanceData.DataBean data = mApplyBalanceData.get(i);
        viewHolder.mTvTitleItemApplyBalance.setText(data.getValue());
        viewHolder.mTvTypeItemApplyBalance.setText(data.getDescription());
        //初始化，合同按钮默认隐藏
        viewHolder.tvContract.setVisibility(View.GONE);
        // Rows are recycled, so every view the switch below may hide is first made visible again.
        // Without this, a row reused from a state 0 entry would keep its apply button hidden even
        // when bound to a state 4 entry.
        viewHolder.mTvStatusItemApplyBalance.setVisibility(View.VISIBLE);
        viewHolder.mTvApplyItemApplyBalance.setVisibility(View.VISIBLE);
        // Values outside 0 to 4 show the status text and apply button with the words the layout or
        // a previous binding left.
        switch (data.getStete()) {
            // States 0, 1 and 3 differ only in the status text, and each hides the apply button so
            // only the status shows.
            case 0:
                viewHolder.mTvStatusItemApplyBalance.setText("申请中");
                viewHolder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.mTvStatusItemApplyBalance.setText("已拒绝");
                viewHolder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.mTvStatusItemApplyBalance.setText("已通过");
                viewHolder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                //显示合同按钮，在状态为2的时候
                viewHolder.tvContract.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.mTvStatusItemApplyBalance.setText("已到期");
                viewHolder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            // State 4 reverses the pattern: the status text is hidden and the apply button is
            // shown with its label.
            case 4:
                viewHolder.mTvStatusItemApplyBalance.setVisibility(View.GONE);
                viewHolder.mTvApplyItemApplyBalance.setText("点击申请");
                break;
        }
        //查看合同
        viewHolder.tvContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转PDF页面
                SRouter.nav(new PdfDetaiRouter("合同", data.getSealImgUrl()));
            }
        });
        // Both click listeners are replaced on every bind, so a recycled row never acts on the
        // previous entry's data. The contract listener is set even while that button is hidden.
        viewHolder.mTvApplyItemApplyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调申请按钮的点击
                mOnItemClickListener.onApplayBtnClick(i, data);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so that list must not be null.
        return mApplyBalanceData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle_item_apply_balance)
        TextView mTvTitleItemApplyBalance;
        @BindView(R.id.tvType_item_apply_balance)
        TextView mTvTypeItemApplyBalance;
        @BindView(R.id.tvApply_item_apply_balance)
        TextView mTvApplyItemApplyBalance;
        @BindView(R.id.tvStatus_item_apply_balance)
        TextView mTvStatusItemApplyBalance;
        @BindView(R.id.tv_contract)
        TextView tvContract;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives apply-button taps, with the position captured at bind time and that row's entry.
     */
    public interface OnApplayClick {
        void onApplayBtnClick(int position, ApplyBalanceData.DataBean data);
    }
}
