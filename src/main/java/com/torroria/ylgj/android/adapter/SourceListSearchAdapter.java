/*
 * Renders one published cargo-source row: vehicle type, goods name, route, price, weight or
 * volume, vehicle-length range, and view and quote counts. Many server fields can arrive as empty
 * strings or as the literal text "null", so each optional part is checked before it is put into
 * the label. The whole row is a child-click target for the host. The retry button posts a
 * RetryDeliverGoodsBody on the Apollo event bus instead of calling the host directly.
 */
package com.torroria.ylgj.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.MoneyUtil;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.SourceListSearchResult;

import java.text.DecimalFormat;
import java.util.List;

public class SourceListSearchAdapter extends BaseQuickAdapter<SourceListSearchResult.RowsBean, BaseViewHolder> {

    public SourceListSearchAdapter(List<SourceListSearchResult.RowsBean> rowsBeans) {
        super(R.layout.item_search_new_source, rowsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SourceListSearchResult.RowsBean item) {
        // Clicks on the row container reach the host through the adapter's item-child-click
        // listener.
        helper.addOnClickListener(R.id.ll_item);
        String carType = item.getCarType();
        // An empty vehicle type shows the "any vehicle type" label.
        if (TextUtils.isEmpty(carType)) {
            helper.setText(R.id.tv_car_type, "车型不限");
        } else {
            helper.setText(R.id.tv_car_type, carType);
        }
        helper.setText(R.id.tv_type_goods, item.getGoodsName());
        String startAddress = item.getStartAddress();
        String startDistrict = item.getStartDistrict();
        String arriveAddress = item.getArriveAddress();
        String arriveDistrict = item.getArriveDistrict();
        // A district is added only when it is non-empty and not the text "null". For example,
        // start "A" with district "B", and arrive "C" with district "null", produce "AB-C".
        if (!TextUtils.isEmpty(startDistrict) && !"null".equals(startDistrict)) {
            if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
                helper.setText(R.id.tv_address, startAddress + startDistrict + "-" + arriveAddress + arriveDistrict);
            } else {
                helper.setText(R.id.tv_address, startAddress + startDistrict + "-" + arriveAddress);
            }
        } else {
            if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
                helper.setText(R.id.tv_address, startAddress + "-" + arriveAddress + arriveDistrict);
            } else {
                helper.setText(R.id.tv_address, startAddress + "-" + arriveAddress);
            }
        }
        // 运价类型
        String reqType = item.getReqType();
        new DecimalFormat("0.00");
        String priceType = item.getPriceType();
        //价格
        String price = item.getPrice();
        // A missing price, or the text "null", always shows the "negotiable" label, whatever the
        // price type.
        if (!TextUtils.isEmpty(price) && price != null && !"null".equals(price)) {
            // Price type "1" means a fixed total. The price must parse as a double, and only
            // values above zero are shown, for example "3500" becomes "3500.0元"; zero or a
            // negative value falls back to "negotiable".
            if ("1".equals(priceType)) {
                Double aDouble = Double.valueOf(price);
                if (aDouble > 0) {
                    helper.setText(R.id.tv_money, aDouble + "元");
                } else {
                    helper.setText(R.id.tv_money, "面议");
                }
            } else if ("0".equals(priceType)) {
                helper.setText(R.id.tv_money, "面议");
            } else {
                // Any other price type is a unit price: per ton when the request type is "0",
                // otherwise per cubic meter.
                try {
                    if ("0".equals(reqType)) {
                        helper.setText(R.id.tv_money, price + "元/吨");
                    } else {
                        helper.setText(R.id.tv_money, price + "元/方");
                    }
                } catch (Exception e) {
                    helper.setText(R.id.tv_money, "面议");
                }
            }
        } else {
            helper.setText(R.id.tv_money, "面议");
        }
        String createDate = item.getCreateDate();
        helper.setText(R.id.tv_time, createDate);
        //判断重量还是方
        if ("0".equals(reqType)) {
            //重量
            helper.setText(R.id.tv_weight, MoneyUtil.formatToStringHalfUp(item.getWeight(), 2) + "吨");
        } else {
            helper.setText(R.id.tv_weight, MoneyUtil.formatToStringHalfUp(item.getWeight(), 2) + "方");
        }
        // Both lengths are turned into strings by concatenation, so a number gives for example
        // "9.6", a whole value may give "0" or "0.0", and null gives the text "null".
        String carLength = item.getCarLength() + "";
        String maxCarLength = item.getCarLengthMax() + "";
        TextView tv_car_length = (TextView) helper.getView(R.id.tv_car_length);

        // A range from 0 to 20 means no length limit. All four integer and decimal spellings of
        // that pair are checked because the string form depends on the field type.
        if ("0".equals(carLength) && "20".equals(maxCarLength)) {
            tv_car_length.setText("不限车长");
        } else if ("0.0".equals(carLength) && "20.0".equals(maxCarLength)) {
            tv_car_length.setText("不限车长");
        } else if ("0.0".equals(carLength) && "20".equals(maxCarLength)) {
            tv_car_length.setText("不限车长");
        } else if ("0".equals(carLength) && "20.0".equals(maxCarLength)) {
            tv_car_length.setText("不限车长");

        } else {
            // With no upper bound, only the minimum is shown, for example "9.6米".
            if (TextUtils.isEmpty(maxCarLength) || "null".equals(maxCarLength)) {
                tv_car_length.setText(carLength + "米");
            } else {
                // Equal bounds collapse to one value. Otherwise a range is shown, for example 9.6
                // and 17.5 give "9.6米-17.5米".
                if (carLength.equals(maxCarLength)) {
                    tv_car_length.setText(carLength + "米");
                } else {
                    tv_car_length.setText(carLength + "米-" + maxCarLength + "米");
                }
            }
        }
        helper.setText(R.id.tv_browse_number, "浏览" + item.getBrowseCount() + "次" + "/报价" + item.getBidCount() + "人");
        //重新发布
        helper.getView(R.id.bt_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新发布
                RetryDeliverGoodsBody body = new RetryDeliverGoodsBody();
                body.setReqId(item.getId());
                // The delivery time is sent as a string, so a null value becomes the text "null".
                body.setDeliverTime(item.getDeliverTime2() + "");
                Apollo.emit("retry_supply_goods", body);
            }
        });
    }
}
