/*
 * Binds each wallet transaction record to one row of the record layout, showing its trade type,
 * amount and date. The amount string decides the row's style: a minus sign gives the gray text and
 * the presentation icon, otherwise the primary-colour text and the recharge icon. Each row
 * registers its item container for clicks, so taps reach the adapter's child-click listener rather
 * than the plain item-click listener.
 */
package cn.torroria.wallet.ui.adapter;

import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 钱包明细新版的适配器
 */
public class WalletDetailsListNewAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {


    public WalletDetailsListNewAdapter(List<WalletDetailsResult.DataBean> data) {

        super(R.layout.w_item_my_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        // Registering ll_item makes BaseQuickAdapter route taps on the row container to the
        // child-click listener.
        helper.addOnClickListener(R.id.ll_item);
        String money = item.getTradeMoney();
        DecimalFormat     decimalFormat   = new DecimalFormat("0.00");
        // A '-' anywhere in the string counts as money going out. For example, "-50.00" gets gray
        // text and the presentation icon, while "100.00" gets the primary colour and the recharge
        // icon. getTradeMoney() must not return null here.
        if (money.contains("-")) {
            helper.setText(R.id.tv_type_of_payment, item.getTradeType())
                .setText(R.id.tv_deal_money, money);
            ((TextView) helper.getView(R.id.tv_deal_money)).setTextColor(mContext.getResources().getColor(R.color.gray));
            helper
                    .setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.ic_my_wallet_presentation));
        } else {
            helper.setText(R.id.tv_deal_money, money)
                    .setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.ic_my_wallet_recharge))
                    .setText(R.id.tv_type_of_payment, item.getTradeType());

            ((TextView) helper.getView(R.id.tv_deal_money)).setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }


        helper.setText(R.id.tv_time, item.getTradeDate());


    }


}
