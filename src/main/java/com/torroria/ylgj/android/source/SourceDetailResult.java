/*
 * Read-only holder for one source's detail: every field has only a getter, so values arrive when
 * the answer is turned into this object and do not change afterwards. A field that is never filled
 * reads as 0 for numbers and null for strings and the list, so callers must check strings and
 * freightBeans for null before use.
 */
package com.torroria.ylgj.android.source;

import cn.torroria.wallet.ui.pay_center.model.SecurityDepositInfo;

import java.util.List;

/**
 * A goods source as the driver-side detail answer gives it (requirement/cyzReqDetail): flat, the
 * source's fields beside state and message. settleType "-1" pays the freight per order (freightBeans
 * lists its parts), "1" and "2" settle periodically (official describes the terms); priceType 0 is
 * per trip, 1 negotiable, 2 per ton or cubic metre by reqType (0 tons, 1 cubic metres); dzType 2 is
 * a bulk source priced per ton.
 */
public class SourceDetailResult {
    /**
     * Held as text, so its codes are matched as strings such as "-1", not as numbers.
     */
    private String settleType;
    /**
     * Can be null when the answer has no freight parts, so check it before iterating.
     */
    private List<SecurityDepositInfo> freightBeans;
    private String official;
    private String fbzState;
    private String fbzName;
    private int publishNum;
    private int commentNum;
    private String goodsName;
    /**
     * Together with priceType it fixes the price unit: priceType 2 with reqType 0 is per ton, and
     * with reqType 1 it is per cubic metre.
     */
    private int reqType;
    private int dzType;
    private double weight;
    private double finishWeight;
    private String carType;
    private double carLength;
    private double carLengthMax;
    /**
     * Only 2 depends on reqType for its unit; 0 and 1 are read on their own.
     */
    private int priceType;
    /**
     * Held as text, not as a number, so parse it before doing any arithmetic; its unit comes from
     * priceType and reqType.
     */
    private String price;
    private String deliverTime;
    private String arriveLimit;
    private double distance;
    private String deliverUsername;
    private String deliverPhone;
    private String arriveUsername;
    private String arrivePhone;
    /**
     * The start side is split into four text parts: province, address, district and detail. The
     * arrive side below uses the same four parts, so code that shows a place should join both
     * sides the same way.
     */
    private String startProvince;
    private String startAddress;
    private String startDistrict;
    private String startAddressDetail;
    private String arriveProvince;
    private String arriveAddress;
    private String arriveDistrict;
    private String arriveAddressDetail;
    private String remark;

    public String getSettleType() {
        return settleType;
    }

    public List<SecurityDepositInfo> getFreightBeans() {
        return freightBeans;
    }

    public String getOfficial() {
        return official;
    }

    public String getFbzState() {
        return fbzState;
    }

    public String getFbzName() {
        return fbzName;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getReqType() {
        return reqType;
    }

    public int getDzType() {
        return dzType;
    }

    public double getWeight() {
        return weight;
    }

    public double getFinishWeight() {
        return finishWeight;
    }

    public String getCarType() {
        return carType;
    }

    public double getCarLength() {
        return carLength;
    }

    public double getCarLengthMax() {
        return carLengthMax;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getPrice() {
        return price;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getArriveLimit() {
        return arriveLimit;
    }

    public double getDistance() {
        return distance;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public String getRemark() {
        return remark;
    }
}
