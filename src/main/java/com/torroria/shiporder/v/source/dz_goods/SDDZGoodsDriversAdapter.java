/*
 * Renders each quoted driver's bid as a row showing name, vehicle summary, freight, a price
 * labelled by its pricing unit, and the load amount. The call icon opens a phone dialog for the
 * driver's number. The primary button passes the bid id and phone to IAccept, and is visible only
 * when type is "0". setType changes type without refreshing, so rows already on screen keep their
 * old button state until they are bound again.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.hzd.R;

import java.util.List;

public class SDDZGoodsDriversAdapter extends BaseQuickAdapter<BidResult.DataBean.RowsBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {
    private String type;// "0" 时显示接单按钮
    /**
     * Must be an Activity, because the call handler casts it to one.
     */
    private Context context;

    /**
     * Receives the bid id as a String together with the driver's phone when the primary button is
     * pressed.
     */
    public interface IAccept {
        void accpet(String id, String telephone);
    }

    IAccept iAccept;

    public SDDZGoodsDriversAdapter(Context context, IAccept iAccept, String type, @Nullable List<BidResult.DataBean.RowsBean> data) {
        super(R.layout.so_item_source_quoted_drivers, data);
        this.context = context;
        this.type = type;
        this.iAccept = iAccept;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override protected void convert(BaseViewHolder helper, BidResult.DataBean.RowsBean item) {

        helper.setText(R.id.tvCyzName, item.getCyzName()); // 姓名

        // For example, a car length of "9.6" and a load of "30" produce a summary ending in
        // "|9.6米|30吨".
        helper.setText(R.id.tv_type_des, item.getCarType() + "|" + item.getCarLength() + "米" + "|" + item.getCarLoad() + "吨");
        // 运费
        helper.setText(R.id.tvMoney, "运费:" + item.getPriceTotal() + "元");
        // getPayTalk returns an empty string for a missing total or unit, leaving only the label.
        helper.setText(R.id.tv_call_price, "报价:" + getPayTalk(item.getPayTotal(), item.getPriceUnit()));
        helper.getView(R.id.ivCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogUtil.getInstance().showPhone((Activity) context, item.getCyzTel(), "取消", "呼叫");
            }
        });
        if ("0".equals(type)) {
            helper.getView(R.id.btnPrimary).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btnPrimary).setVisibility(View.GONE);
        }
        // The listener is attached on every bind whether or not the button is visible; a hidden
        // button receives no clicks.
        helper.getView(R.id.btnPrimary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the id into its String form for the callback.
                iAccept.accpet(item.getId()+"",item.getCyzTel());
            }
        });

        //装载量字样
        if ("1".equals(item.getPriceUnit())) {
            // Unit 1 shows weight and unit 2 shows volume. Other units clear this field.
            helper.setText(R.id.tv_load_count, "接单重量:" + item.getGoodsNum() + "吨");
        } else if ("2".equals(item.getPriceUnit())) {
            helper.setText(R.id.tv_load_count, "接单体积:" + item.getGoodsNum() + "方");
        } else {
            helper.setText(R.id.tv_load_count, "");
        }
    }

    /**
     * 按计价单位拼出报价文字
     */
    private String getPayTalk(String payTotal, String priceUnit) {
        // Both values are needed to build the text; if either is empty, nothing is shown.
        if (TextUtils.isEmpty(payTotal) || TextUtils.isEmpty(priceUnit)) {
            return "";
        }

        // 1按重量，2按体积，3和4按趟
        if ("4".equals(priceUnit)) {
            // Units 3 and 4 both yield a per-trip price; for example, payTotal "120" with unit "2"
            // gives "120元/方".
            return payTotal + "元/趟";
        } else if ("3".equals(priceUnit)) {
            return payTotal + "元/趟";
        } else if ("2".equals(priceUnit)) {
            return payTotal + "元/方";
        } else if ("1".equals(priceUnit)) {
            return payTotal + "元/吨";
        } else {
            return "";
        }
    }


    /**
     * Does nothing.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
