/*
 * Shows a list of freight listings with BaseQuickAdapter, filling one row per RowsBean in convert.
 * convert builds the route, a " | "-joined summary from the private formatting helpers, bid counts
 * and a relative publish time. It then shows or hides the operate and modify buttons according to
 * type. Button clicks go back to the caller through IClick, and type is read again when a button
 * is clicked, not only when the row is bound.
 */
package com.torroria.ylgj.adapter.goods;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.hzd.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> {


    /**
     * type=1 ：下架货源，
     * type=2：再发一单
     */
    private int type;

    /**
     * Values 1 and 2 select the button layout in convert; any other value changes no visibility
     * there.
     */
    public void setType(int type) {
        this.type = type;
    }

    IClick iClick;

    /**
     * iClick receives every operate and modify click from the rows.
     */
    public GoodsAdapter(@Nullable List<GoodsListResult.DataBean.RowsBean> data, IClick iClick) {
        super(R.layout.item_goods_list_item, data);
        this.iClick = iClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
        helper.setText(R.id.tv_from_address, getAddress(item.getStartProvince(), item.getStartAddress(), item.getStartDistrict()));
        helper.setText(R.id.tv_to_address, getAddress(item.getArriveProvince(), item.getArriveAddress(), item.getArriveDistrict()));

        StringBuilder des = new StringBuilder();
        des.append(item.getGoodsType())
                .append(" | ")
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()))
                .append(" | ")
                .append(item.getCarType().contains("不限") ? "车型不限" : item.getCarType())
                .append(" | ")
                .append(getCarType("" + item.getCarLength(), item.getCarLengthMax()))
                .append(" | ")
                .append(getCountPriceType(item.getPriceUnit(), item.getPriceUnitShow(), item.getPrice()))
                .append(" | ")
                .append(getPayMethod(item.getPriceType()));
        helper.setText(R.id.tv_content_des, des.toString());

        helper.setText(R.id.tv_accept_status, "已报价司机:" + item.getBidCount() + "   已选司机:" + item.getSbidCount());
        // getDays returns null when the time cannot be parsed, which shows here as "发布时间:null".
        helper.setText(R.id.tv_send_time, "发布时间:" + getDays(item.getCreateTime()));

        TextView operateTv = helper.getView(R.id.tv_operate_btn);
        TextView modifyTv = helper.getView(R.id.tv_modify_btn);
        if (type == 1) {
            helper.getView(R.id.tv_accept_status).setVisibility(View.VISIBLE);
            // Only requirement state "0" offers 下架货源 and modify; INVISIBLE keeps the operate
            // button's space while GONE removes the modify button.
            if (!"0".equals(item.getRequirementState())) {
                operateTv.setVisibility(View.INVISIBLE);
                modifyTv.setVisibility(View.GONE);
            } else {
                operateTv.setVisibility(View.VISIBLE);
                modifyTv.setVisibility(View.VISIBLE);
                operateTv.setText("下架货源");
            }
        } else if (type == 2) {
            operateTv.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_accept_status).setVisibility(View.GONE);
            operateTv.setText("再发一单");
        }
        // The listener checks type and asks helper for the position when clicked, not when bound.
        operateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    iClick.cancelOrder(item.getRequirementNum() + "", helper.getPosition());
                } else if (type == 2) {
                    iClick.reCreatOrder(item, helper.getPosition());
                }
            }
        });
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClick.modifyOrder(item, helper.getPosition());
            }
        });
        // Once any driver has bid, the modify button is hidden whatever type set above; an empty
        // or non-numeric count counts as 0.
        if (stringToInt(item.getBidCount()) > 0) {
            modifyTv.setVisibility(View.GONE);
        }
    }

    private String getAddress(String province, String city, String district) {
        province = TextUtils.isEmpty(province) ? "" : province;
        city = TextUtils.isEmpty(city) ? "" : city;
        district = TextUtils.isEmpty(district) ? "" : district;
        // For example 北京市, 北京市, 朝阳区 gives 北京市朝阳区; missing parts become empty strings first.
        if (province.equals(city)) {//直辖市相同，不需要显示
            return city + district;
        } else {
            return province + city + district;
        }
    }

    /**
     * @see 时间转换成“刚刚,n分(天/小时)前”
     */
    public static String getDays(String startTime) {
        Date startDate = null;
        Date endDate = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A parse failure, including a null startTime, ends in the catch and the method
            // returns null.
            startDate = format.parse(startTime);
            endDate = new Date(System.currentTimeMillis());
            // 核心部分
            long timeInterval = endDate.getTime() - startDate.getTime();
            // Integer division splits the gap, and only the largest non-zero unit is shown: 26
            // hours gives days 1 and "1天前", 90 minutes gives hours 1 and "1小时前".
            long days = timeInterval / (1000 * 60 * 60 * 24);// 天
            long hours = (timeInterval - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);// 时
            long minutes = (timeInterval - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);// 分

            System.out.println(days + "天" + hours + "小时" + minutes + "分");
            String result = "";
            if (days == 0) {
                if (hours == 0) {
                    if (minutes == 0) {
                        result = "刚刚";
                    } else {
                        result = minutes + "分";
                    }
                } else {
                    result = hours + "小时";
                }
            } else {
                result = days + "天";
            }
            // A gap under one minute gives 刚刚 without the 前 suffix.
            return ("刚刚".equals(result)) ? result : (result + "前");
        } catch (Exception e) {
        }
        return null;
    }

    private String getCarType(String startLenth, String endLength) {
        if (TextUtils.isEmpty(startLenth)) {
            return "";
        }
        if (TextUtils.isEmpty(endLength)) {
            return "";
        }
        // Non-numeric lengths throw NumberFormatException here, and nothing in this adapter
        // catches it.
        double dStartLenth = Double.parseDouble(startLenth);
        double dEndLength = Double.parseDouble(endLength);
        // The range 0 to 20 is shown as 不限.
        if (dStartLenth == 0 && dEndLength == 20) {//选择是不限
            return "车长不限";
        } else {
            if (dEndLength == 0) {
                return String.format("%s米", String.valueOf((float) dStartLenth));
            } else {
                if (dEndLength == dStartLenth) {
                    return String.format("%s米", String.valueOf((float) dStartLenth));
                } else {
                    // Start is printed as a float and end as a double; e.g. 4.2 and 9.6 give
                    // "4.2米-9.6米".
                    return String.format("%s米", String.valueOf((float) dStartLenth)) + "-" + String.format("%s米", String.valueOf(dEndLength));
                }
            }
        }
    }

    /**
     * 货物线索
     */
    private String getGoodClue(String goodsNumTon, String goodsNumCube) {
        goodsNumTon = TextUtils.isEmpty(goodsNumTon) ? "0" : goodsNumTon;
        goodsNumCube = TextUtils.isEmpty(goodsNumCube) ? "0" : goodsNumCube;
        // The #.0 pattern prints zero as ".0" and 0.5 as ".5", which is why ".0" is among the zero
        // checks below; e.g. 12 tons and 0 cube give "12.0吨".
        DecimalFormat df = new DecimalFormat("#.0");
        String tonStr = df.format(Double.parseDouble(goodsNumTon));
        String cubeStr = df.format(Double.parseDouble(goodsNumCube));
        if (TextUtils.isEmpty(tonStr) || "0".equals(tonStr) || "0.0".equals(tonStr) || ".0".equals(tonStr)) {
            if (TextUtils.isEmpty(cubeStr) || "0".equals(cubeStr) || "0.0".equals(cubeStr) || ".0".equals(cubeStr)) {
                return "";
            } else {
                return cubeStr + "方";
            }
        } else {
            if (TextUtils.isEmpty(cubeStr) || "0".equals(cubeStr) || "0.0".equals(cubeStr) || ".0".equals(cubeStr)) {
                return tonStr + "吨";
            } else {
                return tonStr + "吨/" + cubeStr + "方";
            }
        }
    }

    /**
     * 计价方式
     */
    private String getCountPriceType(String priceUnit, String priceUnitShow, String price) {
        // Unit code 4 means 面议; otherwise e.g. price 500 with unit 吨 gives "500元/吨".
        if ("4".equals(priceUnit)) {//面议
            return "面议";
        } else {
            return price + "元/" + priceUnitShow;
        }
    }

    /**
     * Codes 0, 1 and 2 map to labels; anything else, null included, gives an empty string.
     */
    private String getPayMethod(String priceType) {
        String des = "";
        if ("0".equals(priceType)) {
            des = "先付费";
        } else if ("1".equals(priceType)) {
            des = "预付费";
        } else if ("2".equals(priceType)) {
            des = "后付费";
        }
        return des;
    }

    /**
     * Empty or unparsable input yields 0 instead of an exception.
     */
    private int stringToInt(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * cancelOrder gets the requirement number as a string and the other two get the whole row
     * item; every callback also gets the adapter position read at click time.
     */
    public interface IClick {
        void cancelOrder(String id, int position);

        void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position);

        //修改订单
        void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position);
    }
}
