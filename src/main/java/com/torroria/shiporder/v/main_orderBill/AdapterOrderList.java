/*
 * Binds freight rows into the same so_item_way_bill layout as the other adapter, but as a plain
 * BaseQuickAdapter that holds its own row list. OrderBillListFragment fills that list through
 * setNewData and addData. Compared with the other adapter, it reads the required car type and
 * shows the length without the "车长" prefix. It sets no pay-type text, and it shows "待确认" for state
 * "1" when the row carries a truth URL. The private helpers turn codes into labels, and unknown
 * codes give "".
 */
package com.torroria.shiporder.v.main_orderBill;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightResultBean;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterOrderList extends BaseQuickAdapter<FreightResultBean.DataBean.RowsBean, BaseViewHolder> {

  Activity mActivity;

  public AdapterOrderList(Activity activity, @Nullable List<FreightResultBean.DataBean.RowsBean> data) {
    super(R.layout.so_item_way_bill, data);
    mActivity = activity;
  }

  @Override
  protected void convert(BaseViewHolder holder, FreightResultBean.DataBean.RowsBean item) {
    if (item == null) {
      return;
    }
    // The waybill number is set first. The other rows follow the same place rules as the first
    // adapter: the address is replaced by a space when it equals the province, and only the start
    // line carries a district.
    holder.setText(R.id.tvFreightNum, "运单号:  " + item.getFreightNum());
    holder.setText(R.id.tvStartCity, new SpanUtils()
        .append(item.getStartProvince()).append(item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress()).append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict())
        .create());

    holder.setText(R.id.tvEndCity, new SpanUtils()
        .append(item.getArriveProvince()).append(item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress())
        .create());
    // This description uses the required car type (getReqCarType), and its length segment has no
    // "车长" prefix; getCarType adds that word only for the unrestricted case.
    holder.setText(R.id.tvDescription, new SpanUtils()
        .append(item.getGoodsType()).append("  |  ")
        .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
        .append((TextUtils.isEmpty(item.getReqCarType()) ? "车型不限" : item.getReqCarType()) + " | ")
        .append(getCarType(item.getCarLength(), item.getCarLengthMax()))
        .create()
    );
    holder.setText(R.id.tvMoney, "运费:  " + item.getPayTotal() + "元");
    // The creation time is cut to 10 characters; shorter values are shown whole.
    holder.setText(R.id.tvSettlementTime, item.getCreateTime().length() > 10 ? item.getCreateTime().substring(0, 10) : item.getCreateTime());
    holder.setText(R.id.tvCyzInfo, "承运司机:  " + (TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName()) + "|" + (TextUtils.isEmpty(item.getLicense()) ? "" : item.getLicense()));
    // A non-empty truth URL switches state "1" from "运输中" to "待确认". Other states ignore it.
    holder.setText(R.id.tvStatus, getPayStatus(item.getFreightState(), !TextUtils.isEmpty(item.getTruthUrl())));
  }


  /**
   * Each value is rounded with "#.0" (0.25 gives ".2" under the default half-even rounding). Zero
   * shows as ".0" and counts as absent. Ton "" with cube "3" gives "3.0方".
   */
  private String getGoodClue(String numTon, String numCube) {
    numCube = TextUtils.isEmpty(numCube) ? "0" : numCube;
    numTon = TextUtils.isEmpty(numTon) ? "0" : numTon;
    DecimalFormat df = new DecimalFormat("#.0");
    numTon = df.format(Double.parseDouble(numTon));
    numCube = df.format(Double.parseDouble(numCube));
    if (TextUtils.isEmpty(numTon) || "0".equals(numTon) || "0.0".equals(numTon) || ".0".equals(numTon)) {
      if (TextUtils.isEmpty(numCube) || "0".equals(numCube) || "0.0".equals(numCube) || ".0".equals(numCube)) {
        return "";
      } else {
        return numCube + "方";
      }
    } else {
      if (TextUtils.isEmpty(numCube) || "0".equals(numCube) || "0.0".equals(numCube) || ".0".equals(numCube)) {
        return numTon + "吨";
      } else {
        return numTon + "吨/" + numCube + "方";
      }
    }
  }

  /**
   * Length text for the description. Min 0 with max 20 gives the full "车长不限". A max of 0 or equal
   * to the min gives one value, such as "9.6米". Otherwise it gives "min米-max米".
   */
  private String getCarType(String carLengthMin, String carLengthMax) {
    carLengthMin = TextUtils.isEmpty(carLengthMin) ? "0" : carLengthMin;
    carLengthMax = TextUtils.isEmpty(carLengthMax) ? "0" : carLengthMax;
    double lengthMin = Double.parseDouble(carLengthMin);
    double lengthMax = Double.parseDouble(carLengthMax);
    if (lengthMin == 0 && lengthMax == 20) {
      return "车长不限";
    } else {
      if (lengthMax == 0) {
        return String.format("%s米", String.valueOf((float) lengthMin));
      } else {
        if (lengthMax == lengthMin) {
          return String.format("%s米", String.valueOf((float) lengthMin));
        } else {
          return String.format("%s米", String.valueOf((float) lengthMin)) + "-" + String.format("%s米", String.valueOf(lengthMax));
        }
      }
    }
  }

  /**
   * Price type "4" is negotiable. Types "3", "2" and "1" append the per-trip, per-cube or per-ton
   * unit to priceWeight. Anything else gives "".
   */
  private String getCountPriceType(String priceType, String s, String priceWeight) {
    String result = "";
    priceType = TextUtils.isEmpty(priceType) ? "" : priceType;
    priceWeight = TextUtils.isEmpty(priceWeight) ? "" : priceWeight;
    if ("4".equals(priceType)) {
      result = "面议";
    } else if ("3".equals(priceType)) {
      result = priceWeight + "元/趟";
    } else if ("2".equals(priceType)) {
      result = priceWeight + "元/方";
    } else if ("1".equals(priceType)) {
      result = priceWeight + "元/吨";
    }
    return result;
  }

  /**
   * Pay type "0", "1" or "2" maps to its label; empty or unknown codes give "".
   */
  private String getPayMethod(String priceType) {
    priceType = TextUtils.isEmpty(priceType) ? "" : priceType;
    String result = "";
    if ("0".equals(priceType)) {
      result = "先付费";
    } else if ("1".equals(priceType)) {
      result = "预付费";
    } else if ("2".equals(priceType)) {
      result = "后付费";
    }
    return result;
  }

  /**
   * State "0"–"3" maps to a label. The flag only matters for state "1". Unknown states leave the
   * status view blank.
   */
  private String getPayStatus(String freightStatus, boolean isDisplayWaitSure) {
    freightStatus = TextUtils.isEmpty(freightStatus) ? "" : freightStatus;
    String result = "";
    if ("0".equals(freightStatus)) {
      result = "待装货";
    } else if ("1".equals(freightStatus)) {
      result = isDisplayWaitSure ? "待确认" : "运输中";
    } else if ("2".equals(freightStatus)) {
      result = "已完成";
    } else if ("3".equals(freightStatus)) {
      result = "已取消";
    }
    return result;
  }
}
