/*
 * Binds freight rows into the so_item_way_bill row layout. Each row shows the start and end place,
 * a description line (goods type, weight/volume, vehicle type and length), the pay method, the
 * total fee, the creation date, the driver and plate, the waybill number and a state label.
 * convert runs for each bound row and hands formatting to the private helpers. The helpers turn
 * code strings into fixed labels and return an empty string for codes they do not know.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightResultBean;

import java.text.DecimalFormat;

/**
 * The list contract's view and presenter are handed to CommonAdapter together with the row layout,
 * so this adapter stays tied to that contract.
 */
public class AdapterForWayBill extends CommonAdapter<FreightResultBean.DataBean.RowsBean, OrderBillListContract.V, OrderBillListContract.P> {

  AdapterForWayBill(Context c, OrderBillListContract.V v, OrderBillListContract.P p) {
    super(c, R.layout.so_item_way_bill, v, p);
  }

  @Override
  protected void convert(BaseViewHolder holder, FreightResultBean.DataBean.RowsBean item) {
    // A null row returns before any setText, so the recycled view keeps the texts it showed last.
    if (item == null) {
      return;
    }
    // Start line: the province, then the address unless it equals the province (a single space
    // takes its place, so the name is not repeated), then the district if present. Province A,
    // address A and district D show "A D".
    holder.setText(R.id.tvStartCity, new SpanUtils()
        .append(item.getStartProvince()).append(item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress()).append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict())
        .create());

    // The end line uses the same province/address rule but has no district part.
    holder.setText(R.id.tvEndCity, new SpanUtils()
        .append(item.getArriveProvince()).append(item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress())
        .create());
    // Segments are joined with " | ". An empty car type falls back to "车型不限", and the length text
    // from getCarType gets the "车长" prefix.
    holder.setText(R.id.tvDescription, new SpanUtils()
        .append(item.getGoodsType()).append("  |  ")
        .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
        .append((TextUtils.isEmpty(item.getCarType()) ? "车型不限" : item.getCarType()) + " | ")
        .append("车长" + getCarType(item.getCarLength(), item.getCarLengthMax()))
        .create()
    );
    holder.setText(R.id.tv_pay_type, getPayMethod(item.getPriceType()));
    holder.setText(R.id.tvMoney, "运费:  " + item.getPayTotal() + "元");
    // Only the first 10 characters of the creation time are shown; shorter strings are shown
    // unchanged.
    holder.setText(R.id.tvSettlementTime, item.getCreateTime().length() > 10 ? item.getCreateTime().substring(0, 10) : item.getCreateTime());
    // An empty driver name or licence becomes an empty string, so the "|" separator is shown even
    // when both are missing.
    holder.setText(R.id.tvCyzInfo, "承运司机:  " + (TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName()) + "|" + (TextUtils.isEmpty(item.getLicense()) ? "" : item.getLicense()));
    holder.setText(R.id.tvFreightNum, "运单号:  " + item.getFreightNum());
    holder.setText(R.id.tvStatus, getPayStatus(item.getFreightState()));
  }


  /**
   * Builds the weight/volume text. Empty inputs count as 0, and each value is rounded to one
   * decimal place. The result shows tons, cubes, both, or nothing when both are zero.
   */
  private String getGoodClue(String numTon, String numCube) {
    numCube = TextUtils.isEmpty(numCube) ? "0" : numCube;
    numTon = TextUtils.isEmpty(numTon) ? "0" : numTon;
    // The "#.0" pattern always prints one fraction digit and drops a zero integer part: 0 gives
    // ".0", 0.5 gives ".5", 12.34 gives "12.3". That is why ".0" is among the zero checks.
    DecimalFormat df = new DecimalFormat("#.0");
    numTon = df.format(Double.parseDouble(numTon));
    numCube = df.format(Double.parseDouble(numCube));
    // Ton "12.34" with cube "" gives "12.3吨". Ton "12.34" with cube "4" gives "12.3吨/4.0方". Both
    // zero gives "".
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
   * Formats the length range. Empty inputs become 0. The min value is printed through float and
   * the max value through double, so "13" shows as "13.0米".
   */
  private String getCarType(String carLengthMin, String carLengthMax) {
    carLengthMin = TextUtils.isEmpty(carLengthMin) ? "0" : carLengthMin;
    carLengthMax = TextUtils.isEmpty(carLengthMax) ? "0" : carLengthMax;
    double lengthMin = Double.parseDouble(carLengthMin);
    double lengthMax = Double.parseDouble(carLengthMax);
    // A min of 0 together with a max of 20 is shown as "不限" instead of a range.
    if (lengthMin == 0 && lengthMax == 20) {
      return "不限";
    } else {
      // A max of 0, or a max equal to the min, gives one length. Otherwise both ends are shown:
      // "4.2" and "9.6" give "4.2米-9.6米".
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
   * Maps price type "1"–"4" to the per-ton, per-cube or per-trip rate (priceWeight followed by its
   * unit) or to the fixed "面议" label. Any other code gives "".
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
   * Pay type "0", "1" or "2" maps to its label. Empty or unknown codes give "".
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
   * Freight state "0"–"3" maps to a state label. Empty or unknown states leave the status view
   * blank.
   */
  private String getPayStatus(String freightStatus) {
    freightStatus = TextUtils.isEmpty(freightStatus) ? "" : freightStatus;
    String result = "";
    if ("0".equals(freightStatus)) {
      result = "待装货";
    } else if ("1".equals(freightStatus)) {
      result = "运输中";
    } else if ("2".equals(freightStatus)) {
      result = "已完成";
    } else if ("3".equals(freightStatus)) {
      result = "已取消";
    }
    return result;
  }
}
