/*
 * Adapter that renders Cyz bid rows for a normal-goods order, where each E wraps an
 * OrderDetailModel and a combined fee. convert takes the bid detail and fills the name, star
 * rating, four tag chips, price, freight, combined fee and bid time. It also wires a dial button
 * and a fee-breakdown dialog, both fed by the presenter's fee getters. calculateTotalMoney sums
 * those fees into the first row and redraws.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.MoneyUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.widget.RatingBar;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.widget.dialog.OrderMoneyDetailDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ODNormalGoodsCyzInfoAdapter
        extends CommonAdapter<ODNormalGoodsCyzInfoAdapter.E, ODNormalGoodsContract.V, ODNormalGoodsContract.P> {

    ODNormalGoodsCyzInfoAdapter(Context context, ODNormalGoodsContract.V view, ODNormalGoodsContract.P presenter) {
        super(context, R.layout.so_item_order_detail_cyz_info_normal_goods, view, presenter);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        // If the item, presenter, view or host activity is missing, nothing is set, so a recycled
        // holder keeps the values from its last bind.
        if (item == null || getP() == null || getV() == null || getV().getHostActivity() == null) {
            return;
        }
        helper.setText(R.id.tvCyzName, item.model.getBidDetail().getCyzName());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setStar(item.model.getBidDetail().getCyzScoreInt());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        // The chips follow a fixed order: length with 米, car type, load formatted to two decimals
        // with the weight unit, then licence.
        List<String> tags = new ArrayList<>();

        tags.add(item.model.getBidDetail().getCyzCarLength() + "米");
        tags.add(item.model.getBidDetail().getCyzCarType());
        tags.add("载重" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getCyzCarLoad(),2) + item.model.getBidDetail().getGoodsWeightUnit());
        tags.add(item.model.getBidDetail().getCyzLicense());

        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each chip is a fresh TextView at 11sp, centred, with a fixed colour and
                // background.
                TextView tv = new TextView(mContext);
                tv.setText(s);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(11.0f);

                tv.setTextColor(Color.parseColor("#68849C"));
                tv.setBackgroundResource(R.drawable.bg_tag_order_cyz_info);

                return tv;
            }
        });
        // tvMoney and tvTransportMoney both show the bid total; tvAllMoney shows allComMoney as
        // set in E's constructor or later by calculateTotalMoney.
        helper.setText(R.id.tvMoney, "报价  ￥" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(),2));
        helper.setText(R.id.tvTransportMoney, "运费：" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(),2));
        helper.setText(R.id.tvAllMoney, "" + MoneyUtil.formatToStringHalfUp(item.allComMoney,2));

        helper.setText(R.id.tvTime, item.model.getBidDetail().getBidTime());

        helper.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the item bound to this row when the listener was set.
                PhoneUtils.dial(item.model.getBidDetail().getCyzTel());
            }
        });
        helper.setOnClickListener(R.id.ivQuestion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoneyDetailDialog();
            }
        });
    }

    private void showMoneyDetailDialog() {
        if(getP() != null){
            // Each fee is turned into text by string concatenation, and the fifth argument is
            // passed empty.
            OrderMoneyDetailDialog dialog = new OrderMoneyDetailDialog(getV().getHostActivity());
            dialog.setNormalGoodsData(getP().getFreightMoney() + "", getP().getTaxMoney() + "", getP().getPostage() + "", getP().getInsuranceMoney() +"", "");
            dialog.show();
        }
    }

    /**
     * 计算综合费用
     */
    public void calculateTotalMoney() {
        // This acts only when both a first item and a presenter exist; otherwise it does nothing.
        if(getItem(0) !=null && getP() !=null) {
            // With postage 5, tax 3, freight 100 and insurance 2, the first row's allComMoney
            // becomes 110; notifyDataSetChanged then rebinds every row, so tvAllMoney shows the
            // new value.
            getItem(0).allComMoney = getP().getPostage() + getP().getTaxMoney() + getP().getFreightMoney() + getP().getInsuranceMoney();
            notifyDataSetChanged();
        }
    }


    /**
     * A row value: convert reads model and allComMoney, and model must be non-null whenever the
     * row is bound.
     */
    public static class E {
        public E() {
        }

        public E(OrderDetailModel model, double allComMoney) {
            this.model = model;
            this.allComMoney = allComMoney;
        }

        public E(OrderDetailModel model, double allComMoney, double transportMoney) {
            this.model = model;
            this.allComMoney = allComMoney;
            this.transportMoney = transportMoney;
        }

        public OrderDetailModel model;
        public double transportMoney; // 运费
        public double allComMoney; // 综合费用
    }
}
