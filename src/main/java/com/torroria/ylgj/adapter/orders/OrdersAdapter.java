/*
 * Renders order rows for a list whose layout mode is fixed by the constructor's type argument.
 * getView reuses a row's Holder from the view tag and otherwise inflates item_wait_pay and builds
 * a new one. The Holder constructor finds the child views and sets which buttons show for the
 * mode, and bindData fills them from one JSON record per row. Route, price, cargo and counter text
 * are built from string fields, with fallbacks for empty or literal "null" values. The retry
 * button emits a "retry_supply_goods" event through Apollo instead of calling back into the
 * adapter.
 */
package com.torroria.ylgj.adapter.orders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.MoneyUtil;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;

import java.text.DecimalFormat;

public class OrdersAdapter extends BaseListAdapter {


    /**
     * Layout mode read only by the Holder constructor: 1 shows the retry button, 2 and 3 show the
     * invoice button, and any other value keeps the layout's own visibilities.
     */
    private int type = 0;

    public OrdersAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_wait_pay, null);
            holder = new Holder(view);
        } else {
            // A recycled view with no Holder tag is not reused but replaced by a fresh inflation,
            // so every returned view carries a Holder.
            holder = (Holder) view.getTag();
            if (holder == null) {
                view = mInflater.inflate(R.layout.item_wait_pay, null);
                holder = new Holder(view);
            }
        }
        final JSON json = (JSON) getItem(position);
        holder.bindData(json, position);
        return view;
    }

    private class Holder {

        //是否点选
        private CheckBox cbAddress;
        //是否选中 icon 图标
        private ImageView ivAddress;
        //始发地-目的地
        private TextView citys;
        //价格
        private TextView price;
        //订单信息
        private TextView orderInfo;
        //结算类型
        private LinearLayout llBalanceDateItemWaitPay;
        //结算类型内容
        private TextView orderPayType;
        //倍数显示
        private TextView loading;
        //订单状态
        private ImageView payState;
        //定期结算标签
        private TextView tvOrderStatesItemWaitPay;
        //补开发票
        private TextView tvRepairInvoice;
        //发布者浏览--报价人数
        private TextView bottomText;
        //发布时间
        private TextView time;
        /**
         * Retry button, shown only in mode 1; bindData replaces its click listener on every bind.
         */
        private TextView retry;

        public Holder(View view) {
            cbAddress = (CheckBox) view.findViewById(R.id.cb_address);
            ivAddress = (ImageView) view.findViewById(R.id.iv_address);
            citys = (TextView) view.findViewById(R.id.tv_address);
            price = (TextView) view.findViewById(R.id.tv_money);
            orderInfo = (TextView) view.findViewById(R.id.tv_order_info_item_wait_pay);
            llBalanceDateItemWaitPay = (LinearLayout) view.findViewById(R.id.llBalanceDateItemWaitPay);
            orderPayType = (TextView) view.findViewById(R.id.tvBalanceDateItemWaitPay);
            loading = (TextView) view.findViewById(R.id.loading);
            payState = (ImageView) view.findViewById(R.id.state_icon);
            tvOrderStatesItemWaitPay = (TextView) view.findViewById(R.id.tvOrderStatesItemWaitPay);
            // bottomText uses tv_time and shows the browse and bid counts, while time uses
            // tv_make_invoice and shows the creation date.
            bottomText = (TextView) view.findViewById(R.id.tv_time);
            time = (TextView) view.findViewById(R.id.tv_make_invoice);
            tvRepairInvoice = (TextView) view.findViewById(R.id.item_orders_repair_invoice);
            retry = (TextView) view.findViewById(R.id.tv_retry);
            //重新发货界面
            if (type == 1) {
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.GONE);
                retry.setVisibility(View.VISIBLE);
            } else if (type == 2) { //待收货页面
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
            } else if (type == 3) {
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
            }

            // Tagging the row with this Holder lets getView find it when the view is recycled.
            view.setTag(this);
        }

        /**
         * 数据加载
         *
         * @param json
         */
        private void bindData(final JSON json, int position) {
            DecimalFormat df = new DecimalFormat("0.00");
            //出发城市地址
            String startAddress = json.getString("startAddress");
            //出发城市区域
            String startDistrict = json.getString("startDistrict");
            //到达城市地址
            String arriveAddress = json.getString("arriveAddress");
            //到达城市区域
            String arriveDistrict = json.getString("arriveDistrict");
            //浏览人数
            String browseCount = json.getString("browseCount");
            //报价人数
            String bidCount = json.getString("bidCount");
            //结算类型(0:一次性付款 1:定期结算(预付部分运费) 2:定期结算(后付款
            String settleType = json.getString("settleType");
            //是否加急 0 "否" 1 "是
            String passDate = json.getString("passDate");
            //货物名称
            String goodsName = json.getString("goodsName");
            //车牌限制
            String license = json.getString("license");
            if (TextUtils.isEmpty(license)) {
                license = "车牌不限";
            }
            //控制结算显示 隐藏
            if ("1".equals(settleType) || "2".equals(settleType)) {
                llBalanceDateItemWaitPay.setVisibility(View.VISIBLE);
            } else {
                llBalanceDateItemWaitPay.setVisibility(View.GONE);
            }
            //显示 始发地-目的地
            if (!TextUtils.isEmpty(startDistrict) && !"null".equals(startDistrict)) {
                if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
                    citys.setText(String.format("%s%s-%s%s", startAddress, startDistrict, arriveAddress, arriveDistrict));
                } else {
                    citys.setText(String.format("%s%s-%s", startAddress, startDistrict, arriveAddress));
                }
            } else {
                if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
                    citys.setText(String.format("%s-%s%s", startAddress, arriveAddress, arriveDistrict));
                } else {
                    citys.setText(String.format("%s-%s", startAddress, arriveAddress));
                }
            }
            //货物名称为空处理
            if (TextUtils.isEmpty(goodsName)) {
                goodsName = "货物未知";
            }
            //是否加急 1急 0 不急
            if ("1".equals(passDate)) {
                tvOrderStatesItemWaitPay.setVisibility(View.VISIBLE);
            } else {
                tvOrderStatesItemWaitPay.setVisibility(View.GONE);
            }

            //重量单位
            String reqType = json.getString("reqType");
            //价格类型
            String priceType = json.getString("priceType");
            //价格
            String price0 = json.getString("price");
            // A missing or "null" price always shows 面议, whatever the price type.
            if (!TextUtils.isEmpty(price0) && !"null".equals(price0)) {
                if ("0".equals(priceType)) {//一口价
                    String isNeedInvoice = json.getString("isNeedInvoice");
                    if (TextUtils.isEmpty(isNeedInvoice)) {
                        // With no invoice flag the fixed price is shown plain, two decimals via
                        // the "0.00" format: "1234.5" becomes "1234.50元".
                        price.setText(String.format("%s元", df.format(Double.valueOf(price0))));
                    } else {
                        boolean taxed;
                        try {
                            // Any positive number marks the price as tax-included; "0", a negative
                            // or a non-numeric flag shows it without the tax suffix.
                            taxed = Double.valueOf(isNeedInvoice) > 0;
                        } catch (NumberFormatException e) {
                            taxed = false;
                        }
                        if (taxed) {//含税
                            price.setText(String.format("%s元(含税)", df.format(Double.valueOf(price0))));
                        } else {
                            price.setText(String.format("%s元", df.format(Double.valueOf(price0))));
                        }
                    }
                } else if ("1".equals(priceType)) {//面议
                    price.setText("面议");
                } else {
                    // Price types other than 0 and 1 are unit prices, per ton when reqType is "0"
                    // and per cubic meter otherwise; a price that fails to parse falls back to 面议.
                    try {
                        if ("0".equals(reqType)) {
                            price.setText(String.format("%s元/吨", df.format(Double.valueOf(price0))));
                        } else {
                            price.setText(String.format("%s元/方", df.format(Double.valueOf(price0))));
                        }
                    } catch (Exception e) {
                        price.setText("面议");
                    }
                }

            } else {
                price.setText("面议");
            }
            //结算类型显示
            if ("1".equals(settleType)) {
                orderPayType.setText("定期结算（预付部分运费）");
                orderPayType.setVisibility(View.VISIBLE);
            } else if ("2".equals(settleType)) {
                orderPayType.setText("定期结算（后付费）");
                orderPayType.setVisibility(View.VISIBLE);
            } else {
                orderPayType.setVisibility(View.GONE);
            }
            //时间
            time.setText(json.getString("createDate"));

            String weightString = "";
            //货物重量及重量单位
            if ("0".equals(reqType)) {
                // Weight carries the same unit rule as the unit price: reqType "0" means tons,
                // anything else cubic meters.
                weightString = MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "吨";
            } else {
                weightString = MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "方";
            }
            String carLength1 = json.getString("carLength");
            String carLength2 = json.getString("carLengthMax");
            //车长要求
            String carLengthString = "";
            // A 0 to 20 range counts as no length limit whether either bound is written as an
            // integer or with ".0".
            if (("0".equals(carLength1) && "20".equals(carLength2)) ||
                    ("0.0".equals(carLength1) && "20.0".equals(carLength2)) ||
                    ("0.0".equals(carLength1) && "20".equals(carLength2)) ||
                    ("0".equals(carLength1) && "20.0".equals(carLength2))) {
                carLengthString = "不限车长";
            } else {
                if (!TextUtils.isEmpty(carLength2) && !"null".equals(carLength2)) {
                    // Equal bounds show one length; otherwise both show, e.g. "4.2" and "9.6" give
                    // "4.2米-9.6米", and a missing maximum shows only the minimum.
                    if (carLength1.equals(carLength2)) {
                        carLengthString = carLength1 + "米";
                    } else {
                        carLengthString = carLength1 + "米-" + carLength2 + "米";
                    }
                } else {
                    carLengthString = carLength1 + "米";
                }
            }
            //车型要求
            String carType = TextUtils.isEmpty(json.getString("carType")) ? "不限车型" : json.getString("carType");

            // Empty or "null" counts show as 0.
            String browseData = TextUtils.isEmpty(browseCount) || "null".equals(browseCount) ? "0" : browseCount;
            String bidData = TextUtils.isEmpty(bidCount) || "null".equals(bidCount) ? "0" : bidCount;

            bottomText.setText(String.format("浏览%s次/报价%s人", browseData, bidData));
            // Joined in a fixed order with "/": goods name, weight, car length, car type, license,
            // each already replaced by a fallback text when empty.
            String info = String.format("%s/%s/%s/%s/%s", goodsName, weightString,
                    carLengthString, carType, license);
            orderInfo.setText(info);

            loading.setVisibility(View.GONE);

            payState.setVisibility(View.GONE);

            // The listener captures this bind's record, so a recycled row sends the id and
            // deliverTime2 of the row now shown.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重新发货
                    RetryDeliverGoodsBody retryBody = new RetryDeliverGoodsBody();
                    retryBody.setReqId(json.getString("id"));
                    retryBody.setDeliverTime(json.getString("deliverTime2"));
                    // The row does not start the retry itself; a subscriber to
                    // "retry_supply_goods" receives the body holding the record's id and
                    // deliverTime2.
                    Apollo.emit("retry_supply_goods", retryBody);
                }
            });
        }
    }
}
