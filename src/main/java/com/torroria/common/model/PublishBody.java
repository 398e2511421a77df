/*
 * Holds the goods a shipper publishes or changes, filled field by field through setters as the
 * publish screens collect input. To pass it between screens it is flattened into an Android Parcel
 * by writeToParcel and rebuilt by the protected Parcel constructor, which the CREATOR calls. The
 * writer and the reader must handle the same fields in the same order with matching types, because
 * a Parcel stores bare values with no field names. Besides plain access, it turns the payTotalType
 * code into a settlement description with getDZGoodsSettleTypeDes.
 */
package com.torroria.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods to publish or change, as the publish screens fill it; it travels between screens as a
 * Parcelable route argument.
 */
public class PublishBody implements Parcelable {
    /**
     * Every field is text except dzType and settleType (int) and dist (double), so an unset text
     * field stays null, while the numeric ones default to 0 and 0.0.
     */
    private String id;
    private String fbzId;
    private String cyzId;
    private String reqType;
    private int dzType;
    private int settleType;
    private String goodsName;
    private String goodsValue;
    private String weight;
    private String lossCount;
    private String startProvince;
    private String startAddress;
    private String startDistrict;
    private String startAddressDetail;
    private String startLatitude;
    private String areaCode;
    private String arriveProvince;
    private String arriveAddress;
    private String arriveDistrict;
    private String arriveAddressDetail;
    private String arriveLatitude;
    private String arriveCode;
    private String arriveLimit;
    private String arriveUsername;
    private String arrivePhone;
    private String deliverUsername;
    private String deliverPhone;
    private String deliverTime;
    private String carType;
    private String carLength;
    private String carLengthMax;
    /**
     * Distance is the only double, so it is the one field moved with writeDouble and readDouble
     * instead of the String or int calls.
     */
    private double dist;
    private String price;
    private String priceType;
    private String payTotalType;
    private String percent;
    private String delayDate;
    private String insurance;
    private String insuranceMethod;
    private String isOftenReq;
    private String publishScope;
    private String agreeSignAgreement;

    /**
     * Creates an empty body: text fields null, dzType and settleType 0, dist 0.0, ready for the
     * setters.
     */
    public PublishBody() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, field by field; if one read is
     * moved or uses the wrong type, every later field gets its neighbour's bytes, e.g. swapping
     * the two int reads would put settleType into dzType.
     */
    protected PublishBody(Parcel in) {
        id = in.readString();
        fbzId = in.readString();
        cyzId = in.readString();
        reqType = in.readString();
        // readInt matches writeInt for dzType at the same position; reading a String here would
        // shift every later field.
        dzType = in.readInt();
        settleType = in.readInt();
        goodsName = in.readString();
        goodsValue = in.readString();
        weight = in.readString();
        lossCount = in.readString();
        startProvince = in.readString();
        startAddress = in.readString();
        startDistrict = in.readString();
        startAddressDetail = in.readString();
        startLatitude = in.readString();
        areaCode = in.readString();
        arriveProvince = in.readString();
        arriveAddress = in.readString();
        arriveDistrict = in.readString();
        arriveAddressDetail = in.readString();
        arriveLatitude = in.readString();
        arriveCode = in.readString();
        arriveLimit = in.readString();
        arriveUsername = in.readString();
        arrivePhone = in.readString();
        deliverUsername = in.readString();
        deliverPhone = in.readString();
        deliverTime = in.readString();
        carType = in.readString();
        carLength = in.readString();
        carLengthMax = in.readString();
        // Sits between carLengthMax and price, as the write of dist does; the positions must stay
        // the same in both methods.
        dist = in.readDouble();
        price = in.readString();
        priceType = in.readString();
        payTotalType = in.readString();
        percent = in.readString();
        delayDate = in.readString();
        insurance = in.readString();
        insuranceMethod = in.readString();
        isOftenReq = in.readString();
        publishScope = in.readString();
        // This is the last value; a new field has to be read here and written at the same position
        // at the end of writeToParcel.
        agreeSignAgreement = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setDzType(int dzType) {
        this.dzType = dzType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLossCount() {
        return lossCount;
    }

    public void setLossCount(String lossCount) {
        this.lossCount = lossCount;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(String arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public String getArriveLatitude() {
        return arriveLatitude;
    }

    public void setArriveLatitude(String arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public void setArriveLimit(String arriveLimit) {
        this.arriveLimit = arriveLimit;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthMax() {
        return carLengthMax;
    }

    public void setCarLengthMax(String carLengthMax) {
        this.carLengthMax = carLengthMax;
    }

    public double getDist() {
        return dist;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPayTotalType() {
        return payTotalType;
    }

    /**
     * This is the code getDZGoodsSettleTypeDes reads; only "1" and "2" give a non-empty
     * description.
     */
    public void setPayTotalType(String payTotalType) {
        this.payTotalType = payTotalType;
    }

    public String getPercent() {
        return percent;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setInsuranceMethod(String insuranceMethod) {
        this.insuranceMethod = insuranceMethod;
    }

    public String getIsOftenReq() {
        return isOftenReq;
    }

    public void setIsOftenReq(String isOftenReq) {
        this.isOftenReq = isOftenReq;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public void setAgreeSignAgreement(String agreeSignAgreement) {
        this.agreeSignAgreement = agreeSignAgreement;
    }

    /**
     * Names the dz goods settle type: "2" settles by the weight received, "1" by the weight sent,
     * anything else by neither.
     */
    public String getDZGoodsSettleTypeDes() {
        // The literal's equals is called, so a null payTotalType compares as false instead of
        // throwing NullPointerException.
        if ("2".equals(payTotalType)) {
            return "根据实收结算";
        }
        if ("1".equals(payTotalType)) {
            return "根据原发结算";
        }
        // Any other code, null included, gives the empty string instead of null, e.g. "3" or an
        // unset value gives "", so callers can show the result directly.
        return "";
    }

    /**
     * Writes all 42 fields in declaration order; this sequence is what the Parcel constructor
     * relies on, so both must be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fbzId);
        dest.writeString(cyzId);
        dest.writeString(reqType);
        // The two int fields use writeInt; changing a field's type means changing both the write
        // here and the read in the constructor.
        dest.writeInt(dzType);
        dest.writeInt(settleType);
        dest.writeString(goodsName);
        dest.writeString(goodsValue);
        dest.writeString(weight);
        dest.writeString(lossCount);
        dest.writeString(startProvince);
        dest.writeString(startAddress);
        dest.writeString(startDistrict);
        dest.writeString(startAddressDetail);
        dest.writeString(startLatitude);
        dest.writeString(areaCode);
        dest.writeString(arriveProvince);
        dest.writeString(arriveAddress);
        dest.writeString(arriveDistrict);
        dest.writeString(arriveAddressDetail);
        dest.writeString(arriveLatitude);
        dest.writeString(arriveCode);
        dest.writeString(arriveLimit);
        dest.writeString(arriveUsername);
        dest.writeString(arrivePhone);
        dest.writeString(deliverUsername);
        dest.writeString(deliverPhone);
        dest.writeString(deliverTime);
        dest.writeString(carType);
        dest.writeString(carLength);
        dest.writeString(carLengthMax);
        // dist is written as a double between carLengthMax and price, matching readDouble in the
        // constructor.
        dest.writeDouble(dist);
        dest.writeString(price);
        dest.writeString(priceType);
        dest.writeString(payTotalType);
        dest.writeString(percent);
        dest.writeString(delayDate);
        dest.writeString(insurance);
        dest.writeString(insuranceMethod);
        dest.writeString(isOftenReq);
        dest.writeString(publishScope);
        // Last value written; must stay paired with the last read in the Parcel constructor.
        dest.writeString(agreeSignAgreement);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors; none of the fields is one.
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR;
     * createFromParcel hands the Parcel to the protected constructor, which reads the fields back
     * in write order.
     */
    public static final Creator<PublishBody> CREATOR = new Creator<PublishBody>() {
        @Override
        public PublishBody createFromParcel(Parcel in) {
            return new PublishBody(in);
        }

        @Override
        public PublishBody[] newArray(int size) {
            // Gives an array of the asked size with every slot null, for the framework to fill.
            return new PublishBody[size];
        }
    };
}
