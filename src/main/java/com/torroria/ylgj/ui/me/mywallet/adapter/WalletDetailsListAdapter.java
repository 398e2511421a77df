package com.torroria.ylgj.ui.me.mywallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.utils.DateUtil;

import java.util.List;

/**
 * The wallet statement: each row shows what the entry was, when, and the amount signed by its
 * direction (inOut 1 out, 2 in, as the details page reads it); tapping the row (ll_item) opens its details.
 */
public class WalletDetailsListAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {

    public WalletDetailsListAdapter(List<WalletDetailsResult.DataBean> data) {
        super(R.layout.item_wallet_details_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        String sign = item.getInOut() == 1 ? "-" : item.getInOut() == 2 ? "+" : "";
        helper.setText(R.id.tv_wallet_remark, item.getRemark());
        helper.setText(R.id.tv_wallet_time, DateUtil.timeStamp2date(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_wallet_money, sign + item.getDealMoney());
        helper.addOnClickListener(R.id.ll_item);
    }
}
